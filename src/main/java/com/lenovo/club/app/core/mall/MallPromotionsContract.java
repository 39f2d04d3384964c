/*
 * Declares a view that shows CartPromotions and a presenter whose lookup takes a gid and a
 * giveModelId, both as strings.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.CartPromotions;

public interface MallPromotionsContract {
    interface View extends BaseContract.BaseView {
        void showCartPromotions(CartPromotions result);
    }
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getCartPromotions(String gid, String giveModelId);
    }
}
