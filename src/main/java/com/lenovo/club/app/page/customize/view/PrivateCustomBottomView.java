/*
 * A bottom bar with a price area, a confirm button and an optional cancel button. During
 * construction it reads the button text, price title and enabled flag from XML attributes, or
 * falls back to string resources, and then inflates its binding. Its setters push these values
 * into the bound views. The price area stays hidden until setPrice or showErrorView makes it
 * visible. The confirm button's width is recomputed whenever the button style is rebuilt, and
 * button clicks go to OnClickListener and to the analytics click tracker.
 */
package com.lenovo.club.app.page.customize.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.databinding.ViewCustomBottomBinding;
import com.lenovo.club.app.util.ExtKt;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import pers.zy.borderlib.drawable.GradientBorderBuilder;
import pers.zy.borderlib.drawable.GradientBorderDrawable;

public class PrivateCustomBottomView extends FrameLayout {

    /**
     * Created in init before initData runs; every setter dereferences it, so none may run before
     * inflation.
     */
    private ViewCustomBottomBinding mBinding;
    private String buttonText;
    private String priceTitle;
    private boolean enable;
    /**
     * Starts false, so the cancel button stays in its layout default state until
     * setShowCancel(true); checkBtnWidth reads it to pick widths.
     */
    private boolean showCancel;

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public PrivateCustomBottomView(Context context) {
        super(context);
        init(context, null);
    }

