/*
 * Pairs a View that receives one FavoriteAndDelete result with a Presenter whose single call takes
 * an id and a type string, bound through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cart.FavoriteAndDelete;

public interface MallAddDeleteFavoriteContract {

    /**
     * 收藏添加 删除 UI ,增加Presenter 需要添加相应的方法
     */
    interface View extends BaseContract.BaseView {

        void showResult(FavoriteAndDelete favoriteAndDelete);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void addDeleteFavorites(String id, String type);

    }

}
