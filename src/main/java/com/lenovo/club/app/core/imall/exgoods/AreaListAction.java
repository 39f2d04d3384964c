/*
 * Declares three operations: loading an area list for a level, fetching goods detail, and creating
 * an order. The last two report through a callback listener.
 */
package com.lenovo.club.app.core.imall.exgoods;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.imall.bean.CreateOder;
import com.lenovo.club.imall.bean.GoodsDetail;

public interface AreaListAction {

    void getArealist(String apiUrl, int action);

    void exGoods(ActionCallbackListner<GoodsDetail> listener,String orderId);

    void createOder(ActionCallbackListner<CreateOder> listener, int addr_id, int goods_id, String remarks, String coupon_code, String giftCard);
}
