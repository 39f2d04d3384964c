/*
 * Pairs a presenter query keyed by onlineUuid with a view callback that receives a NoticesWrapper
 * of settlement notices.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;

public interface MallSettlementNoticeContract {
    interface View extends BaseContract.BaseView {

        void retrieveNotice(NoticesWrapper wrapper);

    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        void getSettlementNotice(String onlineUuid);

    }
}
