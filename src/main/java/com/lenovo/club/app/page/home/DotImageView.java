package com.lenovo.club.app.page.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;

/**
 * An image (a home capsule) with an unread badge in its top right corner. A capsule that names
 * an unread key shows the user's unread message count while it is attached; one without a key
 * shows no badge.
 */
public class DotImageView extends AppCompatImageView implements MsgCountHelper.MsgCountListener {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private float mDotHeight;
    private float mRightMargin;
    private float mTopMargin;
    private float mRightPadding;
    private boolean mShowNumber;
    private boolean mMeasure;

    private String mMsgKey;
    private int mNumber;

    public DotImageView(Context context) {
        this(context, null);
    }

    public DotImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DotImageView);
        mBgPaint.setColor(a.getColor(R.styleable.DotImageView_dot_bg_color, Color.RED));
        mDotHeight = a.getDimension(R.styleable.DotImageView_dot_bg_height, 16 * density);
        mMeasure = a.getBoolean(R.styleable.DotImageView_dot_measure, false);
        mNumber = a.getInt(R.styleable.DotImageView_dot_number, 0);
        mRightMargin = a.getDimension(R.styleable.DotImageView_dot_right_margin, 0);
        mRightPadding = a.getDimension(R.styleable.DotImageView_dot_right_padding, 4 * density);
        mShowNumber = a.getBoolean(R.styleable.DotImageView_dot_showNumber, true);
        mTextPaint.setColor(a.getColor(R.styleable.DotImageView_dot_text_color, Color.WHITE));
        mTextPaint.setTextSize(a.getDimension(R.styleable.DotImageView_dot_text_size, 10 * density));
        mTopMargin = a.getDimension(R.styleable.DotImageView_dot_top_margin, 0);
        a.recycle();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the capsule's unread key; an empty key drops the badge.
     */
    public void setMsgKey(String msgKey) {
        mMsgKey = msgKey;
        if (TextUtils.isEmpty(msgKey)) {
            MsgCountHelper.getInstance().unregisterListener(this);
            setNumber(0);
        } else {
            if (isAttachedToWindow()) {
                MsgCountHelper.getInstance().registerListener(this);
            }
            setNumber(MsgCountHelper.getInstance().getMsgCount().getUnreadCount());
        }
    }

    private void setNumber(int number) {
        if (mNumber != number) {
            mNumber = number;
            if (mMeasure) {
                requestLayout();
            }
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!TextUtils.isEmpty(mMsgKey)) {
            MsgCountHelper.getInstance().registerListener(this);
            setNumber(MsgCountHelper.getInstance().getMsgCount().getUnreadCount());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        MsgCountHelper.getInstance().unregisterListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMsgCount(MsgUnreadCountData msgCount) {
        setNumber(msgCount.getUnreadCount());
    }

    @Override
    public void onCancelMsg() {
        setNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNumber <= 0) {
            return;
        }
        float right = getWidth() - mRightMargin;
        float top = mTopMargin;
        if (mShowNumber) {
            String text = MsgCountHelper.getMsgCountStr(mNumber);
            float width = Math.max(mDotHeight, mTextPaint.measureText(text) + 2 * mRightPadding);
            mRect.set(right - width, top, right, top + mDotHeight);
            canvas.drawRoundRect(mRect, mDotHeight / 2, mDotHeight / 2, mBgPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = mRect.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, mRect.centerX(), baseline, mTextPaint);
        } else {
            float radius = mDotHeight / 4;
            canvas.drawCircle(right - radius, top + radius, radius, mBgPaint);
        }
    }
}
