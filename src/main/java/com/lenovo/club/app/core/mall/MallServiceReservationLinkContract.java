/*
 * Pairs a view that shows a service-reservation link with a presenter that requests that link for
 * a given user id and nickname.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.ServiceReservationLink;

public interface MallServiceReservationLinkContract {
    interface View extends BaseContract.BaseView {

        void showServiceReservationLink(ServiceReservationLink link);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getServiceReservationLink(String userId, String nickName);
    }
}
