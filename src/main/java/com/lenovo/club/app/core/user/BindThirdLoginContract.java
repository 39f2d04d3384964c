/*
 * Defines the contract for binding a third-party platform account: the presenter takes device and
 * OAuth token fields, and the view receives the ThirdLoginResult. BindThirdLoginPresenterImpl in
 * this document implements the presenter.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.ThirdLoginResult;

/**
 * 第三方平台账号绑定
 */
public interface BindThirdLoginContract {
    /**
     * All eighteen parameters are Strings, so the compiler cannot catch a swapped argument.
     */
    interface Presenter extends BaseContract.BasePresenter<BindThirdLoginContract.View> {
        /**
         * Arguments go to BindThirdLoginService.buildParams in the same order.
         */
        void bindThirdLogin(String msisdn, String lang, String source, String deviceidtype, String deviceid,
                            String devicecategory, String devicevendor, String devicefamily, String devicemodel,
                            String imsi, String pasrd, String thirdpartyname, String appkey, String accesstoken,
                            String refreshtoken, String oauthversion, String regist, String thirddesc);
    }

    interface View extends BaseContract.BaseView {
        /**
         * The presenter calls this after it has hidden the wait dialog.
         */
        void showLoginResult(ThirdLoginResult result);
    }
}
