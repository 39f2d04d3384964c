/*
 * Contract for unbinding the national network identity certification: a no-argument request on the
 * presenter, and a view callback carrying ThirdUnBindNationalCer.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.ThirdUnBindNationalCer;

/**
 * 解绑国家网络身份认证
 */
public interface UnBindNationalCerContract {
    interface Presenter extends BaseContract.BasePresenter<UnBindNationalCerContract.View> {
        /**
         * Takes no input; the implementing presenter starts its service without building any
         * parameters.
         */
        void unBindNationalCer();
    }

    interface View extends BaseContract.BaseView {
        void showUnBindNationalCer(ThirdUnBindNationalCer result);
    }
}
