/*
 * Loads recommended goods for a placement type and optional order id and passes the
 * MallAiRecommendGoods or the error to the attached view. Three convenience methods fix the type
 * for personal, paid-order and cart placements and delegate to getAiRecommendGoods. Failures are
 * stamped with id 520 before reaching the view.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallAiRecommendContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallAiRecommendApiService;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoods;

/**
 * Description: 接口Api实现类
 */
public class MallAiRecommendPresenterImpl extends BasePresenterImpl<MallAiRecommendContract.View> implements MallAiRecommendContract.Presenter, ActionCallbackListner<MallAiRecommendGoods> {

    /**
     * These type keys are static but not final, so any code in this class can reassign them and
     * change the value sent by every instance.
     */
    private static String PERSONAL = "personal";
    private static String PAID = "paid";
    private static String CART = "cart";

    @Override
    public void getAiRecommendGoods(String presentType, String orderId) {
        if (mView == null) return;
        MallAiRecommendApiService aiPresenter = new MallAiRecommendApiService();
        // orderId may be null; the personal and cart helpers pass null and the service builder
        // receives it as is.
        aiPresenter.buildGetAiRecommendParams(presentType, orderId)
                .executRequest(MallAiRecommendPresenterImpl.this);
    }

    /**
     * 个人中心
     */
    public void getAiRecommendGoodsPersonal() {
        getAiRecommendGoods(PERSONAL, null);
    }

    /**
     * 订单中心 已付款订单
     */
    public void getAiRecommendGoodsPaid(String orderId) {
        // Only the paid-order variant carries a real order id.
        getAiRecommendGoods(PAID, orderId);
    }

    /**
     * 购物车
     */
    public void getAiRecommendGoodsCart() {
        getAiRecommendGoods(CART, null);
    }

    @Override
    public void onSuccess(MallAiRecommendGoods mallAiRecommendGoods, int what) {
        if (mView == null) return;
        mView.showRecommendGoodsList(mallAiRecommendGoods);
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView == null) return;
        // Overwrites the id on the error object passed in, so the view always sees 520 for
        // failures from this presenter.
        error.setId(520);
        mView.showError(error, tag);
    }
}
