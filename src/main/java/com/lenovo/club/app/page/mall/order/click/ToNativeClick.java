/*
 * Sends an order button to a native screen, chosen by the button type given at construction:
 * address editing, logistics, refund details, invoice preview, payment or the sub-order list. Most
 * branches build a Bundle from the order and open a page through UIHelper.showSimpleBack. The
 * payment branch first asks CheckCheckoutSwitchHelper whether native checkout is on. In its
 * callback it opens either the native settlement page or the order's pay URL in the web view.
 * Types not listed in the switch do nothing.
 */
package com.lenovo.club.app.page.mall.order.click;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.CheckCheckoutSwitchHelper;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.DeliveryAddress;
import com.lenovo.club.mall.beans.order.DeliveryTrack;
import com.lenovo.club.mall.beans.order.MallOrder;

import java.util.List;

/**
 * 要去原生界面的点击事件
 */
public class ToNativeClick extends OrderBtnClick {

    private String TAG=getClass().getSimpleName().toString();

    private int btnType;

    public ToNativeClick(Context context, MallOrder order, int btnType) {
        super(context,order);
        this.mContext=context;
        this.btnType=btnType;
    }

    @Override
    public void onClick() {
        switch (btnType) {
            // 修改地址
            case 15:
                actModifyAddress();
                break;
            // 查看物流
            case 13:
                openLogisticsPage();
                break;
            // 查看退款情况
            case 12:
                actViewRefundInfo();
                break;
            // 开发票
            case 14:
                Bundle ex = new Bundle();
                ex.putString("INVOICE_URL_KEY", mOrder.getInvoiceUrl());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.INVOICE_PREVIEW, ex);
                break;
            //原生付款
            case 20:
                new CheckCheckoutSwitchHelper().checkoutSwitch(new CheckCheckoutSwitchHelper.Callback() {
                    @Override
                    public void onCheckoutSwitch(boolean b, String s) {
                        // Stores the switch result in the global Switch.checkoutStatus before
                        // choosing a branch, so other code that reads it sees this latest value.
                        Switch.checkoutStatus = b;
                        String url = mOrder.getCorrectPayUrl();

                        // The settlement click event is pushed before navigation on both branches,
                        // with an empty second argument.
                        ClickEvent clickEvent = new ClickEvent(EventCompat.creatSettlementNativeEventInfo(mOrder.getOrderCode(), ""));
                        clickEvent.pushEvent();
                        // With native checkout on, the settlement page gets buy type "6", the
                        // order code as orderId, and the order's tailFlag and extend. With it off,
                        // the web pay page opens only if the pay URL is non-empty.
                        if (b) {
                            Bundle extra = new Bundle();
                            extra.putString("buyType", "6");
                            extra.putString("orderId", mOrder.getOrderCode());
                            extra.putBoolean("settlement_from_order", true);
                            extra.putString("tailFlag", mOrder.getTailFlag());
                            extra.putString("extend", mOrder.getExtend());
                            UIHelper.showSimpleBack(mContext, SimpleBackPage.MALL_SETTLEMENT_NEW_PAGE, extra);
                        }else {
                            if (!TextUtils.isEmpty(url)) {
                                UIHelper.openMallWebFlag(mContext, mOrder.getCorrectPayUrl(),"PAY_BALANCE_TO_CHECKOUT");
                            }
                        }
                    }
                });
                break;
            case 26:
            case 28:
                toGuoBuComponentOrderListPageJump();
                break;
        }
    }

    /**
     * 国补组件订单列表页跳转
     */
    private void toGuoBuComponentOrderListPageJump() {
        Bundle extras = new Bundle();
        extras.putString("KEY_ORDER_MAIN_CODE", mOrder.getOrderCode());
        UIHelper.showSimpleBack(mContext, SimpleBackPage.UNPAY_ORDER_LIST_FRAGMENT, extras);
    }

    /**
     * 修改地址
     */
    private void actModifyAddress() {
        Logger.debug(TAG, "actModifyAddress--->");
        List<DeliveryAddress> deliveryAddresses = mOrder.getDeliveries();
        String orderCode = mOrder.getOrderCode();
        // Needs an order code and at least one delivery address. Only the first address is passed,
        // even when the order lists several.
        if (TextUtils.isEmpty(orderCode) || deliveryAddresses == null ||deliveryAddresses.size()==0 ) {
            Logger.debug(TAG, "orderCode is null");
            return;
        }
        DeliveryAddress deliveryAddress = deliveryAddresses.get(0);
        if (deliveryAddress == null) {
            Logger.debug(TAG, "deliveryAddress is null");
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("orderCode", orderCode);
        extra.putSerializable("orderAddress", deliveryAddress);
        // isWareHouse is passed as the type_order_address flag to the address page.
        extra.putBoolean("type_order_address", mOrder.isWareHouse());
        UIHelper.showSimpleBack(mContext, SimpleBackPage.ORDER_ADDRESS_FRAGMENT, extra);
    }

    /**
     * 订单跳转至物流信息
     */
    private void openLogisticsPage() {
        DeliveryTrack deliveryTrack =mOrder.getLogistics();
        // With no logistics data, no page opens.
        if(deliveryTrack==null) return;
        int logtype = deliveryTrack.getLogtype();
        String expectDate = deliveryTrack.getExpectDate();
        // logtype 0 opens the single-track page and hands it the track object. logtype 1 opens the
        // multi-logistics page with only the order code. Any other value opens nothing.
        if (logtype == 0) {
            Bundle ex = new Bundle();
            ex.putString("orderCode", mOrder.getOrderCode());
            ex.putInt("logtype", logtype);
            ex.putString("expectDate", expectDate);
            ex.putSerializable("GO_ORDER_TRACE", deliveryTrack);
            UIHelper.showSimpleBack(mContext, SimpleBackPage.MY_ORDER_LOGISTICS_NEW_INFORMATION, ex);
        } else if (logtype == 1) {
            Bundle ex = new Bundle();
            ex.putString("orderCode", mOrder.getOrderCode());
            UIHelper.showSimpleBack(mContext, SimpleBackPage.MY_ORDER_MORE_LOGISTICS, ex);
        }
    }

    /**
     * 订单查看退款明细
     */
    private void actViewRefundInfo() {
        Bundle ex = new Bundle();
        ex.putString("orderCode", mOrder.getOrderCode());
        UIHelper.showSimpleBack(mContext, SimpleBackPage.MY_ORDER_CHARGE_BACK_STATE, ex);
    }
}
