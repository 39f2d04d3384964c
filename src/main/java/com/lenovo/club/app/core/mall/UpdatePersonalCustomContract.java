/*
 * Pairs a view that receives a CustomizeChangeResponse with a presenter whose updatePersonCustom
 * call sends a user id, sex, real name and token.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.CustomizeChangeResponse;

public interface UpdatePersonalCustomContract {

    interface View extends BaseContract.BaseView {
        void updatePersonCustomData(CustomizeChangeResponse customizeChangeResponse);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void updatePersonCustom(String userId, String sex, String realName, String token);
    }

}
