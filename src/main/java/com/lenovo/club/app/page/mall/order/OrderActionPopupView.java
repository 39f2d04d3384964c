/*
 * Shows an order's extra actions as a drop-down sized to its content. The constructor inflates the
 * container once and sets up the window. setData refills that container with one row per non-null
 * OrderBtn, each showing the button's description. A row's click closes the window, then passes
 * that row's OrderBtn to the listener. The listener field is read at click time, so
 * setOnOrderActionClickListener may run before or after setData; with no listener, a click only
 * closes the popup.
 */
package com.lenovo.club.app.page.mall.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * The popup of an order's further buttons ("more"): one row per button; a click reports the
 * button and closes the popup.
 */
public class OrderActionPopupView extends PopupWindow {

    public interface OnOrderActionClickListener {
        void onClick(OrderBtn btn);
    }

    private final Context mContext;
    private final LinearLayout mButtonLayout;
    private OnOrderActionClickListener mListener;

    public OrderActionPopupView(Context context) {
        super(context);
        mContext = context;
        View content = LayoutInflater.from(context).inflate(R.layout.popupwindow_order_more_button_layout, null);
        mButtonLayout = content.findViewById(R.id.order_more_button_layout);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background has to be set for a touch outside to dismiss the popup on older platform
        // versions. Transparent keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setData(List<OrderBtn> buttons) {
        // Clearing first makes each call replace the rows instead of appending to them. A null
        // list therefore leaves the popup empty rather than keeping the old rows.
        mButtonLayout.removeAllViews();
        if (buttons == null) {
            return;
        }
        for (final OrderBtn btn : buttons) {
            if (btn == null) {
                continue;
            }
            // The row is inflated with the container as parent but not attached, so its layout
            // params come from the item XML and addView below adds it once.
            View item = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_order_more_button_item, mButtonLayout, false);
            TextView tv = item.findViewById(R.id.tv_order_button);
            tv.setText(btn.getDesc());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onClick(btn);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mButtonLayout.addView(item);
        }
    }

    public void setOnOrderActionClickListener(OnOrderActionClickListener listener) {
        mListener = listener;
    }
}
