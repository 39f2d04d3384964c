/*
 * Cart row for a full-reduction promotion. initView looks up the flag, description and action text
 * views and makes this view the action's click listener. bindData fills them from the inherited
 * mData item and decides whether the action shows and what it says. onClick opens the
 * collect-goods page for the item's promotion id. bindData writes to the fields initView assigns,
 * so initView has to run first.
 */
package com.lenovo.club.app.page.shopcart.items.thirditems;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.cart.NewItem;
import com.lenovo.club.mall.beans.cart.PriceInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 满减
 */
public class FullReduceView extends ThirdItem implements View.OnClickListener {

    private TextView mFlagTv;
    private TextView mActivityContentTv;
    private TextView mActionTv;

    public FullReduceView(Context context) {
        super(context);
    }

    public FullReduceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullReduceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FullReduceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        mFlagTv = findViewById(R.id.tv_activity_flag);
        mActivityContentTv = findViewById(R.id.tv_activity_content);
        mActionTv = findViewById(R.id.tv_jump_action);
        mActionTv.setOnClickListener(this);
        // Caps the description at two lines so a long promotion tip cannot make the row taller.
        mActivityContentTv.setMaxLines(2);
    }

    @Override
    protected void bindData() {
        mFlagTv.setText(getContext().getString(R.string.shopcart_full_reduce_flag));
        mActivityContentTv.setText(mData.getItem().getStip());
        // rePrice is read before the branch but only used when the action is visible.
        PriceInfo discount = mData.getItem().getRePrice();
        // Single-item full reductions get no action link; otherwise the link text depends on the
        // discount amount.
        if (mData.getItem().isSingleFull()) {
            mActionTv.setVisibility(GONE);
        } else {
            mActionTv.setVisibility(VISIBLE);
            // The amount is a string parsed as a double: "20.00" gives 20 > 0, so the hang-out
            // text shows; "0" or a null rePrice gives the pick-goods text.
            if (discount != null && Double.parseDouble(discount.getAmount()) > 0) {
                mActionTv.setText(getContext().getString(R.string.shopcart_go_to_hang_out));
            } else {
                mActionTv.setText(getContext().getString(R.string.shopcart_go_to_pick_goods));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the action text view navigates; the bundle carries type 1 and the item's promotion
        // id under "offerid" for the collect page.
        if (v.getId() == R.id.tv_jump_action) {
            NewItem newItem = mData.getItem();
            Bundle data = new Bundle();
            data.putInt("type", 1);
            data.putString("offerid", newItem.getPromotionid());
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.MALL_GO_COLLECT_PAGE, data);
        }
        // Every click is reported to Sensors Data analytics, whether or not it was on the action
        // view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_view;
    }
}
