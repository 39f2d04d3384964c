/*
 * Pairs a View that receives a MallOrderLogisticsResult with a Presenter whose single call takes
 * no arguments, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.MallOrderLogisticsResult;

/**
 * 订单物流信息
 *
 */
public interface MallOrderLogisticsContract {

    /**
     * 订单物流信息
     */
    interface View extends BaseContract.BaseView {

        void showResult(MallOrderLogisticsResult orderLogisticsResut);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void orderLogistics();
    }
}
