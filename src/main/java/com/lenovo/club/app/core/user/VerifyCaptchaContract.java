/*
 * Pairs a presenter that checks a captcha against a login name with a view that shows the
 * resulting VerifyResult.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.VerifyResult;

public interface VerifyCaptchaContract {
        interface Presenter extends BaseContract.BasePresenter<VerifyCaptchaContract.View> {
            void verifyCaptcha(String captcha, String loginName);
        }

        interface View extends BaseContract.BaseView {
            void showResult(VerifyResult verifyResult);
        }
}
