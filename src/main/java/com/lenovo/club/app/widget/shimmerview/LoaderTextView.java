/*
 * Text view that draws a placeholder bar while its text is empty and displays normally once it has
 * text. The bar's width and height are fractions of the view size taken from the loader_view
 * width_weight and height_weight attributes. Both fractions are clamped to 0..1, and the bar is
 * left-aligned and vertically centred. resetLoader empties the text so the bar returns.
 */
package com.lenovo.club.app.widget.shimmerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lenovo.club.app.R;

/**
 * 占位 TextView：没有文字时画一块灰色条（宽高按 loader_view 的 weight 取比例），有文字后正常显示
 */
public class LoaderTextView extends AppCompatTextView {

    private final Paint mLoaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mWidthWeight = 1f;
    private float mHeightWeight = 1f;

    public LoaderTextView(Context context) {
        this(context, null);
    }

    public LoaderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LoaderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.loader_view);
        mWidthWeight = a.getFloat(R.styleable.loader_view_width_weight, 1f);
        mHeightWeight = a.getFloat(R.styleable.loader_view_height_weight, 1f);
        a.recycle();
        mLoaderPaint.setColor(Color.parseColor("#F0F0F0"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super draws first, so the bar is painted over anything the text view itself draws, such
        // as a hint.
        super.onDraw(canvas);
        if (TextUtils.isEmpty(getText())) {
            // Weights outside 0..1 are clamped. A 200 x 40 view with width weight 0.6 and height
            // weight 0.5 gets a 120 x 20 bar whose top is (40 - 20) / 2 = 10.
            float w = getWidth() * Math.min(Math.max(mWidthWeight, 0f), 1f);
            float h = getHeight() * Math.min(Math.max(mHeightWeight, 0f), 1f);
            float top = (getHeight() - h) / 2f;
            canvas.drawRect(0, top, w, top + h, mLoaderPaint);
        }
    }

    /**
     * 清空文字，重新显示占位条
     */
    public void resetLoader() {
        setText("");
        invalidate();
    }
}