    public PrivateCustomBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With the one-argument constructor, attrs is null, so every lookup below misses and the
        // resource defaults and false are used.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PrivateCustomBottomView,
                0, 0);
        String btnText = typedArray.getString(1);
        if (!StringUtils.isEmpty(btnText)) {
            buttonText = btnText;
        } else {
            buttonText = getResources().getString(R.string.private_custom_a_btn_text);
        }
        String priceTitle = typedArray.getString(2);
        if (!StringUtils.isEmpty(priceTitle)) {
            this.priceTitle = priceTitle;
        } else {
            this.priceTitle = getResources().getString(R.string.private_custom_a_price_title);
        }
        // A missing attribute leaves the button disabled and drawn at 40% opacity.
        enable = typedArray.getBoolean(0, false);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as parent attaches the inflated layout to this FrameLayout; the setters in
        // initData need the binding, so this must come first.
        mBinding = ViewCustomBottomBinding.inflate(inflater, this);
        initData();
        initView();
        setListener();
        typedArray.recycle();
    }

    private void setListener() {
        // The tracker runs even when no listener is set.
        mBinding.btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickSubmit();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBinding.btnCancel.setOnClickListener(v->{
            if (listener != null) {
                listener.onClickCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initData() {
        setPriceTitle(priceTitle);
        setButtonText(buttonText);
        setButtonEnable(enable);
    }

    private void initView() {
        showOriginalView();
        setButtonStyle();
        // During construction showCancel is still false, so this call only stores the flag and
        // changes no view.
        setShowCancel(showCancel);
    }


    public void setButtonText(String btnText) {
        // Empty text is ignored, keeping the current text rather than blanking the button.
        if (StringUtils.isEmpty(btnText)) return;
        buttonText = btnText;
        mBinding.btnConfirm.setText(buttonText);
    }


    public void setButtonEnable(boolean enable) {
        this.enable = enable;
        mBinding.btnConfirm.setEnabled(this.enable);
        mBinding.btnConfirm.setAlpha(this.enable ? 1.0f : 0.4f);
    }

    /**
     * Builds both borders, then recomputes the confirm width, because the width choice depends on
     * showCancel.
     */
    private void setButtonStyle() {
        int[] colors = new int[]{
                Color.parseColor("#DCF941"), Color.parseColor("#FF5F5F"),
                Color.parseColor("#82D4A0"), Color.parseColor("#53C1CF"),
                Color.parseColor("#28B0FD")};
        GradientBorderDrawable drawable = new GradientBorderBuilder()
                .setBorderColors(colors)
                .setBorderWidth(getResources().getDimensionPixelOffset(R.dimen.space_2))
                .setBgColor(getResources().getColor(R.color.white))
                .setRadius(getResources().getDimensionPixelOffset(R.dimen.space_30))
                .build();
        mBinding.btnConfirm.setBackground(drawable);
        GradientBorderDrawable cancelDrawable = new GradientBorderBuilder()
                .setBorderColor(getResources().getColor(R.color.ce7e7e7))
                .setBorderWidth(getResources().getDimensionPixelOffset(R.dimen.space_2))
                .setBgColor(getResources().getColor(R.color.white))
                .setRadius(getResources().getDimensionPixelOffset(R.dimen.space_30))
                .build();
        mBinding.btnCancel.setBackground(cancelDrawable);
        checkBtnWidth();
    }

    /**
     * An empty price becomes "0". The struck-through original price shows only when ori is
     * non-empty, above zero and different from price: ori "5999" with price "4999" shows "¥5999",
     * while ori "4999" hides it. Non-numeric text makes Double.parseDouble throw
     * NumberFormatException.
     */
    public void setPrice(String ori, String price) {
        if (StringUtils.isEmpty(price)) {
            price = "0";
        }
        if (!StringUtils.isEmpty(ori) && !(Double.parseDouble(ori) <= 0) && Double.parseDouble(ori) != Double.parseDouble(price)) {
            mBinding.tvOriginalPrice.setVisibility(VISIBLE);
            mBinding.tvOriginalPrice.setText("¥" + StringUtils.getDisplayValue(ori));
            // Paint.setFlags replaces the whole flag set rather than adding strike-through to it.
            mBinding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mBinding.tvOriginalPrice.setVisibility(GONE);
        }
        // The actual price gets no currency sign here; tvPriceMode, made visible next, sits beside
        // it.
        mBinding.tvActualPrice.setText(StringUtils.getDisplayValue(price));
        mBinding.tvActualPrice.setVisibility(VISIBLE);
        mBinding.tvPriceMode.setVisibility(VISIBLE);
        mBinding.clPriceArea.setVisibility(VISIBLE);
    }

    public void setPriceTitle(String priceTitle){
        if (StringUtils.isEmpty(priceTitle)) return;
        this.priceTitle = priceTitle;
        mBinding.tvPriceTitle.setText(this.priceTitle);
    }

    public void showOriginalView() {
        mBinding.clPriceArea.setVisibility(GONE);
    }

    /**
     * Passing false only records the flag; it does not hide a cancel button that is already
     * showing.
     */
    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        if (!showCancel) return;
        mBinding.btnCancel.setVisibility(VISIBLE);
        mBinding.btnConfirm.setBackground(null);
        // This rebuilds the backgrounds and recomputes the confirm width now that showCancel is
        // true.
        setButtonStyle();
        mBinding.btnConfirm.requestLayout();
    }

    /**
     * Estimates the price area's width: "999999" at space_20 text size, plus the title width, plus
     * a space_15 margin. If that estimate exceeds the screen width minus the button area, the
     * button shrinks: to space_85 with cancel, or to the screen width minus the estimate minus two
     * space_15 margins without it. For example, if the screen is 1080, space_190 is 570 and
     * space_15 is 45, then 465 is left; an estimate of 500 exceeds it, so the width becomes
     * 1080−500−90 = 490.
     */
    private void checkBtnWidth() {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.space_20));
        float priceWidth = paint.measureText("999999");
        float priceLeftWidth = ExtKt.measuredWidth(mBinding.tvPriceTitle);
        float rightMarginWidth = getResources().getDimensionPixelOffset(R.dimen.space_15);
        float needWidth = rightMarginWidth + priceLeftWidth + priceWidth;
        float screenWidth = TDevice.getScreenWidth(getContext());
        float leftWidth = getResources().getDimensionPixelOffset(R.dimen.space_85);
        float leftMaxWidth = 0;
        float leftMinWidth = 0;
        if (showCancel) {
            leftMinWidth = getResources().getDimensionPixelOffset(R.dimen.space_135);
            leftMaxWidth = leftMinWidth + rightMarginWidth + getResources().getDimensionPixelOffset(R.dimen.space_8) + leftWidth;
        } else {
            leftMinWidth = getResources().getDimensionPixelOffset(R.dimen.space_190);
            leftMaxWidth = leftMinWidth + rightMarginWidth;
        }
        // The width left for the price area once the button side is reserved.
        float currentShopcartWidth = screenWidth - leftMaxWidth;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.btnConfirm.getLayoutParams();
        if (needWidth > currentShopcartWidth) {
            if (showCancel) {
                params.width = getResources().getDimensionPixelOffset(R.dimen.space_85);
            } else {
                params.width = (int) (TDevice.getScreenWidth(getContext()) - needWidth - getResources().getDimensionPixelOffset(R.dimen.space_15) * 2);
            }
        } else {
            if (showCancel) {
                params.width = getResources().getDimensionPixelOffset(R.dimen.space_135);
            } else {
                params.width = getResources().getDimensionPixelOffset(R.dimen.space_190);
            }
        }
        // Setting the params back triggers a new layout with the chosen width.
        mBinding.btnConfirm.setLayoutParams(params);
    }

    /**
     * Shows the price area with only its title; the price texts stay hidden until the next
     * setPrice call.
     */
    public void showErrorView() {
        mBinding.clPriceArea.setVisibility(VISIBLE);
        mBinding.tvPriceTitle.setVisibility(VISIBLE);
        // setPrice shows these views again.
        mBinding.tvPriceMode.setVisibility(GONE);
        mBinding.tvActualPrice.setVisibility(GONE);
        mBinding.tvOriginalPrice.setVisibility(GONE);
    }

    public interface OnClickListener {
        void onClickSubmit();
        void onClickCancel();
    }
}
