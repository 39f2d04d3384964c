/*
 * ScrollView that forwards every scroll offset change to one optional listener, passing the new
 * and old horizontal and vertical positions.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnCustomScrollChangedListener{
        void onCustomScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * The superclass handles the change first and then the listener is called; with no listener
     * set this behaves as a plain ScrollView.
     */
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener!=null) {
            listener.onCustomScrollChanged(l, t, oldl, oldt);
        }
    }
    private OnCustomScrollChangedListener listener;
    public void setOnCustomScrollChangedListener(OnCustomScrollChangedListener l){
        listener = l;
    }
}
