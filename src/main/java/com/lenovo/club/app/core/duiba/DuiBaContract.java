/*
 * Contract for loading one kind of goods: the presenter's queryGoods takes an int goods type, and
 * the view gets the resulting DuiBaGoods through showDuiBaGoods.
 */
package com.lenovo.club.app.core.duiba;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.duiba.DuiBaGoods;

public interface DuiBaContract {
    /**
     * View层实现的接口
     */
    interface View extends BaseContract.BaseView {
        /**
         * 展示对应的商品
         * @param duiBaGoods
         */
        void showDuiBaGoods(DuiBaGoods duiBaGoods);
    }

    /**
     * Presenter需要实现的接口
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取对应的商品
         * @param goodsType
         */
        void queryGoods(int goodsType);
    }
}
