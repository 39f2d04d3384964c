/*
 * Lets a ScrollView enlarge its header when the user drags down while the content is already at
 * the top. The header is the view tagged "zoom", or else the first child of the content, found
 * once and cached. onTouchEvent records the header height at the first touch. On each later move
 * at scroll position 0 it sets the height to that value plus the drag distance divided by
 * sensitive, and on release restore animates back over zoomTime ms. setZoomHeight reports every
 * height to the listener, and onScrollChanged shifts the header by half the scroll offset when
 * parallax is on.
 */
package com.lenovo.club.app.widget.pullzoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.lenovo.club.app.R;

/**
 * 下拉放大头部的 ScrollView：顶部继续下拉时头部（tag 为 "zoom" 的 View，否则内容的第一个子 View）
 * 按 1/sensitive 的比例变高，松手后在 zoomTime 毫秒内恢复；isParallax 时上滑头部视差移动
 */
public class PullZoomView extends ScrollView {

    private boolean isParallax = true;
    private boolean isZoomEnable = true;
    private float sensitive = 1.5f;
    private int zoomTime = 500;

    private View zoomView;
    /**
     * -1 until the first handled touch records the header height; it is not read again after that.
     */
    private int originHeight = -1;
    /**
     * -1 means no down point recorded; a move without a prior down uses its own y as the start.
     */
    private float downY = -1;
    /**
     * True while a drag is resizing the header, so the release knows to animate back.
     */
    private boolean isZooming;
    private OnPullZoomListener pullZoomListener;

    public interface OnPullZoomListener {
        void onPullZoom(int originHeight, int currentHeight);

        void onZoomFinish();
    }

    public PullZoomView(Context context) {
        this(context, null);
    }

    public PullZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullZoomView);
        isParallax = a.getBoolean(R.styleable.PullZoomView_pzv_isParallax, isParallax);
        isZoomEnable = a.getBoolean(R.styleable.PullZoomView_pzv_isZoomEnable, isZoomEnable);
        sensitive = a.getFloat(R.styleable.PullZoomView_pzv_sensitive, sensitive);
        zoomTime = a.getInt(R.styleable.PullZoomView_pzv_zoomTime, zoomTime);
        a.recycle();
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setIsParallax(boolean isParallax) {
        this.isParallax = isParallax;
    }

    public void setIsZoomEnable(boolean isZoomEnable) {
        this.isZoomEnable = isZoomEnable;
    }

    public void setSensitive(float sensitive) {
        this.sensitive = sensitive;
    }

    public void setZoomTime(int zoomTime) {
        this.zoomTime = zoomTime;
    }

    public void setOnPullZoomListener(OnPullZoomListener listener) {
        pullZoomListener = listener;
    }

    private View findZoomView() {
        if (zoomView == null) {
            // Lookup runs only while zoomView is null, so the result is cached; the untagged
            // fallback is used only when the content root is a ViewGroup with at least one child.
            zoomView = findViewWithTag("zoom");
            if (zoomView == null && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup
                    && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
                zoomView = ((ViewGroup) getChildAt(0)).getChildAt(0);
            }
        }
        return zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View zoom = findZoomView();
        if (!isZoomEnable || zoom == null) {
            return super.onTouchEvent(ev);
        }
        if (originHeight < 0) {
            // Read at the first touch, after layout has given the header a height; the zoom branch
            // below requires it to be positive.
            originHeight = zoom.getHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) {
                    downY = ev.getY();
                }
                float dy = ev.getY() - downY;
                // Zooms only when the content is at the top and the finger has moved down. With
                // sensitive 1.5 and originHeight 300, a 150 px drag gives 300 + 150 / 1.5 = 400.
                // The divisor is floored at 0.1, and returning true keeps the ScrollView from
                // handling the move.
                if (getScrollY() == 0 && dy > 0 && originHeight > 0) {
                    isZooming = true;
                    setZoomHeight(zoom, (int) (originHeight + dy / Math.max(sensitive, 0.1f)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next gesture takes its own start point.
                downY = -1;
                // Only a gesture that actually zoomed animates back and consumes the release.
                if (isZooming) {
                    isZooming = false;
                    restore(zoom);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(View zoom, int height) {
        ViewGroup.LayoutParams lp = zoom.getLayoutParams();
        lp.height = height;
        zoom.setLayoutParams(lp);
        if (pullZoomListener != null) {
            pullZoomListener.onPullZoom(originHeight, height);
        }
    }

    private void restore(final View zoom) {
        // Animates from the current height to the recorded one; each step goes through
        // setZoomHeight, so the listener sees every intermediate height.
        ValueAnimator animator = ValueAnimator.ofInt(zoom.getHeight(), originHeight);
        animator.setDuration(zoomTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoomHeight(zoom, (int) animation.getAnimatedValue());
                // onZoomFinish fires on the frame whose fraction reaches 1.
                if (animation.getAnimatedFraction() >= 1f && pullZoomListener != null) {
                    pullZoomListener.onZoomFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View zoom = findZoomView();
        // With t = 200 the header moves down 100 px, so it leaves the screen at half the content
        // speed; negative offsets are ignored.
        if (isParallax && zoom != null && t >= 0) {
            zoom.setTranslationY(t / 2f);
        }
    }
}
