/*
 * Declares a checkout presenter and a cart verification call, with a view that receives a
 * NewSettlementOrder plus an int warehouseType.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;

public interface MallSettlementCheckoutNewContract {

    public interface View extends BaseContract.BaseView{
        void showNewSettlementOrder(NewSettlementOrder result, int warehouseType);
    }
    /**
     * checkout takes fifteen arguments; the final modifiers on addressId, couponPackageId,
     * payMethod and orderFrom have no effect in an interface, because implementing methods declare
     * their own parameter modifiers.
     */
    public interface Presenter extends BaseContract.BasePresenter<View>{

        /**
         * 提交订单时由于商品参数比较多，需要在调用本方法之前，对选择过的商品ID、数量等封装成string数组
         */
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
                      String areaId);

        /**
         * verifyShoppingCart takes only the lastUpdateTime and orgIds pair that also opens
         * checkout.
         */
        void verifyShoppingCart(String lastUpdateTime,
                                String orgIds);
    }
}
