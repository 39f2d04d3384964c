/*
 * LinearLayout for bottom tabs whose single-argument addView accepts only IBottomTab views. Its
 * first child supplies the base height.
 */
package com.lenovo.club.app.widget.BottomNavigator.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.BottomNavigator.IBottomTab;

public class TabHostView extends LinearLayout {

    private static final String TAG = "TabHostView";

    public TabHostView(Context context) {
        super(context);
    }

    public TabHostView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TabHostView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first child is measured with this layout's own specs before the normal LinearLayout
        // pass.
        View firstChild = getChildAt(0);
        if (firstChild != null) {
            firstChild.measure(widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns 0 when there is no child or the first child is not an IBottomTab.
     */
    public int getBaseHeight() {
        int basicHeight = 0;
        View childAt = getChildAt(0);
        if (childAt instanceof IBottomTab) {
            basicHeight = ((IBottomTab) childAt).getDefaultHeight();
        }
        return basicHeight;
    }

    @Override
    public void addView(View child) {
        // Only this addView overload is filtered, and a rejected view is not added, with only the
        // log line to show it.
        if (child instanceof  IBottomTab){
            super.addView(child);
        }else{
            Logger.error(TAG,"TabView must implement IBottomTab!");
        }

    }
}
