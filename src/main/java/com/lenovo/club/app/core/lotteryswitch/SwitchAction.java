/*
 * Declares one request for the shake state of a switch id, answered through a callback.
 */
package com.lenovo.club.app.core.lotteryswitch;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.shake.ShakeState;

public interface SwitchAction {
	
	void shakeState(ActionCallbackListner<ShakeState> callbackListner, String switchId);
}
