/*
 * An image view whose measured height follows its drawable's aspect ratio at the width it is
 * given.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按图片宽高比计算高度的ImageView
 */
public class CapsuleIamgeView extends AppCompatImageView {

    public CapsuleIamgeView(Context context) {
        super(context);
    }

    public CapsuleIamgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CapsuleIamgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Height is the given width times the drawable's intrinsic ratio, rounded up, plus
            // vertical padding; the height spec is ignored. For example, width 1080 with a 750 by
            // 200 drawable gives 288 plus padding.
            int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth())
                    + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
