/*
 * Pairs a View that has four CartResult callbacks with a Presenter offering fetch, check, delete
 * and quantity-update calls, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.CartResult;

public interface MallCartItemContract {

    /**
     * 购物车列表页UI
     */
    interface View extends BaseContract.BaseView {

        void showCartItems(CartResult cartResult);

        void cartItemCheckSuccess(CartResult cartResult);

        void cartItemDeleteSuccess(CartResult cartResult);

        void cartItemUpdateSuccess(CartResult cartResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        public void getCart();

        /**
         * checkBoolean is a boxed Boolean, so null is a legal argument at the type level.
         */
        public void checkItem(String checkId, Boolean checkBoolean);

        public void deleteItemCart(String deleteParams);

        public void udpateItemQuantity(String cartId,int quantity);

    }
}
