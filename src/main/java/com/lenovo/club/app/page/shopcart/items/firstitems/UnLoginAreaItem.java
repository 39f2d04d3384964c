/*
 * Builds the not-logged-in cart row. It inflates the shared unlogin layout, makes the unlogin view
 * visible, and sends a tap on the go-shopping button to the home tab of the main screen, reporting
 * the click to analytics.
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

public class UnLoginAreaItem extends FrameLayout {
    public UnLoginAreaItem(Context context) {
        super(context);
        init();
    }

    public UnLoginAreaItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnLoginAreaItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UnLoginAreaItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.item_shoppingcart_unlogin, this);
        // This visibility switch is the only difference from NoneAreaItem, which inflates the same
        // layout but leaves this view as the layout defines it.
        findViewById(R.id.shopcart_unlogin_view).setVisibility(View.VISIBLE);
        findViewById(R.id.shopcart_empty_gomall).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showMainTabByIndex(getContext(), MainTab.HOME.getIdx());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
