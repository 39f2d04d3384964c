/*
 * Fetches mall goods through an asynchronous service and hands the results to the caller's
 * listener. Through initBasicInfo it also tags the shared SDK request configuration with a page
 * label.
 */
package com.lenovo.club.app.core.imall.exgoods.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.imall.exgoods.MallGoodsAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.imall.AsyncActivationList;
import com.lenovo.club.imall.bean.Mall;

public class MallGoodsActionImpl extends BaseActionImpl implements MallGoodsAction {

    public MallGoodsActionImpl(Context mContext) {
        super(mContext);
    }

    @Override
    protected void initBasicInfo() {
        // Writes to the singleton request config rather than to this instance.
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "reward");
    }

    @Override
    public void geMallGoods(ActionCallbackListner<Mall> mListener, int goodsId, String phone, int userId, int page) {
        // A null listener leaves no one to receive the result, so no request is made.
        if (mListener == null){
            return;
        }
        AsyncActivationList apiCore = new AsyncActivationList(1, goodsId);
        apiCore.getMall(mListener, goodsId, phone, userId, page);
    }

}
