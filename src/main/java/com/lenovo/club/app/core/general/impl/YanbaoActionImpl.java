/*
 * Extended-warranty action whose initBasicInfo tags SDK requests with a PageInfo value of
 * ExtendedWarranty. yanbao returns at once when it is given no callback.
 */
package com.lenovo.club.app.core.general.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.general.YanbaoAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.general.YanBaoDevice;
import com.lenovo.club.general.UserYanBaoAmount;

//延保
public class YanbaoActionImpl extends BaseActionImpl implements YanbaoAction {


    public YanbaoActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        // Stored on the SDKRequestConfig instance returned by getInstance rather than on this
        // object, under the same key the other warranty actions use.
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "ExtendedWarranty");
    }

    @Override
    public void yanbao(ActionCallbackListner<UserYanBaoAmount> callBack,String token) {
        // A null callback ends the call before anything is created.
        if (null == callBack){
            return;
        }
        new YanBaoDevice(1);
    }
}
