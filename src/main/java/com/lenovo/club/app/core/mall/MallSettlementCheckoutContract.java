/*
 * Declares a checkout presenter with twelve parameters and a view that receives the resulting
 * SettlementOrder together with an int code.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.SettlementOrder;

public interface MallSettlementCheckoutContract {

    interface View extends BaseContract.BaseView {
        void showSettlementOrder(SettlementOrder result, int code);
    }

    /**
     * couponPackageId and payMethod are the two int arguments of checkout; the other ten, gids and
     * freightOwnerTypes among them, are single Strings.
     */
    public interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 提交订单时由于商品参数比较多，需要在调用本方法之前，对选择过的商品ID、数量等封装成string数组
         */
        void checkout(String lastUpdateTime,
                      String orgIds,
                      String addressId,
                      int couponPackageId,
                      int payMethod,
                      String invoiceId,
                      String mobile,
                      String remark,
                      String orderFrom,
                      String gids,
                      String selectModType,
                      String freightOwnerTypes);
    }
}
