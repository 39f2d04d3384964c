/*
 * Pairs a presenter taking gid and cid strings plus int tmpl and position with a view that
 * receives a MallAiRecommendGoodsNew result.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew;

public interface MallRecommendNewV2Contract {
    interface View extends BaseContract.BaseView{
        void showNewRecommendGoods(MallAiRecommendGoodsNew result);
    }
    public interface Presenter extends BaseContract.BasePresenter<View>{
        void getNewRecommend(String gid,String cid,int tmpl,int position);
    }
}
