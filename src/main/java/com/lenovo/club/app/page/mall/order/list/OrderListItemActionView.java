/*
 * A horizontal row of order action buttons built from an order's button list. setData clears the
 * row and rebuilds one PopupTextView per non-null button, and getViewByBtnType later finds a built
 * button by its type.
 */
package com.lenovo.club.app.page.mall.order.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.PopupTextView;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;

import java.util.List;

//订单列表item的操作按钮
public class OrderListItemActionView extends FrameLayout {
    private String TAG = getClass().getSimpleName().toString();
    private Context mContext;
    private LinearLayout mActBtnLayout;

    public OrderListItemActionView(Context context) {
        super(context);
        initView(context);
    }

    public OrderListItemActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderListItemActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(context, getLayoutId(), this);
        mActBtnLayout = findViewById(R.id.order_item_action_container);

    }

    private int getLayoutId() {
        return R.layout.order_item_action_layout;
    }

    /**
     * Each button is inserted at index 0, so the display order is reversed: buttons [A, B, C]
     * appear as C, B, A from left to right, with A rightmost.
     */
    public void setData(MallOrder order, int position) {
        List<OrderBtn> btnList = order.getButtons();
        mActBtnLayout.removeAllViews();
        for (int i = 0; i < btnList.size(); i++) {
            OrderBtn orderBtn = btnList.get(i);
            if (orderBtn == null) {
                continue;
            }
            // With several buttons, only list index 0 is flagged, and that button ends up
            // rightmost. A null entry at index 0 still uses up that index, so then no button is
            // flagged.
            boolean orderListIsFirst = false;
            // 只有一个按钮时，仅类型为22、4、6的按钮标记为首个
            if (btnList.size() == 1) {
                if (orderBtn.getType() == 22 ||
                        orderBtn.getType() == 4 ||
                        orderBtn.getType() == 6) {
                    orderListIsFirst = true;
                }
            } else {
                orderListIsFirst = (i == 0);
            }
            // Zero width with weight 1 gives every button an equal share of the row width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

            PopupTextView popupTextView = new PopupTextView.Builder(mContext)
                    .setData(orderBtn, order, orderListIsFirst)
                    .setSource(position)
                    .setGravity(Gravity.CENTER).build();
            // Each button gets space_2 on both sides, so neighbouring buttons sit two space_2
            // apart.
            layoutParams.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_2);
            layoutParams.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_2);
            mActBtnLayout.addView(popupTextView, 0, layoutParams);
        }
    }

    /**
     * 通过按钮类型获取对应按钮
     */
    public View getViewByBtnType(int type) {
        if (mActBtnLayout == null) {
            return null;
        }
        for (int i = 0; i < mActBtnLayout.getChildCount(); i++) {
            View actBtn = mActBtnLayout.getChildAt(i);
            if (actBtn instanceof PopupTextView) {
                PopupTextView popupTextView = (PopupTextView) actBtn;
                if (popupTextView.getBtnType() == type) {
                    return popupTextView;
                }
            }
        }
        return null;
    }
}
