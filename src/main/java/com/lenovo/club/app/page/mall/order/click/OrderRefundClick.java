/*
 * Opens the refund page for an order. onClick requests the order's refund context by order code
 * and shows the loading dialog while the request runs. On success it passes the refund state and
 * order data to the charge-back page and reports the click by broadcast. On failure it shows the
 * server's error message as a toast.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;
import android.os.Bundle;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.OrderRefundContextService;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderRefundState;

import java.io.Serializable;

public class OrderRefundClick extends OrderBtnClick {

    public OrderRefundClick(Context context,MallOrder order) {
        super(context,order);
    }

    @Override
    public void onClick() {
        String orderCode = mOrder.getOrderCode();
        new OrderRefundContextService()
                .buildRequestParams(orderCode)
                .executRequest(new ActionCallbackListner<OrderRefundState>() {
                    @Override
                    public void onSuccess(OrderRefundState data, int responseCode) {
                        // The dialog is hidden on every success, but a null payload opens no page
                        // and sends no broadcast.
                        hideLoading();
                        if(data!=null){
                            Bundle ex = new Bundle();
                            ex.putString("orderCode", mOrder.getOrderCode());
                            ex.putSerializable("orderRefund", data);
                            // The cast needs the list returned by getProducts to be Serializable;
                            // any other list type throws ClassCastException here.
                            ex.putSerializable("mallOrder", (Serializable) mOrder.getProducts());
                            ex.putString("CTO_TYPE", mOrder.getOrderAddType());
							ex.putBoolean("isBlack",mOrder.isBlackGoldOrder());
                            ex.putBoolean("canAddToCart",mOrder.isCanAddToCart());
                            UIHelper.showSimpleBack(mContext, SimpleBackPage.MY_ORDER_CHARGE_BACK, ex);
                            // Reports button type 3 to listeners of the click-result broadcast,
                            // after the page has been opened.
                            sendButtonBroadcast(3);
                        }
                    }

                    @Override
                    public void onFailure(ClubError lenovoError) {
                        hideLoading();
                        AppContext.showToast(lenovoError.getErrorMessage());
                    }
                });
        showLoading();
    }
}
