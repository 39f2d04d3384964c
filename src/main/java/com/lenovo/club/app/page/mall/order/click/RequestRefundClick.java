/*
 * Ties the request-refund order button to an OrderBtnClick whose onClick body is empty, so the
 * click runs nothing.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;

import com.lenovo.club.mall.beans.order.MallOrder;

public class RequestRefundClick extends OrderBtnClick {

    public RequestRefundClick(Context context, MallOrder order) {
        super(context, order);
    }

    @Override
    public void onClick() {

    }
}
