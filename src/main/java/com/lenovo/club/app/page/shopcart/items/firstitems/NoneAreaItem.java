/*
 * Builds the empty-cart row. It inflates the same layout as UnLoginAreaItem, and a tap on its
 * go-shopping button switches the main screen to the home tab and reports the click to analytics.
 */
package com.lenovo.club.app.page.shopcart.items.firstitems;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.util.UIHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NoneAreaItem extends FrameLayout {

    public NoneAreaItem(Context context) {
        super(context);
        init();
    }

    public NoneAreaItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoneAreaItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NoneAreaItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Nothing here changes the visibility of the unlogin view inside the shared layout; only
        // UnLoginAreaItem sets it to visible.
        View.inflate(getContext(), R.layout.item_shoppingcart_unlogin, this);
        findViewById(R.id.shopcart_empty_gomall).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showMainTabByIndex(getContext(), MainTab.HOME.getIdx());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
