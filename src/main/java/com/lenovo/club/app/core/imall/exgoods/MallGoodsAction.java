/*
 * Declares fetching mall goods for a goods id, phone, user and page, with the result reported
 * through a callback.
 */
package com.lenovo.club.app.core.imall.exgoods;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.imall.bean.Mall;

public interface MallGoodsAction {

    void geMallGoods(ActionCallbackListner<Mall> mListener, int goodsId, String phone, int userId, int page);
}
