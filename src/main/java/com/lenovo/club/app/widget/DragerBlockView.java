/*
 * Implements a slide bar: the user drags a square block along a track, and lifting the finger
 * starts a check through a presenter. Touch events move the view through the state constants, and
 * onDraw picks its layers from mState and mDragerOffset. During the drag, listeners receive the
 * offset through mOnCaptchaProgress. When the presenter answers, showLikeArticle or showError
 * calls onVerify. The SUCCESS and FAIL states come only from matchAnimfinish, which then either
 * closes through OnCallback or resets after a delay. The presenter is created in
 * onAttachedToWindow and released in onDetachedFromWindow.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.article.LikeArticleContract;
import com.lenovo.club.app.core.article.impl.LikeArticlePresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.dialog.VerifyDialog;
import com.lenovo.club.article.LikeArticle;

public class DragerBlockView extends View implements VerifyDialog.OnCaptchaMatchCallback, LikeArticleContract.View{

    /**
     * mState holds one of these values. INIT is set on a touch down, DRAGER on each move and
     * VERIFY on lift. SUCCESS and FAIL are set only in matchAnimfinish, and both onDraw and
     * drawText switch on the value.
     */
    private final int INIT = 0;
    private final int DRAGER = 1;
    private final int VERIFY = 2;
    private final int SUCCESS = 3;
    private final int FAIL = 4;

    /**
     * These defaults are overwritten in the constructor, which falls back to the same values when
     * an attribute is absent.
     */
    private int mBgColor = Color.parseColor("#F5F5F5");
    private int mBgBorderColor = Color.parseColor("#DDDDDD");
    private int mBgSuccessColor = Color.parseColor("#1C9EFF");
    private int mBgSuccessBorderColor = Color.parseColor("#3274FF");
    private int mBgFailColor = Color.parseColor("#FFF4F3");
    private int mBgFailBorderColor = Color.parseColor("#FF2F2F");
    private int mDragerColor = Color.parseColor("#D9EEFB");
    private int mBlockInitColor = Color.parseColor("#ffffff");
    private int mBlockColor = Color.parseColor("#95D6FF");
    private int mTextDefaultColor = Color.parseColor("#979797");
    private int mTextSuccessColor = Color.parseColor("#FFFFFF");
    private int mTextFailColor = Color.parseColor("#FF2F2F");


    private String mTextDefault;
    private String mTextSuccess;
    private String mTextFail;

    private int mState = INIT;

    /**
     * The x in pixels of the last move event. It is both the width of the filled range and the
     * left edge of the block, and it is not clamped here, so it can go below 0 or past the view's
     * width.
     */
    private int mDragerOffset;
    private OnCallback mOnCallback;
    /**
     * This listener may be null. It receives onProgress during the drag and onVerify once the
     * presenter answers.
     */
    private VerifyDialog.OnCaptchaProgress mOnCaptchaProgress;

    private int mBgBorderWidth;
    private Paint mBgPaint,mBgBorderPaint,mBgSuccessPaint,mBgSuccessBorderPaint,mBgFailPaint,mBgFailBorderPaint,
            mDragerRangePaint,mBlockInitPaint,mBlockPaint,mTextDefaultPaint,mTextSuccessPaint,mTextFailPaint;

    private Drawable mBlockDrawable;//滑块的图片资源



    private LikeArticleContract.Presenter mPresenter;
    public DragerBlockView(Context context) {
        this(context,null);
    }

    public DragerBlockView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DragerBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by raw position in the styleable array, so each index must match the
        // order in which the attributes are declared.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DragerBlockView, defStyleAttr, 0);

        // The default border is 0.5 dp. For example, at densityDpi 320 that gives 1.0, and
        // getDimensionPixelSize is then given 1 px.
        mBgBorderWidth = ta.getDimensionPixelSize(1, (int) dpToPixel(0.5f));
        mBlockDrawable = ta.getDrawable(8);

        mBgColor = ta.getColor(2, Color.parseColor("#F5F5F5"));
        mBgBorderColor = ta.getColor(0, Color.parseColor("#DDDDDD"));
        mDragerColor = ta.getColor(10, Color.parseColor("#D9EEFB"));
        mBlockInitColor = ta.getColor(9, Color.parseColor("#ffffff"));
        mBlockColor = ta.getColor(7, Color.parseColor("#95D6FF"));
        mBgSuccessColor = ta.getColor(6, Color.parseColor("#1C9EFF"));
        mBgSuccessBorderColor = ta.getColor(5, Color.parseColor("#3274FF"));
        mBgFailColor = ta.getColor(4, Color.parseColor("#FFF4F3"));
        mBgFailBorderColor = ta.getColor(3, Color.parseColor("#FF2F2F"));
        mTextDefaultColor = ta.getColor(12, Color.parseColor("#979797"));
        mTextSuccessColor = ta.getColor(16, Color.parseColor("#FFFFFF"));
        mTextFailColor = ta.getColor(14, Color.parseColor("#FF2F2F"));
        mTextDefault = ta.getString(11);
        mTextFail = ta.getString(13);
        mTextSuccess = ta.getString(15);



        // The array is recycled only after every value has been read; reading from it after
        // recycle is not allowed.
        ta.recycle();

        // Paints must be built after the colors are read, because each paint takes its color when
        // it is created. Changing a color field later does not change its paint.
        initPaint();
    }


    private void initPaint(){
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.FILL);//设置填充、描边
        mBgPaint.setColor(mBgColor);

        mBgBorderPaint = new Paint();
        mBgBorderPaint.setAntiAlias(true);
        mBgBorderPaint.setStyle(Paint.Style.STROKE);
        mBgBorderPaint.setStrokeWidth(mBgBorderWidth);//设置画笔宽度
        mBgBorderPaint.setColor(mBgBorderColor);

        mBgSuccessPaint = new Paint();
        mBgSuccessPaint.setAntiAlias(true);
        mBgSuccessPaint.setStyle(Paint.Style.FILL);
        mBgSuccessPaint.setColor(mBgSuccessColor);

        mBgSuccessBorderPaint = new Paint();
        mBgSuccessBorderPaint.setAntiAlias(true);
        mBgSuccessBorderPaint.setStyle(Paint.Style.STROKE);
        // No stroke width is set on the success and fail border paints, so they draw at the
        // default hairline width, unlike mBgBorderPaint.
        mBgSuccessBorderPaint.setColor(mBgSuccessBorderColor);

        mBgFailPaint = new Paint();
        mBgFailPaint.setAntiAlias(true);
        mBgFailPaint.setStyle(Paint.Style.FILL);
        mBgFailPaint.setColor(mBgFailColor);

        mBgFailBorderPaint = new Paint();
        mBgFailBorderPaint.setAntiAlias(true);
        mBgFailBorderPaint.setStyle(Paint.Style.STROKE);
        mBgFailBorderPaint.setColor(mBgFailBorderColor);

        mDragerRangePaint = new Paint();
        mDragerRangePaint.setAntiAlias(true);
        mDragerRangePaint.setStyle(Paint.Style.FILL);
        mDragerRangePaint.setColor(mDragerColor);

        mBlockInitPaint = new Paint();
        mBlockInitPaint.setAntiAlias(true);
        mBlockInitPaint.setStyle(Paint.Style.FILL);
        mBlockInitPaint.setColor(mBlockInitColor);

        mBlockPaint = new Paint();
        mBlockPaint.setAntiAlias(true);
        mBlockPaint.setStyle(Paint.Style.FILL);
        mBlockPaint.setColor(mBlockColor);

        mTextDefaultPaint = new Paint();
        mTextDefaultPaint.setAntiAlias(true);
        mTextDefaultPaint.setColor(mTextDefaultColor);
        mTextDefaultPaint.setStyle(Paint.Style.FILL);
        // setTextSize takes pixels, so this text stays 12 px on every screen density.
        mTextDefaultPaint.setTextSize(12);
        mTextDefaultPaint.setTextAlign(Paint.Align.CENTER);//设置文本对齐方式

        mTextSuccessPaint = new Paint();
        mTextSuccessPaint.setAntiAlias(true);
        mTextSuccessPaint.setColor(mTextSuccessColor);
        mTextSuccessPaint.setStyle(Paint.Style.FILL);
        mTextSuccessPaint.setTextSize(12);
        mTextSuccessPaint.setTextAlign(Paint.Align.CENTER);

        mTextFailPaint = new Paint();
        mTextFailPaint.setAntiAlias(true);
        mTextFailPaint.setColor(mTextFailColor);
        mTextFailPaint.setStyle(Paint.Style.FILL);
        mTextFailPaint.setTextSize(12);
        mTextFailPaint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A new touch starts from a clean state. This covers a touch that begins while the
                // view shows VERIFY, SUCCESS or FAIL.
                mDragerOffset  = 0;
                mState = INIT;
                break;

            case MotionEvent.ACTION_MOVE:
                //设置当前状态
                mState = DRAGER;
                // Each move event sets the offset to the event's x. The new value is reported and
                // then redrawn.
                mDragerOffset = (int) event.getX();
                // Listeners get the raw pixel offset before the redraw, not a fraction of the
                // width.
                dragerProgress();
                invalidate();
                break;

            case MotionEvent.ACTION_UP://抬起
                //设置当前状态
                mState = VERIFY;
                // The lift moves to VERIFY but does not call invalidate. The screen keeps the last
                // DRAGER frame until a later redraw.
                verify();
                break;

        }

        // The return value is left to View's default handling rather than forced to true.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rc = new RectF(200, 200, 800, 600);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // INIT, DRAGER and VERIFY draw the same layers in the order background, range, text,
        // block, so the block covers the text where they overlap. SUCCESS and FAIL paint a full
        // colored fill plus their text, with no block.
        switch (mState){
            case INIT:
                drawBg(canvas);
                drawDragerRange(canvas);
                drawText(canvas);
                drawBlock(canvas);
                break;
            case DRAGER:
                drawBg(canvas);
                drawDragerRange(canvas);
                drawText(canvas);
                drawBlock(canvas);
                break;
            case VERIFY:
                drawBg(canvas);
                drawDragerRange(canvas);
                drawText(canvas);
                drawBlock(canvas);
                break;
            case SUCCESS:
                drawSuccess(canvas);
                drawText(canvas);
                break;
            case FAIL:
                drawFail(canvas);
                drawText(canvas);
                break;
        }
    }

    private void drawBg(Canvas canvas){
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBgPaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBgBorderPaint);
    }

    private void drawDragerRange(Canvas canvas){
        // The filled range runs from the left edge up to the current offset, so it is empty when
        // the offset is 0.
        canvas.drawRect(0, 0, mDragerOffset, getHeight(), mDragerRangePaint);
    }

    private void drawBlock(Canvas canvas){
        // The block is a square whose side equals the view height, and its left edge sits at
        // mDragerOffset.
        int blockWidth = getHeight();
        //如果滑块还没有开始滑动,绘制另一种状态

        if(mState == INIT){
            // In INIT the block uses its own color. Every other state that draws the block uses
            // mBlockPaint.
            canvas.drawRect(mDragerOffset, 0, mDragerOffset + blockWidth, blockWidth, mBlockInitPaint);
        }else{
            canvas.drawRect(mDragerOffset, 0, mDragerOffset + blockWidth, blockWidth, mBlockPaint);
        }
        // The drawable is cast to BitmapDrawable, so any other drawable type given in the
        // attribute fails here. The image is centered in the block: with a height of 40 and an
        // image of 24x24, it is drawn at (offset + 8, 8).
        if (mBlockDrawable != null){
            int logoWidth = mBlockDrawable.getMinimumWidth();
            int logoHeight = mBlockDrawable.getMinimumHeight();
            canvas.drawBitmap(((BitmapDrawable)mBlockDrawable).getBitmap(), mDragerOffset + (blockWidth - logoWidth)/2, (blockWidth - logoHeight)/2, null);
        }
    }

    private void drawSuccess(Canvas canvas){
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBgSuccessPaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBgSuccessBorderPaint);
    }

    private void drawFail(Canvas canvas ){
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBgFailPaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBgFailBorderPaint);
    }

    private void drawText(Canvas canvas){
        switch (mState){
            case INIT:
            case DRAGER:
            case VERIFY:
                Paint.FontMetrics fontMetrics = mTextDefaultPaint.getFontMetrics();
                // This centers the text vertically. With top -11 and bottom 3, distance is 14/2 -
                // 3 = 4, so a 40 px view gets a baseline of 20 + 4 = 24. Note that getHeight()/2
                // is integer division.
                float distance = (fontMetrics.bottom - fontMetrics.top)/2 - fontMetrics.bottom;
                float baseline = getHeight()/2  + distance;
                canvas.drawText(mTextDefault, getWidth()/2, baseline, mTextDefaultPaint);
                break;
            case SUCCESS:
                Paint.FontMetrics fontMetricsSuccess = mTextSuccessPaint.getFontMetrics();
                float distanceSuccess = (fontMetricsSuccess.bottom - fontMetricsSuccess.top)/2 - fontMetricsSuccess.bottom;
                float baselineSuccess = getHeight()/2  + distanceSuccess;
                canvas.drawText(mTextSuccess, getWidth()/2, baselineSuccess, mTextSuccessPaint);
                break;
            case FAIL:
                Paint.FontMetrics fontMetricsFail = mTextFailPaint.getFontMetrics();
                float distanceFail = (fontMetricsFail.bottom - fontMetricsFail.top)/2 - fontMetricsFail.bottom;
                float baselineFail = getHeight()/2  + distanceFail;
                canvas.drawText(mTextFail, getWidth()/2, baselineFail, mTextFailPaint);
                break;
        }
    }

    /**
     * Returns the view to its starting look: empty range, block at the left, INIT colors.
     */
    private void reset(){
        mDragerOffset = 0;
        mState = INIT;
        invalidate();
    }

    /**
     * 滑动距离变化监听
     */
    private void dragerProgress(){
        if(mOnCaptchaProgress != null){
            mOnCaptchaProgress.onProgress(mDragerOffset);
        }
    }

    /**
     * The request goes through the presenter set in onAttachedToWindow. Its answer comes back on
     * showLikeArticle or showError, not as a return value.
     */
    private void verify(){
        mPresenter.likeArticle(0L);

    }

    /**
     * Called when the match animation ends. It shows the result color right away, then acts after
     * 500 ms.
     */
    @Override
    public void matchAnimfinish(boolean isSuccess){

        if(isSuccess){
            mState = SUCCESS;
            invalidate();
            // The delay keeps the success state visible for half a second before the owner is told
            // to dismiss.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mOnCallback != null){
                        mOnCallback.onDialogDismiss();
                    }
                }
            }, 500);
        }else{
            mState = FAIL;
            invalidate();
            // After a failure, the red state stays for 500 ms, then reset returns the block to the
            // start for another try.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            }, 500);
        }
    }





    public void setOnCaptchaProgress(VerifyDialog.OnCaptchaProgress onCaptchaProgress) {
        this.mOnCaptchaProgress = onCaptchaProgress;
    }

    public void setOnCallback(OnCallback onCallback) {
        this.mOnCallback = onCallback;
    }

    /**
     *当页面关闭的时候，内部View可以调用该方法给外部接口反馈结果
     */

    public interface OnCallback{
        void onDialogDismiss();
    }

    // 转换像素

    private float dpToPixel(float dp) {
        DisplayMetrics dm = getDisplayMetrics();
        // Uses densityDpi / 160 as the scale. For example, 0.5 dp at 480 dpi gives 0.5 * 3 = 1.5.
        return dp * (dm.densityDpi / 160f);
    }

    /**
     * Builds new metrics from the default display on each call; nothing is cached.
     */
    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new presenter is created on every attach and detached in onDetachedFromWindow, so its
        // lifetime matches the view's time in a window.
        mPresenter = new LikeArticlePresenterImpl();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mPresenter != null){
            mPresenter.detachView();
        }
    }

    /**
     * A response and an error both report onVerify(false). Moving to SUCCESS or FAIL still depends
     * on matchAnimfinish being called.
     */
    @Override
    public void showLikeArticle(LikeArticle likeArticle) {
        if(mOnCaptchaProgress != null){
            mOnCaptchaProgress.onVerify(false);
        }
    }

    @Override
    public void showError(ClubError What, int errorType) {
        if(mOnCaptchaProgress != null){
            mOnCaptchaProgress.onVerify(false);
        }
    }

    /**
     * These wait-dialog calls from the presenter are accepted and ignored.
     */
    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }
}
