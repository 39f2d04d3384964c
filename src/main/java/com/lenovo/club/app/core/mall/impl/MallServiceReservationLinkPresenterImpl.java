/*
 * Requests a service-reservation link for a user and hands it to the view.
 * getServiceReservationLink builds a MallServiceReservationLinkApiService request from the user id
 * and nickname with this presenter as callback; success passes the link to the view, failure
 * passes the error with the presenter's tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallServiceReservationLinkContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallServiceReservationLinkApiService;
import com.lenovo.club.mall.beans.ServiceReservationLink;

public class MallServiceReservationLinkPresenterImpl extends BasePresenterImpl<MallServiceReservationLinkContract.View> implements MallServiceReservationLinkContract.Presenter,ActionCallbackListner<ServiceReservationLink> {
    /**
     * @param userId   用户ID
     * @param nickName 用户昵称
     */
    @Override
    public void getServiceReservationLink(String userId, String nickName) {
        // No request is made when no view is attached, and this method does not open the wait
        // dialog even though both callbacks close it.
        if (mView != null){
            MallServiceReservationLinkApiService apiService = new MallServiceReservationLinkApiService();
            apiService.buildRequestParams(userId,nickName).executRequest(this);
        }
    }

    @Override
    public void onSuccess(ServiceReservationLink serviceReservationLink, int requestId) {
        if (mView != null){
            mView.showServiceReservationLink(serviceReservationLink);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null){
            mView.hideWaitDailog();
            mView.showError(error,this.tag);
        }
    }
}
