/*
 * Uses the same result type as the onlineUuid notice contract, but this presenter's
 * getSettlementNotice takes no argument.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;

public interface MallSettlementNoticeNewContract {

    public interface View extends BaseContract.BaseView{
        void retrieveNotice(NoticesWrapper result);
    }
    public interface Presenter extends BaseContract.BasePresenter<View>{
        void getSettlementNotice();
    }
}
