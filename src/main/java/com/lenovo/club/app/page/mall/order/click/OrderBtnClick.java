/*
 * Base class for order-list button actions. Each subclass implements onClick for one button and
 * shares the order, the context and a loading dialog that each instance creates for itself.
 * Subclasses call showLoading before an async request and hideLoading in its callbacks. Two local
 * broadcasts tell listeners in the same process to refresh the order list or which button type was
 * handled.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.page.mall.order.dialog.LoadingDialog;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.order.MallOrder;

public abstract class OrderBtnClick {

    /**
     * Uses the runtime subclass name, so log lines identify the concrete action.
     */
    protected String TAG = getClass().getSimpleName();

    protected final LoadingDialog mLoadingDialog;

    protected MallOrder mOrder;
    protected Context mContext;

    public OrderBtnClick(Context context,MallOrder order) {
        this.mContext = context;
        this.mOrder=order;
        mLoadingDialog = new LoadingDialog(context);
    }

    public abstract void onClick();

    protected void showLoading() {
        Logger.debug(TAG, "showLoading-->");
        mLoadingDialog.show();
    }

    protected void hideLoading() {
        // The isShowing guard makes repeated calls, or a call without a prior showLoading, do
        // nothing.
        if (mLoadingDialog.isShowing()) {
            Logger.debug(TAG, "hideLoading-->");
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 通知订单列表刷新
     */
    protected void sendRefreshBroadcast() {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("intent_action_refresh_order"));
    }
    /**
     通知按钮点击结果，附带按钮类型
     */
    protected void sendButtonBroadcast(int btnType){
        Intent intent = new Intent("intent_action_button_clicked_result");
        intent.putExtra("buttonType", btnType);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
