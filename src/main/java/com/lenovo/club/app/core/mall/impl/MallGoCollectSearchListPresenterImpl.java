/*
 * Runs a search over a collection list: ShopCollectList forwards nine arguments, including the
 * search key and sort type, to MallGoCollectSearchListService, whose constructor takes type. The
 * NewShopCollect it returns goes to the view's showNewCart. Errors go to showError with the
 * inherited tag, and both callbacks hide the wait dialog only while the view is attached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallGoCollectSearchListConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallGoCollectSearchListService;
import com.lenovo.club.mall.beans.NewShopCollect;

public class MallGoCollectSearchListPresenterImpl extends BasePresenterImpl<MallGoCollectSearchListConstract.View> implements MallGoCollectSearchListConstract.Presenter,
        ActionCallbackListner<NewShopCollect> {
    @Override
    public void ShopCollectList(int shopViewStatus, String sp,
                                String searchKey, String sortType, int labelId, int cust,
                                final String o, String f, String r,int type) {
        if (mView != null) {
            // The arguments go through in the same order without checks; type alone goes to the
            // constructor.
            new MallGoCollectSearchListService(type).buildRequestParams(shopViewStatus,  sp,
                     searchKey,  sortType,
                     labelId,  cust,
                     o,  f,  r)
                    .executRequest(this);
        }
    }


    @Override
    public void onSuccess(NewShopCollect shopCollect, int tag) {
        if (mView != null) {
            mView.showNewCart(shopCollect);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

}
