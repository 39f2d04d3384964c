/*
 * Pairs a View shown an OrderActionStatus via showBindStatus with a Presenter taking an orderId
 * and a second string, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.order.OrderActionStatus;

public interface MallOrderWarrantyBindSnContract {

    /**
     * 保修绑定sn
     */
    interface View extends BaseContract.BaseView {

        void showBindStatus(OrderActionStatus orderActionStatus);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void warrantyBindSn(String orderId, String sn);

    }

}
