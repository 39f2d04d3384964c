/*
 * Pairs a View that receives a NewCartResult with a Presenter taking a url string and an int type,
 * bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.NewCartResult;

public interface MallGoCollectContract {

    /**
     * 收藏UI
     */
    interface View extends BaseContract.BaseView {

        void showNewCart(NewCartResult cartList);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void goCollectPrice(String url,int type);

    }
}
