/*
 * Row for an empty result: inflates the no-results layout and wires its home button to open the
 * main screen on the home tab, also reporting the click to analytics.
 */
package com.lenovo.club.app.page.mall.order.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class NoneHolder extends BaseHolder {
    public NoneHolder(View itemView) {
        super(itemView);
    }

    public static BaseHolder createHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_none, parent, false);
        // The listener is attached once at creation, since the row shows no per-item data.
        view.findViewById(R.id.tv_go_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showMainTabByIndex(context, MainTab.HOME.getIdx());
               SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return new NoneHolder(view);
    }

    /**
     * Nothing to bind; the layout is static.
     */
    @Override
    public void bindData(MallOrder mallOrder) {

    }
}
