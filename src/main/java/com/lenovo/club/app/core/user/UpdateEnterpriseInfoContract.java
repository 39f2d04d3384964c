/*
 * Pairs an enterprise-info submission for review with a view that receives the resulting
 * EnterpriseStatus instead of a bare success flag. The submission sends three plain strings.
 */
package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.user.EnterpriseStatus;

public interface UpdateEnterpriseInfoContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 企业信息提交审核
         * @param qq qq号码
         * @param companyName  公司名
         * @param employeeName 雇主名称
         */
        void updateEnterpriseInfo(String qq, String companyName, String employeeName);
    }

    interface View extends BaseContract.BaseView {
        void showEnterpriseStatus(EnterpriseStatus enterpriseStatus);
    }
}
