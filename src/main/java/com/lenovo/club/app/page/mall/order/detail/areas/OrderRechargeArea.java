/*
 * Rebuilds the recharge-card section of an order detail screen on every update. The old rows are
 * cleared first, the whole area is hidden when the order has no card entries, and otherwise one
 * RechargeInfoView row is added for each non-null card.
 */
package com.lenovo.club.app.page.mall.order.detail.areas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel;
import com.lenovo.club.app.page.mall.order.detail.widgets.RechargeInfoView;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.lenovo.club.mall.beans.order.RechargeCardInfo;

import java.util.List;

/**
 * 订单详情 => 充值信息
 */
public class OrderRechargeArea extends OrderArea {

    private LinearLayout mContainer;

    public OrderRechargeArea(Context context) {
        super(context);
    }

    public OrderRechargeArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderRechargeArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        mContainer = findViewById(R.id.charge_info_container);
    }

    @Override
    public void updateData(OrderDetail data, OrderModel orderModel) {
        // Clearing first keeps repeated updates from stacking duplicate rows, and it also leaves
        // the container empty when the area is hidden.
        mContainer.removeAllViews();
        List<RechargeCardInfo> cardInfos = data.getT().getFuLuCardInfos();
        if (cardInfos == null || cardInfos.size() <= 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Numbering is shown only when there is more than one entry, so a single card shows no
            // count.
            boolean showCount = cardInfos.size() > 1;
            for (int i = 0; i < cardInfos.size(); i++) {
                RechargeCardInfo cardInfo = cardInfos.get(i);

                if (cardInfo != null) {
                    RechargeInfoView rechargeInfoView = new RechargeInfoView(getContext());
                    // The loop index is passed as it stands, and null entries are skipped without
                    // renumbering. For example, with [a, null, b], b receives index 2 while only
                    // two rows are added.
                    rechargeInfoView.setData(cardInfo, showCount, i);
                    mContainer.addView(rechargeInfoView, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_detail_recharge_area;
    }
}
