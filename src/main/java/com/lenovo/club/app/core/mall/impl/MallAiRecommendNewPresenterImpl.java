/*
 * Requests recommended goods for a named scenario with an offset and limit, and forwards the
 * MallAiRecommendGoodsNew or the error to the attached view. The public ACENARIO_ constants are
 * the scenario strings callers pass as the first argument. No wait dialog is shown or hidden in
 * any of its methods, and all callbacks are dropped when no view is attached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallAiRecommendNewContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallAiRecommendNewApiService;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew;

public class MallAiRecommendNewPresenterImpl extends BasePresenterImpl<MallAiRecommendNewContract.View> implements MallAiRecommendNewContract.Presenter, ActionCallbackListner<MallAiRecommendGoodsNew> {
    /**
     * 搜索
     */
    public static final String ACENARIO_SEARCH = "search";
    /**
     * 查看商店
     */
    public static final String ACENARIO_STORE = "store";
    /**
     * 查看物流
     */
    public static final String ACENARIO_LOGISTICS = "logistics";
    /**
     * 补交尾款
     */
    public static final String ACENARIO_ARREARAGE = "arrearage";
    /**
     * 待发货
     */
    public static final String ACENARIO_DELIVERY = "delivery";
    /**
     * 我要退货
     */
    public static final String ACENARIO_BACK = "back";
    /**
     * 确认收货
     */
    public static final String ACENARIO_CONFIRM = "confirm";
    /**
     * 看了又看 & 查看所有 的推荐
     */
    public static final String ACENARIO_ALL = "all";


    @Override
    public void getAiRecommendGoods(String acenario, int offset, int limit) {
        if (mView == null) return;
        MallAiRecommendNewApiService aiPresenter = new MallAiRecommendNewApiService();
        // offset and limit go to the service unchecked, so paging bounds such as offset 0 with
        // limit 10 are the caller's to choose.
        aiPresenter.buildGetAiRecommendParams(acenario, offset, limit).executRequest(MallAiRecommendNewPresenterImpl.this);
    }

    @Override
    public void onSuccess(MallAiRecommendGoodsNew mallAiRecommendNewGoods, int what) {
        if (mView == null) return;
        // Unlike the other presenters here, no hideWaitDailog call follows, so a dialog the caller
        // opened stays open.
        mView.showRecommendGoodsList(mallAiRecommendNewGoods);
    }


    @Override
    public void onFailure(ClubError error) {
        if (mView == null) return;
        // Errors are forwarded with the inherited tag and without touching any dialog.
        mView.showError(error, tag);
    }

}
