/*
 * Runs the YanBao device operations for one view. Each method first checks its inputs and reports
 * a bad value through showLoadFailMsg without sending anything. Otherwise it shows the wait
 * dialog, builds a request object from the service layer and runs it. The callback hides the
 * dialog, then passes the result to the matching show method, or passes the error with the
 * contract's request code. The cache hooks do nothing here.
 */
package com.lenovo.club.app.core.general.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.cache.CacheManager;
import com.lenovo.club.app.core.general.YanBaoActionContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.BindDevices;
import com.lenovo.club.app.service.general.DeleteDevice;
import com.lenovo.club.app.service.general.ExchangeNow;
import com.lenovo.club.app.service.general.UserDevicesData;
import com.lenovo.club.app.service.general.YanBaoDevice;
import com.lenovo.club.general.UserDevice;
import com.lenovo.club.general.UserDevices;
import com.lenovo.club.general.UserYanBaoAmount;
import com.lenovo.club.general.YanBaoTicket;

public class AllYanBaoActionImpl extends BaseActionImpl implements YanBaoActionContract.YanBaoExchangesAction {
    /**
     * Set once in the constructor. Every check and callback writes to it with no null test, so the
     * view passed in must not be null.
     */
    private YanBaoActionContract.YanBaoExchangestView mView;

    public AllYanBaoActionImpl(Context context, YanBaoActionContract.YanBaoExchangestView view) {
        super(context);
        mView = view;
    }

    @Override
    public void bindDevice(String cpuId, int type, String token) {
        // The message depends on type: 1 gives the IMEI/SN text, and any other value gives the
        // SN-only text.
        if (TextUtils.isEmpty(cpuId)) {
            String message = "";
            if (type == 1)
                message = "设备IMEI/SN号不能为空";
            else
                message = "设备SN号不能为空";
            mView.showLoadFailMsg(ClubError.buildClubError("-1", message), BIND_DEVICE);
            return;
        }
        // An empty token also stops the call before the wait dialog is shown.
        if (TextUtils.isEmpty(token)) {
            mView.showLoadFailMsg(ClubError.buildClubError("-1", "用户身份验证失败，请重试!"), BIND_DEVICE);
            return;
        }
        // Type 2 is sent as 1, and other values pass unchanged; for example, 2 becomes 1 and 3
        // stays 3. The empty-cpuId message above has already used the original type.
        if (type == 2)
            type = 1;
        BindDevices bindDevices = new BindDevices();
        // The dialog is shown before the parameters are built, so it is visible for the whole
        // request.
        mView.showWaitDailog();
        BindDevices params = bindDevices.buildRequestparams(cpuId, type, token);
        // The request runs only when buildRequestparams returns an object.
        if (params != null) {
            params.executRequest(new ActionCallbackListner<UserDevice>() {
                @Override
                public void onSuccess(UserDevice userDevice, int errorCode) {
                    mView.hideWaitDailog();
                    mView.showBindDevice(userDevice);
                }

                @Override
                public void onFailure(ClubError clubError) {
                    mView.hideWaitDailog();
                    mView.showLoadFailMsg(clubError, BIND_DEVICE);
                }
            });
        }
    }

    @Override
    public void delDevice(String cpuId, long uid) {
        // The request object gets DEL_DEVICE as its code. The arguments go to it without the empty
        // checks the other methods make.
        DeleteDevice deleteDevice = new DeleteDevice(DEL_DEVICE);
        mView.showWaitDailog();
        DeleteDevice params = deleteDevice.buildReuqestParams(cpuId, uid);
        params.executRequest(new ActionCallbackListner<UserDevice>() {
            @Override
            public void onSuccess(UserDevice userDevice, int errorCode) {
                mView.hideWaitDailog();
                mView.showDelDevice(userDevice);
            }

            @Override
            public void onFailure(ClubError clubError) {
                mView.hideWaitDailog();
                mView.showLoadFailMsg(clubError, DEL_DEVICE);
            }
        });

    }

