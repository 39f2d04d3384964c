/*
 * Quantity stepper for a cart line: updateData copies the item id, count and purchase flag from
 * the wrapper and enables the minus and plus buttons within 1 and the given maximum. Clicks send
 * the new quantity to the cart API; the view itself never changes the shown count, which updates
 * only on the next updateData call.
 */
package com.lenovo.club.app.page.shopcart.items.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.NewShopCartApi;
import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * +— —+
 * |-|1|+|
 * +— —+
 */
public class AmountControlView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "AmountControlView";
    private ImageView mMinusIv;
    private ImageView mPlusIv;
    private TextView mAmountTv;

    /**
     * When false, both buttons are disabled; it also drives the selected state of the count text.
     */
    private boolean mPurchaseEnable;
    private int mAmount;
    private int mMaxPurchase;
    private String mItemId;

    public AmountControlView(Context context) {
        super(context);
        init();
    }

    public AmountControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AmountControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AmountControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_amount_control, this);
        mAmountTv = findViewById(R.id.tv_amount);
        mPlusIv = findViewById(R.id.iv_plus_action);
        mMinusIv = findViewById(R.id.iv_minus_action);

        mMinusIv.setOnClickListener(this);
        mPlusIv.setOnClickListener(this);
    }

    public void updateData(NewSortedItemWrap itemWrap, int maxPurchase) {
        mItemId = itemWrap.getItemId();
        mPurchaseEnable = itemWrap.isPurchaseEnable();
        mAmountTv.setSelected(mPurchaseEnable);
        int amount = mAmount = itemWrap.getNum();
        mMaxPurchase = maxPurchase;

        mAmountTv.setText(String.valueOf(amount));
        updateActionStatus();
    }

    private void updateActionStatus() {
        // For example, with amount 3, max 3 and purchasing enabled, minus is enabled and plus
        // disabled; a count of 1 can never be stepped down to 0 here.
        mMinusIv.setEnabled(mPurchaseEnable && mAmount > 1);
        mPlusIv.setEnabled(mPurchaseEnable && mAmount < mMaxPurchase);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_minus_action) {
            // mAmount is not changed locally, so repeated taps before the next updateData send the
            // same target quantity.
            new NewShopCartApi().updateItemQuantity(mItemId, mAmount - 1, "", 0, false);
        } else if (id == R.id.iv_plus_action) {
            new NewShopCartApi().updateItemQuantity(mItemId, mAmount + 1, "", 0, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
