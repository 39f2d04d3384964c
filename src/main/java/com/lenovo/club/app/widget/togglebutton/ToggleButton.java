/*
 * Draws a switch as a rounded track with a circular knob, driven by one progress value from 0
 * (off) to 1 (on). Clicks call toggle, which flips the state, animates progress over 200 ms and
 * notifies the listener. setToggleOn and setToggleOff change the state at once, with no animation
 * and no callback. onDraw derives every colour and position from progress, so each intermediate
 * value renders a partial transition. Without exact size specs the view measures 50 x 30 dp.
 */
package com.lenovo.club.app.widget.togglebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lenovo.club.app.R;

/**
 * 开关按钮：圆角轨道 + 圆形滑块，点击切换并回调 OnToggleChanged
 */
public class ToggleButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int onColor = Color.parseColor("#4ebb7f");
    private int offBorderColor = Color.parseColor("#dadbda");
    private int offColor = Color.parseColor("#ffffff");
    private int spotColor = Color.parseColor("#ffffff");
    private int spotOffColor = Color.parseColor("#ffffff");
    /**
     * Thickness of the off-state ring and gap between knob and track edge; 2 dp unless
     * clubBorderWidth is set.
     */
    private int borderWidth;

    private boolean toggleOn = false;
    /** 0 为关，1 为开，动画中取中间值 */
    private float progress = 0f;
    private ValueAnimator animator;
    private OnToggleChanged listener;

    public interface OnToggleChanged {
        void onToggle(ToggleButton toggleButton, boolean on);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
        offBorderColor = a.getColor(R.styleable.ToggleButton_offBorderColor, offBorderColor);
        onColor = a.getColor(R.styleable.ToggleButton_onColor, onColor);
        spotColor = a.getColor(R.styleable.ToggleButton_spotColor, spotColor);
        // Defaults to the spotColor just read, so setting only spotColor colours the knob the same
        // in both states.
        spotOffColor = a.getColor(R.styleable.ToggleButton_spotOffColor, spotColor);
        offColor = a.getColor(R.styleable.ToggleButton_offColor, offColor);
        borderWidth = a.getDimensionPixelSize(R.styleable.ToggleButton_clubBorderWidth, borderWidth);
        a.recycle();
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * 切换开关（带动画）并回调
     */
    public void toggle() {
        setToggle(!toggleOn, true);
        // The listener gets the new state at once, while the animation is still running.
        if (listener != null) {
            listener.onToggle(this, toggleOn);
        }
    }

    public void setToggleOn() {
        setToggle(true, false);
    }

    public void setToggleOff() {
        setToggle(false, false);
    }

    public boolean isToggle() {
        return toggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }

    private void setToggle(boolean on, boolean animate) {
        toggleOn = on;
        float target = on ? 1f : 0f;
        // Cancelling first keeps an earlier animation from overwriting progress after this call.
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            progress = target;
            invalidate();
            return;
        }
        // Starts from the current progress, so a toggle during an animation reverses from where
        // the knob is.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int defH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        // resolveSize keeps the default size unless the spec is EXACTLY, or AT_MOST with a smaller
        // limit.
        setMeasuredDimension(resolveSize(defW, widthMeasureSpec), resolveSize(defH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        // 轨道：关时边框色 + 内部 offColor，开时 onColor
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        // The outer track blends from the border colour toward onColor; at progress 0.5 each
        // channel is halfway.
        paint.setColor(blend(offBorderColor, onColor, progress));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The inner offColor fill shrinks away as progress goes to 1: with h 30 and border 2,
        // progress 0 gives a half-height of 13 and progress 0.5 gives 6.5.
        float inner = (1f - progress) * (h / 2f - borderWidth);
        if (inner > 0) {
            rect.set(w / 2f - (w / 2f - borderWidth) * (1f - progress), h / 2f - inner,
                    w / 2f + (w / 2f - borderWidth) * (1f - progress), h / 2f + inner);
            paint.setColor(offColor);
            canvas.drawRoundRect(rect, inner, inner, paint);
        }
        // 滑块
        float spotRadius = radius - borderWidth;
        // The knob centre slides from radius to w - radius: w 50 and h 30 give 15 when off and 35
        // when on.
        float cx = radius + (w - 2 * radius) * progress;
        paint.setColor(blend(spotOffColor, spotColor, progress));
        canvas.drawCircle(cx, h / 2f, spotRadius, paint);
    }

    private static int blend(int from, int to, float t) {
        // Linear interpolation per channel, truncated to int; t 0 returns from and t 1 returns to.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }
}
