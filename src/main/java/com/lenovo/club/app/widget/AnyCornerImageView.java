/*
 * Clips an image view to a rectangle whose corners are each either square or curved, as chosen by
 * a 4-bit mask, before the image is drawn. The mask and radius come from XML attributes in the
 * constructor, or later from setCornerVisibility, which triggers a redraw. On every draw, onDraw
 * rebuilds one reused Path clockwise: along the top edge, down the right side, back along the
 * bottom and up the left side. It clips the canvas to that path and only then lets the ImageView
 * paint, so the picture is cut to the outline.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lenovo.club.app.R;

public class AnyCornerImageView extends AppCompatImageView {
    /**
     * Union of the four corner bits (1|2|4|8): passing it curves every corner, and passing 0 keeps
     * every corner square.
     */
    public static final int CORNER_ALL        = 0xF;
    public static final int CORNER_LEFT_TOP   = 0x1;//1 << 0转化为16进制为1
    public static final int CORNER_LEFT_BOTTOM = 0x2;//1 << 1转化为16进制为2
    public static final int CORNER_RIGHT_TOP  = 0x4;//1 << 2转化为16进制为4
    public static final int CORNER_RIGHT_BOTTOM = 0x8;//1 << 3转化为16进制为8

    private Path mPath;
    //计算出四个角的全部值  15
    private int mCornerVisibility = CORNER_ALL;
    /**
     * Curve size in pixels. It stays 0 when no radius attribute is set, and then every curve
     * collapses into a square corner.
     */
    private int mRadius;




    public AnyCornerImageView(Context context) {
        this(context, null);
    }

    public AnyCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AnyCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnyCornerImageView, defStyle, 0);
        int n = a.getIndexCount();//已设置的属性个数
        // Only attributes actually present in the XML are visited, so a missing corner attribute
        // leaves the CORNER_ALL default in place.
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.AnyCornerImageView_any_corner_visibility:
                    mCornerVisibility = a.getInt(attr, mCornerVisibility);
                    break;
                case R.styleable.AnyCornerImageView_radius:
                    mRadius = a.getDimensionPixelSize(attr, 0);
                    break;
            }
        }
        a.recycle();
    }

    //分别为左上，左下，右上，右下（最低位0x1表示左上角可见，依次为左下，右上，右下）
    //0为直角，1为弧形或圆角
    //需要的边框传此值即可
    public void setCornerVisibility(int mCornerVisibility, int radius) {
        this.mCornerVisibility = mCornerVisibility;
        this.mRadius = radius;
        invalidate();
    }

    /**
     * For each corner, the test picks either a straight line to the vertex, or a line that stops
     * one radius short followed by a quadratic curve that uses the vertex as its control point.
     * Example with mask 0x5, radius 20 and size 200x100: start at (20,0), line to (180,0), curve
     * to (200,20), straight to (200,100), straight to (0,100), line to (0,20), then curve back to
     * (20,0).
     */
    private void drawRound(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (mPath == null) {
            mPath = new Path();
        }
        // Clears the previous draw's outline, so a changed size or mask never adds onto old
        // segments.
        mPath.reset();
        //左上角
        if ((mCornerVisibility & CORNER_LEFT_TOP) == CORNER_LEFT_TOP) {// 1 == 1
            mPath.moveTo(mRadius, 0);// 起点右移一个半径，留出圆角
        } else {
            mPath.moveTo(0, 0);// 从左上角顶点开始
        }
        //右上角
        if ((mCornerVisibility & CORNER_RIGHT_TOP) == CORNER_RIGHT_TOP) {// 4 == 4
            mPath.lineTo(w - mRadius, 0);// 宽 - 半径

            mPath.quadTo(w, 0, w, mRadius);//控制点为右上角顶点，结束点在右边下移一个半径处
        } else {// 0 != 4
            mPath.lineTo(w, 0);// 如果没有弧线，直接横线到右上角
        }
        //右下角
        if ((mCornerVisibility & CORNER_RIGHT_BOTTOM) == CORNER_RIGHT_BOTTOM) {// 8 == 8
            mPath.lineTo(w, h - mRadius);//右边竖线至 整体高度 - 半径
            mPath.quadTo(w, h, w - mRadius, h);//控制点为右下角顶点，结束点在底边左移一个半径处
        } else {
            mPath.lineTo(w, h);
        }
        //左下角
        if ((mCornerVisibility & CORNER_LEFT_BOTTOM) == CORNER_LEFT_BOTTOM) {// 2 == 2
            mPath.lineTo(mRadius, h);//最下方横线
            mPath.quadTo(0, h, 0, h - mRadius);//控制点为左下角顶点，结束点在左边上移一个半径处
        } else {
            mPath.lineTo(0, h);//如果没有弧度 ，直接到左下角最底部
        }
        //左上角
        if ((mCornerVisibility & CORNER_LEFT_TOP) == CORNER_LEFT_TOP) {// 1 == 1
            mPath.lineTo(0, mRadius);//横轴不变化  竖向到半径处
            mPath.quadTo(0, 0, mRadius, 0);//控制点为左上角顶点，回到起点
        } else {
            mPath.lineTo(0, 0);//如果没有弧形，直接到最左上角
        }
        canvas.clipPath(mPath);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping first confines everything the ImageView then paints to the outline; calling
        // super first would leave the full rectangle drawn.
        drawRound(canvas);
        super.onDraw(canvas);
    }

}
