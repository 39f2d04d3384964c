/*
 * Shows a flash-sale block with a title header, a horizontal goods list and a countdown that ticks
 * once per second. initView records when the data arrived and binds the header and list. A Handler
 * then estimates the current time as the module's time plus the time elapsed since that bind. From
 * that it counts down to the start, counts down to the end, or marks the sale ended and asks the
 * presenter for fresh data. A new presenter is created each time the view attaches, and its
 * results come back through updateHomeModule or showError. Lifecycle and attach callbacks only
 * start or stop the tick by posting RESTART_TIME or STOP_TIME.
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
import com.lenovo.club.app.core.home.HomeSmallSeckillContract;
import com.lenovo.club.app.core.home.impl.HomeSmallSeckillImpl;
import com.lenovo.club.app.page.home.adapter.SeckillThreeModuleAdapter;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.home.HomeModule;

/**
 * 小模块秒杀子模块
 */
public class SeckillChildModuleThree extends AbsHomeModule<HomeModule> implements HomeSmallSeckillContract.View {

    /**
     * Message codes for mHandler. TIME is one tick, RESTART_TIME clears pending ticks and fires
     * one at once, and STOP_TIME cancels pending ticks and queued restarts.
     */
    private static final int TIME = 1, RESTART_TIME = 2, STOP_TIME = 3;
    private HomeModule mModule;
    private HomeSmallSeckillContract.Presenter mPresenter;
    /**
     * elapsedRealtime at the last bind. Added to mModule.getTime(), it gives the estimated current
     * time without depending on the device wall clock.
     */
    private long getDataTime;
    private Context context;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TIME:
                    // Example: with a module time of 10,000,000 and 3,000 elapsed since the bind,
                    // the estimate is 10,003,000.
                    long currentTime = mModule.getTime() + (SystemClock.elapsedRealtime() - getDataTime);
                    //活动结束
                    if (currentTime > mModule.getSeckillEndTime()) {
                        TextView tv_countdown_time = (TextView) getModuleView().findViewById(R.id.tv_countdown_time);
                        tv_countdown_time.setText(R.string.tv_activity_ended);
                        if (mPresenter != null) {
                            mPresenter.getSmallHomeModule(1, TDevice.getVersionCode(), mModule.getType(),
                                    mModule.getVersion());
                        }
                    } else {
                        //活动未开始
                        if (currentTime <= mModule.getSeckillStartTime()) {
                            TextView tv_start_time = (TextView) getModuleView().findViewById(R.id.tv_start_time);
                            String[] beginTime = TimeToolUtil.getCountDownTime(mModule.getSeckillStartTime());
                            // The second field is shifted by 8 and wrapped at 24, so 20 becomes 4.
                            // When the third field is 0 the hour is shown alone; otherwise the
                            // hour and that field are joined by a colon.
                            String hour = String.valueOf((Integer.valueOf(beginTime[1]) + 8) % 24);
                            if (Integer.valueOf(beginTime[2]) == 0) {
                                tv_start_time.setText(getModuleView().getContext().getString(R.string.tv_activity_future_start_time, hour));
                            } else {
                                tv_start_time.setText(getModuleView().getContext().getString(R.string.tv_activity_future_start_time, hour + ":" + beginTime[2]));
                            }
                            long beingSecond = mModule.getSeckillStartTime() - currentTime;
                            TextView tv_countdown_time = (TextView) getModuleView().findViewById(R.id.tv_countdown_time);
                            if (beingSecond > 0) {
                                String[] s = TimeToolUtil.getCountDownTime(beingSecond);
                                // The first field times 24 plus the second gives the leading
                                // number, so fields 1, 3, 05, 09 display as 27:05:09. Nothing is
                                // written when the remaining time is zero or less.
                                tv_countdown_time.setText("" + (Integer.valueOf(s[0]) * 24 + Integer.valueOf(s[1])) + ":" + s[2] + ":" + s[3]);
                            }
                            // Each running branch schedules its own next tick, so one chain keeps
                            // at most one pending TIME.
                            mHandler.sendEmptyMessageDelayed(TIME, 1000);
                        } else {
                            //活动进行中
                            TextView tv_start_time = (TextView) getModuleView().findViewById(R.id.tv_start_time);
                            String[] beginTime = TimeToolUtil.getCountDownTime(mModule.getSeckillStartTime());
                            String hour = String.valueOf((Integer.valueOf(beginTime[1]) + 8) % 24);
                            if (Integer.valueOf(beginTime[2]) == 0) {
                                tv_start_time.setText(getModuleView().getContext().getString(R.string.tv_activity_start_time, hour));
                            } else {
                                tv_start_time.setText(getModuleView().getContext().getString(R.string.tv_activity_start_time, hour + ":" + beginTime[2]));
                            }
                            // Same display as before the start, but counting down to the end time
                            // instead.
                            long beingSecond = mModule.getSeckillEndTime() - currentTime;
                            TextView tv_countdown_time = (TextView) getModuleView().findViewById(R.id.tv_countdown_time);
                            if (beingSecond > 0) {
                                String[] s = TimeToolUtil.getCountDownTime(beingSecond);
                                tv_countdown_time.setText("" + (Integer.valueOf(s[0]) * 24 + Integer.valueOf(s[1])) + ":" + s[2] + ":" + s[3]);
                            }
                            mHandler.sendEmptyMessageDelayed(TIME, 1000);
                        }
                    }
                    break;
                //开始轮询，重新开启
                case RESTART_TIME:
                    // Removing pending ticks first means a restart never leaves two tick chains
                    // running side by side.
                    mHandler.removeMessages(TIME);
                    mHandler.sendEmptyMessage(TIME);
                    break;
                //停止发送消息
                case STOP_TIME:
                    mHandler.removeMessages(TIME);
                    mHandler.removeMessages(RESTART_TIME);
                    break;
            }
            return true;
        }
    });

    public SeckillChildModuleThree(ViewGroup parent, HomeModule module) {
        super(parent, module);
    }

    @Override
    View createView(ViewGroup parent) {
        context = parent.getContext();
        return LayoutInflater.from(context).inflate(R.layout.item_home_seckill_child_header, parent, false);
    }

    @Override
    void initView(HomeModule module) {
        // Recorded before the empty check, so the estimate always measures from the latest bind,
        // even one that ends up hidden.
        getDataTime = SystemClock.elapsedRealtime();
        mModule = module;
        // Null or empty banners hide the module. The header, list and listeners from the previous
        // bind are left as they were.
        if (module.getBanners() == null || module.getBanners().size() == 0) {
            getModuleView().setVisibility(View.GONE);
            return;
        } else {
            getModuleView().setVisibility(View.VISIBLE);
        }
        visibilityHeader(module);
        bindData(module);
    }

    private void bindData(HomeModule module) {
        RecyclerView rv = getModuleView().findViewById(R.id.rv_goods);
        // Each really visible position in the goods list is reported as a GOODS exposure against
        // the module passed to this bind.
        RvRealVisibleUtil.getInstance().registerView(rv, new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int pos) {
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(module.getId())).fullMallData(MallMode.transformData(module, pos)).create();
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(pos), String.valueOf(getTabPosition()),
                        getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, multiInfo);
            }
        });
        // Without a title the list gets a space_8 top margin. With a title the margin is reset to
        // 0, because the same list view is rebound each time.
        if (StringUtils.isEmpty(module.getTitle())) {
            int margin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
            // The cast requires the list's parent in the layout to be a LinearLayout.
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
        // A new adapter is made on every bind and given the whole module.
        SeckillThreeModuleAdapter adapter = new SeckillThreeModuleAdapter(context, getTabPosition(), getTabConfig(), getType());
        rv.setAdapter(adapter);
        adapter.setData(module);
    }

    private void visibilityHeader(HomeModule module) {
        View rl_header = getModuleView().findViewById(R.id.rl_header);
        rl_header.setVisibility(View.VISIBLE);
        TextView tv_module_title = (TextView) getModuleView().findViewById(R.id.tv_module_title);
        //模块标题
        tv_module_title.setText(module.getTitle());
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Attaching restarts the tick and creates a fresh presenter attached to this view.
        // Detaching stops the tick and detaches that presenter.
        mHandler.sendEmptyMessage(RESTART_TIME);
        mPresenter = new HomeSmallSeckillImpl();
        mPresenter.attachView(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        mHandler.sendEmptyMessage(STOP_TIME);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止发送消息
        mHandler.sendEmptyMessage(STOP_TIME);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮询，重新开启
        mHandler.sendEmptyMessage(RESTART_TIME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止发送消息
        mHandler.sendEmptyMessage(STOP_TIME);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //停止发送消息
            mHandler.sendEmptyMessage(STOP_TIME);
        } else {
            //开始轮询，重新开启
            mHandler.sendEmptyMessage(RESTART_TIME);
        }
    }

    @Override
    public void showError(ClubError error, int flag) {
        if (mPresenter != null) {
            // Retries while the presenter's retry count is at most 5; past that, the block is
            // hidden instead. With no presenter, nothing happens.
            if (mPresenter.getRetryCount() <= 5) {
                mPresenter.reTrySmallHomeModule(1, TDevice.getVersionCode(), mModule.getType(), mModule.getVersion());
            } else {
                hideView();
            }
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void updateHomeModule(HomeModule homeModule) {
        // Rebinding resets the data time and the views. The tick restarts only when the new data
        // has banners; otherwise the surrounding container is hidden.
        initView(homeModule);
        if (homeModule.getBanners() != null && homeModule.getBanners().size() > 0) {
            //开始轮询，重新开启
            mHandler.sendEmptyMessage(RESTART_TIME);
        } else {
            hideView();
        }
    }

    private void hideView() {
        // Walks up from the module view. When the grandparent holds more than one child, only the
        // direct parent is hidden; otherwise the next container up is hidden. A missing ancestor
        // at any step ends the walk with nothing hidden.
        ViewGroup ll_item_goods_container = (ViewGroup) getModuleView().getParent();
        if (ll_item_goods_container != null) {
            ViewGroup rv_content = (ViewGroup) ll_item_goods_container.getParent();
            if (rv_content == null) {
                return;
            }
            if (rv_content.getChildCount() > 1) {
                ll_item_goods_container.setVisibility(View.GONE);
            } else {
                ViewGroup rv_mian = (ViewGroup) rv_content.getParent();
                if (rv_mian == null) {
                    return;
                }
                rv_mian.setVisibility(View.GONE);
            }
        }
    }
}
