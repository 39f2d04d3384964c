/*
 * Pairs a presenter that adds a recommended goods item by gid, int count, int cartId and tId with
 * a view receiving a NewMallCount.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.NewMallCount;

public interface MallShopAddRecommConstract {

    interface View extends BaseContract.BaseView {
        void showAddNewCart(NewMallCount mallCount);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void ShopAddRecommendGoods(String gid, int num, int cartId, String tId);
    }
}
