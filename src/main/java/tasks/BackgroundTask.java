/*
 * Gives subclasses a worker thread from a shared cached pool for doInBackground and the main
 * thread for onPostExecute.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A job run off the main thread whose result is handed back on it. status: 1 new, 2 running,
 * 3 finished or cancelled; a cancelled job's result is dropped.
 */
public abstract class BackgroundTask {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    public int status = 1;

    public final void execute(Integer... params) {
        status = 2;
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object result = doInBackground();
            main.post(() -> {
                // The check lets cancel, which may come at any time before this post runs, drop
                // the result; doInBackground itself still runs to its end. If doInBackground
                // throws, nothing is posted and status stays 2.
                if (status == 2) {
                    status = 3;
                    onPostExecute(result);
                }
            });
        });
    }

    public final void cancel() {
        status = 3;
    }

    protected abstract Object doInBackground();

    protected abstract void onPostExecute(Object result);
}
