package play.club.photopreview.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView of the photo preview zoomable: pinch or double tap to zoom, drag to move.
 * The picture starts fitted in the view, centred; with top crop set (for pictures much taller
 * than the screen) it starts filling the width, from its top.
 */
public class ClubBrowserPhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private boolean mIsSetTopCrop;
    private float mScale = 1f;
    private float mTransX;
    private float mTransY;

    public ClubBrowserPhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return mImageView.performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mImageView.performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(mScale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mTransX -= distanceX;
                mTransY -= distanceY;
                applyMatrix();
                return true;
            }
        });
        update();
    }

    public void setIsSetTopCrop(boolean isSetTopCrop) {
        mIsSetTopCrop = isSetTopCrop;
    }

    /** Lays the picture out again from its start position (after setIsSetTopCrop). */
    public void setUpdateBaseMatrix() {
        update();
    }

    /** Lays the picture out again, fitted, after the picture or the view size changed. */
    public void update() {
        mBaseMatrix.reset();
        Drawable d = mImageView.getDrawable();
        int vw = mImageView.getWidth();
        int vh = mImageView.getHeight();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            if (mIsSetTopCrop) {
                float s = vw / dw;
                mBaseMatrix.postScale(s, s);
            } else {
                mBaseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
            }
        }
        mScale = 1f;
        mTransX = 0f;
        mTransY = 0f;
        applyMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (v.getParent() != null) {
            // While zoomed the pager must not take the drag.
            v.getParent().requestDisallowInterceptTouchEvent(mScale > 1f || mScaleDetector.isInProgress());
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_SCALE, scale));
        float factor = target / mScale;
        mTransX = focusX - (focusX - mTransX) * factor;
        mTransY = focusY - (focusY - mTransY) * factor;
        mScale = target;
        applyMatrix();
    }

    private void applyMatrix() {
        Drawable d = mImageView.getDrawable();
        if (d != null) {
            // Keeps the picture on screen: centred where it is smaller than the view, no empty
            // edge where it is larger.
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mBaseMatrix.mapRect(rect);
            float w = rect.width() * mScale;
            float h = rect.height() * mScale;
            float vw = mImageView.getWidth();
            float vh = mImageView.getHeight();
            float left = rect.left * mScale + mTransX;
            float top = rect.top * mScale + mTransY;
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
        mDrawMatrix.postScale(mScale, mScale);
        mDrawMatrix.postTranslate(mTransX, mTransY);
        mImageView.setImageMatrix(mDrawMatrix);
    }
}
