/*
 * Sends a goods-comparison request for a string of ids and forwards the CompareResut or the error
 * to the attached view. The presenter is itself the request callback, and every entry point
 * returns at once when no view is attached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.CompareGoodsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.search.CompareGoodsApiService;
import com.lenovo.club.search.CompareResut;

/**
 * Description: 接口Api实现类
 */
public class CompareGoodsPresenterImpl extends BasePresenterImpl<CompareGoodsContract.View>
        implements CompareGoodsContract.Presenter, ActionCallbackListner<CompareResut> {

    @Override
    public void compare(String ids) {
        // Without a view the request is not sent, so nothing is left in flight with no receiver.
        if (mView == null) return;
        CompareGoodsApiService ac = new CompareGoodsApiService();
        ac.buildParam(ids)
                .executRequest(this);
    }

    @Override
    public void onSuccess(CompareResut compareResut, int what) {
        // A response that lands after the view was detached is dropped here.
        if (mView == null) return;
        mView.showResult(compareResut);
        // The result is shown before the dialog is hidden; compare never shows the dialog itself,
        // so hiding it relies on the caller having shown one.
        mView.hideWaitDailog();
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView == null) return;
        mView.hideWaitDailog();
        // tag is the inherited field, passed through unchanged so the view can tell which request
        // failed.
        mView.showError(error, tag);
    }
}
