/*
 * Declares a seckill checkout presenter with fourteen parameters and a view that receives a
 * SettlementOrder with an int code.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.SettlementOrder;

public interface MallSettlementSeckillCheckoutContract {

    interface View extends BaseContract.BaseView{
        void showSettlementOrder(SettlementOrder result, int code);
    }

    /**
     * Unlike the plain checkout, it opens with onlineUuid instead of lastUpdateTime and adds
     * contactId, prices, timestamp and filepaths; couponPackageId and payMethod stay its only
     * ints.
     */
    public interface Presenter extends BaseContract.BasePresenter<View>{
         void checkout(String onlineUuid,
                       String orgIds,
                       String addressId,
                       int couponPackageId,
                       int payMethod,
                       String invoiceId,
                       String contactId,
                       String mobile,
                       String remark,
                       String orderFrom,
                       String prices,
                       String timestamp,
                       String filepaths,
                       String gids);

    }
}
