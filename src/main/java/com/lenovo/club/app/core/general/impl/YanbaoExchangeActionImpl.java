/*
 * Extended-warranty exchange action covering ticket exchange and the binding, listing and deletion
 * of user devices. initBasicInfo labels requests with PageInfo ExchangeExtendedWarranty in the
 * SDKRequestConfig instance. Each of the four operations returns immediately when its callback is
 * null.
 */
package com.lenovo.club.app.core.general.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.general.YanbaoExchangeAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.general.BindDevices;
import com.lenovo.club.app.service.general.DeleteDevice;
import com.lenovo.club.app.service.general.ExchangeNow;
import com.lenovo.club.app.service.general.UserDevicesData;
import com.lenovo.club.general.UserDevice;
import com.lenovo.club.general.UserDevices;
import com.lenovo.club.general.YanBaoTicket;

//延保兑换
public class YanbaoExchangeActionImpl extends BaseActionImpl implements YanbaoExchangeAction{

    public YanbaoExchangeActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        // Uses the same PageInfo key as the other warranty actions. Only the value changes to
        // identify this screen.
        SDKRequestConfig.getInstance().setExtraProperties(
                "PageInfo", "ExchangeExtendedWarranty");
    }

    @Override
    public void exchangeNow(ActionCallbackListner<YanBaoTicket> callBack,String token, int own, String memberId) {
        if (null == callBack){
            return;
        }
        new ExchangeNow(1);
    }

    @Override
    public void bindDevices(ActionCallbackListner<UserDevice> callBack,String token, int deviceId, String deviceKey) {
        if (null == callBack) {
            return;
        }
        new BindDevices(1);
    }

    @Override
    public void userDevices(ActionCallbackListner<UserDevices> callBack, String token) {
        if (null == callBack){
            return;
        }
        new UserDevicesData(1);
    }

    /**
     * The device is identified by a long deviceID together with userID. bindDevices instead takes
     * an int deviceId plus a deviceKey.
     */
    @Override
    public void delDevice(ActionCallbackListner<UserDevice> callBack,String userID, long deviceID) {
        if (null == callBack){
            return;
        }
        new DeleteDevice(1);
    }
}
