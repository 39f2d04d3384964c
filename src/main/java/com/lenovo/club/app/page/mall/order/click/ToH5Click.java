/*
 * Opens one of the order's web pages, chosen by the button type given at construction: after-sale,
 * comment or corporate payment. Each page opens only when its URL on the order is non-empty.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;

import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.MallOrder;

/**
 * 要去 H5 的点击事件
 */
public class ToH5Click extends OrderBtnClick {

    private final int btnType;

    public ToH5Click(Context context, MallOrder order, int btnType) {
        super(context,order);
        this.btnType =btnType;
    }

    @Override
    public void onClick() {
        // Types 8 and 9 share the comment page, and types 24 and 25 share corporate payment. The
        // switch has no default branch, so any other type does nothing.
        switch (btnType){
            //售后
            case 6:
                toAfterSale();
                break;
            //评论
            case 8:
            case 9:
                toCommentPage();
                break;
            //发起对公支付
            case 24:
            case 25:
                toCorporatePay();
                break;
        }
    }

    /**
     * 去评论
     */
    private void toCommentPage() {
        if (!StringUtils.isEmpty(mOrder.getCommentUrl())) {
            UIHelper.openMallWeb(mContext, mOrder.getCommentUrl());
        }
    }

    /**
     * 去对公支付
     */
    private void toCorporatePay() {
        if (!StringUtils.isEmpty(mOrder.getToCorporatePaymentChat())) {
            UIHelper.openMallWeb(mContext, mOrder.getToCorporatePaymentChat());
        }
    }

    /**
     * 去售后
     */
    private void toAfterSale() {
        if (!StringUtils.isEmpty(mOrder.getAfterServiceUrl())) {
            UIHelper.openMallWeb(mContext, mOrder.getAfterServiceUrl());
        }
    }
}
