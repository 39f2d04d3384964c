/*
 * Image view that measures as a square whose side follows the width constraint it is given.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any layout height is ignored; given an exact width of 120 px, the height also measures 120
     * px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // widthMeasureSpec 同时作为 heightMeasureSpec 传入
        // 这样就可以生成一个正方形
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
