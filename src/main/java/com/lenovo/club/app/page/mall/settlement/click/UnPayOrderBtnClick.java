/*
 * Base for the actions behind an unpaid order's buttons. A subclass implements onClick and can use
 * the shared context, order data and loading dialog. It can also send local broadcasts that ask
 * the order list to refresh or report which button type was handled.
 */
package com.lenovo.club.app.page.mall.settlement.click;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.page.mall.order.dialog.LoadingDialog;
import com.lenovo.club.app.service.mall.model.UnPayOrderData;
import com.lenovo.club.app.service.utils.Logger;

public abstract class UnPayOrderBtnClick {
    protected UnPayOrderData mOrder;
    protected Context mContext;
    /**
     * Created once in the constructor, so every showLoading and hideLoading call on an instance
     * acts on the same dialog.
     */
    protected final LoadingDialog mLoadingDialog;

    public UnPayOrderBtnClick(Context context, UnPayOrderData UnPayOrderData) {
        mContext = context;
        mOrder = UnPayOrderData;
        mLoadingDialog = new LoadingDialog(context);
    }

    protected void showLoading() {
        Logger.debug("OrderBtnClick", "showLoading-->");
        mLoadingDialog.show();
    }

    /**
     * Checks isShowing first, so a call from any result path, even before showLoading or after an
     * earlier hide, does nothing more.
     */
    protected void hideLoading() {
        if(mLoadingDialog.isShowing()) {
            Logger.debug("OrderBtnClick", "hideLoading-->");
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Sends a bare "intent_action_refresh_order" intent through the in-process
     * LocalBroadcastManager, so only receivers registered there for that action get it.
     */
    protected void sendRefreshBroadcast() {
        LocalBroadcastManager mBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastManager.sendBroadcast(new Intent("intent_action_refresh_order"));
    }
    /**
     * The type goes in the "buttonType" int extra, so a receiver can tell which button's result
     * arrived.
     */
    protected void sendButtonBroadcast(int buttonType) {
        LocalBroadcastManager mBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        Intent localIntent = new Intent("intent_action_button_clicked_result");
        localIntent.putExtra("buttonType", buttonType);
        mBroadcastManager.sendBroadcast(localIntent);
    }

    public abstract void onClick();
}
