/*
 * Lays out children in a grid of two fixed-size columns, centred horizontally, with rows separated
 * by a vertical gap read from styled attributes. onMeasure regroups the children into Line objects
 * of up to two views and derives the height from the row count. onLayout then places each Line at
 * its row offset, using the rows and horizontal offset left by the most recent measure pass. Cell
 * size comes from the screen width, not from the children's measured sizes.
 */
package com.lenovo.club.app.page.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;

import java.util.ArrayList;
import java.util.List;

public class RegisterGiftsView extends RelativeLayout {

    /**
     * Left edge of the first column, recomputed in each onMeasure so the two columns are centred
     * within the padded width.
     */
    private int mOffsetHori;

    private float mVerSpace;//控件之间的纵向间距

    /**
     * Row currently being filled during onMeasure.
     */
    private Line mLine;
    /**
     * Rows built by the last onMeasure and read back by onLayout.
     */
    private List<Line> mLines = new ArrayList<Line>();

    /**
     * Cell width and height are fixed at construction from the screen size, matching the item size
     * RegisterGiftsDialog gives its gift views.
     */
    private int mChildWidth;
    private int mLineHeight;

    private Context context;

    public RegisterGiftsView(Context context) {
        this(context, null, 0);
    }



    public RegisterGiftsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // context must be stored before init, which reads it.
        this.context = context;
        init();

        /**
         * 获得自定义属性
         */
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RegisterGiftsView, defStyle, 0);

        // Index 0 is the first attribute of the RegisterGiftsView styleable; when it is unset, the
        // gap is 0.
        mVerSpace = a.getDimension(0,0);
        a.recycle();
    }

    private void init() {
        mChildWidth = (int) (TDevice.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.space_128))/2;
        // Height keeps a 115:60 ratio; for example, a width of 230 gives 120.
        mLineHeight = mChildWidth *60 / 115;

    }

    public RegisterGiftsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight()
                - getPaddingLeft();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec)
                - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 计算出所有的childView的宽和高
        int childCount = getChildCount();
        // Rows are rebuilt from scratch on every measure so that repeated passes do not accumulate
        // duplicate lines.
        restoreLine();
        int totalHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // 计算View的宽高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A full line is committed to mLines before a new one starts; for example, the third
            // child opens the second row.
            if (mLine.isFull()) {
                newLine();
            }
            mLine.addView(child);
            // The final line is added only after the last child, and only if newLine has not
            // already added it.
            if (!mLines.contains(mLine) && i == childCount - 1) {
                mLines.add(mLine);
            }

        }
        // For example, a padded width of 560 with 230-wide cells gives an offset of padding-left +
        // 50.
        mOffsetHori = getPaddingLeft() + (widthSize -  mChildWidth*2)/2;
        int realWidth = MeasureSpec.getSize(widthMeasureSpec);
        for (Line line : mLines) {
            totalHeight += mLineHeight;
        }
        // For example, two rows of 120 with a gap of 20 give 260 plus padding; the compound
        // assignment truncates the float product.
        totalHeight += mVerSpace * (mLines.size() - 1);
        totalHeight = totalHeight + getPaddingTop()
                + getPaddingBottom();
        /**
         * 如果是wrap_content设置为我们计算的值 否则：直接设置为父容器计算的值
         */
        setMeasuredDimension(realWidth, resolveSize(totalHeight, heightMeasureSpec));

    }


    /**
     * 恢复成员变量
     */
    private void restoreLine() {
        if(mLines.size()>0){
            mLines.clear();
        }
        mLine = new Line();
    }

    /**
     * 换行
     */
    private void newLine() {
        mLines.add(mLine);
        mLine = new Line();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        /**
         * 遍历所有的行
         */
        int top = 0;
        // Row i starts at padding-top + i * (cell height + gap); for example, with a height of 120
        // and a gap of 20, the second row starts at 140 below the padding.
        for (int i = 0; i < mLines.size(); i++) {
            Line line = mLines.get(i);

            // 设置每一行的行坐标
            top = (int) (getPaddingTop() + i * (mLineHeight + mVerSpace));

            line.layoutViews(top);
        }
    }


    /**
     * 内部维护了View列表
     */
    class Line {
        private List<View> views = new ArrayList<View>();


        /**
         * 每行最多两个控件
         */
        public boolean isFull() {
            // Two views fit per row, so a third child starts a new Line.
            return views.size() == 2;
        }

        public void addView(View view) {
            views.add(view);
        }

        /**
         * 整体布局行
         *
         * @param top 本行view的第一个y坐标
         */
        public void layoutViews( int top) {
            // 布局水平布局的横坐标
            int left;
            int right;
            for (int i = 0; i < views.size(); i++) {
                View child = views.get(i);
                // 设置行内距离
                left = mChildWidth * i + mOffsetHori;
                // Views are placed at fixed cell bounds regardless of their measured size; for
                // example, with an offset of 50 and a width of 230, the first spans 50 to 280 and
                // the second spans 280 to 510.
                right = mChildWidth * i + mChildWidth + mOffsetHori;

                child.layout(left, top, right, top + mLineHeight);
            }


        }


    }

}
