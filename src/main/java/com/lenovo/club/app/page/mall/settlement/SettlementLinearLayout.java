/*
 * A LinearLayout that accepts only children implementing SettlementViewInterface, such as the fee
 * detail module. Each of its five addView overloads checks the child and throws a RuntimeException
 * for null or for any other view; otherwise it delegates to LinearLayout. Views inflated from XML
 * are added through addView too, so a layout file that places a plain view inside it fails during
 * inflation.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SettlementLinearLayout extends LinearLayout{

    public SettlementLinearLayout(Context context) {
        super(context);
    }

    public SettlementLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettlementLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The null test comes first, and instanceof alone would also reject null, so both cases end in
     * the same exception message.
     */
    @Override
    public void addView(View child) {
        if (child == null || !(child instanceof SettlementViewInterface)) {
            throw new RuntimeException("The view cannot be added to the layout");
        } else {
            super.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        if (child == null || !(child instanceof SettlementViewInterface)) {
            throw new RuntimeException("The view cannot be added to the layout");
        } else {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == null || !(child instanceof SettlementViewInterface)) {
            throw new RuntimeException("The view cannot be added to the layout");
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child == null || !(child instanceof SettlementViewInterface)) {
            throw new RuntimeException("The view cannot be added to the layout");
        }else {
            super.addView(child, params);
        }
    }

    /**
     * The width/height overload is guarded in the same way as the others, so sized additions are
     * checked as well.
     */
    @Override
    public void addView(View child, int width, int height) {
        if (child == null || !(child instanceof SettlementViewInterface)) {
            throw new RuntimeException("The view cannot be added to the layout");
        } else {
            super.addView(child, width, height);
        }
    }

}
