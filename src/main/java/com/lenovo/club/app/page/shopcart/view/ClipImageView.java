/*
 * One Matrix holds the image's whole transform. Single-finger moves post translations to it, the
 * scale detector posts pinch zooms about the fingers' focus, and fitToFrame resets it so the image
 * covers the frame. The frame rectangle is recomputed from the view size, padding and border
 * height each time it is needed, so the mask drawn in onDraw and the area cut by clip() match.
 * clip() renders the drawable through the same matrix into a bitmap the frame's size. The move
 * listener is told at the end of any gesture that moved or zoomed the image.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.lenovo.club.app.R;

/**
 * An image the user drags and pinches under a clip frame (padding on the left and right, the
 * border height tall, centred); outside the frame a mask is drawn. clip() cuts the frame out.
 */
public class ClipImageView extends AppCompatImageView {

    /**
     * Called on finger up or cancel, only when the gesture changed the matrix.
     */
    public interface OnTouchToMoveListener {
        void OnTouchToMove();
    }

    private final Matrix mMatrix = new Matrix();
    /**
     * Scratch array reused for reading the matrix, so the getters allocate nothing per call.
     */
    private final float[] mValues = new float[9];
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFrame = new RectF();
    private final Path mMaskPath = new Path();
    private final ScaleGestureDetector mScaleDetector;
    private int mClipPadding;
    /**
     * Zero or less means the frame takes the full view height.
     */
    private float mBorderHeight;
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * Set by any drag or pinch since the last down, and cleared on down; it decides whether the
     * listener fires.
     */
    private boolean mMoved;
    private OnTouchToMoveListener mOnTouchToMoveListener;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipImageView);
        mClipPadding = a.getDimensionPixelSize(R.styleable.ClipImageView_civClipPadding, 0);
        mMaskPaint.setColor(a.getColor(R.styleable.ClipImageView_civMaskColor, Color.parseColor("#99000000")));
        a.recycle();
        // With the MATRIX scale type the view draws the image through the image matrix, so
        // whatever is set in mMatrix is what shows.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers still, and
                // factors compound across events.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                mMoved = true;
                return true;
            }
        });
    }

    public void setOnTouchToMoveListener(OnTouchToMoveListener listener) {
        mOnTouchToMoveListener = listener;
    }

    public void setmClipPadding(int clipPadding) {
        mClipPadding = clipPadding;
        invalidate();
    }

    public void setBorderHeight(float borderHeight) {
        mBorderHeight = borderHeight;
        invalidate();
    }

    /**
     * @param translate whether the image is placed anew to fill the clip frame; otherwise the
     *                  user's position and zoom are kept.
     */
    public void setImageDrawable(Drawable drawable, boolean translate) {
        super.setImageDrawable(drawable);
        if (translate && drawable != null) {
            // Posted so the fit runs after layout, when the frame has a real size; before layout,
            // width and height may still be 0.
            post(new Runnable() {
                @Override
                public void run() {
                    fitToFrame();
                }
            });
        }
    }

    /** X of the image's left edge, in view pixels. */
    public float getmLastX() {
        // Reads the matrix's translation, which stays the drawable's origin in view pixels even
        // after zooming.
        mMatrix.getValues(mValues);
        return mValues[Matrix.MTRANS_X];
    }

    /** Y of the image's top edge, in view pixels. */
    public float getmLastY() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MTRANS_Y];
    }

    /**
     * @return what the clip frame shows now, or null before layout
     */
    public Bitmap clip() {
        updateFrame();
        // Before layout the view size is 0, and a padding of half the width or more gives a frame
        // with no width; both cases return null.
        if (getWidth() <= 0 || getHeight() <= 0 || mFrame.width() <= 0 || mFrame.height() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) mFrame.width(), (int) mFrame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the frame's top-left corner maps the frame onto the bitmap's origin, so only
        // what lies inside it is kept.
        canvas.translate(-mFrame.left, -mFrame.top);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Using the same matrix as the view draws the drawable exactly as shown; with no
            // drawable the new bitmap stays transparent.
            canvas.concat(mMatrix);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event first, so a pinch is tracked while the switch below
        // handles drags.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging pauses during a pinch or with two or more fingers down, but the last
                // point is still updated, so the image does not jump when the drag resumes.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float dx = event.getX() - mLastTouchX;
                    float dy = event.getY() - mLastTouchY;
                    if (dx != 0 || dy != 0) {
                        mMatrix.postTranslate(dx, dy);
                        setImageMatrix(mMatrix);
                        mMoved = true;
                    }
                }
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // If pointer 0 lifted, pointer 1 is tracked from now on, otherwise pointer 0, so
                // the drag continues from a finger still down.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLastTouchX = event.getX(index);
                mLastTouchY = event.getY(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMoved && mOnTouchToMoveListener != null) {
                    mOnTouchToMoveListener.OnTouchToMove();
                }
                break;
        }
        // The whole stream is consumed once a drawable is set, so the view keeps receiving the
        // gesture's later events.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateFrame();
        mMaskPath.reset();
        // With EVEN_ODD fill, the frame, which both rectangles cover, becomes a hole, so the mask
        // paints only outside it.
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mMaskPath.addRect(mFrame, Path.Direction.CW);
        canvas.drawPath(mMaskPath, mMaskPaint);
    }

    private void updateFrame() {
        // Example: a view 1000 tall with a border of 600 gives a frame from y 200 to 800; a border
        // of 1200 is capped at 1000.
        float frameHeight = mBorderHeight > 0 ? Math.min(mBorderHeight, getHeight()) : getHeight();
        float top = (getHeight() - frameHeight) / 2f;
        mFrame.set(mClipPadding, top, getWidth() - mClipPadding, top + frameHeight);
    }

    private void fitToFrame() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        updateFrame();
        // The larger ratio makes the image cover the frame in both directions and crops the
        // overflow. Example: an 800 by 600 frame and a 400 by 400 image give scale 2, an 800 by
        // 800 image centred with 100 cut off at the top and bottom.
        float scale = Math.max(mFrame.width() / drawable.getIntrinsicWidth(),
                mFrame.height() / drawable.getIntrinsicHeight());
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(mFrame.centerX() - drawable.getIntrinsicWidth() * scale / 2f,
                mFrame.centerY() - drawable.getIntrinsicHeight() * scale / 2f);
        setImageMatrix(mMatrix);
    }
}
