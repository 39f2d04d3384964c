/*
 * Shows one fee row made of a label and an amount inside an inflated layout; callers fill it
 * through the setFeeItem overloads, then may restyle either text.
 */
package com.lenovo.club.app.page.mall.order.detail.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.club.app.R;

public class FeeItemView extends FrameLayout {
    private TextView mTypeTv;
    private TextView mFeeTv;

    public FeeItemView(Context context) {
        super(context);

        initView(context);
    }

    public FeeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public FeeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public FeeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * Every constructor ends here, so both text views are looked up once, right after the layout
     * is attached to this view, and every setter relies on them.
     */
    private void initView(Context context) {
        inflate(context, R.layout.layout_order_detail_fee_item, this);

        mTypeTv = findViewById(R.id.tv_fee_type);
        mFeeTv = findViewById(R.id.tv_fee);

    }

    public void setFeeItem(String type, String fee) {
        mTypeTv.setText(type);
        mFeeTv.setText(fee);
    }
    /**
     * resType is a string resource id resolved through the context, not literal text; the
     * Spannable overload below does the same but keeps the amount's spans.
     */
    public void setFeeItem(int resType, String fee) {
        mTypeTv.setText(getContext().getString(resType));
        mFeeTv.setText(fee);
    }
    public void setFeeItem(int resType, Spannable fee) {
        mTypeTv.setText(getContext().getString(resType));
        mFeeTv.setText(fee);
    }
    public void setFeeTvBold() {
        mFeeTv.setTypeface(Typeface.DEFAULT_BOLD);
    }
    /**
     * colorRes is a color resource id looked up through the resources, not a packed color value;
     * setFeeTypeColor applies the same lookup to the label.
     */
    public void setFeeColor(int colorRes){
        mFeeTv.setTextColor(getResources().getColor(colorRes));
    }
    public void setFeeTypeColor(int colorRes){
        mTypeTv.setTextColor(getResources().getColor(colorRes));
    }

}
