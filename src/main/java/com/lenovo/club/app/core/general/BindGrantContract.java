/*
 * Declares the view and presenter pair for binding a grant: the presenter takes an id, an
 * authorization code, a token and a source value, and the view receives the resulting GrantDTO.
 */
package com.lenovo.club.app.core.general;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.GrantDTO;

public interface BindGrantContract {
    interface View extends BaseContract.BaseView {
        void bindSuccess(GrantDTO bean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void bindGrant(String id, String authorizationCode, String token,String from);
    }
}
