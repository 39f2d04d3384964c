package com.lenovo.club.app.page.mall.order.detail.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.model.OrderDesc;

/**
 * 预售-进度指示器
 */
public class PresellProcessIndicator extends FrameLayout {
    private View mLine1;
    private View mLine2;
    private View mIcon1;
    private View mIcon2;
    private View mIcon3;
    private TextView mText1;
    private TextView mText2;
    private TextView mText3;
    private View mLine3;
    private View mLine4;
    /**
     * Both colors are resolved in init and used only as line backgrounds: color_line for steps not
     * reached and text_mark_flag for steps reached.
     */
    private int unSelectClr;
    private int selectClr;

    public PresellProcessIndicator(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PresellProcessIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PresellProcessIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PresellProcessIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.layout_presell_order_process, this);
        mLine1 = findViewById(R.id.line1);
        mLine2 = findViewById(R.id.line2);
        mLine3 = findViewById(R.id.line3);
        mLine4 = findViewById(R.id.line4);

        mIcon1 = findViewById(R.id.icon1);
        mIcon2 = findViewById(R.id.icon2);
        mIcon3 = findViewById(R.id.icon3);
        mText1 = findViewById(R.id.tv_text1);
        mText2 = findViewById(R.id.tv_text2);
        mText3 = findViewById(R.id.tv_text3);

        unSelectClr = getResources().getColor(R.color.color_line);
        selectClr = getResources().getColor(R.color.text_mark_flag);
    }

    /**
     * orderDesc must not be null, because its field is read before any check.
     */
    public void updateUIByStatus(OrderDesc orderDesc) {
        int preSellIndicator = orderDesc.preSellIndicator;
        // At 0 the method returns early, so labels, lines and states keep whatever the previous
        // call set. Any nonzero value, including a negative one, shows the view.
        if (preSellIndicator != 0) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }
        // The label thresholds use greater-than, so a value of 2 switches only the first label to
        // its paid wording, while 3 or more also switches the second label.
        if (preSellIndicator > 1) {
            mText1.setText(getContext().getString(R.string.order_detail_presell_have_paid_deposit));
        } else {
            mText1.setText(getContext().getString(R.string.order_detail_presell_deposit));
        }

        if (preSellIndicator > 2) {
            mText2.setText(getContext().getString(R.string.order_detail_presell_have_paid_tail));
        } else {
            mText2.setText(getContext().getString(R.string.order_detail_presell_tail));
        }

        // The line and step checks use equality with 2 and 3. For example, a value of 4 gets both
        // paid labels but leaves every line in unSelectClr and steps two and three unselected.
        mLine1.setBackgroundColor((preSellIndicator == 2 || preSellIndicator == 3) ? selectClr : unSelectClr);
        mLine2.setBackgroundColor((preSellIndicator == 2 || preSellIndicator == 3) ? selectClr : unSelectClr);

        mLine3.setBackgroundColor(preSellIndicator == 3 ? selectClr : unSelectClr);
        mLine4.setBackgroundColor(preSellIndicator == 3 ? selectClr : unSelectClr);

        // Step one's icon and label are selected whenever the view is visible, whatever the value.
        mText1.setSelected(true);
        mText2.setSelected(preSellIndicator == 2 || preSellIndicator == 3);
        mText3.setSelected(preSellIndicator == 3);

        mIcon1.setSelected(true);
        mIcon2.setSelected(preSellIndicator == 2 || preSellIndicator == 3);
        mIcon3.setSelected(preSellIndicator == 3);

    }
}
