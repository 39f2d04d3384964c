/*
 * An ImageView that clips its content to a rounded rectangle. The radius comes from a styled
 * attribute or from setBgRadius, onLayout caches the view size, and onDraw builds a corner path
 * from both and clips the canvas before the image itself is drawn.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lenovo.club.app.R;

public class CustomRoundAngleImageView extends AppCompatImageView {
    /**
     * 自定义的圆角背景的半径
     */
    private float bgRadius;
    float width, height;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute at index 1 of this styleable is read as a dimension; it is 0 when unset,
        // which gives square corners.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundAngleImageView);
        //用来获取属性值，并定义默认值
        bgRadius = typedArray.getDimension(1,0f);
        typedArray.recycle();
        init(context, attrs);
    }

    public void setBgRadius(int radius){
        bgRadius = radius;
    }

    private void init(Context context, AttributeSet attrs) {

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The cached size is 0 before the first layout, so onDraw skips clipping until then
        // because height > bgRadius fails.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (width >= bgRadius && height > bgRadius) {//view大小可能会小取值种数可能自定义属性的大小
            Path path = new Path();//实例化路径
            // Edges are inset by the radius and each corner is a quadratic curve whose control
            // point is the view's own corner; with width 100 and radius 10 the top edge runs from
            // x=10 to x=90.
            path.moveTo(bgRadius, 0);//移动到
            path.lineTo(width - bgRadius, 0);
            path.quadTo(width, 0, width, bgRadius);//画圆角01
            path.lineTo(width, height - bgRadius);
            path.quadTo(width, height, width - bgRadius, height);//画圆角03
            path.lineTo(bgRadius, height);
            path.quadTo(0, height, 0, height - bgRadius);//画圆角04
            path.lineTo(0, bgRadius);
            path.quadTo(0, 0, bgRadius, 0);//画圆角02
            canvas.clipPath(path);//裁剪画布

        }
        super.onDraw(canvas);
    }
}
