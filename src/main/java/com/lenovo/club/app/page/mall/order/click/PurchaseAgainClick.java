/*
 * Implements buying an order again. It collects the product codes of the order's main physical
 * items, adds them to the cart in one request, then opens the shopping cart page. Orders with add
 * type "9", black-gold orders, and orders with no usable items skip the request and open the cart
 * directly. The cart opens after the request whether it succeeds or fails.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderCartAddItemService;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderActionStatus;
import com.lenovo.club.mall.beans.order.OrderProduct;

import java.util.List;

public class PurchaseAgainClick extends OrderBtnClick {

    public PurchaseAgainClick(Context context, MallOrder order) {
        super(context,order);
    }

    @Override
    public void onClick() {
        /*
        ctoType=9 的订单，直接进入购物车页面
        黑金卡订单也是，同上
         */
        String ctoType = "9";
        // A null order also takes the direct path, so mOrder is non-null for the rest of the
        // method.
        if ((mOrder == null) || ctoType.equals(mOrder.getOrderAddType())||mOrder.isBlackGoldOrder()) {
            openShoppingCart();
            return;
        }
        List<OrderProduct> skuList = mOrder.getProducts();
        if (skuList == null || skuList.size() == 0) {
            openShoppingCart();
            return;
        }

        StringBuilder productCodes = new StringBuilder();
        for (OrderProduct orderProduct : skuList) {
            if (orderProduct == null) {
                continue;
            }
            // Null entries are skipped, and only items that are main SKU, physical and have a
            // non-empty code are kept. Example: products A (main, physical), B (not main) and C
            // (main, physical) give "A,C".
            if (orderProduct.isMainSku() && orderProduct.isPhysical() && !TextUtils.isEmpty(orderProduct.getProductCode())) {
                // The comma is added only once the builder already holds a code, so the list never
                // starts with a separator.
                productCodes.append(TextUtils.isEmpty(productCodes) ? "" : ",");
                productCodes.append(orderProduct.getProductCode());
            }
        }
        if (TextUtils.isEmpty(productCodes)) {
            openShoppingCart();
        } else {
            new MallOrderCartAddItemService().buildRequestParams(String.valueOf(productCodes)).executRequest(new ActionCallbackListner<OrderActionStatus>() {
                @Override
                public void onSuccess(OrderActionStatus data, int responseCode) {
                    // Only an Activity context that is not finishing goes on to hide the loading
                    // and open the cart. A null context returns at once, and a non-Activity
                    // context does nothing further.
                    if(mContext == null) {
                        return;
                    }
                    if(mContext instanceof Activity) {
                        if(((Activity)mContext).isFinishing()) {
                            return;
                        }
                        hideLoading();
                        openShoppingCart();
                    }
                }

                @Override
                public void onFailure(ClubError lenovoError) {
                    if(mContext == null) {
                        return;
                    }
                    if(mContext instanceof Activity) {
                        if(((Activity)mContext).isFinishing()) {
                            return;
                        }
                        hideLoading();
                        // Failure also leads to the cart, so the user lands there even when the
                        // items were not added.
                        openShoppingCart();
                    }
                }
            });
            showLoading();
        }
    }

    private void openShoppingCart() {
        Bundle ex = new Bundle();
        ex.putBoolean("FromJS", true);
        UIHelper.showSimpleBack(mContext, SimpleBackPage.SHOPCART, ex);
    }
}
