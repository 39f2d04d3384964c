/*
 * Shows a placeholder module as a bare TextView: createView builds it with a background color from
 * resources, and initView fills it with the module's type, then a fixed multi-line note.
 */
package com.lenovo.club.app.page.home.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.home.HomeModule;

public class DemoHomeModule extends AbsHomeModule<HomeModule> {

    public DemoHomeModule(ViewGroup parent, HomeModule homeModule) {
        super(parent, homeModule);
    }

    @Override
    View createView(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        int color = parent.getContext().getResources().getColor(R.color.register_gift_scrollbar_color);
        textView.setBackgroundColor(color);
        return textView;
    }

    /**
     * The cast holds because createView returns a TextView; the type is printed raw after a
     * leading newline, so type 3 shows as "type=3" on its own line.
     */
    @Override
    void initView(HomeModule homeModule) {
        ((TextView)getModuleView()).setText(
                    "\ntype=" + homeModule.getType()
                        + "\n注：\n1一行一列 2一行两列   3一行三列\n4一行四列 5金刚位导航 6首页轮播图 7背景图\n");
    }
}
