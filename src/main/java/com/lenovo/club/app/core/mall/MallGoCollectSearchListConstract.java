/*
 * Pairs a View that receives a NewShopCollect through showNewCart with a Presenter whose
 * ShopCollectList call takes ten arguments.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.NewShopCollect;

public interface MallGoCollectSearchListConstract {

    /**
     * 收藏列表
     */
    interface View extends BaseContract.BaseView {

        void showNewCart(NewShopCollect cartList);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * pageSize, currentPage, type and isTrade are primitive ints, so none of them can be null;
         * the other six are strings.
         */
        void ShopCollectList(int pageSize, String clubAppBizData, String url,
                             String title, int currentPage, int type, String affCode, String pos,
                             String certId, int isTrade);

    }
}
