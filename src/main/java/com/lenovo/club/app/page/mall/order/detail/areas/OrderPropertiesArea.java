/*
 * Fills the order-information section of an order detail screen with the order code, creation
 * time, payment rows, delivery method and remark. updateData keeps the order in mOrder, writes the
 * fixed fields, then setPaymentType sorts the order's payment records by status. It shows either
 * one normal payment row or separate deposit and tail rows for a deposit presale. Each payment row
 * falls back to the order's own payment type text when no matching record exists. The views bound
 * in initView must exist before updateData runs, and the copy action reads mOrder, so it does
 * nothing until updateData has stored an order.
 */
package com.lenovo.club.app.page.mall.order.detail.areas;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel;
import com.lenovo.club.app.page.mall.order.detail.widgets.KeyValueItemView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.lenovo.club.mall.beans.order.Pay;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 订单详情 => 订单信息 区域
 */
public class OrderPropertiesArea extends OrderArea {

    private KeyValueItemView mOrderCodeKv, mOrderCreateKv;
    private TextView mActionTv;
    /**
     * 支付方式
     */
    private LinearLayout mNormalLl, mDepositLl, mTailLl;
    private KeyValueItemView mOrderDepositPayKv, mOrderDepositPayTimeKv,
            mOrderTailPayKv, mOrderTailPayTimeKv, mOrderPayKv, mOrderPayTimeKv;
    //配送方式
    private LinearLayout mOrderDeliveryLl;
    private KeyValueItemView mOrderDeliveryKv;

    private LinearLayout mOrderRemarkLl;
    private KeyValueItemView mOrderRemarkKv;

    /**
     * Set on each updateData call and shared by the click listener and every payment helper, which
     * all read it instead of taking it as a parameter.
     */
    private MallOrder mOrder;

    public OrderPropertiesArea(Context context) {
        super(context);
    }

    public OrderPropertiesArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderPropertiesArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        mOrderCodeKv = findViewById(R.id.kv_order_code);
        mActionTv = findViewById(R.id.tv_extra_action);
        mOrderCreateKv = findViewById(R.id.kv_create_order_time);

        mOrderDepositPayKv = findViewById(R.id.kv_order_deposit_payment);
        mOrderDepositPayTimeKv = findViewById(R.id.kv_order_deposit_payment_time);
        mOrderTailPayKv = findViewById(R.id.kv_order_tail_payment);
        mOrderTailPayTimeKv = findViewById(R.id.kv_order_tail_payment_time);
        mOrderDeliveryKv = findViewById(R.id.kv_order_delivery);
        mOrderPayKv = findViewById(R.id.kv_order_payment);
        mOrderPayTimeKv = findViewById(R.id.kv_order_payment_time);
        mNormalLl = findViewById(R.id.ll_order);
        mDepositLl = findViewById(R.id.ll_order_deposit);
        mTailLl = findViewById(R.id.ll_order_tail);
        mOrderDeliveryLl = findViewById(R.id.ll_order_delivery);
        mOrderRemarkLl = findViewById(R.id.ll_order_remark);
        mOrderRemarkKv = findViewById(R.id.kv_order_remark);

