/*
 * Cart row for one SKU-level promotion. bindData takes the promotion at mData's third index from
 * the SKU promotion list, shows its name and description, hides the action view, and then indents
 * the row when it sits inside a package. bindData writes to the text views that initView assigns,
 * so initView must run first.
 */
package com.lenovo.club.app.page.shopcart.items.thirditems;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.cart.NewPromotions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 单品促销活动
 */
public class OnceOrderReduceView extends ThirdItem implements View.OnClickListener {

    private TextView mFlagTv;
    private TextView mActivityContentTv;
    private TextView mActionTv;

    public OnceOrderReduceView(Context context) {
        super(context);
    }

    public OnceOrderReduceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnceOrderReduceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnceOrderReduceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initView() {
        mFlagTv = findViewById(R.id.tv_activity_flag);
        mActivityContentTv = findViewById(R.id.tv_activity_content);
        mActionTv = findViewById(R.id.tv_jump_action);
        mActionTv.setOnClickListener(this);
    }

    @Override
    protected void bindData() {
        int thirdIndex = mData.getThirdIndex();
        // thirdIndex has to be a valid index into getSkuPromotions(); for example, index 1 selects
        // the second promotion.
        NewPromotions newPromotions = mData.getSkuPromotions().get(thirdIndex);
        mFlagTv.setText(newPromotions.getName());
        mActivityContentTv.setText(newPromotions.getDesc());
        // Unlike the full-reduce row, this row never offers a jump action.
        mActionTv.setVisibility(GONE);
        compactPackageUI();
    }

    private void compactPackageUI() {
        // 套餐内的条目向右缩进
        if (mData.getItemType() == 3) {
            // The left padding is the space_28 dimension in whole pixels; the other branch resets
            // the padding to zero so that a view rebound with different data does not keep an
            // earlier indent.
            setPadding(context.getResources().getDimensionPixelOffset(R.dimen.space_28), 0, 0, 0);
        } else {
            setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
        // Only reports the click to analytics; no navigation happens.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_view;
    }
}
