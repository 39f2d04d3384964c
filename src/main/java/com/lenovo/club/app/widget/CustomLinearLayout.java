/*
 * Horizontal row that fits two children side by side. Each measure pass first sizes every child to
 * its content. If the total no longer fits, the second child is switched to fill the leftover
 * space, so it shrinks instead of pushing the row wider.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {
    /**
     * Description: 可以使2个子view自适应显示的layout
     */
    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int len = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        int width = 0;
        // Resetting width and weight on every pass undoes an earlier squeeze, so the second child
        // gets its natural width back once there is room.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.width = LayoutParams.WRAP_CONTENT;
            params.weight = 0;
            child.setLayoutParams(params);
            measureChild(child,  widthMeasureSpec,heightMeasureSpec);
            MarginLayoutParams marginParams = (MarginLayoutParams) child.getLayoutParams();
            width += child.getMeasuredWidth() + marginParams.leftMargin + marginParams.rightMargin;
        }
        // Example: width 300, padding 10 on each side, and children of 150 and 120 plus 20 of
        // margins sum to 290, which is over 280, so child 1 gets weight 1. With fewer than two
        // children, getChildAt(1) is null and nothing changes.
        if(width > len - getPaddingLeft() - getPaddingRight()) {
            View child = getChildAt(1);
            if(child != null) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                params.width = 0;
                params.weight = 1;
                child.setLayoutParams(params);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
