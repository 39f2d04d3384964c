/*
 * Renders a brand title row: createView inflates item_home_brand and keeps the parent's Context,
 * getLayoutParams gives the row a top margin of space_8, and initView writes the module's title
 * and optional color into tv_home_brand. The context field is assigned only in createView, so
 * getLayoutParams needs createView to have run first.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.home.HomeModule;

public class HomeBrandModule extends AbsHomeModule<HomeModule>{
    private Context context;
    private HomeModule homeModule;
    public HomeBrandModule(ViewGroup parent, HomeModule homeModule) {
        super(parent, homeModule);
    }

    @Override
    View createView(ViewGroup parent) {
        context = parent.getContext();
        return LayoutInflater.from(context).inflate(R.layout.item_home_brand, parent, false);
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View v) {
        ViewGroup.LayoutParams orginalParams = v.getLayoutParams();
        // Missing or non-LinearLayout params are replaced by new full-width, wrap-content params;
        // otherwise the existing object is kept and only its top margin changes.
        if (orginalParams == null || !(orginalParams instanceof LinearLayout.LayoutParams)) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
            return lp;
        }
        ((LinearLayout.LayoutParams) orginalParams).topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
        return orginalParams;
    }

    @Override
    void initView(HomeModule homeModule) {
        this.homeModule = homeModule;
        TextView tvView = getModuleView().findViewById(R.id.tv_home_brand);
        if(!TextUtils.isEmpty(homeModule.getTitle())){
            tvView.setText(homeModule.getTitle());
            // The color is used only when a title is set; it is stored without '#', so FF6600
            // becomes #FF6600, and Color.parseColor throws IllegalArgumentException on text it
            // cannot parse.
            if(!TextUtils.isEmpty(homeModule.getFontColor())){
                tvView.setTextColor(Color.parseColor("#"+homeModule.getFontColor()));
            }
        }
    }
}
