/*
 * A module that fills a header container with nested modules built by
 * MultiModuleContainer.createHeaderView and keeps them grouped as a list of lists. It forwards
 * each lifecycle, visibility and scroll callback to every nested module in stored order. Unlike
 * MultiColumnHomeModule, it inflates item_home_multi_header, clears the container before each
 * rebuild, and supplies getDefaultLayoutParams as its layout params.
 */
package com.lenovo.club.app.page.home.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.home.HomeModule;

import java.util.ArrayList;
import java.util.List;

public class MultiHomeModule extends AbsHomeModule<HomeModule> {
    //多列
    private List<List<AbsHomeModule>> mModules;

    public MultiHomeModule(ViewGroup parent, HomeModule info) {
        super(parent, info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Callbacks need initView to have run, because mModules is only created there.
        for(List<AbsHomeModule> modules : mModules) {
            for (AbsHomeModule module : modules) {
                module.onCreate(savedInstanceState);
            }
        }
    }

    @Override
    public void onStart() {
        for(List<AbsHomeModule> modules : mModules) {
            for (AbsHomeModule module : modules) {
                module.onStart();
            }
        }
    }

    @Override
    public void onResume() {
        for(List<AbsHomeModule> modules : mModules) {
            for (AbsHomeModule module : modules) {
                module.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        for(List<AbsHomeModule> modules : mModules) {
            for (AbsHomeModule module : modules) {
                module.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        for(List<AbsHomeModule> modules : mModules) {
            for (AbsHomeModule module : modules) {
                module.onStop();
            }
        }
    }

    @Override
    public void onDestroy() {
        for(List<AbsHomeModule> modules : mModules) {
            for (AbsHomeModule module : modules) {
                module.onDestroy();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        for(List<AbsHomeModule> modules : mModules) {
            for (AbsHomeModule module : modules) {
                module.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onScrollChange() {
        for(List<AbsHomeModule> modules : mModules) {
            for (AbsHomeModule module : modules) {
                module.onScrollChange();
            }
        }
    }

    @Override
    View createView(ViewGroup parent) {
        // Inflated without attaching; ModuleContainer adds it to the parent afterwards.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_multi_header, parent, false);
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View view) {
        // Layout params come from the base class default for this view rather than from the
        // inflated view itself.
        return getDefaultLayoutParams(view);
    }

    @Override
    void initView(HomeModule info) {
        Logger.debug(TAG, "---------组合组件加载-------");
        LinearLayout linearLayout = getModuleView().findViewById(R.id.table_container);
        // Removing the old children first lets a repeat initView replace the nested views instead
        // of appending a second set.
        linearLayout.removeAllViews();
        // The list object is kept across rebuilds and only emptied.
        if(mModules != null){
            mModules.clear();
        }else {
            mModules = new ArrayList<>();
        }
        // Each rebuild's result replaces the previous groups, so callbacks reach only the nested
        // modules currently in the container.
        mModules.addAll(MultiModuleContainer.createHeaderView(linearLayout, info, getTabPosition(), getTabConfig(), getType()));

    }


    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
    }
}
