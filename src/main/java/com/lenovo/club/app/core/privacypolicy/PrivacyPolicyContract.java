/*
 * Pairs a presenter that requests privacy policy information with a view that receives it as
 * PrivacyPolicyInfo through onPrivacyPolicyInfo, since the presenter call itself returns nothing.
 */
package com.lenovo.club.app.core.privacypolicy;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.common.PrivacyPolicyInfo;

public interface PrivacyPolicyContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 请求该方法即可获取(数据通过view的onPrivacyPolicyInfo回调)
         */
        void getPrivacyPolicyInfo();
    }

    interface View extends BaseContract.BaseView {
        /**
         * 隐私条例信息
         * @param privacyPolicyInfo PrivacyPolicyInfo
         */
        void onPrivacyPolicyInfo(PrivacyPolicyInfo privacyPolicyInfo);
    }
}
