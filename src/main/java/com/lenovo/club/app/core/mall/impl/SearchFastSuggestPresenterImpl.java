/*
 * Fetches fast search suggestions for a keyword and terminal type, then hands the suggestions or
 * the error to the attached view; the presenter itself receives the service callback.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.SearchFastSuggestContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.search.SearchFastSuggestApiService;
import com.lenovo.club.search.FastSuggest;

public class SearchFastSuggestPresenterImpl extends BasePresenterImpl<SearchFastSuggestContract.View> implements
        SearchFastSuggestContract.Presenter, ActionCallbackListner<FastSuggest> {

    public static final int TERNINAL_VALUE_1 = 1;
    public static final int TERNINAL_VALUE_2 = 2;

    @Override
    public void fastSuggest(String keyword, int terminalType) {
        // The keyword and terminal type go to the service unchanged; nothing is sent without a
        // view.
        if (mView != null) {
            new SearchFastSuggestApiService().buildParam(keyword, terminalType).executRequest(this);
        }
    }

    @Override
    public void onSuccess(FastSuggest fastSuggest, int i) {
        if (mView != null) {
            // The result is shown first and then the wait dialog is hidden; the failure path
            // reverses that order.
            mView.showResult(fastSuggest);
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
