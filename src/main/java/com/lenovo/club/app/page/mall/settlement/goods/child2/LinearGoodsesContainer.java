/*
 * Lays out children in a single horizontal row, separated by a 4dp gap and centered vertically,
 * keeping only the leading run of children that fits the width. onMeasure measures every child,
 * finds the last index that fits and stores it in maxVisibleNum. onLayout places children up to
 * that index and leaves the rest unpositioned, so it relies on a prior measure pass.
 */
package com.lenovo.club.app.page.mall.settlement.goods.child2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.util.TDevice;

public class LinearGoodsesContainer extends ViewGroup {
    private static final String TAG = "LinearGoodsesContainer";

    /**
     * Index of the last child that fits on the row; -1 means none fit, so onLayout places nothing.
     */
    private int maxVisibleNum = -1;

    public LinearGoodsesContainer(Context context) {
        this(context, null);
    }

    public LinearGoodsesContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearGoodsesContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int mHorizontalSpacing = (int) TDevice.dpToPixel(4);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

        int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // The fit check counts the gap before each child but not the gap after it.
        int maxWidth = sizeWidth - getPaddingLeft() - getPaddingRight();

        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // recomputed on every pass so a stale index never outlives removed children
        maxVisibleNum = -1;
        int childMaxHeight = 0;
        int linePixel = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // child already been measured.
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Example: maxWidth 100, gap 4, widths 40, 40, 40: sums 40 and 84 fit (maxVisibleNum
            // 1, linePixel 88), 128 overflows, so the third child is dropped and linePixel stays
            // 88.
            int tempPixel = linePixel + childWidth;
            // Taken before the overflow test, so a child that does not fit still raises the
            // measured height.
            childMaxHeight = Math.max(childMaxHeight, childHeight);
            if (tempPixel > maxWidth) {
                linePixel = tempPixel - childWidth;
                break;
            } else {
                maxVisibleNum = i;
                linePixel = tempPixel;
            }
            linePixel += mHorizontalSpacing;
        }
        // The trailing gap after the last fitting child stays in this width.
        linePixel += getPaddingLeft() + getPaddingRight();

        setMeasuredDimension(
                (widthMode == MeasureSpec.EXACTLY) ? sizeWidth : linePixel, // Measured width
                (heightMode == MeasureSpec.EXACTLY) ? sizeHeight : childMaxHeight); // Measured height
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int leftOffset = getPaddingLeft();
        int containerHeight = b - t;
        int verticalCenter = containerHeight / 2;
        for (int i = 0; i <= maxVisibleNum; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int halfChildHeight = child.getMeasuredHeight() / 2;
            int top = verticalCenter - halfChildHeight;
            int bottom = top + child.getMeasuredHeight();
            // LAYOUT THE CHILD
            child.layout(leftOffset, top, leftOffset + width, bottom);

            leftOffset += width;
            leftOffset += mHorizontalSpacing;
        }
    }
}
