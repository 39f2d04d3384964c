/*
 * Changes the attributes of an item in the cart and shows the cart the server sends back.
 * modifyItemFromCart passes gcode, pcode and valId unchecked to MallModifyItemService. A reply not
 * marked successful is turned into a ClubError from its own result code and message and sent
 * through onFailure, so the view sees it the same way as a transport error.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallModifyItemConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallModifyItemService;
import com.lenovo.club.mall.beans.NewCartResult;

/**
 * desc: 修改商品属性的实现类
 */
public class MallModifyItemPresenterImpl extends BasePresenterImpl<MallModifyItemConstract.View> implements MallModifyItemConstract.Presenter,
        ActionCallbackListner<NewCartResult> {

    @Override
    public void modifyItemFromCart(String gcode, int pcode, String valId) {
        if (mView != null) {
            MallModifyItemService modifyItemService = new MallModifyItemService();
            modifyItemService.buildRequestParams(gcode, pcode, valId).executRequest(this);
        }
    }


    @Override
    public void onSuccess(NewCartResult data, int obj) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The dialog is hidden before this branch, so onFailure below hides it a second time.
            if (data.isSuccess()) {
                mView.showNewCart(data);
            } else {
                // The int result code is turned into a String by concatenating it with "",
                // matching the string codes used elsewhere with buildClubError.
                onFailure(ClubError.buildClubError("" + data.getResultCode(), data.getResultMsg()));
            }
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }
}
