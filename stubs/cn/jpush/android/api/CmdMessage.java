/* Stand-in for cn.jpush.android.api.CmdMessage (push SDK, not served): the result of a push SDK command. */
package cn.jpush.android.api;

public class CmdMessage {
}
