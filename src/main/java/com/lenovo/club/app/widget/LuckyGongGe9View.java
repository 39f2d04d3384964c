/*
 * Draws an eight-cell lottery ring on a translucent surface and moves a highlight around it, first
 * speeding up, then slowing down and stopping. A background GonggeThread redraws the whole surface
 * on each step. It then sleeps for the current speed value in milliseconds, so a larger value
 * means a slower highlight. Callers set the cell drawables and cell size; start() begins rotation,
 * luckyStart() passes in the winning index to trigger deceleration, and luckReset() clears the
 * state. Prize images arrive through changeImage() into a bitmap cache keyed by photo string,
 * which Glide callbacks and the drawing thread share.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.PaymentLotteryView;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.LotteryDrawInfo;

import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.GlideCompressBitmapTransform;

public class LuckyGongGe9View extends SurfaceView implements
        SurfaceHolder.Callback {

    private SurfaceHolder mHolder;
    private GonggeThread gonggeThread;
    public int mWidth;
    public int mHeight;
    private Drawable optionDefaultDrawable;
    private Drawable optionSelectedDrawable;
    /**
     * Number of cells in the ring; the hard-coded positions in initRectF and the distance math in
     * toleranceSpeed are written for eight.
     */
    private int mItemCount = 8;
    /**
     * Gap between cells in pixels, starting at 4dp converted for the display density;
     * setgongGePadding and setConfigPadding overwrite it.
     */
    private float mGongGePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    /**
     * Size of one cell in pixels; zero until initGonggeWAndH or setConfigPadding sets it, and
     * initRectF must run after that or every cell rect has zero size.
     */
    private int width;
    private int height;
    /**
     * Cell rects in ring order, built by initRectF and read by the drawing thread for cell
     * centers.
     */
    private RectF[] mRectF;
    private PaymentLotteryView.LuckStateListener luckStateListener;
    private int mPadding;
    private long startTime;
    private long luckStartTime;
    /**
     * Minimum milliseconds between start() and the moment deceleration may begin; luckyStart
     * enforces it.
     */
    private int offsetTime = 3500;


    private Bitmap mImgsBitmap;
    /**
     * Decoded prize bitmaps keyed by the raw photo string; Glide callbacks write it and the
     * drawing thread reads it, so both lock on the map itself.
     */
    private HashMap<String, Bitmap> mUrlImgsBitmap;
    private List<LotteryDrawInfo> optionPrizes;

    public LuckyGongGe9View(Context context) {
        this(context, null);
    }

    public LuckyGongGe9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Putting the surface on top with a translucent pixel format lets the areas cleared to
        // transparent show what lies beneath the view.
        setZOrderOnTop(true);
        setZOrderMediaOverlay(true);
        mHolder = getHolder();
        mHolder.setFormat(PixelFormat.TRANSLUCENT);
        // Registering the callback ties the drawing thread's life to the surface: surfaceCreated
        // starts it and surfaceDestroyed stops it.
        mHolder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.setKeepScreenOn(true);
        mUrlImgsBitmap = new HashMap<>();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Cell rects depend on the view size, so they are rebuilt whenever it changes; the cell
        // width and height themselves are not recomputed here.
        initRectF();
    }

    /**
     * 画最底层的背景
     */
    private void drawBg() {
        Canvas canvas = null;
        try {
            // Locks the whole surface once to paint a horizontal gradient from the left edge to
            // the right edge; it runs before the drawing thread takes over and again on surface
            // changes.
            canvas = mHolder.lockCanvas();
            if (canvas != null) {
                // CLEAR mode wipes earlier pixels to full transparency before the gradient is
                // drawn.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Paint paint = new Paint();
                //绘制线性渐变
                LinearGradient linearGradient = new LinearGradient(0, 0, mWidth, 0, Color.parseColor("#F8C794"), Color.parseColor("#FCE5C6"), Shader.TileMode.CLAMP);
                RectF rectF = new RectF(0, 0, mWidth, mHeight);
                paint.setShader(linearGradient);
                canvas.drawRoundRect(rectF, 0, 0, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null)
                mHolder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Keeps the measured size unchanged but caches it for the layout math, which can run
        // before onSizeChanged.
        setMeasuredDimension(mWidth, mHeight);
    }


    /***
     * 初始化每个宫格的宽高
     */
    public void initGonggeWAndH() {
        int left_padding = getResources().getDimensionPixelOffset(R.dimen.space_12);
        // Three cells and two gaps fit between the side paddings: a 600px-wide view with 12px gaps
        // and 36px side padding gives (600 - 24 - 72) / 3 = 168px. Height uses no side padding.
        width = (int) (mWidth - 2 * mGongGePadding - left_padding * 2) / 3;
        height = (int) (mHeight - 2 * mGongGePadding) / 3;
    }


    public void initDefaultBitmap() {
        // Transparent placeholder drawn in any cell whose prize image has not loaded.
        mImgsBitmap = BitmapFactory.decodeResource(getResources(), com.quanotor.author.R.drawable.author_icon_transparent);
    }


    /**
     * 初始化每个Item的位置
     */
    public void initRectF() {
        mRectF = new RectF[mItemCount];
        //每个Item所处的矩形的坐标
        int left_padding = getResources().getDimensionPixelOffset(R.dimen.space_12);
        // Cells go clockwise around the edge of a 3x3 grid with the center left empty: 0 to 2
        // across the top from the left, 3 on the right of the middle row, 4 to 6 along the bottom
        // from right to left, and 7 on the left. For i = 5, (6 - i) = 1 puts it in the middle
        // column of the bottom row.
        for (int i = 0; i < mItemCount; i++) {
            RectF rect = null;
            if (i <= 2) {
                rect = new RectF(left_padding + i * width + i
                        * mGongGePadding, 0, left_padding + (i + 1) * width + i
                        * mGongGePadding, height);
            } else if (i == 3) {
                rect = new RectF(mWidth - width - left_padding,
                        height + mGongGePadding, mWidth - left_padding,
                        height * 2 + mGongGePadding);
            } else if (i == 7) {
                rect = new RectF(left_padding,
                        height + mGongGePadding, width + left_padding,
                        height * 2 + mGongGePadding);
            } else {
                rect = new RectF(left_padding + (6 - i) * width + (6 - i) * mGongGePadding, mHeight - height, left_padding + (6 - i + 1) * width + (6 - i) * mGongGePadding, mHeight);
            }
            mRectF[i] = rect;
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Order matters: the background, the default bitmap and the cell rects must exist before
        // the thread starts drawing from them.
        drawBg();
        initDefaultBitmap();
        initRectF();
        gonggeThread = new GonggeThread();
        gonggeThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        drawBg();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop only sees the flag at its next check, so the thread may still finish a draw and
        // a sleep of up to one second.
        gonggeThread.close();
    }

    /**
     * Records the start time for luckyStart's minimum spin and puts the thread into its
     * accelerating phase; the thread is created in surfaceCreated, so this needs the surface to
     * exist.
     */
    public void start(PaymentLotteryView.LuckStateListener luckStateListener) {
        this.luckStateListener = luckStateListener;
        startTime = SystemClock.elapsedRealtime();
        gonggeThread.startRotation();
        if (luckStateListener != null)
            luckStateListener.luckStateStart();
    }

    /**
     * Lets the wheel spin at least offsetTime ms before deceleration. If this is called 1000 ms
     * after start(), offset is 1000 and the hand-off is posted 2500 ms later; if called after 4000
     * ms, it goes through at once.
     */
    public void luckyStart(final int luckyIndex) {
        luckStartTime = SystemClock.elapsedRealtime();
        long offset = luckStartTime - startTime;
        if (offset > offsetTime) {
            gonggeThread.luckyStart(luckyIndex);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    gonggeThread.luckyStart(luckyIndex);
                }
            }, offsetTime - offset);

        }
    }

    public void luckReset() {
        // Clears the highlight and the speed state so the next start() accelerates from the slow
        // initial speed.
        gonggeThread.reset();
    }

    /**
     * Drawable for cells not under the highlight; this one and the selected drawable must be set
     * before the surface is created, since every frame draws one of them in each cell.
     */
    public void setBg_image_option_default(Drawable bg_image_option_default) {
        optionDefaultDrawable = bg_image_option_default;
    }

    public void setBg_image_option_seleted(Drawable bg_image_option_seleted) {
        optionSelectedDrawable = bg_image_option_seleted;
    }

    public void setgongGePadding(float mGongGePadding) {
        this.mGongGePadding = mGongGePadding;
    }


    /**
     * Drawing and timing loop for the ring. Its flags are volatile because the start,
     * winning-index and reset calls come from the UI thread while run() reads them here.
     */
    class GonggeThread extends Thread {


        private volatile boolean isStart = false;//开始的标志，是否开始旋转
        private volatile boolean isEnd;//是否结束
        private volatile boolean isRunning = true;
        private volatile boolean isMathSpeed;//数学计算位置
        private volatile int luckyIndex;//中奖索引位置

        /**
         * Idle delay between redraws while not spinning.
         */
        private int sleepTime = 1000;//默认等待时间
        private double mMaxSpeed = 50;// 默认的最大速度
        private double tolerance_ = 90;//加速的速度容差
        private volatile boolean isAccelerate = false;//是否加速过程
        private int accelerate_num = 6;//加速的次数

        /**
         * The spin starts slow at 50 + 6 * 90 = 590 ms per step. accelerateSpeed removes 90 per
         * step and reaches exactly 50 after six steps, which the equality check there depends on.
         */
        private double mSpeed = mMaxSpeed + accelerate_num * tolerance_; //动态最大值，当前速度
        /**
         * Step delay at which the spin stops, computed from the winning index in toleranceSpeed;
         * zero means it has not been computed yet.
         */
        private double mMixSpeed;//最后稳定的速度
        private double tolerance = -40;//速度容差，用于减速的变化值

        /**
         * Highlighted cell, or -1 for none; run() wraps it back into 0..7 at the top of each
         * spinning pass.
         */
        private int currentPosition = -1;//当前转动的位置

        private Canvas mCanvas;


        public GonggeThread() {

        }


        @Override
        public void run() {
            // Each pass redraws. While spinning it adjusts the delay, moves the highlight one cell
            // and sleeps mSpeed ms; otherwise it idles for sleepTime.
            while (isRunning) {
                drawNormal();
                if (isStart) {//开始旋转
                    try {
                        currentPosition = currentPosition % mItemCount;
                        drawNormal();
                        // Deceleration begins only once luckyStart has set isEnd and acceleration
                        // has finished, so a winning index that arrives early waits for full
                        // speed.
                        if (!isAccelerate && isEnd) {  //减速
                            toleranceSpeed();
                        } else if (isAccelerate) {  //加速
                            accelerateSpeed();
                        }
                        // mMixSpeed stays zero until a target is computed, so this check cannot
                        // stop the spin before toleranceSpeed has run.
                        if (!isAccelerate && mMixSpeed > mMaxSpeed) {
                            if (stopSpeed()) {
                                // Returning ends run(), so this thread finishes once a spin stops.
                                return;
                            }
                        }
                        currentPosition++;

                        Thread.sleep((long) mSpeed);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    sleep();
                }
            }
        }

        /**
         * 加速旋转
         */
        private void accelerateSpeed() {
            mSpeed -= tolerance_;
            if (mSpeed == mMaxSpeed) {//真实的最大值
                isAccelerate = false;//开启减速
            }
        }

        /**
         * 减速旋转
         */
        private void toleranceSpeed() {
            if (isMathSpeed) {
                // Cells remaining to the end of the lap, plus the winning index, plus one. At cell
                // 2 with winner 5 this is 8 - 2 + 5 + 1 = 12, giving a stop delay of 50 + 12 * 40
                // = 530 ms.
                int distance = mItemCount - currentPosition + luckyIndex + 1;
                mMixSpeed = mMaxSpeed + -distance * tolerance;
                // Computed only once per spin; luckyStart sets the flag again for the next spin.
                isMathSpeed = false;
            }
            // tolerance is negative, so each step lengthens the delay by 40 ms.
            mSpeed += -tolerance;
        }

        /**
         * 停止动画
         *
         * @return
         */
        private boolean stopSpeed() {
            // The listener is told on the UI thread through post, while the state reset happens
            // here on the drawing thread.
            if (mSpeed >= mMixSpeed) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (luckStateListener != null)
                            luckStateListener.luckStateEnd();
                    }
                });

                resetState();
                return true;
            }
            return false;
        }

        private void sleep() {
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public void startRotation() {
            isAccelerate = true;
            isStart = true;
            // Every spin starts from cell 0, wherever the previous one stopped.
            currentPosition = 0;
        }

        public void luckyStart(int index) {
            luckyIndex = index;
            isMathSpeed = true;
            isEnd = true;
        }

        public void close() {
            isRunning = false;
        }

        public boolean isStart() {
            return mSpeed != 0;
        }

        public void reset() {
            // -1 matches no cell index, so no cell is drawn as selected.
            currentPosition = -1;
            resetState();
        }

        /**
         * 最先稳定的速度
         */
        public void resetState() {
            mSpeed = mMaxSpeed + (accelerate_num * tolerance_);
            isStart = false;
            isEnd = false;
            isAccelerate = false;
            mMixSpeed = 0;
        }

        /**
         * Locks the surface, repaints the background, every cell frame and every icon, then posts.
         * Any exception is printed, and the finally block still posts a locked canvas so the
         * surface is not left locked.
         */
        private void drawNormal() {
            try {
                mCanvas = mHolder.lockCanvas();
                if (mCanvas != null) {
                    drawBg();
                    for (int i = 0; i < mItemCount; i++) {
                        drawRoundRect(i);
                        drawIcon(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mCanvas != null)
                    mHolder.unlockCanvasAndPost(mCanvas);
            }
        }

        /**
         * 画最底层的背景
         */
        private void drawBg() {
            // Uses the canvas that drawNormal has just locked; unlike the outer drawBg, it does
            // not lock the surface itself.
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Paint paint = new Paint();
            //绘制线性渐变
            LinearGradient linearGradient = new LinearGradient(0, 0, mWidth, 0, Color.parseColor("#F8C794"), Color.parseColor("#FCE5C6"), Shader.TileMode.CLAMP);
            RectF rectF = new RectF(0, 0, mWidth, mHeight);
            paint.setShader(linearGradient);
            mCanvas.drawRoundRect(rectF, 0, 0, paint);
        }


        /**
         * 画选项空白展示
         *
         * @param index
         */
        private void drawRoundRect(int index) {
            // The highlighted cell gets the selected drawable and all the others get the default
            // one.
            if (currentPosition == index) { //画点击后的展示图片
                optionSelectedDrawable.setBounds(getFaultRect(index));
                optionSelectedDrawable.draw(mCanvas);
            } else { //画默认的背景
                optionDefaultDrawable.setBounds(getFaultRect(index));
                optionDefaultDrawable.draw(mCanvas);
            }
        }


        /**
         * 获取宫格九矩形位置
         *
         * @param index
         * @return
         */
        private Rect getFaultRect(int index) {
            // Cell-sized rect centered on the cell's center, rounded outward to whole pixels for
            // Drawable bounds; these locals shadow the view's size fields.
            int mWidth = width;
            int mHeight = height;
            RectF faultRectF = new RectF(mRectF[index].centerX() - mWidth / 2,
                    mRectF[index].centerY() - mHeight / 2, mRectF[index].centerX() + mWidth / 2,
                    mRectF[index].centerY() + mHeight / 2);
            Rect mRect = new Rect();
            faultRectF.roundOut(mRect);
            return mRect;
        }


        /**
         * 画每个Item的Icon
         *
         * @param i
         */
        private void drawIcon(int i) {

            mCanvas.drawBitmap(getURLBimtap(i), null, getImageRectF(i), null);
        }

        /**
         * 获取宫格九图片的矩形位置
         *
         * @param index
         * @return
         */
        private RectF getImageRectF(int index) {
            // The icon is a square whose side is the cell height minus a small dimension margin,
            // centered in the cell.
            int mWidth = height - getResources().getDimensionPixelSize(R.dimen.space_4);
            return new RectF(mRectF[index].centerX() - mWidth / 2,
                    mRectF[index].centerY() - mWidth / 2, mRectF[index].centerX() + mWidth / 2,
                    mRectF[index].centerY() + mWidth / 2);
        }

        private Bitmap getDefaultBitymap(int index) {
            // Decoded here if initDefaultBitmap has not run yet.
            if (mImgsBitmap == null) {
                mImgsBitmap = BitmapFactory.decodeResource(getResources(), com.quanotor.author.R.drawable.author_icon_transparent);
            }
            return mImgsBitmap;
        }

        private Bitmap getURLBimtap(int index) {
            Bitmap bitmap = null;
            // Uses the prize photo string as the cache key and falls back to the placeholder when
            // the list is unset or too short, the entry is null, or the image is still loading.
            if (optionPrizes != null && optionPrizes.size() > index
                    && optionPrizes.get(index) != null) {
                String photo = optionPrizes.get(index).getPhoto();
                synchronized (mUrlImgsBitmap) {
                    if (mUrlImgsBitmap.containsKey(photo)) {
                        bitmap = mUrlImgsBitmap.get(photo);
                    }
                }
            }

            if (bitmap == null) {
                return getDefaultBitymap(index);
            } else {

                return bitmap;
            }
        }
    }


    /**
     * Sets cell size and gap directly instead of deriving them with initGonggeWAndH; the rects
     * follow at the next initRectF call, which onSizeChanged and surfaceCreated make.
     */
    public void setConfigPadding(int width, int height, int gongge_padding) {
        this.width = width;
        this.height = height;
        this.mGongGePadding = gongge_padding;
    }

    /**
     * Replaces the prize list and starts one asynchronous bitmap load per non-null entry. Each
     * result lands in mUrlImgsBitmap under the raw photo string, and the cell shows the
     * placeholder until then. Bitmaps cached earlier are kept.
     */
    public void changeImage(LotteryDrawInfo options) {
        optionPrizes = options.getData();
        for (int i = 0; i < optionPrizes.size(); i++) {  //  注意 请求的是原始链接跟 反馈时一致
            final String pic;
            if (optionPrizes.get(i) != null) {
                {
                    pic = optionPrizes.get(i).getPhoto();
                }

                String imgUrl = StringUtils.getImgUrl(pic);
                // Glide is bound to the application context, so loads follow the application's
                // lifecycle rather than this view's; caching everything on disk speeds up repeat
                // loads.
                Glide.with(AppContext.context())
                        .asBitmap().load(imgUrl)
                        .transform(new GlideCompressBitmapTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                synchronized (mUrlImgsBitmap) {
                                    mUrlImgsBitmap.put(pic, resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        }


    }

}
