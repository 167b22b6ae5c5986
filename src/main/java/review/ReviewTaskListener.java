/*
 * Waits for the dashboard's in-app review request and, for index 3 only, shows the review flow.
 */
package review;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.zalnolia.castto.screenmirror.appfor.miracast.views.activities.DashboardActivity;

/** The review request's answer: case 3 starts the review flow once the request succeeded. */
public final class ReviewTaskListener implements OnCompleteListener<ReviewInfo> {
    private final int index;
    private final DashboardActivity activity;

    public ReviewTaskListener(int index, DashboardActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        // isSuccessful is checked first because getResult throws for a failed task; a failed
        // request ends here with nothing shown.
        if (index == 3 && task.isSuccessful()) {
            activity.getReviewManager().launchReviewFlow(activity, task.getResult());
        }
    }
}
