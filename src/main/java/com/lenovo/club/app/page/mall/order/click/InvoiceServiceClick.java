/*
 * Opens the order's invoice-service URL in the mall web page when the button is clicked.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;

import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.MallOrder;

public class InvoiceServiceClick extends OrderBtnClick {
    private static final String TAG = "InvoiceServiceClick";

    public InvoiceServiceClick(Context mActivity, MallOrder mOrder) {
        super(mActivity, mOrder);
    }

    @Override
    public void onClick() {
        UIHelper.openMallWeb(mContext, mOrder.getInvoiceServiceUrl());
    }
}
