/*
 * Shows a horizontal strip of banners that scrolls by itself, and only when the module has at
 * least 5 banners. initView binds the adapter and schedules a one-time start of the auto scroll 2
 * seconds later. Any change in scroll state stops it. onPause cancels the timer and stops the
 * strip, and onResume starts it again, each after the same banner check.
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
import com.lenovo.club.app.page.home.adapter.HomeStrokeModuleAdapter;
import com.lenovo.club.home.HomeModule;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 穿梭框组件
 */
public class HomeStrokeModule extends AbsHomeModule<HomeModule> {
    private Context context;
    private HomeModule homeModule;
    private AutoPollRecyclerView mRecycleView;
    private HomeStrokeModuleAdapter madapter;
    /**
     * Holds the pending delayed start; it is cancelled and replaced on each startTimer call and
     * cleared in onPause.
     */
    private Timer timer;

    public HomeStrokeModule(ViewGroup parent, HomeModule module) {
        super(parent, module);
    }

    @Override
    View createView(ViewGroup parent) {
        context = parent.getContext();
        // Inflated with a null parent, so the root view has no layout params from the parent at
        // this point.
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_stroke_module, null);
        mRecycleView = (AutoPollRecyclerView) inflate.findViewById(R.id.rv_stroke_list);


        return inflate;
    }

    @Override
    void initView(HomeModule homeModule) {
        // Stored so that onPause and onResume can repeat the banner check later.
        this.homeModule = homeModule;
        //数据为空不展示 数据小于5条不展示
        if(moduleIsVisibility(homeModule)){
            return;
        }
        getModuleView().setVisibility(View.VISIBLE);

        // Horizontal and not reversed, so items run left to right.
        mRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));

        madapter = new HomeStrokeModuleAdapter(context,homeModule,getTabPosition(), getTabConfig(), getType());
        mRecycleView.setAdapter(madapter);
        madapter.setData(homeModule.getBanners());
        // The Timer runs the task once, 2000 ms after this call, on the Timer's own thread.
        startTimer();
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change, including the one the auto scroll itself causes,
                // calls stop(true) on the strip.
                mRecycleView.stop(true);
            }
        });
    }

    /**
     * Returns true, and hides the module view, when the module is null or has fewer than 5
     * banners. For example, 4 banners give true and the strip stays hidden. Callers treat true as
     * "skip".
     */
    private boolean moduleIsVisibility(HomeModule homeModule) {
        if(homeModule==null){
            getModuleView().setVisibility(View.GONE);
            return true;
        }else if(homeModule.getBanners().size()<5){
            getModuleView().setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mRecycleView.start();
            }
        },2000);

    }


    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here keeps a pending delayed start from firing while the page is paused.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if(mRecycleView != null && !moduleIsVisibility(homeModule)){
            mRecycleView.stop(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only restarts the strip itself; the 2-second timer is not scheduled again on resume.
        if(mRecycleView != null && !moduleIsVisibility(homeModule)){
            mRecycleView.start();
        }
    }
}
