/*
 * Pairs a View that receives WarrantyProducts with a Presenter taking one orderId, bound through
 * BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.WarrantyProducts;

public interface MallOrderWarrantyProductContract {

    interface View extends BaseContract.BaseView {

        void showWarrantyProducts(WarrantyProducts warrantyProducts);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getWarrantyProducts(String orderId);
    }
}
