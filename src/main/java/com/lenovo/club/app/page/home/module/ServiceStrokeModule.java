/*
 * Home-page block that lays out a module's banners in one horizontal scrolling row through
 * ServiceStrokeModuleAdapter. createView inflates the layout and keeps the list view, and initView
 * later fills it; a null module hides the whole block instead.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.adapter.AutoPollRecyclerView;
import com.lenovo.club.app.page.home.adapter.ServiceStrokeModuleAdapter;
import com.lenovo.club.home.HomeModule;

import java.util.Timer;

public class ServiceStrokeModule extends AbsHomeModule<HomeModule>{

    private Context context;
    private AutoPollRecyclerView mRecycleView;
    private Timer timer;
    private ServiceStrokeModuleAdapter madapter;
    private HomeModule homeModule;

    public ServiceStrokeModule(ViewGroup parent, HomeModule homeModule) {
        super(parent, homeModule);
    }

    @Override
    View createView(ViewGroup parent) {
        context = parent.getContext();
        // With a null root, the layout_ attributes on the layout's root are not turned into layout
        // params here.
        View module = LayoutInflater.from(context).inflate(R.layout.home_stroke_module,null);
        mRecycleView =  module.findViewById(R.id.rv_stroke_list);
        return module;
    }

    @Override
    void initView(HomeModule module) {
        homeModule = module;
        if (module == null){
            // The block is hidden rather than removed, so a later bind with data shows it again.
            getModuleView().setVisibility(View.GONE);
            return;
        }
        getModuleView().setVisibility(View.VISIBLE);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        // The adapter gets the tab position, tab config and module type along with the module; the
        // banners are handed over after it is attached.
        madapter = new ServiceStrokeModuleAdapter(context,module,getTabPosition(),getTabConfig(),getType());
        mRecycleView.setAdapter(madapter);
        madapter.setData(module.getBanners());
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
