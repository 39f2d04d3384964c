/*
 * Shows a crowdfunding status line for orders whose add type is "21" and that have a non-empty
 * status description, and hides the area otherwise. When the area is shown and a first product
 * exists, tapping anywhere on the area opens that product's URL in the mall web view. A monitor
 * event is recorded first, and both steps happen only when the URL is non-empty.
 */
package com.lenovo.club.app.page.mall.order.detail.areas;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class OrderCrowdFundingArea extends OrderArea{

    public OrderCrowdFundingArea(Context context) {
        super(context);
    }

    public OrderCrowdFundingArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderCrowdFundingArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Declared after the constructors but assigned in initView during the super constructor. It
     * has no initializer, so the assignment survives.
     */
    private TextView mStatus;

    @Override
    protected void initView() {
        mStatus = (TextView) findViewById(R.id.tv_crowd_funding_status);
    }

    @Override
    public void updateData(OrderDetail orderDetail, OrderModel orderModel) {
        // A null detail or null order hides the area.
        if (orderDetail != null && orderDetail.getT() != null) {
            final MallOrder mallOrder = orderDetail.getT();
            if ("21".equals(mallOrder.getOrderAddType()) && !TextUtils.isEmpty(mallOrder.getCrowdFundStatusDesc())) {
                setVisibility(View.VISIBLE);
                mStatus.setText(mallOrder.getCrowdFundStatusDesc());
            } else {
                setVisibility(View.GONE);
                // Returning early means a hidden area gets no click listener.
                return;
            }
            List<OrderProduct> products = orderDetail.getT().getProducts();
            if (products != null && products.size() > 0) {
                // Only the first product's URL is used. A null first entry leaves any listener
                // from an earlier update in place.
                final OrderProduct orderProduct = products.get(0);
                if (orderProduct != null) {
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The URL is read at click time. With an empty URL the click is only
                            // passed to the analytics tracker.
                            if (!TextUtils.isEmpty(orderProduct.getUrl())){
                                ClubMonitor
                                        .getMonitorInstance()
                                        .eventAction("crowdFundStatus",
                                                EventType.COLLECTION,
                                                orderProduct.getUrl(),
                                                true);
                                UIHelper.openMallWeb(getContext(), orderProduct.getUrl());
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_detail_crowd_funding_area;
    }
}
