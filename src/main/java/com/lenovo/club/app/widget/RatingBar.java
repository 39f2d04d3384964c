/*
 * Star rating view that draws starCount stars in a row, each a square starImageSize wide with
 * starPadding between them. The current rating is kept in starStep. Each star is drawn empty, then
 * its filled version is clipped to the part of the rating that covers it, so 2.5 shows two full
 * stars and half of the third. When clickable, a touch turns the x position into a rating, snapped
 * to whole or half stars according to stepSize, and changes are reported to the listener. setStar
 * sets the rating from code without notifying the listener. When no drawables are given, a
 * five-pointed star path is drawn in a fixed color.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lenovo.club.app.R;

/**
 * 星级评分：starCount 颗星，点击或滑动选择分数（stepSize 为 0.5 时可选半星），变化时回调 OnRatingChangeListener
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private int starCount = 5;
    private float starImageSize;
    private float starPadding;
    /**
     * Current rating in stars, possibly fractional; 0 draws every star empty.
     */
    private float starStep;
    /**
     * Only compared with 1: a value below 1 allows half stars, otherwise touch ratings are whole
     * numbers.
     */
    private float stepSize = 1f;
    private boolean clickable = true;
    private Drawable starEmpty;
    private Drawable starFill;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starCount = a.getInteger(R.styleable.RatingBar_starCount, starCount);
        starImageSize = a.getDimension(R.styleable.RatingBar_starImageSize, 28 * density);
        starPadding = a.getDimension(R.styleable.RatingBar_starPadding, 8 * density);
        // Initial rating, taken from the starStep attribute.
        starStep = a.getFloat(R.styleable.RatingBar_starStep, 0f);
        stepSize = a.getFloat(R.styleable.RatingBar_stepSize, 1f);
        clickable = a.getBoolean(R.styleable.RatingBar_clickable, true);
        starEmpty = a.getDrawable(R.styleable.RatingBar_starEmpty);
        starFill = a.getDrawable(R.styleable.RatingBar_starFill);
        a.recycle();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public void setStar(float starCount) {
        // Clamped to the range 0 to starCount. Unlike touch input, this allows 0 and fractions
        // other than halves, and it does not call the listener.
        starStep = Math.max(0, Math.min(this.starCount, starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example with the defaults at density 2: 5 stars of 56 px with 16 px gaps give 5*56 +
        // 4*16 = 344 px, plus padding.
        int w = (int) (starImageSize * starCount + starPadding * (starCount - 1)) + getPaddingLeft() + getPaddingRight();
        int h = (int) starImageSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // One star plus its gap; x / unit counts how many of these lie left of the finger.
            float unit = starImageSize + starPadding;
            float value = x / unit;
            int whole = (int) value;
            float rest = value - whole;
            // Example: size 56 and padding 16 give unit 72. At x 100, value is 1.39, whole is 1
            // and rest * unit is 28 px into the second star, not under 28, so the rating is 2. At
            // x 90 the offset is 18 < 28, which gives 1.5 when half steps are on. A touch in a gap
            // is past the midpoint, so it rounds up to the full star.
            float rating = whole + (stepSize < 1f && rest * unit < starImageSize / 2 ? 0.5f : 1f);
            // The lower bound is one step (0.5 or 1), so touch can never clear the rating.
            // Positions left of the stars or past the last one are clamped into range.
            rating = Math.max(stepSize < 1f ? 0.5f : 1f, Math.min(starCount, rating));
            // The listener fires only when the rating changes, not on every move event.
            if (rating != starStep) {
                starStep = rating;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(starStep);
                }
            }
            // DOWN has to be consumed so that the later MOVE and UP events come here.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            float x = left + i * (starImageSize + starPadding);
            // Share of star i covered by the rating, from 0 to 1; a rating of 2.5 gives 1, 1, 0.5,
            // 0, 0.
            float fill = Math.max(0f, Math.min(1f, starStep - i));
            drawStar(canvas, x, top, starEmpty, Color.parseColor("#E0E0E0"), 1f);
            if (fill > 0f) {
                drawStar(canvas, x, top, starFill, Color.parseColor("#FFB400"), fill);
            }
        }
    }

    private void drawStar(Canvas canvas, float x, float y, Drawable drawable, int color, float fraction) {
        int save = canvas.save();
        // Clipping to a fraction of the width draws a partial fill without scaling the star.
        canvas.clipRect(x, y, x + starImageSize * fraction, y + starImageSize);
        if (drawable != null) {
            // The drawable always gets the full square, so only the clip decides how much of it
            // shows.
            drawable.setBounds((int) x, (int) y, (int) (x + starImageSize), (int) (y + starImageSize));
            drawable.draw(canvas);
        } else {
            float cx = x + starImageSize / 2f;
            float cy = y + starImageSize / 2f;
            float outer = starImageSize / 2f;
            // Inner corners at 40% of the outer radius set how deep the points are cut.
            float inner = outer * 0.4f;
            starPath.reset();
            for (int k = 0; k < 10; k++) {
                // Ten vertices 36 degrees apart, starting straight up at -90 degrees, alternating
                // outer points and inner corners.
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float r = k % 2 == 0 ? outer : inner;
                float px = (float) (cx + r * Math.cos(angle));
                float py = (float) (cy + r * Math.sin(angle));
                if (k == 0) {
                    starPath.moveTo(px, py);
                } else {
                    starPath.lineTo(px, py);
                }
            }
            starPath.close();
            paint.setColor(color);
            canvas.drawPath(starPath, paint);
        }
        // Restoring removes the clip, so it does not cut the next star.
        canvas.restoreToCount(save);
    }
}
