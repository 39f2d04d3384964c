/*
 * Fetches a page of recommended goods for an action code and entity key and passes it to the view.
 * getNewRecommend builds the request with buildGetAiRecommendParams, paging by pageIndex and
 * pageSize, and registers this presenter as the callback. onSuccess hands over the
 * MallAiRecommendGoodsNew, and onFailure forwards the error with the inherited tag.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallRecommendNewV2Contract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallRecommendNewV2Service;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew;

public class MallRecommendNewV2PresenterImpl extends BasePresenterImpl<MallRecommendNewV2Contract.View> implements MallRecommendNewV2Contract.Presenter, ActionCallbackListner<MallAiRecommendGoodsNew> {
    /**
     * Named action-code strings that a caller can pass to getNewRecommend as actionCode.
     */
    public static final String CART_OFFLINE_RECM = "cart_offline_recm";
    public static final String PAYMENT_COMM_RECM = "payment_comm_recm";
    public static final String PERSONAL_GUESSLIKE_RECM = "personal_guesslike_recm";
    public static final String CART_GUESSLIKE_RECM = "cart_guesslike_recm";

    @Override
    public void getNewRecommend(String actionCode, String entityKey, int pageIndex, int pageSize) {
        if (mView != null) {
            MallRecommendNewV2Service service = new MallRecommendNewV2Service();
            service.buildGetAiRecommendParams(actionCode, entityKey, pageIndex, pageSize).executRequest(this);
        }
    }

    @Override
    public void onSuccess(MallAiRecommendGoodsNew mallAiRecommendGoodsNew, int tag) {
        // Neither callback touches the wait dialog; only the result or the error reaches the view.
        if (mView != null) {
            mView.showNewRecommendGoods(mallAiRecommendGoodsNew);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.showError(clubError, tag);
        }
    }
}
