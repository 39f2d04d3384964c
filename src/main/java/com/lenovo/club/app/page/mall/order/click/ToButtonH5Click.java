/*
 * Handles a button that carries its own URL. onClick may first send a notification request, then
 * opens the button's URL in the mall web view if the URL is not empty. The notification does not
 * wait for a reply: its result is only logged and does not hold back the page.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;

import com.lenovo.club.app.network.base.InnerResponseWrapper;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.OrderServiceNotifyApi;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;

public class ToButtonH5Click extends OrderBtnClick {

    private final OrderBtn btn;

    public ToButtonH5Click(Context context, MallOrder order, OrderBtn btn) {
        super(context,order);
        this.btn = btn;
    }

    @Override
    public void onClick() {
        checkNeedCallServiceNotify();
        if (!StringUtils.isEmpty(btn.getUrl())) {
            UIHelper.openMallWeb(mContext, btn.getUrl());
        }
    }

    /**
     * 外部服务预约类型为 5 时，通知服务方
     */
    private void checkNeedCallServiceNotify() {
        // Only reservation type 5 triggers the notify call; any other value returns at once.
        boolean needDigitalRightCenter = (mOrder.getExternalServiceReservationType() == 5);
        if(!needDigitalRightCenter) {
            return;
        }
        String orderCode = mOrder.getOrderCode();
        // Without an order code the request has no target, so it logs an error and skips the call.
        if(StringUtils.isEmpty(orderCode)) {
            Logger.error(TAG, "checkNeedCallServiceNotify, orderCode is empty.");
            return;
        }

        // Sends the constant 1 and the order code; neither callback changes the UI.
        new OrderServiceNotifyApi().buildRequestParams(1, orderCode).executRequest(new ActionCallbackListner<InnerResponseWrapper<Object>>() {
            @Override
            public void onSuccess(InnerResponseWrapper<Object> data, int responseCode) {
                Logger.debug(TAG, "checkNeedCallServiceNotify onSuccess, data=" + data);
            }

            @Override
            public void onFailure(ClubError lenovoError) {
                Logger.error(TAG, "checkNeedCallServiceNotify onFailure, error=" + lenovoError.getErrorMessage());
            }
        });
    }
}
