/*
 * Pairs a presenter whose coupon list query takes onlineUuid, lastmodified, orgIds and address
 * strings with a view receiving the CouponListWrapper; lastmodified is a String here, unlike the
 * long in the address list query.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.settlement.CouponListWrapper;

public interface MallSettlementCouponContract {
    interface View extends BaseContract.BaseView{
        void showCouponLists(CouponListWrapper result);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getCouponListData(String onlineUuid,
                               String lastmodified,
                               String orgIds,
                               String address);
    }
}
