package tasks;

/** The loader of a whole media list. */
public abstract class LoadTask extends BackgroundTask {
}
