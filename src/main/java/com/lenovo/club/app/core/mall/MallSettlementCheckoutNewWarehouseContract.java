/*
 * Declares a warehouse checkout presenter and a view that receives a NewSettlementOrder with an
 * int code.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;

public interface MallSettlementCheckoutNewWarehouseContract {

    interface View extends BaseContract.BaseView{
        /**
         * The int here is named code, while the new-checkout view names its int warehouseType.
         */
        void showNewSettlementOrder(NewSettlementOrder result, int code);
    }

    /**
     * checkout takes eighteen arguments: the fifteen of the new-checkout contract in the same
     * order, then pointSkuId, pointSkuBuyCount and pointActId; the final modifiers again bind no
     * implementation.
     */
    public interface Presenter extends BaseContract.BasePresenter<View> {


        void checkout(String lastUpdateTime,
                      String orgIds,
                      final String addressId,
                      final int couponPackageId,
                      final int payMethod,
                      String invoiceId,
                      String mobile,
                      String remark,
                      final String orderFrom,
                      String gids,
                      String selectModType,
                      boolean updateForOpentoken,
                      String fsType,
                      String deliverySiteId,
                      String areaId,
                      String pointSkuId,
                      int pointSkuBuyCount,
                      String pointActId);
    }
}
