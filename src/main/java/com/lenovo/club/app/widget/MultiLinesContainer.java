/*
 * Flow layout that places children left to right and wraps to a new row when the next child would
 * pass the width inside the padding; each child's size includes its margins. onMeasure and
 * onLayout apply the same wrapping rule, so the measured height matches the rows that get laid
 * out. When maxLine is positive, measuring stops at that row and layout gives every later child an
 * empty rectangle at the origin. Children whose visibility is GONE take no space.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的容器：子 View 从左到右排列，放不下时换行；最多 maxLine 行（0 为不限），多余的子 View 不显示
 */
public class MultiLinesContainer extends ViewGroup {

    /**
     * Row limit; 0 or a negative value means no limit, since both passes test maxLine > 0.
     */
    private int maxLine = 0;

    public MultiLinesContainer(Context context) {
        super(context);
    }

    public MultiLinesContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLinesContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxLine() {
        return maxLine;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        // The row limit changes the measured height, so this needs a new layout pass and not only
        // a redraw.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Width left for children. If the size is 0, as it can be with an UNSPECIFIED spec, every
        // child after the first wraps onto a row of its own.
        int available = widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        // Number of rows started so far, counting the first.
        int lines = 1;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Measured with the parent's specs and no space marked as used, so each child may be
            // as wide as the whole row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds a child (lineWidth > 0), so a child wider than
            // the row still gets a row to itself. Example: available 300 and a row already 200
            // wide; a child 150 wide gives 350 > 300, so it starts row 2.
            if (lineWidth + cw > available && lineWidth > 0) {
                // At the row limit the loop stops, and the hidden children add nothing to the
                // height or width.
                if (maxLine > 0 && lines >= maxLine) {
                    break;
                }
                height += lineHeight;
                maxWidth = Math.max(maxWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
                lines++;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last row is never closed inside the loop, so its height and width are added here.
        height += lineHeight;
        maxWidth = Math.max(maxWidth, lineWidth);
        // With an EXACTLY width the parent's size is used; otherwise the width is the widest row
        // plus padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize
                : maxWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same content width as in onMeasure, taken here from the final bounds.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        // Once this is set, every later child is hidden, even one narrow enough to fit on the last
        // row.
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same rule as onMeasure: wrap only when the row already holds a child. x is compared
            // with the right edge of the content area.
            if (!hideRest && x + cw > getPaddingLeft() + available && x > getPaddingLeft()) {
                if (maxLine > 0 && lines >= maxLine) {
                    hideRest = true;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                    lines++;
                }
            }
            if (hideRest) {
                // Zero-size bounds keep the child in the hierarchy but give it no area to draw in.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Margins offset the child inside its slot, while x and lineHeight advance by the size
            // that includes the margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Any other params type is turned into MarginLayoutParams through
        // generateLayoutParams(LayoutParams), so the casts in both passes hold.
        return p instanceof MarginLayoutParams;
    }
}
