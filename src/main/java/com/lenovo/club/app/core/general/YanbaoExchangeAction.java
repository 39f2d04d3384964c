/*
 * Declares callback-based device requests: exchanging a ticket, binding a device by cpuId and
 * type, listing a user's devices by token, and deleting a device by password and user id.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.general.UserDevice;
import com.lenovo.club.general.UserDevices;
import com.lenovo.club.general.YanBaoTicket;

public interface YanbaoExchangeAction {

    public void exchangeNow(ActionCallbackListner<YanBaoTicket> callbackListener, String cpuId, int type,
                            String cookieToken);

    public void bindDevices(ActionCallbackListner<UserDevice> callbackListener, String cpuId, int type,
                            String cookieToken);


    public void userDevices(ActionCallbackListner<UserDevices> callbackListener, String token);

    public void delDevice(ActionCallbackListner<UserDevice> callbackListener, String password, long userId);

}
