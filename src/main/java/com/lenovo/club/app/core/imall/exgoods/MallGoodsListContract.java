/*
 * Pairs an action that loads mall goods and narrows a mall to three goods around a price with a
 * view that shows the result.
 */
package com.lenovo.club.app.core.imall.exgoods;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.imall.bean.Mall;

public interface MallGoodsListContract {

    interface MallGoodsListAction{

        void getMallGoodsList(int goodsId, String phone, int userId, int page);

        Mall getMinAndMaxPriceMall(Mall mall, int price);
    }

    interface MallGoodsListView extends BaseView{

        void showMallGoodsInfo(Mall mall);
    }
}
