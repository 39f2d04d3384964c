/*
 * Holds the modules currently shown in a search header and forwards each lifecycle callback to
 * every one of them, in list order. showResult rebuilds the header from an activity card: it sets
 * the card background, empties the container and the list, and then adds whatever modules
 * SearchModuleContainer builds. removeModules restores the default background and empties both.
 */
package com.lenovo.club.app.page.search.module;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.LifecycleListener;
import com.lenovo.club.mall.beans.search.MallActivityCard;

import java.util.ArrayList;
import java.util.List;

public class ModuleControl implements LifecycleListener {

    /**
     * Mirrors the module views in the container; showResult replaces its contents and
     * removeModules clears it, so lifecycle calls reach only the current modules.
     */
    private List<AbsSearchModule> mModules = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        for (AbsSearchModule module : mModules) {
            module.onAttach(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        for (AbsSearchModule module : mModules) {
            module.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        for (AbsSearchModule module : mModules) {
            module.onStart();
        }
    }

    @Override
    public void onResume() {
        for (AbsSearchModule module : mModules) {
            module.onResume();
        }
    }

    @Override
    public void onPause() {
        for (AbsSearchModule module : mModules) {
            module.onPause();
        }
    }

    @Override
    public void onStop() {
        for (AbsSearchModule module : mModules) {
            module.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (AbsSearchModule module : mModules) {
            module.onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        for (AbsSearchModule module : mModules) {
            module.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onDetach() {
        for (AbsSearchModule module : mModules) {
            module.onDetach();
        }
    }

    public void showResult(ImageView imgBg, LinearLayout container, MallActivityCard data, String keyword) {
        visibleCardBg(imgBg, data);
        // Views are removed before the new ones are built, so modules from an earlier card never
        // stay beside the new ones.
        container.removeAllViews();
        // Old modules are dropped without an onDestroy call.
        mModules.clear();
        List<AbsSearchModule> modules = SearchModuleContainer.createHeaderView(container, data, keyword);
        mModules.addAll(modules);
    }

    public void removeModules(ImageView imgBg, LinearLayout container) {
        visibleDefaultBg(imgBg);
        mModules.clear();
        container.removeAllViews();
    }

    public void visibleCardBg(ImageView imgBg, MallActivityCard cardData) {
        SearchModuleContainer.visibleBgView(imgBg, cardData);
    }

    public void visibleDefaultBg(ImageView imgBg) {
        // Uses the same default drawable that visibleBgView falls back to when the card has no
        // background URL.
        imgBg.setImageResource(R.drawable.bg_search_head);
    }
}
