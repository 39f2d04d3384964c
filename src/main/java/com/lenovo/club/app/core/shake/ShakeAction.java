/*
 * Callback-based shake operations: one draws a shake lottery result, the other reads or changes
 * the user's shake count.
 */
package com.lenovo.club.app.core.shake;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.shake.ShakeResult;
import com.lenovo.club.shake.UserShake;

public interface ShakeAction extends BaseAction {
    /**
     * Values for the type argument of userShakeTimes, matching its documented meanings 0, 1 and 2.
     */
    public static final int METHOD_TYPE_NUM = 0;
    public static final int METHOD_TYPE_ADD = 1;
    public static final int METHOD_TYPEDELETE = 2;

    /**
     * 摇一摇
     * @param shakeDevice 摇设备
     */
    public void shakeLottery(final ActionCallbackListner<ShakeResult> callbackListner, int type, String shakeDevice);

    /**
     * 带参数次数更新（增加1次，减少1次，次数）
     * @param type 0:获取摇的次数,1: 增加次数,2: 减小次数
     * @param times, 当前次数
     */
    public void userShakeTimes(final ActionCallbackListner<UserShake> callbackListner, int type, String times);
}
