/*
 * Performs mall item searches through MallSearchApiService and shows the results in the view. The
 * two shorter search overloads funnel into the twenty-four-parameter one: the thirteen-argument
 * form adds an empty OtherKeyWord, and the fourteen-argument form fills the remaining slots with
 * defaults. Only the full form checks for a view and sends the request, with this presenter as the
 * callback. onSuccess shows the MallItemsResult and then hides the wait dialog, and onFailure
 * hides it and reports the error with the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSearchContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSearchApiService;
import com.lenovo.club.mall.beans.search.MallItemsResult;

public class MallSearchPresenterImpl extends BasePresenterImpl<MallSearchContract.View> implements MallSearchContract.Presenter, ActionCallbackListner<MallItemsResult> {
    @Override
    public void search(int pageIndex, int pageSize, String keyword, String brandId, String categoryId, int typeId, String sortBy, long attrId, int dynamicId, boolean isProduct, String attr, int otherId, boolean isMore) {
        // Delegates with an empty OtherKeyWord, so the behaviour is exactly that of the
        // fourteen-argument form.
        search(pageIndex, pageSize, keyword, brandId, categoryId, typeId, sortBy, attrId, dynamicId, isProduct, attr, otherId, isMore, "");
    }

    @Override
    public void search(int pageIndex, int pageSize, String keyword, String brandId, String categoryId, int typeId, String sortBy, long attrId, int dynamicId, boolean isProduct, String attr, int otherId, boolean isMore, String OtherKeyWord) {
        // Fixes isShopSearch to false and fills the first two string slots and the last seven with
        // empty strings. The caller's thirteen values and OtherKeyWord bind by position to the
        // slots between them. That gives 24 slots: 1 fixed flag, 2 empty strings, 14 caller values
        // and 7 empty strings.
        search(false, "", "", pageIndex, pageSize, keyword, brandId, categoryId, typeId, sortBy, attrId, dynamicId, isProduct, attr, otherId, isMore, OtherKeyWord, "", "", "", "", "", "", "");
    }

    @Override
    public void search(boolean isShopSearch, String shopId, String brandId, int pageIndex, int pageSize, String queryKeywords, String categoryId, String type, int priceMin, String onLineAreaId, long orderByColumn, int orderByType, boolean includePromos
            , String priceSegment, int pageSource, boolean isFilter, String cityId, String lmfSelected, String param, String siteCodeTree, String selectedItem, String abTesting, String abSource, String isAbtest) {
        // The view check lives only here, so every overload sends nothing while no view is
        // attached.
        if (mView != null) {
            MallSearchApiService searchService = new MallSearchApiService();
            searchService.buildRequestParams(isShopSearch, shopId, brandId, pageIndex, pageSize, queryKeywords, categoryId, type, priceMin, onLineAreaId,
                    orderByColumn, orderByType, includePromos, priceSegment, pageSource, isFilter, cityId, lmfSelected, param, siteCodeTree, selectedItem, abTesting,
                    abSource, isAbtest).executRequest(this);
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
