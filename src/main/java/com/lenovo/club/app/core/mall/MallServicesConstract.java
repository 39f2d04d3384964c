/*
 * Declares a view that shows CartServices and a presenter, typed to that view, whose lookup method
 * takes a single String argument.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.CartServices;

public interface MallServicesConstract {

    interface View extends BaseContract.BaseView {
        void showCartServices(CartServices result);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        void getCartServices(String str);


    }
}
