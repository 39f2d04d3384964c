/*
 * Builds, through Builder, a full-window overlay that tints the Activity's window, clears a circle
 * over a target view, draws a chosen image over the target's bounds and places a tip view next to
 * it. show records the target's window position and adds the overlay to the decor view. onDraw
 * reuses that stored position, so the opening matches the last show. hide detaches the overlay and
 * its children so that show can run again.
 */
package com.lenovo.club.app.guideme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * A full-window guide overlay: a tinted background with a round opening of the given radius over
 * the target view, the target art drawn where the target is, and a tip view placed beside the
 * target by direction and offsets. A click anywhere on the overlay goes to the click callback.
 */
public class GuideView extends FrameLayout {

    /**
     * Where the tip sits: CENTER centred over the target, RIGHT to its right, BOTTOM below it.
     */
    public enum Direction {
        CENTER, RIGHT, BOTTOM
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private View targetView;
    private int targetViewDrawableId;
    /**
     * Half-transparent black in ARGB (alpha 0x80) until setBgColor resolves a colour resource.
     */
    private int bgColor = 0x80000000;
    private View customGuideView;
    private int customGuideViewWidth = LayoutParams.WRAP_CONTENT;
    private int customGuideViewHeight = LayoutParams.WRAP_CONTENT;
    private Direction direction = Direction.BOTTOM;
    private int offsetX;
    private int offsetY;
    private int radius;
    private int targetOffSetY;
    private OnClickCallback onClickCallback;

    private final int[] targetLocation = new int[2];
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isShowing;

    private GuideView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this line the tint and the opening would
        // not be drawn.
        setWillNotDraw(false);
        // The software layer gives the overlay its own bitmap, so the CLEAR circle in onDraw
        // erases the tint within that layer and the window beneath shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    onClickCallback.onClickedGuideView();
                }
            }
        });
    }

    public void show() {
        // Does nothing when the overlay is already shown, when the context is not an Activity
        // (there is no window to add to), or when no target is set.
        if (isShowing || !(getContext() instanceof Activity) || targetView == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        targetView.getLocationInWindow(targetLocation);
        int left = targetLocation[0];
        // Window coordinates work as margins because the overlay fills the decor view.
        // targetOffSetY shifts the image here and the opening in onDraw by the same amount.
        int top = targetLocation[1] + targetOffSetY;
        int width = targetView.getWidth();
        int height = targetView.getHeight();

        if (targetViewDrawableId != 0) {
            ImageView target = new ImageView(getContext());
            target.setImageResource(targetViewDrawableId);
            LayoutParams lp = new LayoutParams(width, height);
            lp.leftMargin = left;
            lp.topMargin = top;
            addView(target, lp);
        }
        if (customGuideView != null) {
            // addView throws IllegalStateException for a view that already has a parent, so the
            // tip is first removed from wherever it sits.
            if (customGuideView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customGuideView.getParent()).removeView(customGuideView);
            }
            LayoutParams lp = new LayoutParams(customGuideViewWidth, customGuideViewHeight);
            // WRAP_CONTENT and MATCH_PARENT are negative, so they count as 0 here. For CENTER with
            // left 100, width 200, tip width 80 and offsetX 0, the tip starts at 100 + 60 = 160.
            // With WRAP_CONTENT it would start at 200, the target's centre.
            int tipWidth = Math.max(customGuideViewWidth, 0);
            int tipHeight = Math.max(customGuideViewHeight, 0);
            switch (direction) {
                case CENTER:
                    lp.leftMargin = left + (width - tipWidth) / 2 + offsetX;
                    lp.topMargin = top + (height - tipHeight) / 2 + offsetY;
                    break;
                case RIGHT:
                    lp.leftMargin = left + width + offsetX;
                    lp.topMargin = top + offsetY;
                    break;
                case BOTTOM:
                // The tip's left edge lines up with the target and its top sits just below it,
                // both shifted by the offsets.
                default:
                    lp.leftMargin = left + offsetX;
                    lp.topMargin = top + height + offsetY;
                    break;
            }
            addView(customGuideView, lp);
        }
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        isShowing = true;
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Removing the children lets the next show add the image and the tip again without
        // duplicates.
        removeAllViews();
        isShowing = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(bgColor);
        if (targetView != null && radius > 0) {
            // The centre comes from the location stored by show and the target's current size,
            // with the same targetOffSetY shift that show applies to the image.
            float cx = targetLocation[0] + targetView.getWidth() / 2f;
            float cy = targetLocation[1] + targetOffSetY + targetView.getHeight() / 2f;
            canvas.drawCircle(cx, cy, radius, clearPaint);
        }
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View targetView) {
            guideView.targetView = targetView;
            return this;
        }

        public Builder setTargetViewDrawable(int drawableId) {
            guideView.targetViewDrawableId = drawableId;
            return this;
        }

        public Builder setBgColor(int colorId) {
            // Takes a colour resource id, not a colour value, and resolves it at once with the
            // overlay's context.
            guideView.bgColor = ContextCompat.getColor(guideView.getContext(), colorId);
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setOffset(int x, int y) {
            guideView.offsetX = x;
            guideView.offsetY = y;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder setTargetOffSetY(int targetOffSetY) {
            guideView.targetOffSetY = targetOffSetY;
            return this;
        }

        public Builder setCustomGuideViewSize(int width, int height) {
            guideView.customGuideViewWidth = width;
            guideView.customGuideViewHeight = height;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        public GuideView build() {
            // Returns the same instance on every call, so building twice gives one shared overlay.
            return guideView;
        }
    }
}
