/*
 * Static settings read by the managers and by RequestHttp. destroy resets both values to empty
 * strings, then clears the activity manager singleton.
 */
package tv.ixtavik.commentlib;

public class MDConfig {

    private static String activityId = "";
    private static String accountKey = "";

    public static String getAccountKey() {
        return accountKey;
    }

    public static void setAccountKey(String accountKey) {
        MDConfig.accountKey = accountKey;
    }

    public static String getActivityId() {
        return activityId;
    }

    public static void setActivityId(String activityId) {
        MDConfig.activityId = activityId;
    }

    public static void destroy() {
        MDConfig.activityId = "";
        MDConfig.accountKey = "";
        // If no instance exists, getInstance builds one first, using the already cleared ID.
        MDActivityManager.getInstance().destroy();
    }
}
