/*
 * Declares a presenter that requests deliverable goods and a view that receives a SettlementOrder
 * plus an int code.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.SettlementOrder;

public interface MallSettlementDeliverGoodsContract {

    interface View extends BaseContract.BaseView{
        void showDeliverGoods(SettlementOrder result, int code);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * couponPakageId and payMethod are Strings here, whereas checkout takes both as ints.
         */
        void acquireDeliverGoods(String lastModified,
                                 String orgIds,
                                 String address,
                                 String couponPakageId,
                                 String payMethod);
    }
}
