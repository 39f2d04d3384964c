/*
 * Action interface for fetching the AllSwitch settings, taking a cache key for the result.
 */
package com.lenovo.club.app.core.allswitch;

import com.lenovo.club.allswitch.AllSwitch;
import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;

public interface AllSwitchAction extends BaseAction {

    void lotterySwitch(ActionCallbackListner<AllSwitch> resultListner, String cacheKey);
}
