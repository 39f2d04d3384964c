/*
 * Pairs a View that receives a NewCartResult with a Presenter taking occurrence, an int itemId and
 * categoryId, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.NewCartResult;

public interface MallModifyItemConstract {

    /**
     * 购物车修改UI
     */
    interface View extends BaseContract.BaseView {

        void showNewCart(NewCartResult cartList);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void modifyItemFromCart(String occurrence, int itemId, String categoryId);

    }

}
