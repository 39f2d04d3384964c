/* Stand-in for cn.jpush.android.api.CustomMessage (push SDK, not served): a custom (in-app) push message. */
package cn.jpush.android.api;

public class CustomMessage {
}
