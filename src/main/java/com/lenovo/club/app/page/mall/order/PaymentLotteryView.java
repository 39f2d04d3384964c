/*
 * Composite lottery widget: a LuckyGongGe9View fills the area, and a start ImageView the size of
 * one cell sits centered on top of it. All sizes come from the screen width and are recomputed
 * through an invisible child view when the configuration changes. The start button stays disabled
 * until setBtnEnabled(true) is called. Clicks on it go to the listener given to
 * setOnLotteryListener. The public methods pass the work on to the grid view, and start forwards
 * its state events to the listener set with setOnLuckStateListener.
 */
package com.lenovo.club.app.page.mall.order;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.LuckyGongGe9View;
import com.lenovo.club.mall.beans.LotteryDrawInfo;

public class PaymentLotteryView extends RelativeLayout {

    private Context context;

    private LuckyGongGe9View luckyGongGeView;

    private Drawable optionDefaultDrawable;

    private Drawable optionSelectedDrawable;

    private ImageView mStartButton;

    /**
     * Pixel sizes set in initView and recomputed in setParams: the parent values are the whole
     * view, and the view values are one cell.
     */
    private int viewPadding;
    private int parentWidth;
    private int parentHeight;
    private int viewWidth;
    private int viewHeight;

    private LuckStateListener luckStateListener;

    public PaymentLotteryView(Context context) {
        this(context, null);
    }

    public PaymentLotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so initView runs exactly once per instance.
     */
    public PaymentLotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Attributes are read by index 0, 1 and 2 of the PaymentLotteryView styleable, so they
        // must stay in that order. The padding defaults to 0 when it is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PaymentLotteryView, defStyleAttr, 0);

        optionDefaultDrawable = typedArray.getDrawable(0);

        optionSelectedDrawable = typedArray.getDrawable(1);

        viewPadding = typedArray.getDimensionPixelSize(2, 0);

        typedArray.recycle();

        initView();
    }

    private void initView() {
        // Width is the screen width minus space_24; height keeps a 181:328 ratio to the width.
        // Multiplying before dividing keeps precision: for width 1032, 1032*181/328 = 569, while
        // 181/328 alone would be 0 in integer math.
        parentWidth = (int) TDevice.getScreenWidth(context) - getResources().getDimensionPixelSize(R.dimen.space_24);
        parentHeight = parentWidth * 181/328;

        setLayoutParams(new ViewGroup.LayoutParams(parentWidth, parentHeight));
        // Order matters: the cell size needs the parent size, and both the grid padding and the
        // start button size read the cell size.
        configurationSize();
        addLotteryView();
        addStartButton();
        // This invisible child only receives configuration changes and recomputes all sizes.
        addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setParams();
            }
        });
    }

    private void setParams() {
        // Edits the existing layout params in place, which relies on initView having set them with
        // setLayoutParams.
        ViewGroup.LayoutParams attr = getLayoutParams();
        parentWidth = (int) TDevice.getScreenWidth(context) - getResources().getDimensionPixelSize(R.dimen.space_24);
        parentHeight = parentWidth * 181 / 328;
        attr.width = parentWidth;
        attr.height = parentHeight;
        configurationSize();
        setLucyViewPadding();
        setStartParams();
    }

    private void setStartParams() {
        if(mStartButton != null) {
            final ViewGroup.LayoutParams attr = mStartButton.getLayoutParams();
            attr.width = viewWidth;
            attr.height = viewHeight;
        }
    }

    private void configurationSize() {
        // A cell is a third of the area left after padding on both sides; space_24 is also taken
        // from the width. For width 1032, height 569, padding 12 and space_24 of 48 px:
        // (1032-24-48)/3 = 320 and (569-24)/3 = 181.
        viewWidth = (parentWidth - viewPadding *2 - getResources().getDimensionPixelSize(R.dimen.space_24))/3;
        viewHeight = (parentHeight - viewPadding *2)/3;
    }

    private void addLotteryView() {
        LayoutParams lParams = new LayoutParams(parentWidth, parentHeight);
        luckyGongGeView = new LuckyGongGe9View(context);
        luckyGongGeView.setBg_image_option_default(optionDefaultDrawable);
        luckyGongGeView.setBg_image_option_seleted(optionSelectedDrawable);
        addView(luckyGongGeView, lParams);
        setLucyViewPadding();
    }

    private void setLucyViewPadding() {
        if(luckyGongGeView != null) {
            luckyGongGeView.setConfigPadding(viewWidth, viewHeight, viewPadding);
        }
    }

    private void addStartButton() {
        // The button is one cell in size and centered, so it covers the middle cell of the grid.
        LayoutParams lParams = new LayoutParams(viewWidth, viewHeight);
        lParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mStartButton = new ImageView(getContext());
        mStartButton.setEnabled(false);
        mStartButton.setScaleType(ImageView.ScaleType.FIT_XY);
        mStartButton.setImageResource(R.drawable.btn_luck_jiugong_selector);
        addView(mStartButton, lParams);
    }

    public void setOnLotteryListener(OnClickListener onLotteryListener) {
        if(mStartButton != null) {
            mStartButton.setOnClickListener(onLotteryListener);
        }
    }

    public void start() {
        // The wrapper reads the luckStateListener field only when each event fires. A listener set
        // after start still gets the events, and none are passed on while the field is null.
        luckyGongGeView.start(new LuckStateListener() {
            @Override
            public void luckStateStart() {
                if(luckStateListener != null) {
                    luckStateListener.luckStateStart();
                }
            }

            @Override
            public void luckStateEnd() {
                if(luckStateListener != null) {
                    luckStateListener.luckStateEnd();
                }
            }
        });
    }

    public void luckyStart(int index) {
        luckyGongGeView.luckyStart(index);
    }

    public void luckReset() {
        luckyGongGeView.luckReset();
    }

    public interface LuckStateListener{
        public void luckStateStart();
        public void luckStateEnd();
    }

    public void setBtnEnabled(boolean enabled) {
        if(mStartButton != null) {
            mStartButton.setEnabled(enabled);
        }
    }

    public void changeImage(LotteryDrawInfo info) {
        luckyGongGeView.changeImage(info);
    }

    public void setOnLuckStateListener(LuckStateListener luckStateListener) {
        this.luckStateListener = luckStateListener;
    }
}
