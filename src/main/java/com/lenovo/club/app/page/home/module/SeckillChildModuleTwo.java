/*
 * Shows a home-page flash-sale module: a title header, a horizontal product list and a start-time
 * label with a live countdown. initView records the load moment in getDataTime and binds the
 * header and list. Each TIME message estimates the current time as module.getTime() plus the
 * elapsed time since that moment, updates the labels and reposts itself one second later.
 * Lifecycle callbacks post RESTART_TIME or STOP_TIME to start or stop that loop. Attaching creates
 * a presenter; after the sale ends the loop asks it to reload the module, and showError retries
 * that request up to a limit before hiding the container.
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
import com.lenovo.club.app.page.home.adapter.SeckillTwoModuleAdapter;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.home.HomeModule;

public class SeckillChildModuleTwo extends AbsHomeModule<HomeModule> implements HomeSmallSeckillContract.View {
    private HomeModule mModule;
    /**
     * A TIME message runs one countdown tick and schedules the next. RESTART_TIME clears any
     * pending ticks and ticks at once. STOP_TIME only clears pending ticks.
     */
    private static final int TIME = 1;//进入Handler循环条件的常量
    private static final int RESTART_TIME = 2;//重新进入循环条件的常量
    private static final int STOP_TIME = 3;//结束循环条件的常量
    private Context context;
    /**
     * Holds the elapsedRealtime value at the last initView. It is paired with mModule.getTime() so
     * the countdown does not depend on the device's wall clock.
     */
    private long getDataTime;
    /**
     * A new presenter is created on each attach and detached on detach. It is null until the first
     * attach, so showError and the end-of-sale reload do nothing before then.
     */
    private HomeSmallSeckillContract.Presenter mPresenter;

    public SeckillChildModuleTwo(ViewGroup container, HomeModule module) {
        super(container, module);
    }

    @Override
    View createView(ViewGroup parentView) {
        // bindData uses this context for dimensions and the adapter, so createView must run before
        // initView.
        context = parentView.getContext();
        return LayoutInflater.from(context).inflate(R.layout.item_home_seckill_child_header, parentView, false);
    }

    @Override
    void initView(HomeModule module) {
        Logger.debug(TAG,"---------组合小秒杀组件2加载-------");
        // Recorded before the empty check, so this reference time always belongs to the module
        // just passed in, even when the view ends up hidden.
        getDataTime = SystemClock.elapsedRealtime();
        mModule = module;
        if (module.getBanners() == null || module.getBanners().size() == 0) {
            getModuleView().setVisibility(View.GONE);
            return;
        }
        getModuleView().setVisibility(View.VISIBLE);
        //渲染头部数据
        visibilityHeader(module);

        //渲染banner数据
        bindData(module);

    }

    /**
     * 商品渲染
     *
     * @param module
     */
    private void bindData(HomeModule module) {
        RecyclerView rvGoods = getModuleView().findViewById(R.id.rv_goods);

        // Registered again on every bind. Each time an item becomes really visible it reports an
        // exposure with module id, floor, item position, tab position and tab flags. The flags are
        // an empty string when there is no tab config.
        RvRealVisibleUtil.getInstance().registerView(rvGoods, new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int position) {
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(module.getId())).fullMallData(MallMode.transformData(module, position)).create();
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(
                        getType(),
                        String.valueOf(module.getFloor()),
                        String.valueOf(position),
                        String.valueOf(getTabPosition()),
                        getTabConfig() != null ? getTabConfig().getFlags() : "",
                        new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, info);
            }
        });

        // Both branches reset the top margin, because the same view can be rebound with or without
        // a title. Without a title the list gets the space_8 margin; with a title the margin is 0.
        if (StringUtils.isEmpty(module.getTitle())) {
            int topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvGoods.getLayoutParams();
            layoutParams.topMargin = topMargin;
            rvGoods.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvGoods.getLayoutParams();
            layoutParams.topMargin = 0;
            rvGoods.setLayoutParams(layoutParams);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getModuleView().getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvGoods.setLayoutManager(layoutManager);

        // Stops the horizontal list from taking part in nested scrolling with its scrolling
        // parent.
        rvGoods.setNestedScrollingEnabled(false);
        // A fresh adapter is built on every bind, so the current tab position, tab config and type
        // are passed again each time.
        SeckillTwoModuleAdapter adapter = new SeckillTwoModuleAdapter(context,getTabPosition(),getTabConfig(),getType());
        rvGoods.setAdapter(adapter);
        adapter.setData(module);
    }

    /**
     * 头部渲染
     *
     * @param module
     */
    private void visibilityHeader(HomeModule module) {
        // The header is made visible even when the title is empty; in that case it just shows
        // empty text.
        getModuleView().findViewById(R.id.rl_header).setVisibility(View.VISIBLE);
        ((TextView) getModuleView().findViewById(R.id.tv_module_title)).setText(module.getTitle());
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        // The first tick runs only after this method returns, because the message is posted to the
        // thread's queue. By then mPresenter has already been assigned.
        mHandler.sendEmptyMessage(RESTART_TIME);
        mPresenter=new HomeSmallSeckillImpl();
        mPresenter.attachView(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        super.onViewDetachedFromWindow(view);
        // Ticks are stopped before the presenter is detached, so the end-of-sale branch does not
        // run against a detached presenter.
        mHandler.sendEmptyMessage(STOP_TIME);
        if (mPresenter!=null){
            mPresenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing halts the countdown; onResume restarts it from a freshly computed time.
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
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (isHidden) {
            // Hidden and shown states map onto the stop and restart messages, the same as pause
            // and resume.
            mHandler.sendEmptyMessage(STOP_TIME);
        } else {
            mHandler.sendEmptyMessage(RESTART_TIME);
        }
    }

    //刷新模块数据，无商品数据时隐藏整个视图
    @Override
    public void updateHomeModule(HomeModule module) {
        // initView resets mModule and getDataTime, so the restarted countdown is measured from the
        // new module's time. With no banners the enclosing container is hidden as well.
        initView(module);
        if (module.getBanners() != null && module.getBanners().size() > 0) {
            mHandler.sendEmptyMessage(RESTART_TIME);
        } else {
            hideView();
        }
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int Type) {
        if (mPresenter != null) {
            // Retries are allowed while the count is 0 through 5. After that the enclosing
            // container is hidden. mModule must already be set by initView.
            if (mPresenter.getRetryCount() <= 5) {
                mPresenter.reTrySmallHomeModule(1, TDevice.getVersionCode(), mModule.getType(), mModule.getVersion());
            } else {
                hideView();
            }
        }
    }

    /**
     * 隐藏整个视图
     */
    private void hideView() {
        // Walks up two ancestors. If the grandparent holds more than one child, only the direct
        // parent is hidden. Otherwise the grandparent's own parent is hidden. If any of these
        // ancestors is missing, it returns without doing anything.
        ViewGroup parent = (ViewGroup) getModuleView().getParent();
        if (parent == null){
            return;
        }
        ViewGroup rootView = (ViewGroup) parent.getParent();
        if (rootView == null){
            return;
        }
        if (rootView.getChildCount() > 1) {
            parent.setVisibility(View.GONE);
        } else {
            ViewGroup moduleView = (ViewGroup) rootView.getParent();
            if (moduleView == null){
                return;
            }
            moduleView.setVisibility(View.GONE);
        }
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds this object. Every
     * message type returns true to mark it as handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TIME:
                    // Example: getTime 1,000,000 with 5,000 ms elapsed since getDataTime gives now
                    // = 1,005,000. The seckill start and end times are compared against this value
                    // in the same units.
                    long now = mModule.getTime() + (SystemClock.elapsedRealtime() - getDataTime);
                    // Once the sale has ended, no tick is reposted, so the loop stops here. It
                    // resumes only on a later RESTART_TIME.
                    if (now > mModule.getSeckillEndTime()) {
                        ((TextView) getModuleView().findViewById(R.id.tv_countdown_time)).setText(R.string.tv_activity_ended);
                        if (mPresenter!=null){
                            mPresenter.getSmallHomeModule(1, TDevice.getVersionCode(), mModule.getType(), mModule.getVersion());
                        }
                        break;
                    }
                    // A time exactly equal to the start time still counts as not started.
                    if (now <= mModule.getSeckillStartTime()){
                        ///活动未开始
                        TextView startTimeView = (TextView) getModuleView().findViewById(R.id.tv_start_time);
                        // Indexes [0] to [3] of the result are read as days, hours, minutes and
                        // seconds, as in the countdown below. The hour is shifted by 8 and wrapped
                        // at 24, so 20 becomes 4. Minutes are appended only when they are not
                        // zero.
                        String[] startTime = TimeToolUtil.getCountDownTime(mModule.getSeckillStartTime());
                        String hours = String.valueOf((Integer.valueOf(startTime[1]) + 8) % 24);
                        if (Integer.valueOf(startTime[2]) == 0) {
                            startTimeView.setText(getModuleView().getContext().getString(R.string.tv_activity_future_start_time, hours));
                        } else {
                            startTimeView.setText(getModuleView().getContext().getString(R.string.tv_activity_future_start_time, (hours) + ":" + startTime[2]));
                        }
                        // 设置倒计时时间
                        long futureCountdownTime = mModule.getSeckillStartTime() - now;
                        TextView tvCountdownTime = (TextView) getModuleView().findViewById(R.id.tv_countdown_time);
                        // Only a positive remainder is written; otherwise the previous text stays.
                        // Days are folded into hours, so 1 day and 3 hours shows an hour field of
                        // 27.
                        if (futureCountdownTime > 0) {
                            String[] countdownTime = TimeToolUtil.getCountDownTime(futureCountdownTime);
                            long hour = (Integer.valueOf(countdownTime[0]) * 24) + Integer.valueOf(countdownTime[1]);
                            tvCountdownTime.setText(hour + ":" + countdownTime[2] + ":" + countdownTime[3]);
                        }
                        // Late ticks do not make the display drift, because each tick recomputes
                        // now from elapsedRealtime rather than counting ticks.
                        mHandler.sendEmptyMessageDelayed(TIME, 1000);
                        break;
                    }else{
                        // While the sale is running, the start label uses a different string
                        // resource, and the countdown targets the end time instead of the start
                        // time.
                        TextView startTimeView = ((TextView) getModuleView().findViewById(R.id.tv_start_time));
                        String[] startTime = TimeToolUtil.getCountDownTime(mModule.getSeckillStartTime());
                        String hours = String.valueOf((Integer.valueOf(startTime[1]) + 8) % 24);
                        if (Integer.valueOf(startTime[2]) == 0) {
                            startTimeView.setText(getModuleView().getContext().getString(R.string.tv_activity_start_time, hours));
                        } else {
                            startTimeView.setText(getModuleView().getContext().getString(R.string.tv_activity_start_time, (hours) + ":" + startTime[2]));
                        }

                        // 设置倒计时时间
                        long countdownTime = mModule.getSeckillEndTime() - now;
                        TextView tvCountdownTime = (TextView) getModuleView().findViewById(R.id.tv_countdown_time);
                        // Same formatting as the not-started branch, with the remaining time
                        // counted to the end time.
                        if (countdownTime > 0) {
                            String[] countdownTime2 = TimeToolUtil.getCountDownTime(countdownTime);
                            long hour = (Integer.valueOf(countdownTime2[0]) * 24) + Integer.valueOf(countdownTime2[1]);
                            tvCountdownTime.setText(hour + ":" + countdownTime2[2] + ":" + countdownTime2[3]);
                        }
                        mHandler.sendEmptyMessageDelayed(TIME, 1000);
                    }

                    break;
                case RESTART_TIME:
                    // Pending ticks are removed before sending a new one. Otherwise two restarts
                    // in a row, such as attach followed by resume, would leave two loops each
                    // posting every second.
                    mHandler.removeMessages(TIME);
                    mHandler.sendEmptyMessage(TIME);
                    break;
                case STOP_TIME:
                    // Removes only queued ticks. A tick that is already running will still repost
                    // once unless it hits the ended branch.
                    mHandler.removeMessages(TIME);
                    break;
            }
            return true;
        }
    });
}
