/*
 * Holds the request code 101, matched when the notification permission result returns.
 */
package permissions;

/** Request codes of the dashboard's permission requests. */
public final class PermissionCallbacks {
    public static final int NOTIFICATION_RESULT = 101;

    private PermissionCallbacks() {
    }
}
