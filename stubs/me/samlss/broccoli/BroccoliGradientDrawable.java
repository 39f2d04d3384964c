/*
 * Stand-in for me.samlss.broccoli.BroccoliGradientDrawable (placeholder library, not served): a
 * rounded rectangle with a shimmer, a start-to-end colour gradient that sweeps across it once per
 * duration (ms) with the given interpolator, while the drawable is visible.
 */
package me.samlss.broccoli;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

public class BroccoliGradientDrawable extends Drawable {
    private final int startColor;
    private final int endColor;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private final ValueAnimator animator;
    private float progress;

    public BroccoliGradientDrawable(int startColor, int endColor, float radius, int duration, Interpolator interpolator) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.radius = radius;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
        float w = Math.max(1, bounds.width());
        paint.setShader(new LinearGradient(0, 0, w, 0,
                new int[]{startColor, endColor, startColor}, null, Shader.TileMode.CLAMP));
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            if (!animator.isStarted()) {
                animator.start();
            }
        } else {
            animator.cancel();
        }
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        Shader shader = paint.getShader();
        if (shader != null) {
            float w = rect.width();
            matrix.setTranslate(-w + 2 * w * progress, 0);
            shader.setLocalMatrix(matrix);
        }
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
