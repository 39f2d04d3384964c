/*
 * Decorates a RecyclerView with one line per visible item, drawn either from a Drawable or as a
 * filled rectangle in a Paint color. The constructors choose the source and the thickness.
 * getItemOffsets reserves room below each item, and onDraw calls drawVertical or drawHorizontal
 * according to the orientation given at construction. With VERTICAL, the lines run down the right
 * edge of each child. With HORIZONTAL, they run across below each child.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * The theme's list divider attribute. It is read as the default Drawable when no other source
     * is given.
     */
    private static final int[] ATTRS = {android.R.attr.listDivider};

    private int mOrientation;

    private Drawable mDivider;
    private Paint mPaint;
    private int mDividerHeight = 2;//分割线高度，默认为2px

    public RecycleViewDivider(Context context, int orientation) {
        // Only LinearLayoutManager's two orientation constants are accepted. Any other value
        // throws before the theme is read.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray must be recycled after reading. mDivider is null if the theme defines no
        // list divider, and the draw methods skip a null Drawable.
        a.recycle();
    }

    /**
     * 自定义分割线（图片）
     *
     * @param context
     * @param orientation
     * @param drawableId
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // The thickness follows the image: a drawable 1 px tall gives 1 px gaps and 1 px lines,
        // replacing the default of 2.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    /**
     * 自定义分割线（颜色，高度）
     *
     * @param context
     * @param orientation
     * @param dividerHeight
     * @param dividerColor
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        // mDivider still holds the theme drawable set by the chained constructor, so onDraw paints
        // that Drawable and then this Paint inside the same bounds.
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the superclass set. Each item gets mDividerHeight pixels of space
        // below it and none on the other sides, for both orientations.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The line spans the padded width of the RecyclerView, not the width of the child.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        // Every visible child gets a line, matching its reserved gap. Only
        // attached children are drawn.
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin. Example: a child ending at y=100
            // with a margin of 8 and a height of 2 gets a line from 108 to 110.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();

        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line is placed after the child's right margin, is mDividerHeight wide, and spans
            // the parent's full padded height.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                //绘制Drawable
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                //绘制Paint
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
