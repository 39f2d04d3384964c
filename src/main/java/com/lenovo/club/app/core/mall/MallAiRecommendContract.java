/*
 * Pairs a View that receives MallAiRecommendGoods with a Presenter taking a type and a goods id,
 * bound via BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoods;

public interface MallAiRecommendContract {

	/**
	 * AI智能推荐 UI ,增加Presenter 需要添加相应的方法
	 */
	interface View extends BaseContract.BaseView {

		void showRecommendGoodsList(MallAiRecommendGoods mallAiRecommendGoods);

	}

	interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Interface fields are implicitly public static final, so this constant is shared by every
         * implementation.
         */
        int ERROR_AI_RECOMMEND_GOODS_FETCH = 520;

		void getAiRecommendGoods(String type, String goodsId);

	}

}
