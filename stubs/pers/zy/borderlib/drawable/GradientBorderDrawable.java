/*
 * Stand-in for pers.zy.borderlib.drawable.GradientBorderDrawable (gradient border drawable library,
 * not served): a rounded rectangle filled with a colour or linear gradient and outlined with a
 * border of a colour or linear gradient, as GradientBorderBuilder set them.
 */
package pers.zy.borderlib.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class GradientBorderDrawable extends Drawable {

    /** Which corners the radius rounds: T = the top two. */
    public enum RadiusType {
        T
    }

    private final int[] bgColors;
    private final int bgAngle;
    private final int[] borderColors;
    private final int borderAngle;
    private final float borderWidth;
    private final float radius;
    private final RadiusType radiusType;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    GradientBorderDrawable(GradientBorderBuilder builder) {
        bgColors = builder.bgColors;
        bgAngle = builder.bgAngle;
        borderColors = builder.borderColors;
        borderAngle = builder.borderAngle;
        borderWidth = builder.borderWidth;
        radius = builder.radius;
        radiusType = builder.radiusType;
        bgPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float inset = borderWidth / 2f;
        rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        float r = Math.max(0f, radius - inset);
        float[] radii = radiusType == RadiusType.T
                ? new float[]{r, r, r, r, 0, 0, 0, 0}
                : new float[]{r, r, r, r, r, r, r, r};
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        bgPaint.setShader(shader(bounds, bgColors, bgAngle));
        borderPaint.setShader(shader(bounds, borderColors, borderAngle));
        borderPaint.setStrokeWidth(borderWidth);
    }

    /** A linear gradient across the bounds, its direction given in steps of 45 degrees counter-clockwise from left to right. */
    private static Shader shader(Rect b, int[] colors, int angle) {
        if (colors == null || colors.length == 0) {
            return null;
        }
        if (colors.length == 1) {
            colors = new int[]{colors[0], colors[0]};
        }
        float l = b.left, t = b.top, r = b.right, btm = b.bottom;
        float x0, y0, x1, y1;
        switch (((angle % 8) + 8) % 8) {
            case 1: x0 = l; y0 = btm; x1 = r; y1 = t; break;
            case 2: x0 = l; y0 = btm; x1 = l; y1 = t; break;
            case 3: x0 = r; y0 = btm; x1 = l; y1 = t; break;
            case 4: x0 = r; y0 = t; x1 = l; y1 = t; break;
            case 5: x0 = r; y0 = t; x1 = l; y1 = btm; break;
            case 6: x0 = l; y0 = t; x1 = l; y1 = btm; break;
            case 7: x0 = l; y0 = t; x1 = r; y1 = btm; break;
            default: x0 = l; y0 = t; x1 = r; y1 = t; break;
        }
        return new LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bgColors != null) {
            canvas.drawPath(path, bgPaint);
        }
        if (borderColors != null && borderWidth > 0) {
            canvas.drawPath(path, borderPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        bgPaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
        borderPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
