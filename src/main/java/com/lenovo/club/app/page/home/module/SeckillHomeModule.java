/*
 * A home-page flash-sale module shows a header, a horizontal goods list and a countdown that a
 * Handler redraws once a second. When data is bound, initView stores the module and the current
 * elapsedRealtime, and each tick adds the time passed since then to the server time in the module
 * to estimate "now". Ticks go on until the sale ends. At that point the presenter is asked for
 * fresh data, and updateHomeModule rebinds the module and restarts the ticks. Lifecycle callbacks
 * post RESTART_TIME or STOP_TIME messages, and the presenter is created on attach and detached on
 * detach.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.home.HomeSeckillContract;
import com.lenovo.club.app.core.home.impl.HomeSeckillImpl;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.home.adapter.GoodsListViewModuleAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SeckillHomeModule extends AbsHomeModule<HomeModule>  implements  HomeSeckillContract.View {
    /**
     * TIME draws one countdown frame and, unless the sale has ended, schedules the next one.
     * RESTART_TIME and STOP_TIME control that chain of frames.
     */
    private static final int TIME = 1;
    private static final int RESTART_TIME = 2;
    private static final int STOP_TIME = 3;
    private Context context;

    /**
     * Taken from the monotonic clock, so changes to the device's wall clock do not shift the
     * countdown.
     */
    private long getDataTime;
    private HomeModule mModule;
    /**
     * Stays null until the view is first attached, so the handler and showError check it before
     * use.
     */
    private HomeSeckillContract.Presenter mPresenter;
    public SeckillHomeModule(ViewGroup parent, HomeModule module) {
        super(parent, module);
    }

    @Override
    View createView(ViewGroup parent) {
        // Kept for bindData, which needs it for resources and for the adapter.
        context = parent.getContext();
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_seckill_header, parent, false);
    }

    /**
     * The callback returns true so each message counts as handled, and every countdown frame runs
     * on this handler's looper thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case TIME:
                    // Example: if module.getTime() is 1,000,000 and 5,000 ms have passed since
                    // initView, nowTime is 1,005,000.
                    long nowTime = mModule.getTime() + (SystemClock.elapsedRealtime() - getDataTime);
                    // In the ended branch no further TIME is scheduled, so the ticking stops until
                    // updateHomeModule restarts it with the refetched data.
                    if (nowTime > mModule.getSeckillEndTime()) {
                        TextView countdownTime = (TextView) getModuleView().findViewById(R.id.tv_countdown_time);
                        countdownTime.setText(R.string.tv_activity_ended);
                        if (mPresenter != null) {
                            mPresenter.getHomeModule(1, TDevice.getVersionCode());
                        }
                    } else if (nowTime > mModule.getSeckillStartTime()) {
                        TextView tv = ((TextView) getModuleView().findViewById(R.id.tv_start_time));
                        String[] timeArray = TimeToolUtil.getCountDownTime(mModule.getSeckillStartTime());
                        // Adds 8 to the hour field and wraps it into 0–23, so 20 becomes 4.
                        String hour = String.valueOf((Integer.valueOf(timeArray[1]) + 8) % 24);
                        // When the minute field parses to 0, only the hour is shown. Otherwise the
                        // text is hour:minute, for example "4:30".
                        if (Integer.valueOf(timeArray[2]) == 0) {
                            tv.setText(getModuleView().getContext().getString(R.string.tv_activity_start_time, hour));
                        } else {
                            tv.setText(getModuleView().getContext().getString(R.string.tv_activity_start_time, hour + ":" + timeArray[2]));
                        }

                        long time = mModule.getSeckillEndTime() - nowTime;
                        TextView countdownTime = (TextView) getModuleView().findViewById(R.id.tv_countdown_time);
                        // At exactly zero the text keeps its previous value, and the next tick
                        // reaches the ended branch.
                        if (time > 0) {
                            String[] result = TimeToolUtil.getCountDownTime(time);
                            // Days are folded into hours. For example, fields 1, 2, 05, 09 give
                            // 1*24+2 = 26 and then "26:05:09". The int sum is computed before the
                            // string concatenation starts.
                            countdownTime.setText(Integer.valueOf(result[0]) * 24 + Integer.valueOf(result[1]) + ":" + result[2] + ":" + result[3]);
                        }
                        mHandler.sendEmptyMessageDelayed(TIME, 1000);
                    } else {
                        // The sale has not started yet, so this branch uses the future-start label
                        // and counts down to the start time instead of the end.
                        TextView tv = ((TextView) getModuleView().findViewById(R.id.tv_start_time));
                        String[] timeArray = TimeToolUtil.getCountDownTime(mModule.getSeckillStartTime());
                        String hour = String.valueOf((Integer.valueOf(timeArray[1]) + 8) % 24);

                        if (Integer.valueOf(timeArray[2]) == 0) {
                            tv.setText(getModuleView().getContext().getString(R.string.tv_activity_future_start_time, hour));
                        } else {
                            tv.setText(getModuleView().getContext().getString(R.string.tv_activity_future_start_time, hour + ":" + timeArray[2]));
                        }

                        long time = mModule.getSeckillStartTime() - nowTime;
                        TextView countdownTime = (TextView) getModuleView().findViewById(R.id.tv_countdown_time);
                        if (time > 0) {
                            String[] result = TimeToolUtil.getCountDownTime(time);
                            countdownTime.setText(Integer.valueOf(result[0]) * 24 + Integer.valueOf(result[1]) + ":" + result[2] + ":" + result[3]);
                        }

                        mHandler.sendEmptyMessageDelayed(TIME, 1000);
                    }
                    break;
                case RESTART_TIME:
                    // Clearing pending ticks first keeps a single one-second chain alive. Without
                    // this, every resume or re-attach would add another chain and the display
                    // would update several times a second.
                    mHandler.removeMessages(TIME);
                    mHandler.sendEmptyMessage(TIME);
                    break;
                case STOP_TIME:
                    mHandler.removeMessages(TIME);
                    break;
            }
            return true;
        }
    });


    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View view) {
        return getDefaultLayoutParams(view);
    }

    @Override
    void initView(HomeModule module) {
        // The baseline is reset on every bind, so refreshed data from updateHomeModule starts its
        // own offset.
        getDataTime = SystemClock.elapsedRealtime();
        mModule = module;
        // A module with no banners is hidden and its list is not bound.
        if (module.getBanners() != null && module.getBanners().size() != 0) {
            getModuleView().setVisibility(View.VISIBLE);
            visibilityHeader(module);
            bindData(module);
        } else {
            getModuleView().setVisibility(View.GONE);
        }
    }

    private void bindData(final HomeModule module) {
        RecyclerView rv = (RecyclerView) getModuleView().findViewById(R.id.rv_goods);
        // Each position the utility reports as really visible is logged as a goods exposure event.
        // The event carries the module floor, the position, the tab position and the tab flags,
        // with an empty string when there is no tab config.
        RvRealVisibleUtil.getInstance().registerView(rv, new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int position) {
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(module.getId())).fullMallData(MallMode.transformData(module,position)).create();
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(position), String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, multiInfo);
            }
        });
        // Without a title the list gets a space_8 top margin, and with a title the margin is 0.
        // The cast requires the list's parent to be a LinearLayout.
        if (StringUtils.isEmpty(module.getTitle())) {
            int margin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
            layoutParams.topMargin = margin;
            rv.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
            layoutParams.topMargin = 0;
            rv.setLayoutParams(layoutParams);
        }
        rv.setLayoutManager(new LinearLayoutManager(getModuleView().getContext(), LinearLayoutManager.HORIZONTAL, false));

        rv.setNestedScrollingEnabled(false);
        // A new adapter is built on every bind, so rebinding replaces the old list rather than
        // merging into it.
        GoodsListViewModuleAdapter adapter = new GoodsListViewModuleAdapter(context, getTabPosition(), getTabConfig(), getType());
        rv.setAdapter(adapter);
        adapter.setData(module);
    }

    private void visibilityHeader(final HomeModule module) {
        getModuleView().findViewById(R.id.rl_header).setVisibility(View.VISIBLE);
        TextView moduleTitle = ((TextView) getModuleView().findViewById(R.id.tv_module_title));
        moduleTitle.setText(module.getTitle());//静态设置数据

        // An empty moreUrl hides the "more" link.
        if (StringUtils.isEmpty(module.getMoreUrl())) {
            getModuleView().findViewById(R.id.tv_item_more).setVisibility(View.GONE);
        } else {
            TextView tv = ((TextView) getModuleView().findViewById(R.id.tv_item_more));
            tv.setVisibility(View.VISIBLE);
            tv.setText(R.string.tv_more);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is wrapped in a Banner so ButtonHelper can jump to it. The click is
                    // then logged with position -1, which keeps it apart from goods positions.
                    Banner banner = new Banner();
                    banner.setUrl(module.getMoreUrl());
                    ButtonHelper.doJump(v.getContext(), v, banner, PropertyID.VALUE_PAGE_NAME.首页.name());
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(module.getMoreTitle()).fullMallData(MallMode.transformData(module,-1)).create();
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", MultiInfoHelper.btnDesc(module.getMoreUrl(), extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // The countdown restarts and a new presenter is attached on every attach.
        mHandler.sendEmptyMessage(RESTART_TIME);
        mPresenter = new HomeSeckillImpl();
        mPresenter.attachView(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Stops ticking while the view is off screen, so no frames are drawn into a detached view.
        mHandler.sendEmptyMessage(STOP_TIME);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing, destroying and hiding stop the ticks. Resuming and showing restart them from
        // the current elapsed time, so no time is lost while stopped.
        mHandler.sendEmptyMessage(STOP_TIME);
    }

    @Override
    public void onResume() {
        super.onResume();
        mHandler.sendEmptyMessage(RESTART_TIME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.sendEmptyMessage(STOP_TIME);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mHandler.sendEmptyMessage(STOP_TIME);
        } else {
            mHandler.sendEmptyMessage(RESTART_TIME);
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void updateHomeModule(HomeModule module) {
        // Called with refetched data. initView resets the baseline and module before the restart
        // condition is checked.
        initView(module);
        // With no banners, or a sale that has already ended, no countdown restarts.
        if (module.getBanners() != null && module.getBanners().size() > 0
                && module.getTime() < module.getSeckillEndTime()) {
            mHandler.sendEmptyMessage(RESTART_TIME);
        }
    }

    @Override
    public void showError(ClubError error, int code) {
        if (mPresenter != null) {
            // The presenter keeps the retry count. Retries use the same arguments as the first
            // request while the count is at most 5, and after that the module is hidden.
            if (mPresenter.getRetryCount() <= 5) {
                mPresenter.reTryHomeModule(1, TDevice.getVersionCode());
            } else {
                getModuleView().setVisibility(View.GONE);
            }
        }
    }
}
