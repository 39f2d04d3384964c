/*
 * Pairs a View that receives a NewFavorite with a Presenter taking a single string id, bound to it
 * through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.NewFavorite;

public interface MallAddFavoriteContract {

    /**
     * 收藏 UI ,增加Presenter 需要添加相应的方法
     */
    interface View extends BaseContract.BaseView {

        void showResult(NewFavorite favoriteAndDelete);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void addfavorites(String id);

    }

}
