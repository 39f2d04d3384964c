/*
 * Handles the delete-order button. After the user confirms, it shows its own LoadingDialog, calls
 * the delete API with the order code, and on success broadcasts
 * "intent_action_button_clicked_result" with buttonType 7 so listeners can update. On an
 * unsuccessful result or a failure it shows the server message in a toast.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.page.mall.order.dialog.LoadingDialog;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderDeleteApi;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderOperateResult;

import play.club.clubtag.R;

public class DeleteOrderClick extends OrderBtnClick {

    public DeleteOrderClick(Context context, MallOrder mOrder) {
        super(context, mOrder);
    }

    @Override
    public void onClick() {
        // The confirm label comes from play.club.clubtag.R, while the other strings come from the
        // app's R.
        OrderCommonDialog orderCommonDialog = new OrderCommonDialog.Builder(mContext)
                .addMsgText(mContext.getString(com.lenovo.club.app.R.string.order_detail_delete_order_tips))
                .addLeftText(mContext.getString(com.lenovo.club.app.R.string.tv_cancel))
                .addRightText(mContext.getString(R.string.str_confirm))
                .create();
        orderCommonDialog.show();
        orderCommonDialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                orderCommonDialog.dismiss();
            }
        });
        orderCommonDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
            @Override
            public void onRightClick() {
                // The confirmation dialog closes before the request starts. A separate
                // LoadingDialog is used instead of the base class's loading view, and each
                // callback dismisses it.
                orderCommonDialog.dismiss();
                LoadingDialog ld = new LoadingDialog(mContext);
                ld.show();
                new MallOrderDeleteApi().buildRequestParams(mOrder.getOrderCode()).executRequest(new ActionCallbackListner<OrderOperateResult>() {
                    @Override
                    public void onSuccess(OrderOperateResult result, int code) {
                        ld.dismiss();
                        if (result.isSuccess()) {
                            Intent intent = new Intent("intent_action_button_clicked_result");
                            intent.putExtra("buttonType", 7);
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                        } else {
                            AppContext.showToast(result.getResultMsg());
                        }
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        ld.dismiss();
                        AppContext.showToast(error.getErrorMessage());
                    }
                });
            }
        });
    }
}
