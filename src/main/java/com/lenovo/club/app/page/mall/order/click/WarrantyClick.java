/*
 * Handles a warranty button press on an order. It requests the warranty products for the order
 * code and shows a loading indicator until the reply arrives. A non-empty list opens a product
 * dialog and broadcasts button event 11. When a warranty is received in that dialog, a receive
 * dialog opens and refresh broadcasts are sent. Both dialogs drive this click's loading indicator
 * through callbacks.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.page.mall.order.dialog.WarrantyProductDialog;
import com.lenovo.club.app.page.mall.order.dialog.WarrantyReceiveDialog;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderWarrantyProductService;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.WarrantyProducts;

public class WarrantyClick extends OrderBtnClick {
    public WarrantyClick(Context context, MallOrder order) {
        super(context, order);
    }

    @Override
    public void onClick() {
        // The request starts before showLoading is called; both callbacks hide the indicator
        // again.
        new MallOrderWarrantyProductService()
                .buildRequestParams(mOrder.getOrderCode())
                .executRequest(new ActionCallbackListner<WarrantyProducts>() {
                    @Override
                    public void onSuccess(WarrantyProducts warrantyProducts, int status) {
                        hideLoading();
                        // A null or empty product list hides the loading indicator and shows
                        // nothing, and no button broadcast is sent.
                        if (warrantyProducts != null && warrantyProducts.getProductList() != null && warrantyProducts.getProductList().size() > 0) {
                            showWarrantyProductDialog(warrantyProducts);
                            sendButtonBroadcast(11);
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

    private void showWarrantyProductDialog(WarrantyProducts warrantyProducts) {
        WarrantyProductDialog dialog = new WarrantyProductDialog(mContext);
        // Without an order code the dialog is neither filled nor shown.
        if(!TextUtils.isEmpty(mOrder.getOrderCode())){
            dialog.setData(mOrder.getOrderCode(), warrantyProducts);
            dialog.setOnWarrantyProductEvent(new WarrantyProductDialog.OnWarrantyProductEvent() {
                @Override
                public void showLoadingView() {
                    showLoading();
                }

                @Override
                public void hideLoadingView() {
                    hideLoading();
                }

                @Override
                public void onWarrantyReceived(String orderCode) {
                    showWarrantyReceiveDialog(orderCode);
                    sendRefreshBroadcast();
                }
            });
            dialog.show();
        }
    }

    private void showWarrantyReceiveDialog(String orderCode) {
        WarrantyReceiveDialog dialog = new WarrantyReceiveDialog(mContext);
        // Passes this order's code together with the code reported by the product dialog.
        dialog.setData(mOrder.getOrderCode(), orderCode);
        dialog.setOnWarrantyReceiveEvent(new WarrantyReceiveDialog.OnWarrantyReceiveEvent() {
            @Override
            public void showLoadingView() {
                showLoading();
            }

            @Override
            public void hideLoadingView() {
                hideLoading();
            }
        });
        dialog.show();
        // This local broadcast reaches only receivers in the same app process. It is sent right
        // after the receive dialog opens, not after the user closes it.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("intent_action_warranty_refresh_list"));
    }
}
