/*
 * Shows a horizontal row of activity sub-modules in search results. createView inflates the module
 * layout, and initView takes the sub-module list. When the list has items, initView wires a
 * horizontal RecyclerView to an NModuleAdapter that is kept across calls. Each item click logs a
 * collection event and then opens the item's URL. A null or empty list hides the RecyclerView
 * instead.
 */
package com.lenovo.club.app.page.search.module;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.goods.module.view.OnItemClickListener;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.mall.beans.search.MallActivitySubModule;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 搜索结果活动n列模块用
 */
public class SearchNActivityModule extends AbsSearchModule<List<MallActivitySubModule>> {

    private static final String TAG = "VNColumnModule";

    private RecyclerView mRVLayoutModuleContainer;

    /**
     * Holds the list from the latest initView call; the adapter below is created once and reused
     * on later calls.
     */
    private List<MallActivitySubModule> subModules;
    private NModuleAdapter nModuleAdapter;

    /**
     * Both constructors pass straight to the base class; an ArrayList argument selects this
     * overload, but the behaviour is the same.
     */
    public SearchNActivityModule(ViewGroup parent, ArrayList<MallActivitySubModule> moduleData) {
        super(parent, moduleData);
    }

    public SearchNActivityModule(ViewGroup parent, List<MallActivitySubModule> moduleData) {
        super(parent, moduleData);
    }

    @Override
    View createView(ViewGroup parent) {
        // Passing false for attachToRoot returns the inflated layout itself, with parent used only
        // to resolve its layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_activity_n, parent, false);
    }

    @Override
    void initView(List<MallActivitySubModule> moduleData) {
        subModules = moduleData;
        mRVLayoutModuleContainer = getModuleView().findViewById(R.id.rv_layout_module);
        if (subModules != null && !subModules.isEmpty()) {
            mRVLayoutModuleContainer.setVisibility(View.VISIBLE);
            // Disabling nested scrolling keeps this horizontal list out of the enclosing scroll
            // container's nested-scroll handling.
            mRVLayoutModuleContainer.setLayoutManager(new LinearLayoutManager(getModuleView().getContext(), RecyclerView.HORIZONTAL, false));
            mRVLayoutModuleContainer.setNestedScrollingEnabled(false);
            if (nModuleAdapter == null) {
                nModuleAdapter = new NModuleAdapter(mRVLayoutModuleContainer);
            }
            mRVLayoutModuleContainer.setAdapter(nModuleAdapter);
            nModuleAdapter.setData(moduleData);
            // The listener is replaced on every initView call, so only the latest one fires.
            nModuleAdapter.setOnItemClickListener(new OnItemClickListener<MallActivitySubModule>() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, MallActivitySubModule nModuleList, int position) {
                    String url = nModuleList.getUrl();
                    // The event key joins key, URL and position with underscores; for example key
                    // "k", URL "u" and position 2 give "k_u_2". It is logged even when the URL is
                    // empty.
                    ClubMonitor.getMonitorInstance().eventAction(
                            "collectSearchOneNModule", EventType.COLLECTION, getKey() + "_" + url + "_" + position, true);
                    // Navigation happens only for a non-empty URL; the empty string is passed as
                    // the last argument.
                    if (!TextUtils.isEmpty(url)) {
                        ButtonHelper.doJump(holder.itemView.getContext(), holder.itemView, url, "");
                    }
                }
            });
        } else {
            // Reached for a null or empty list; the adapter and listener from an earlier call are
            // left as they were.
            mRVLayoutModuleContainer.setVisibility(View.GONE);
        }
    }

}
