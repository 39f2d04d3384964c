package com.lenovo.club.app.page.user.listener;

/**
 * Actions on a row of the message list: delete it, or open it.
 */
public interface MsgOperateCallback {

    void onMsgDelete(int position);

    void performClick(int position);
}
