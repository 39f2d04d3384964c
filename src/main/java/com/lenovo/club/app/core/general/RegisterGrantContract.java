/*
 * Declares a presenter that registers a grant from an account, phone and token, and a view that
 * receives the resulting GrantDTO.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.GrantDTO;

public interface RegisterGrantContract {
    interface View extends BaseContract.BaseView {
        void grantSuccess(GrantDTO bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void registerGrant(String account, String phone, String token);
    }
}