        // The null check below makes a tap before any data arrives a no-op apart from click
        // tracking.
        mActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOrder != null) {
                    ClubMonitor.getMonitorInstance()
                            .eventAction("orderDetailCopy", EventType.COLLECTION,
                                    mOrder.getOrderCode(), true);
                    // Copies the order code to the clipboard and shows the copy-success string;
                    // the event above is logged with the same order code.
                    TDevice.copyTextToBoard(mOrder.getOrderCode(), getContext().getString(R.string.device_copy_success));
                }

                // The tracking call sits outside the null check, so every tap is tracked even when
                // nothing is copied.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void updateData(OrderDetail data, OrderModel orderModel) {
        mOrder = data.getT();
        mOrderCodeKv.setValue(mOrder.getOrderCode());
        mOrderCreateKv.setValue(mOrder.getCreateTime());
        // Runs before the delivery and remark rows; it only touches the payment sections.
        setPaymentType();
        // An empty or null delivery description hides the whole delivery block rather than showing
        // an empty value.
        if (TextUtils.isEmpty(mOrder.getDeliverGoodsTypeDesc())) {
            mOrderDeliveryLl.setVisibility(View.GONE);
        } else {
            mOrderDeliveryLl.setVisibility(View.VISIBLE);
            mOrderDeliveryKv.setValue(mOrder.getDeliverGoodsTypeDesc());
        }
        if (!TextUtils.isEmpty(mOrder.getAddonstr())) {
            mOrderRemarkLl.setVisibility(View.VISIBLE);
            // Lifts the line limit so a long remark is shown in full instead of being cut off.
            mOrderRemarkKv.setMaxLineForValue(Integer.MAX_VALUE);
            mOrderRemarkKv.setValue(mOrder.getAddonstr());
        } else {
            mOrderRemarkLl.setVisibility(View.GONE);
        }
    }

    /**
     * The loop keeps the last match for each status. For example, statuses ["2","1"] give
     * depositPay as the first record and both generalPay and tailPay as the second. A record with
     * status "3" is treated the same as "1", and any other status is ignored.
     */
    private void setPaymentType() {
        List<Pay> pays = mOrder.getPay();

        Pay depositPay = null;
        Pay tailPay = null;
        Pay generalPay = null;
        for (int i = 0; i < pays.size(); i++) {
            Pay pay = pays.get(i);
            String payStatus = pay.getPayStatus();
            if ("2".equals(payStatus)) {  //定金
                depositPay = pay;
            } else if ("1".equals(payStatus) || "3".equals(payStatus)) {//全款
                generalPay = pay;
                tailPay = generalPay;
            }
        }
        //预售, 定金
        if ("2".equals(mOrder.getOrderAddType()) && mOrder.getPresell() != null
                && mOrder.getPresell().getPresellway() == 2) {
            mNormalLl.setVisibility(View.GONE);
            // With order pay status "0" only the deposit row is filled here; for any other status
            // the tail row is filled and shown as well.
            if ("0".equals(mOrder.getPayStatus())) {
                setDepositInfo(depositPay);
            } else {
                setDepositInfo(depositPay);
                setTailInfo(tailPay);
            }
        } else {
            setCommonInfo(generalPay);
        }
    }

    /**
     * Shows the normal block and hides both presale blocks, so this layout replaces any previous
     * deposit or tail display.
     */
    private void setCommonInfo(Pay pay) {
        mNormalLl.setVisibility(View.VISIBLE);
        mDepositLl.setVisibility(View.GONE);
        mTailLl.setVisibility(View.GONE);
        // With no matching record the row shows the order's payment type text, and the paid-time
        // row is hidden.
        mOrderPayKv.setValue(pay != null ? pay.getGatheringDesc() : mOrder.getPaymentType());
        if (pay != null && !TextUtils.isEmpty(pay.getPaidTime())) {
            mOrderPayTimeKv.setVisibility(View.VISIBLE);
            mOrderPayTimeKv.setValue(pay.getPaidTime());
        } else {
            mOrderPayTimeKv.setVisibility(View.GONE);
        }
    }


    /**
     * Only makes the tail block visible and never hides it; hiding is left to setCommonInfo.
     */
    private void setTailInfo(Pay pay) {
        mTailLl.setVisibility(View.VISIBLE);
        mOrderTailPayKv.setValue(pay != null ? pay.getGatheringDesc() : mOrder.getPaymentType());
        if (pay != null && !TextUtils.isEmpty(pay.getPaidTime())) {
            mOrderTailPayTimeKv.setVisibility(View.VISIBLE);
            mOrderTailPayTimeKv.setValue(pay.getPaidTime());
        } else {
            mOrderTailPayTimeKv.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same fallback as the other rows: no record or a blank paid time hides the time row,
     * and the label falls back to the order's payment type.
     */
    private void setDepositInfo(Pay pay) {
        mDepositLl.setVisibility(View.VISIBLE);
        mOrderDepositPayKv.setValue(pay != null ? pay.getGatheringDesc() : mOrder.getPaymentType());
        if (pay != null && !TextUtils.isEmpty(pay.getPaidTime())) {
            mOrderDepositPayTimeKv.setVisibility(View.VISIBLE);
            mOrderDepositPayTimeKv.setValue(pay.getPaidTime());
        } else {
            mOrderDepositPayTimeKv.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_detail_properties_area;
    }
}
