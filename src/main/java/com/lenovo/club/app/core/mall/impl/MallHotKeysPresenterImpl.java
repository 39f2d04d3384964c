/*
 * Requests hot search keys for a terminal value and gives the MallHotKeys result to the view's
 * showResult; errors reach showError with the inherited tag. Both callbacks hide the wait dialog
 * and do nothing once the view is detached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallHotkeysContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.search.MallHotKeysApiService;
import com.lenovo.club.search.MallHotKeys;

public class MallHotKeysPresenterImpl extends BasePresenterImpl<MallHotkeysContract.View>
        implements MallHotkeysContract.Presenter,
        ActionCallbackListner<MallHotKeys> {
    /**
     * Public values 1 and 2; mallHotkey forwards any int it gets without checking it against them.
     */
    public static final int TERNINAL_VALUE_1 = 1;
    public static final int TERNINAL_VALUE_2 = 2;

    @Override
    public void mallHotkey(int terminal) {
        if (mView != null) {
            new MallHotKeysApiService()
                    .buildParam(terminal)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(MallHotKeys hotSearch, int tag) {
        if (mView != null) {
            mView.showResult(hotSearch);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }
}
