/*
 * Pairs a presenter that sends a seckill settlement checkout with a view that receives the
 * recalculated settlement order and a code. The checkout carries the chosen address, payment,
 * shipping, invoice, SKU and quantity, vouchers, coupons, gift cash, store, tag key and unique
 * sign.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;

public interface MallSettlementSeckillCheckoutNewContract {

    interface View extends BaseContract.BaseView {
        /**
         * code tells which changed field triggered the recalculation
         */
        void showNewSettlementOrder(NewSettlementOrder result, int code);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void checkout(String addressId, String payId, String shipId, int invoiceId, int isBill, String skuId, String buyNum,
                      String vouchersId, String sprinceId, String expressCoupons, String cashCoupons, String giftCash,
                      String storeId, String tagKey, String uniqueSign);
    }
}
