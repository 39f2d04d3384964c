/*
 * Draws the picture through a matrix built from three parts: a base matrix that fits the drawable
 * into the view, a zoom mScale and a translation. Pinches and double taps change the zoom through
 * zoomTo, and drags change the translation; both end in applyMatrix, which clamps the translation
 * and sets the image matrix. resetMatrix rebuilds the fit and goes back to scale 1 when the
 * drawable or the size changes, but only while enabled.
 */
package play.club.clubtag.transferimage.style.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that, once enable() is called, lets the picture be zoomed by pinching or double
 * tapping and moved by dragging. The picture starts fitted in the view (centred, whole). Taps and
 * long presses reach the view's click and long-click listeners; zoom changes reach the
 * OnScaleChangeListener (1 = fitted).
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private boolean isEnable;
    /**
     * Zoom relative to the fitted picture, kept by zoomTo between 1 and MAX_SCALE; 1 means fitted.
     */
    private float mScale = 1f;
    private float mTransX;
    private float mTransY;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnScaleChangeListener mScaleChangeListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector reports the change since its previous event, so it is multiplied
                // onto the current scale; zoomTo clamps the product.
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector go on to deliver taps, long
                // presses and scrolls.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles: any zoom above fitted returns to 1, otherwise zooms to 2 about the
                // tapped point.
                zoomTo(mScale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At scale 1 a drag changes nothing and does not block the parent, so a scrolling
                // parent can still take the swipe.
                if (mScale > 1f) {
                    mTransX -= distanceX;
                    mTransY -= distanceY;
                    applyMatrix();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
        });
    }

    /** Turns zooming and moving on. */
    public void enable() {
        isEnable = true;
        // Calls super directly because the override below ignores scale type changes once isEnable
        // is true.
        super.setScaleType(ScaleType.MATRIX);
        resetMatrix();
    }

    /** Turns zooming and moving off and shows the picture fitted again. */
    public void disenable() {
        isEnable = false;
        mScale = 1f;
        super.setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        mScaleChangeListener = listener;
    }

    /** While enabled the picture is always drawn through the zoom matrix. */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (!isEnable) {
            super.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, touches take the normal ImageView path, so click listeners behave as
        // usual.
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        // Example: at scale 2.5 a pinch factor of 1.5 asks for 3.75, clamped to 3, so factor is
        // 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        float factor = target / mScale;
        // Keeps the point under the focus where it is.
        mTransX = focusX - (focusX - mTransX) * factor;
        mTransY = focusY - (focusY - mTransY) * factor;
        // Only real changes reach the listener; pinching further past a limit reports nothing.
        boolean changed = target != mScale;
        mScale = target;
        applyMatrix();
        if (changed && mScaleChangeListener != null) {
            mScaleChangeListener.onScaleChange(mScale);
        }
    }

    private void resetMatrix() {
        if (!isEnable) {
            return;
        }
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without a drawable, a laid-out size or an intrinsic size, the base stays the identity
        // matrix.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        mScale = 1f;
        mTransX = 0f;
        mTransY = 0f;
        applyMatrix();
    }

    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            // Keeps the zoomed picture covering the view: no empty edge where it is larger.
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mBaseMatrix.mapRect(rect);
            float w = rect.width() * mScale;
            float h = rect.height() * mScale;
            float vw = getWidth();
            float vh = getHeight();
            float left = rect.left * mScale + mTransX;
            float top = rect.top * mScale + mTransY;
            // Example: a view 1000 wide and a picture fitted to 1000 at scale 2 give w 2000. A
            // left edge dragged to 100 is pulled back to 0, and a right edge at 900 is pushed out
            // to 1000. A side no larger than the view is centred instead.
            if (w <= vw) {
                mTransX = (vw - w) / 2f - rect.left * mScale;
            } else if (left > 0) {
                mTransX -= left;
            } else if (left + w < vw) {
                mTransX += vw - (left + w);
            }
            if (h <= vh) {
                mTransY = (vh - h) / 2f - rect.top * mScale;
            } else if (top > 0) {
                mTransY -= top;
            } else if (top + h < vh) {
                mTransY += vh - (top + h);
            }
        }
        mDrawMatrix.set(mBaseMatrix);
        // Fit first, then zoom about the origin, then translate, so mTransX and mTransY are in
        // view pixels.
        mDrawMatrix.postScale(mScale, mScale);
        mDrawMatrix.postTranslate(mTransX, mTransY);
        setImageMatrix(mDrawMatrix);
    }

    public interface OnScaleChangeListener {
        void onScaleChange(float scaleFactor);
    }
}
