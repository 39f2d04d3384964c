/*
 * Builds one order card by filling a vertical container with section views chosen from the order's
 * data: title, products, pay reminder, action buttons, logistics and after-sale progress. They are
 * appended in that order, each only when its data is present. Tapping the products opens the order
 * detail page for the order's code. After layout, the after-sale section's arrow is moved so it
 * sits centred under a particular action button. Tapping that section opens its web page when a
 * URL is set.
 */
package com.lenovo.club.app.page.mall.order.adapter.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.databinding.OrderItemAfterSellProgressBinding;
import com.lenovo.club.app.page.mall.order.list.OrderListItemActionView;
import com.lenovo.club.app.page.mall.order.list.OrderListItemLogisticsView;
import com.lenovo.club.app.page.mall.order.list.OrderListItemProductView;
import com.lenovo.club.app.page.mall.order.list.OrderListItemRemindView;
import com.lenovo.club.app.page.mall.order.list.OrderListItemTitleView;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class OrderHolder extends BaseHolder {
    private static final String TAG = "OrderHolder";

    public OrderHolder(View itemView) {
        super(itemView);
    }

    public static BaseHolder createHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_item_layout, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void bindData(MallOrder data) {
        Context context = itemView.getContext();
        LinearLayout container = (LinearLayout) itemView.findViewById(R.id.order_item_container);
        // Views are rebuilt on every bind; without this clear, a recycled holder would stack
        // sections from earlier orders.
        container.removeAllViews();

        // One params object is reused for every added section, giving each the full width and its
        // own height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Declared outside the button block so the delayed arrow alignment can reach it; it stays
        // null when the order has no buttons.
        OrderListItemActionView orderListActionView = null;
        // The title section appears only when a creation time is present.
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            OrderListItemTitleView orderListTitleView = new OrderListItemTitleView(context);
            orderListTitleView.setData(data);
            container.addView(orderListTitleView, layoutParams);
        }

        List<OrderProduct> products = data.getProducts();
        if (products != null && products.size() > 0) {
            OrderListItemProductView productView = new OrderListItemProductView(context);
            productView.setData(data);
            productView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle arg = new Bundle();
                    // The detail page gets the order code as its argument, read at click time from
                    // the order captured when the row was bound.
                    arg.putString("orderCode", data.getOrderCode());
                    UIHelper.showSimpleBack(context, SimpleBackPage.ORDER_DETAIL, arg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            container.addView(productView, layoutParams);
        }


        if (!TextUtils.isEmpty(data.getPromptPayDes())) {
            OrderListItemRemindView remindView = new OrderListItemRemindView(context);
            remindView.setData(data);
            container.addView(remindView, layoutParams);
        }


        List<OrderBtn> buttons = data.getButtons();
        if (buttons != null && buttons.size() > 0) {
            orderListActionView = new OrderListItemActionView(context);
            orderListActionView.setData(data, 3);
            container.addView(orderListActionView, layoutParams);

        }

        if (data.isShowLogistics()) {
            OrderListItemLogisticsView downlineView = new OrderListItemLogisticsView(context);
            // The logistics section also receives the button list, which may be null or empty
            // here.
            downlineView.setData(data, buttons);
            container.addView(downlineView, layoutParams);
        }

        String afterSaleProcessingRemind = data.getAfterSaleProcessingRemind();
        String afterSaleProcessingUrl = data.getAfterSaleProcessingUrl();
        if(!TextUtils.isEmpty(afterSaleProcessingRemind)) {
            boolean hasAfterSaleProcessingUrl = !TextUtils.isEmpty(afterSaleProcessingUrl);
            // Inflated straight into the container with attachToRoot true, so it is appended last
            // with no separate addView.
            OrderItemAfterSellProgressBinding orderItemAfterSellProgressBinding = OrderItemAfterSellProgressBinding.inflate(LayoutInflater.from(context), container, true);
            orderItemAfterSellProgressBinding.tvMainContent.setText(afterSaleProcessingRemind);
            if (hasAfterSaleProcessingUrl) {
                orderItemAfterSellProgressBinding.ivRightJumpHintIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                orderItemAfterSellProgressBinding.ivRightJumpHintIcon.setVisibility(View.INVISIBLE);
            }

            // Lambdas need an effectively final variable, so the action view is copied here.
            OrderListItemActionView finalOrderListActionView = orderListActionView;
            // Align the arrow under the action button of type 6 once layout is done
            container.post(()->{
                if (finalOrderListActionView != null) {
                    View second = finalOrderListActionView.getViewByBtnType(6);
                    if (second != null) {
                        orderItemAfterSellProgressBinding.ivArrow.setVisibility(View.VISIBLE);
                        int[] location = new int[2];
                        second.getLocationOnScreen(location);

                        int[] arrowLocation = new int[2];
                        orderItemAfterSellProgressBinding.ivArrow.getLocationOnScreen(arrowLocation);

                        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) orderItemAfterSellProgressBinding.ivArrow.getLayoutParams();
                        // Sets the arrow's start margin so its centre meets the button's centre.
                        // With the button at x 500 and 200 wide and the arrow at x 100 and 20
                        // wide, the margin is 400 + 100 - 10 = 490.
                        float marginStart = (location[0] - arrowLocation[0]) + (((float)second.getWidth())/2) - (((float)orderItemAfterSellProgressBinding.ivArrow.getWidth()/2));
                        layoutParams1.setMarginStart((int) marginStart);
                        orderItemAfterSellProgressBinding.ivArrow.setLayoutParams(layoutParams1);
                    }else{
                        // When that button is absent, the arrow is hidden; with no action view at
                        // all, its visibility stays as inflated.
                        orderItemAfterSellProgressBinding.ivArrow.setVisibility(View.GONE);
                    }
                }

                // The click handler is set whether or not the order has an action view. The web
                // page opens only if a URL was given.
                orderItemAfterSellProgressBinding.getRoot().setOnClickListener((view)->{
                    if (hasAfterSaleProcessingUrl) {
                        UIHelper.openMallWeb(context, afterSaleProcessingUrl);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            });

        }

    }

}
