/*
 * Handles the confirm-receipt button with a confirmation dialog. Its left button only closes the
 * dialog, and its right button sends the confirm request for the order code.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderConfirmService;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderActionStatus;

public class ConfirmOrderClick extends OrderBtnClick {

    public ConfirmOrderClick(Context context, MallOrder mOrder) {
        super(context, mOrder);
    }

    @Override
    public void onClick() {
        OrderCommonDialog orderCommonDialog = new OrderCommonDialog.Builder(mContext)
                .setMsgTextSize(16)
                .setMsgTextColor(mContext.getResources().getColor(R.color.c252525))
                .addMsgText(mContext.getResources().getString(R.string.order_confirm_tips_tv))
                .create();
        orderCommonDialog.show();
        // The listeners are attached after show(). The dialog instance is captured so confirmOrder
        // can close it on success.
        orderCommonDialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                orderCommonDialog.dismiss();
            }
        });
        orderCommonDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
            @Override
            public void onRightClick() {
                confirmOrder(orderCommonDialog);
            }
        });
    }

    /**
     * On success it broadcasts button type 10, opens the receipt page and closes the dialog. An
     * unsuccessful result or a failure only shows a toast, and the dialog stays open so the user
     * can confirm again.
     */
    private void confirmOrder(OrderCommonDialog orderCommonDialog) {
        new MallOrderConfirmService().buildRequestParams(mOrder.getOrderCode()).executRequest(new ActionCallbackListner<OrderActionStatus>() {
            @Override
            public void onSuccess(OrderActionStatus result, int code) {
                hideLoading();
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    sendButtonBroadcast(10);
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.ORDER_RECEIPT);
                    orderCommonDialog.dismiss();
                } else {
                    AppContext.showToast(result.getResultMsg());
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
}
