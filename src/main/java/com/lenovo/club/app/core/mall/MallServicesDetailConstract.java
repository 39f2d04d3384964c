/*
 * Declares a view that shows a CartServiceDetail and a presenter, bound to that view, whose detail
 * lookup takes one gid string.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.CartServiceDetail;

public interface MallServicesDetailConstract {

    public interface View extends BaseContract.BaseView {
        void showCartServiceDetail(CartServiceDetail result);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        void getCartServiceDetail(String gid);


    }
}
