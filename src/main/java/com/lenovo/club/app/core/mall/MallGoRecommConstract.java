/*
 * Pairs a View that receives a NewCartResult with a Presenter taking one clubAppBizData string,
 * bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.NewCartResult;

/**
 * Description: 爱语搜首页 推存好价的UI
 */

public interface MallGoRecommConstract {

    /**
     * 推存好价的UI
     */
    interface View extends BaseContract.BaseView {

        void showNewCart(NewCartResult cartList);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void goRecommendGoods(String clubAppBizData);

    }
}
