/*
 * Handles the cancel-order button. It fetches the refund context first, and only if the result has
 * at least one category does it open OrderCancelDialog with the order and that result. The
 * dialog's loading hooks drive this click's loading view. When the cancel completes, it shows a
 * toast and sends the refresh broadcast.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.dialog.OrderCancelDialog;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.OrderRefundContextService;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderRefundState;

public class CancelOrderClick extends OrderBtnClick {

    public CancelOrderClick(Context context, MallOrder mOrder) {
        super(context, mOrder);
    }

    @Override
    public void onClick() {
        // Loading is shown right after the request is started, and both callbacks hide it. A null
        // result or empty category list leaves nothing on screen.
        new OrderRefundContextService().executRequest(new ActionCallbackListner<OrderRefundState>() {
            @Override
            public void onSuccess(OrderRefundState result, int code) {
                hideLoading();
                if (result != null && result.getCategory() != null && result.getCategory().size() > 0) {
                    showCancelDialog(result);
                }
            }

            @Override
            public void onFailure(ClubError error) {
                hideLoading();
                AppContext.showToast(error.getErrorMessage());
            }
        });
        showLoading();
    }

    private void showCancelDialog(OrderRefundState result) {
        OrderCancelDialog dialog = new OrderCancelDialog(mContext);
        dialog.setData(mOrder, result);
        dialog.setOnWarrantyProductEvent(new OrderCancelDialog.OnOrderCancelEvent() {
            @Override
            public void showLoadingView() {
                showLoading();
            }

            @Override
            public void hideLoadingView() {
                hideLoading();
            }

            @Override
            public void cancelOrder() {
                AppContext.showToast(mContext.getResources().getString(R.string.cancel_order_toast_text));
                // Lets order lists reload after the cancellation.
                sendRefreshBroadcast();
            }
        });
        dialog.show();
    }
}
