/*
 * Runs a filtered mall item search and passes the results to the view. searchByFilter forwards all
 * fourteen parameters unchanged and in the same order to
 * MallSearchByFilterTypeApiService.buildRequestParams, and starts the request with this presenter
 * as the callback. onSuccess shows the MallItemsResult and then hides the wait dialog, and
 * onFailure hides the dialog and reports the error with the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSearchByFilterTypeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSearchByFilterTypeApiService;
import com.lenovo.club.mall.beans.search.MallItemsResult;

public class MallSearchByFilterTypePresenterImpl extends BasePresenterImpl<MallSearchByFilterTypeContract.View> implements MallSearchByFilterTypeContract.Presenter, ActionCallbackListner<MallItemsResult> {
    @Override
    public void searchByFilter(boolean isShopSearch, String pageSource, String pageCode, String queryKeywords, int pageIndex, String brandId, long attrId, String categoryId,
                               String type, String priceMax, String onlineAreaId, int pageSize, String attrs, String priceSegment
    ) {
        if (mView != null) {
            MallSearchByFilterTypeApiService searchService = new MallSearchByFilterTypeApiService();
            // The arguments must stay in buildRequestParams' order. Many neighbours are Strings,
            // for example categoryId, type and priceMax, so a swapped pair would still compile and
            // send the wrong values.
            searchService.buildRequestParams(isShopSearch, pageSource, pageCode, queryKeywords, pageIndex, brandId, attrId, categoryId,
                    type, priceMax, onlineAreaId, pageSize, attrs, priceSegment).executRequest(this);
        }
    }

    @Override
    public void onSuccess(MallItemsResult mallItemsResult, int tag) {
        if (mView != null) {
            mView.showSearchResult(mallItemsResult);
            mView.hideWaitDailog();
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
