/*
 * Paints a blurred, tinted layer behind the bottom tab content inflated from tab_indicator_bg. On
 * attach it finds the host Activity's decor view and registers a pre-draw listener. Before a
 * frame, that listener builds a bitmap the size of the view, filled with a fixed color and passed
 * through GaussianBlur. It caches the result and invalidates. onDraw stretches the cached bitmap
 * over the view and covers it with the white80 overlay, while setBgNormal switches between this
 * layer and a plain background color.
 */
package com.lenovo.club.app.widget.BottomNavigator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.GaussianBlur;

public class HomeBottomBackGroundView extends FrameLayout {
    private static final String TAG = "HomeBottomBackGroundVie";
    /**
     * Cached blur result: null until the first pre-draw while shown, then rebuilt only when its
     * size stops matching the view.
     */
    private Bitmap mBitmapBlur;
    private Paint mBitmapPaint;
    /**
     * When false, both the pre-draw listener and onDraw skip the blur layer.
     */
    private boolean normal=true;
    /**
     * Reused on every draw; only right and bottom are ever set, so left and top stay 0.
     */
    private final Rect mRectSrc = new Rect();
    private final RectF mRectFDst = new RectF();
    private int mBlurOverlayColor;
    /**
     * Kept so that detach removes the listener from the same observer it was added to.
     */
    private View mDecorView;

    public HomeBottomBackGroundView(Context context)  {
        super(context);
        init(context);
    }

    public HomeBottomBackGroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public HomeBottomBackGroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){

        mBitmapPaint=new Paint();
        mBitmapPaint.setAntiAlias(true);
        //顶部半透明
        mBlurOverlayColor = context.getResources().getColor(R.color.white80);
        inflate(context, R.layout.tab_indicator_bg,this);

    }

    /**
     * Unwraps at most four ContextWrapper layers looking for an Activity, and returns null if none
     * is found, in which case no listener is registered and no blur is drawn.
     */
    protected View getActivityDecorView() {
        Context ctx = getContext();
        for (int i = 0; i < 4 && !(ctx instanceof Activity) && ctx instanceof ContextWrapper; i++) {
            ctx = ((ContextWrapper)ctx).getBaseContext();
        }
        if (!(ctx instanceof Activity))
            return null;

        Activity a = (Activity) ctx;
        return a.getWindow().getDecorView();
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resolved on attach, not in init, because the decor view is reached through the window
        // the view is attached to.
        mDecorView = getActivityDecorView();
        if (mDecorView != null)
            mDecorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDecorView != null)
            mDecorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }
    /**
     * Always returns true, so the pending frame is never cancelled.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
        try{
            if (mDecorView != null && isShown())
            {
                if(!normal)
                    return true;
                int w=getWidth();
                int h=getHeight();
                // A 1080x150 view with a 1080x150 cached bitmap returns early; after a resize to
                // 1080x160 the bitmap is rebuilt.
                if (mBitmapBlur != null && (mBitmapBlur.getWidth()==w && mBitmapBlur.getHeight()==h))
                    return true;
                Bitmap bitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xccffffff);
                mBitmapBlur = GaussianBlur.blur(getContext(),bitmap,24);
                // Schedules onDraw so the new bitmap is painted.
                invalidate();
            }
        }catch(Exception e){
                    e.printStackTrace();
                }
            return true;
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try{
            if (normal && mBitmapBlur != null)
            {
                // Scales the whole bitmap onto the view's current bounds.
                mRectFDst.right = getWidth();
                mRectFDst.bottom = getHeight();
                mRectSrc.right = mBitmapBlur.getWidth();
                mRectSrc.bottom = mBitmapBlur.getHeight();
                canvas.drawBitmap(mBitmapBlur, mRectSrc, mRectFDst, null);
                // Drawn after the bitmap, so the overlay tints it.
                mBitmapPaint.setColor(mBlurOverlayColor);
                canvas.drawRect(mRectFDst, mBitmapPaint);
            }
        }catch(Exception e){
                e.printStackTrace();
            }

    }

    public void setBgNormal(boolean bgNormal) {
        normal = bgNormal;
        // A transparent background in normal mode and a fixed solid color otherwise.
        setBackgroundColor((bgNormal?0:0xffffffff));
    }
}
