/*
 * Pairs a view that shows a ReportResult with a presenter whose report call takes a product group
 * id and a report id.
 */
package com.lenovo.club.app.core.cpd;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.cpd.ReportResult;

public interface ReportCPDContract {
    /**
     * View层实现的接口
     */
    interface View extends BaseContract.BaseView {
        void showResult(ReportResult reportResult);
    }

    /**
     * Presenter需要实现的接口
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void report(String productGroupId, String reportId);
    }
}
