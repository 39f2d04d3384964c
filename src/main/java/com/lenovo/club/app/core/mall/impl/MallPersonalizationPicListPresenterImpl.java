/*
 * Fetches the personalization picture list for a product id and hands it to the view.
 * getPersonalizationPicList builds a request from pid, with this presenter as the callback.
 * onSuccess shows the list and then hides the wait dialog, while onFailure hides the dialog and
 * reports the error with the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallPersonalizationPicListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallPersonalizationPicListService;
import com.lenovo.club.mall.beans.cart.PersonalizationPicList;

public class MallPersonalizationPicListPresenterImpl extends BasePresenterImpl<MallPersonalizationPicListContract.View> implements MallPersonalizationPicListContract.Presenter, ActionCallbackListner<PersonalizationPicList> {
    public MallPersonalizationPicListPresenterImpl() {
    }

    @Override
    public void getPersonalizationPicList(String pid) {
        // The view check comes before the request is built, so nothing is sent while no view is
        // attached.
        if (mView != null) {
            MallPersonalizationPicListService service = new MallPersonalizationPicListService();
            service.buildRequestParams(pid).executRequest(this);
        }
    }

    @Override
    public void onSuccess(PersonalizationPicList personalizationPicList, int tag) {
        if (mView != null) {
            mView.showPersonalizationPicList(personalizationPicList);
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
