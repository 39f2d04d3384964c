/*
 * Pairs a presenter that submits a changed delivery address for an order with a view that receives
 * the operation result. The address is given as consignee, region IDs, address, phone numbers, zip
 * code, email, ID card, reason and extra data.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderOperateResult;

public interface MallOrderUpdateAddrContract {

    /**
     * 订单修改收货地址
     */
    interface View extends BaseContract.BaseView {

        void updateAddrSuccess(OrderOperateResult result);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void toUpdateAddress(String orderId, String consignee, String provinceId, String cityId, String countyId,
                             String areaId, String address, String mobile, String tel, String zipCode, String email,
                             String idCard, String reason, String extra);
    }
}
