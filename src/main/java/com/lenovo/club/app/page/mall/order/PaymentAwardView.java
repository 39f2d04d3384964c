/*
 * Shows one payment award in a frame. Every constructor inflates the same layout into this view,
 * and setData fills the award name, link description and link arrow.
 */
package com.lenovo.club.app.page.mall.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.mall.model.AwardResult;

public class PaymentAwardView extends FrameLayout {

    private TextView mNameTv;
    private TextView mTipsTv;
    private View mArrow;

    public PaymentAwardView(Context context) {
        super(context);
        init(context);
    }

    public PaymentAwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentAwardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.payment_complete_award_layout, this);
        mNameTv = (TextView) findViewById(R.id.award_name_tv);
        mTipsTv = (TextView) findViewById(R.id.award_tips_tv);
        mArrow = findViewById(R.id.award_arrow_img);
    }

    /**
     * data must not be null. Each getter's value is set on its text view as it is.
     */
    public void setData(AwardResult data){
        mNameTv.setText(data.getAward());
        mTipsTv.setText(data.getLinkDesc());
        // With no link URL the arrow becomes INVISIBLE rather than GONE, so it still takes up its
        // space either way.
        if (TextUtils.isEmpty(data.getLinkUrl())){
            mArrow.setVisibility(INVISIBLE);
        }else{
            mArrow.setVisibility(VISIBLE);
        }
    }
}