    @Override
    public void doYanBao(String cpuId, int day, String token) {
        if (TextUtils.isEmpty(cpuId)) {
            mView.showLoadFailMsg(ClubError.buildClubError("-1", "设备IMEI/SN不能为空！"), BIND_DEVICE);
            return;
        }
        // day must be 1, 2 or 3; for example, 0 or 4 is rejected here.
        if (!(day <= 3 && day >= 1)) {
            mView.showLoadFailMsg(ClubError.buildClubError("-1", "延保类型不合法！"), BIND_DEVICE);
            return;
        }
        if (TextUtils.isEmpty(token)) {
            mView.showLoadFailMsg(ClubError.buildClubError("-1", "用户身份验证失败，请重试!"), BIND_DEVICE);
            return;
        }
        // As with the other requests, the operation's code is given to the request object's
        // constructor.
        ExchangeNow exchangeNow = new ExchangeNow(DO_YANBAO);
        mView.showWaitDailog();
        ExchangeNow params = exchangeNow.buildRequestParams(cpuId, day, token);
        if (params != null) {
            params.executRequest(new ActionCallbackListner<YanBaoTicket>() {
                @Override
                public void onSuccess(YanBaoTicket yanBaoTicket, int errorCode) {
                    mView.hideWaitDailog();
                    mView.showYanBaoTicket(yanBaoTicket);
                }

                @Override
                public void onFailure(ClubError clubError) {
                    mView.hideWaitDailog();
                    mView.showLoadFailMsg(clubError, DO_YANBAO);
                }
            });
        }
    }

    @Override
    public void getUserDevices(String token) {
        if (TextUtils.isEmpty(token)) {
            mView.showLoadFailMsg(ClubError.buildClubError("-1", "用户身份验证失败，请重试!"), BIND_DEVICE);
            return;
        }

        // Only the token is needed; the callback hands the whole UserDevices result to the view.
        UserDevicesData devicesData = new UserDevicesData(USER_DEVICES);
        mView.showWaitDailog();
        UserDevicesData params = devicesData.buildRequestparams(token);
        if (params != null) {
            params.executRequest(new ActionCallbackListner<UserDevices>() {
                @Override
                public void onSuccess(UserDevices userDevices, int errorCode) {
                    mView.hideWaitDailog();
                    mView.showUserDevices(userDevices);
                }

                @Override
                public void onFailure(ClubError clubError) {
                    mView.hideWaitDailog();
                    mView.showLoadFailMsg(clubError, USER_DEVICES);
                }
            });
        }
    }

    @Override
    public void getUserYanBaoAmount(String token) {
        if (TextUtils.isEmpty(token)) {
            mView.showLoadFailMsg(ClubError.buildClubError("-1", "用户身份验证失败，请重试!"), BIND_DEVICE);
            return;
        }
        // The request object is built with USER_YANBAO_AMOUNT, and the same code tags its
        // failures.
        YanBaoDevice yanBaoDevice = new YanBaoDevice(USER_YANBAO_AMOUNT);
        mView.showWaitDailog();
        YanBaoDevice params = yanBaoDevice.buildRequestParams(token);
        params.executRequest(new ActionCallbackListner<UserYanBaoAmount>() {
            @Override
            public void onSuccess(UserYanBaoAmount userYanBaoAmount, int errorCode) {
                mView.hideWaitDailog();
                mView.showUserYanBaoAmount(userYanBaoAmount);
            }

            @Override
            public void onFailure(ClubError clubError) {
                mView.hideWaitDailog();
                mView.showLoadFailMsg(clubError, USER_YANBAO_AMOUNT);
            }
        });
    }

    /**
     * Returns null; no request in this class reads or writes a cache through it.
     */
    @Override
    public CacheManager getCacheManager() {
        return null;
    }

    @Override
    protected void initBasicInfo() {

    }

    @Override
    public void saveDataToCache(String key, Object val) {

    }
}
