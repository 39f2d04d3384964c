/*
 * Lays out children in a single horizontal row and shows only the leading run that fits the width.
 * onMeasure measures every child and adds widths plus horizontal margins from left to right. It
 * stops at the first child that would overflow and records the last fitting index in
 * maxVisibleNum. onLayout then places only the children up to that index, each centred vertically.
 * Every child must carry MarginLayoutParams, which the layout-params overrides supply or enforce.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.service.utils.Logger;

public class LinearLayoutVisibleContainer extends ViewGroup {

    private static final String TAG = "LinearLayoutVisibleContainer";

    /**
     * Index of the last child that fits, or -1 when none fits. onMeasure writes it and onLayout
     * reads it, so a layout must follow a measure pass.
     */
    private int maxVisibleNum = -1;

    public LinearLayoutVisibleContainer(Context context) {
        this(context, null);
    }

    public LinearLayoutVisibleContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutVisibleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int totalWidth = 0;
        int totalHeight = 0;

        // Space left for children inside the padding. When the width spec has size 0 this is zero
        // or negative, so no child fits.
        int needWidth = widthSize - getPaddingLeft() - getPaddingRight();

        // Recomputed on every pass so a stale index never outlives removed or overflowing children
        maxVisibleNum = -1;

        // Children are measured against the parent's full specs, so padding and margins are not
        // taken off here. Margins enter only in the width sum below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();

            int cw = view.getMeasuredWidth();
            int ch = view.getMeasuredHeight();

            totalWidth += cw + layoutParams.leftMargin + layoutParams.rightMargin;
            totalHeight = Math.max(totalHeight, ch);

            // Example: with needWidth 100 and three children 40 wide with no margins, the running
            // sums are 40, 80 and 120. The third child overflows and is taken back out, leaving
            // 80, and maxVisibleNum stays 1. Later children are not checked, even if they are
            // narrower.
            if (totalWidth > needWidth) {
                totalWidth -= (cw + layoutParams.leftMargin + layoutParams.rightMargin);
                break;
            }
            maxVisibleNum = i;
        }

        totalWidth += getPaddingLeft() + getPaddingRight();

        // An EXACTLY spec keeps the parent's size. Otherwise the width of the fitting children
        // plus padding, and the tallest measured child, are used.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : totalWidth
                , heightMode == MeasureSpec.EXACTLY ? heightSize : totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cl = getPaddingLeft();
        // Half the container height, which is the vertical centre line. Each child's top is this
        // minus half its height: a height of 50 and a child of 20 give top 15 and bottom 35.
        int height = (b - t) / 2;
        // Children past maxVisibleNum are not laid out here.
        for (int i = 0; i <= maxVisibleNum; i++) {
            View view = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
            int cw = view.getMeasuredWidth();
            int ch = view.getMeasuredHeight();

            l = cl + layoutParams.leftMargin;
            r = cl + cw + layoutParams.leftMargin;
            view.layout(l, height - ch / 2, r, height - ch / 2 + ch);

            // Advance past this child and both its margins, matching the sum used in onMeasure.
            cl += cw + layoutParams.leftMargin + layoutParams.rightMargin;
        }
    }

    /**
     * Params inflated from XML carry margin attributes as well.
     */
    @Override
    public MarginLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected MarginLayoutParams generateDefaultLayoutParams() {
        Logger.debug(TAG, "generateDefaultLayoutParams============> ");
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected MarginLayoutParams generateLayoutParams(LayoutParams p) {
        Logger.debug(TAG, "generateLayoutParams=======1=====> ");
        if (p instanceof MarginLayoutParams) {
            return (MarginLayoutParams) p;
        } else {
            Logger.debug(TAG, "generateLayoutParams=======2=====> ");
            return new MarginLayoutParams(p);
        }

    }

    /**
     * onMeasure and onLayout cast each child's params to MarginLayoutParams. This check therefore
     * rejects other types, and generateLayoutParams(LayoutParams) converts them, reusing params
     * that already are margin params.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

}
