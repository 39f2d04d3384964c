/*
 * Pairs a View that receives MallAiRecommendGoodsNew with a Presenter that takes a type plus int
 * pageSize and pageNo, bound via BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew;

public interface MallAiRecommendNewContract {

	/**
	 * AI智能推荐 UI ,增加Presenter 需要添加相应的方法
	 */
	interface View extends BaseContract.BaseView {

		void showRecommendGoodsList(MallAiRecommendGoodsNew mallAiRecommendGoods);

	}

	interface Presenter extends BaseContract.BasePresenter<View> {


		void getAiRecommendGoods(String type, int pageSize, int pageNo);

	}

}
