/*
 * Loads a page of extended-warranty records. initBasicInfo tags requests with PageInfo
 * ExtendedWarrantyRecords. record ignores calls that have no callback and otherwise hands the
 * caller's callback straight to a YanbaoRecord service, so results go to the caller rather than
 * through this object.
 */
package com.lenovo.club.app.core.general.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.general.YanbaoRecordAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.general.UserYanBaoList;
import com.lenovo.club.app.service.general.YanbaoRecord;

//延保记录
public class YanbaoRecordActionImpl extends BaseActionImpl implements YanbaoRecordAction {
    public YanbaoRecordActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "ExtendedWarrantyRecords");
    }

    @Override
    public void record(ActionCallbackListner<UserYanBaoList> callBack,long pageIndex, String token, int pageSize) {
        if (null == callBack){
            return;
        }
        YanbaoRecord apiService = new YanbaoRecord(1);
        // Arguments are forwarded in the same order this method receives them: pageIndex, token,
        // then pageSize.
        apiService.record(callBack,pageIndex, token, pageSize);
    }
}
