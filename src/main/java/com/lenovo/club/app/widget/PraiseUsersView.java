/*
 * Draws a horizontal row of overlapping circular avatars, one CircleDrawable per added URL, each a
 * white disc with an image clipped inside it. Callers add URLs or drawables, and each add or clear
 * schedules a redraw. onDraw hands the canvas and the padding to every drawable. A drawable first
 * paints a scaled default image and starts one background load of its URL. When a bitmap arrives
 * it calls back onNotifDraw on this view, which redraws with the photo; with nothing added, a
 * single URL-less drawable shows only the default image.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 点赞用户
 */

public class PraiseUsersView extends View implements OnNotifDrawListener{
    public String TAG = this.getClass().getSimpleName();
    /**
     * Kept in add order; each drawable's stored position, not its index in this list, decides
     * where it is drawn.
     */
    private List<CircleDrawable> contents = new ArrayList<CircleDrawable>();
    private CircleDrawable defaultCircleDrawable;//默认图像
    private float mBordWidth;//边框宽度

    public PraiseUsersView(Context context) {
        this(context, null);
    }

    public PraiseUsersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseUsersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PraiseUsersView, 0, 0);
        // Index 0 is the first attribute of the PraiseUsersView styleable; getDimension returns
        // pixels and falls back to 4 when the attribute is absent.
        mBordWidth = a.getDimension(0, 4);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (contents.size() == 0) {
            if (defaultCircleDrawable == null) {
                // An empty URL makes the drawable skip loading, so it keeps the default image; it
                // is created once and then reused.
                defaultCircleDrawable = new CircleDrawable(this.getContext(), "", mBordWidth, 0, this);
            }
            defaultCircleDrawable.draw(canvas, getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        } else {
            // Drawn last to first, so position 0, the leftmost, is painted on top of the avatars
            // that overlap it.
            for (int i = contents.size() - 1; i >= 0; i--) {
                contents.get(i).draw(canvas, getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            }
        }
    }

    /**
     * 添加Drawable
     *
     * @param drawable
     */
    public void addDrawable(CircleDrawable drawable) {
        // The drawable keeps the position it was built with, so the caller decides where it lands.
        contents.add(drawable);
        postInvalidate();
    }

    /**
     * 添加Drawable
     *
     * @param drawables
     */
    public void addDrawables(List<CircleDrawable> drawables) {
        contents.addAll(drawables);
        postInvalidate();
    }

    /**
     * 添加Url
     */
    public void addUrlList(List<String> urlList) {
        for (int i = 0; i < urlList.size(); i++) {
            // Positions continue from the current count, as in addUrl.
            contents.add(new CircleDrawable(getContext(), urlList.get(i), mBordWidth, contents.size(), this));
        }
        postInvalidate();
    }

    /**
     * 添加Url
     */
    public void addUrl(String mUrl) {
        // The position equals the count before adding, so the first URL gets 0 and sits at the
        // left padding.
        contents.add(new CircleDrawable(getContext(), mUrl, mBordWidth, contents.size(), this));
        postInvalidate();
    }

    /**
     * 清空内容
     */
    public void clear() {
        // Only the list is emptied; the next draw falls back to the default avatar.
        contents.clear();
        postInvalidate();
    }

    @Override
    public void onNotifDraw() {
        // Called from a drawable's onPostExecute once its bitmap is set, so the next onDraw builds
        // the shader from the photo.
        postInvalidate();
    }

    /**
     * 圆形头像Drawable
     */
    class CircleDrawable extends Drawable {
        private Context mContext;
        private String mUrl;//图片Url
        private int mPosition;//位置
        private Paint mPhotoPaint;
        private Paint mBackgroundPaint;
        private float mBordWidth;//边框宽度
        private float mRadius;//整个圆的半径
        private float mPhotoRadius;//内圆头像半径

        private int mLeft;
        private  int mTop;
        private int mRight;
        private int mBottom;
        private float mWidth;//宽度
        private float mHeight;//高度
        /**
         * Created on the first draw with a non-empty URL and non-null afterwards, so each drawable
         * requests its image at most once, even when the load yields null.
         */
        private AsyncTask<String, Void, Bitmap> asyncTask;
        private OnNotifDrawListener onNotifDrawListener;
        private Bitmap mPhotoBitmap;
        private Bitmap mDefautBitmap;//默认头像
        private float mOffset;

        public CircleDrawable(Context context, String mUrl, float mBordWidth, int mPosition, OnNotifDrawListener onNotifDrawListener) {
            mContext = context;
            this.mUrl = mUrl;
            this.mBordWidth = mBordWidth;
            this.mPosition = mPosition;
            this.onNotifDrawListener = onNotifDrawListener;

            mBackgroundPaint = new Paint();
            mBackgroundPaint.setAntiAlias(true);
            mBackgroundPaint.setColor(Color.WHITE);
            mBackgroundPaint.setStyle(Paint.Style.FILL);

            mPhotoPaint = new Paint();
            mPhotoPaint.setAntiAlias(true);
        }

        /**
         * 绘图
         *
         * @param canvas
         */
        public void draw(Canvas canvas, int mLeft, int mTop, int mRight, int mBottom) {
            //获取长宽
            this.mLeft = mLeft;
            this.mTop = mTop;
            this.mRight = mRight;
            this.mBottom = mBottom;
            // The side is the smaller of the canvas width and height.
            float mWidth = canvas.getWidth();
            float mHeight = canvas.getHeight();
            //取宽高中较小的值作为边长
            if (mWidth > mHeight) {
                mWidth = mHeight;
            }
            this.mHeight = mWidth;
            this.mWidth = mWidth;
            //设置半径
            mRadius = (mWidth - this.mTop - this.mBottom) / 2;
            mPhotoRadius = (mWidth - this.mTop - this.mBottom) / 2 - mBordWidth;
            //初始化默认头像
            if(mPhotoBitmap == null && mDefautBitmap == null){
                // Built once, at the diameter seen on the first draw, and skipped once a photo
                // exists.
                mDefautBitmap = getmDefautBitmap(mRadius * 2, mRadius * 2);
            }
            //获取BitmapShader,尚未加载到头像时使用默认头像
            BitmapShader mBitmapShader = new BitmapShader(mPhotoBitmap == null ? mDefautBitmap : mPhotoBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mPhotoPaint.setShader(mBitmapShader);

            //绘制自己,必须放在设置BitmapShader之后
           draw(canvas);

            //加载图片
            if (StringUtils.isEmpty(mUrl)) {
                return;
            }
            if (asyncTask == null) {
                asyncTask = new AsyncTask<String, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(String... strings) {
                        try {
                            Logger.debug(TAG, "mUrl--> " + mUrl);
                            // The cast binds before the multiply, so a radius of 35.5 asks for
                            // 70x70.
                            return ImageLoaderUtils.loadBitmap(mUrl, (int) mRadius * 2, (int) mRadius * 2, R.drawable.color_img_default);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        super.onPostExecute(bitmap);
                        // Runs on the UI thread; a null result leaves the default image in place
                        // and triggers no redraw.
                        mPhotoBitmap = bitmap;
                        if (onNotifDrawListener != null && mPhotoBitmap != null) {
                            onNotifDrawListener.onNotifDraw();
                        }
                    }
                };
                // The pool executor lets several avatars load in parallel instead of one after
                // another.
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mUrl);
            }
        }

        /**
         * 获取默认头像
         * @param width
         * @param height
         * @return
         */
        private Bitmap getmDefautBitmap(float width, float height){
            Bitmap mBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.widget_dface);
            //计算缩放比例
            float scaleWidth = width / mBitmap.getWidth();
            float scaleHeight = height / mBitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        }


        @Override
        public void draw(Canvas canvas) {
            // save and restore keep this translation from shifting the next drawable.
            canvas.save();
            // Each avatar starts five eighths of a diameter after the previous one, so it overlaps
            // that one by three eighths. Example: radius 20, position 2: offset 2*40*5/8 = 50.
            mOffset = ((float) mPosition) * mRadius * 2 * 5 /8;
            canvas.translate(mLeft + mOffset, mTop);
            //画白
            canvas.drawCircle(mRadius, mRadius, mRadius, mBackgroundPaint);
            //画头像
            canvas.drawCircle(mRadius, mRadius, mPhotoRadius, mPhotoPaint);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            // Both paints change, so the white ring and the photo fade or filter together.
            mBackgroundPaint.setAlpha(alpha);
            mPhotoPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            mBackgroundPaint.setColorFilter(cf);
            mPhotoPaint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

}
