/*
 * Requests a hot-search word list for a cid and gives the HotWorkList to the view's showResult;
 * errors reach showError with the inherited tag. Both callbacks hide the wait dialog only while a
 * view is attached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallHotSearchContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.search.MallHotSearchApiService;
import com.lenovo.club.search.HotWorkList;

public class MallHotSearchPresenterImpl extends BasePresenterImpl<MallHotSearchContract.View>
        implements MallHotSearchContract.Presenter,
        ActionCallbackListner<HotWorkList> {
    /**
     * A String "1", unlike the int constants in MallHotKeysPresenterImpl; mallHotSearch forwards
     * its cid without comparing it to this value.
     */
    public static final String TERNINAL_VALUE_1 = "1";

    @Override
    public void mallHotSearch(String cid) {
        if (mView != null) {
            new MallHotSearchApiService()
                    .buildParam(cid)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(HotWorkList hotSearch, int tag) {
        if (mView != null) {
            mView.showResult(hotSearch);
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
