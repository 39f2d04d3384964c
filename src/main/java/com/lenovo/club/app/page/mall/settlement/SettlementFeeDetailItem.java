/*
 * A compound row that shows a fee name beside an amount. The constructor reads the name, the
 * amount and the amount colour from XML attributes, inflates the row layout into itself, and
 * applies those values. The setters then overwrite the two text views directly. When no colour
 * attribute is given, the amount colour falls back to black.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;

public class SettlementFeeDetailItem extends RelativeLayout{

    private String mFeeAmount;
    private String mFeeName;
    /**
     * Holds a resolved colour value, not a resource id, unlike the argument that setFeeColor
     * takes.
     */
    private int mFeeColor;
    private TextView mFeeAmountTv;
    private TextView mFeeNameTv;

    public SettlementFeeDetailItem(Context context) {
        this(context, null);
    }

    public SettlementFeeDetailItem(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SettlementFeeDetailItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettlementFeeDetailItem);
        mFeeAmount = a.getString(R.styleable.SettlementFeeDetailItem_fee_amount);
        mFeeName = a.getString(R.styleable.SettlementFeeDetailItem_fee_name);
        mFeeColor = a.getColor(R.styleable.SettlementFeeDetailItem_fee_color, getResources().getColor(R.color.black));
        // The typed array is recycled before initView runs, because every value it supplies has
        // already been copied into fields.
        a.recycle();
        // initView must come after the attributes are read, because it pushes the stored name,
        // amount and colour into the text views.
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_fee_detail_item,this);
        mFeeAmountTv = (TextView) findViewById(R.id.tv_fee_amount);
        mFeeNameTv = (TextView) findViewById(R.id.tv_fee_name);
        mFeeNameTv.setText(mFeeName);
        mFeeAmountTv.setText(mFeeAmount);
        mFeeAmountTv.setTextColor(mFeeColor);
    }

    /**
     * Both setters write straight into views found in initView, and they leave the stored fields
     * unchanged.
     */
    public void setFeeName(String feeName) {
        mFeeNameTv.setText(feeName);
    }

    public void setFeeAmount(String amount) {
        mFeeAmountTv.setText(amount);
    }

    /**
     * Expects a colour resource id and resolves it through the resources. The XML attribute, by
     * contrast, supplies a colour that is already resolved.
     */
    public void setFeeColor(int colorId) {
        mFeeAmountTv.setTextColor(getResources().getColor(colorId));
    }

}
