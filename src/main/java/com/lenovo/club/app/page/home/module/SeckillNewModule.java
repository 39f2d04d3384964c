/*
 * Renders a home-page flash-sale block: a header with a background image, a session label and a
 * live countdown, above a horizontal list of goods taken from the module's banners. initView
 * stamps the bind time and passes the module to visibilityHeader and bindData. A Handler then
 * ticks once a second: it estimates the current time as the module's time plus the real time
 * elapsed since binding, and compares it with the sale's start and end. The lifecycle callbacks
 * start and stop that tick through RESTART_TIME and STOP_TIME messages. The header click and the
 * item exposures are reported to the analytics helpers.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.home.adapter.SeckillNewModuleAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.pageinfo.visible.RealVisibleInterface;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SeckillNewModule extends AbsHomeModule<HomeModule> implements RealVisibleInterface.OnRealVisibleListener {
    /**
     * elapsedRealtime() taken at bind time; the tick adds the time elapsed since then to
     * mModule.getTime(), so the countdown does not depend on the device's wall clock.
     */
    private long getDataTime;
    /**
     * Module last bound by initView; the tick and onRealVisible read it, so TIME must not be
     * handled before initView has run.
     */
    private HomeModule mModule;
    /**
     * Set in createView and used later for layout sizing, broadcasts and the adapter; createView
     * must run before initView.
     */
    private Context mContext;

    public SeckillNewModule(ViewGroup viewGroup, HomeModule homeModule) {
        super(viewGroup, homeModule);
    }

    @Override
    View createView(ViewGroup parent) {
        // Context is captured here because visibilityHeader and bindData rely on mContext.
        mContext = parent.getContext();
        return LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_new_module, null);
    }

    @Override
    void initView(HomeModule module) {
        // The timestamp is taken before any view work, so elapsed time is measured from the moment
        // the module data was bound.
        getDataTime = SystemClock.elapsedRealtime();
        mModule = module;
        // A null or empty banner list hides the whole block and skips header and list binding.
        if (module.getBanners() == null || module.getBanners().size() == 0) {
            getModuleView().setVisibility(View.GONE);
        } else {
            getModuleView().setVisibility(View.VISIBLE);
            visibilityHeader(module);
            bindData(module);
        }
    }

    /**
     * Message codes: TIME runs one tick, RESTART_TIME replaces any pending tick with an immediate
     * one, and STOP_TIME cancels the pending tick.
     */
    private static final int TIME = 1;
    private static final int RESTART_TIME = 2;
    private static final int STOP_TIME = 3;
    /**
     * The callback runs on the thread that created this Handler, so every view update below
     * happens there; each tick posts the next one itself.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TIME:
                    // Estimated current time: if module time is 1,000,000 and 5,000 ms have passed
                    // since binding, currentTime is 1,005,000.
                    long currentTime = SystemClock.elapsedRealtime() - getDataTime + mModule.getTime();
                    // Past the end, the text is set once and no further TIME is posted, so ticking
                    // stops here.
                    if (currentTime > mModule.getSeckillEndTime()) {
                        ((TextView) getModuleView().findViewById(R.id.seckill_time_tv)).setText(R.string.tv_activity_ended);
                        //结束刷新
                        Intent intent = new Intent("intent_action_homepage_refresh");
                        // The explicit package plus LocalBroadcastManager keep the delivery
                        // in-process, to receivers registered for this action.
                        intent.setPackage("com.lenovo.club.app");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } else if (currentTime > mModule.getSeckillStartTime()) {
                        TextView seckill_session_tv = (TextView) getModuleView().findViewById(R.id.seckill_session_tv);
                        String[] ss = TimeToolUtil.getCountDownTime(mModule.getSeckillStartTime());
                        // Index 1 of the helper's result is the hour field; it is shifted by 8 and
                        // wrapped at 24, so 18 becomes 2.
                        String hours = String.valueOf(((Integer.valueOf(ss[1])) + 8) % 24);
                        // When the minute field is 0, only the hour is shown, e.g. "10"; otherwise
                        // hour and minute are joined, e.g. "10:30".
                        if (Integer.valueOf(ss[2]).intValue() == 0) {
                            seckill_session_tv.setText(getModuleView().getContext().getString(R.string.tv_activity_start_time, hours));
                        } else {
                            seckill_session_tv.setText(getModuleView().getContext().getString(R.string.tv_activity_start_time, hours + ":" + ss[2]));
                        }

                        // Reuses currentTime as the milliseconds left until the end.
                        currentTime = mModule.getSeckillEndTime() - currentTime;
                        //开启
                        TextView time_tv = ((TextView) getModuleView().findViewById(R.id.seckill_time_tv));
                        // No text update when nothing is left; the next tick then falls into the
                        // ended branch.
                        if (currentTime > 0) {
                            String[] res = TimeToolUtil.getCountDownTime(currentTime);
                            // 0 day,1 hour, 2 minute,3 second
                            int hour = (Integer.valueOf(res[0]) * 24 + Integer.valueOf(res[1]));
                            // Only hours get a leading zero here (5 becomes 05); minutes and
                            // seconds are used as the helper returns them.
                            time_tv.setText(((hour < 10) ? ("0" + hour) : hour) + ":" + res[2] + ":" + res[3]);
                        }
                        // Reschedules roughly one second ahead; drift is corrected on each tick
                        // because the time is recomputed from elapsedRealtime.
                        mHandler.sendEmptyMessageDelayed(TIME, 1000);

                    } else {
                        // Sale not started: same label logic, but with the future-start string.
                        TextView seckill_session_tv = (TextView) getModuleView().findViewById(R.id.seckill_session_tv);
                        String[] ss = TimeToolUtil.getCountDownTime(mModule.getSeckillStartTime());
                        String hours = String.valueOf(((Integer.valueOf(ss[1])) + 8) % 24);
                        if (Integer.valueOf(ss[2]).intValue() == 0) {//未开始
                            seckill_session_tv.setText(getModuleView().getContext().getString(R.string.tv_activity_future_start_time, hours));
                        } else {
                            seckill_session_tv.setText(getModuleView().getContext().getString(R.string.tv_activity_future_start_time, hours + ":" + ss[2]));
                        }

                        // Here the countdown targets the start time instead of the end.
                        currentTime = mModule.getSeckillStartTime() - currentTime;
                        TextView time_tv = ((TextView) getModuleView().findViewById(R.id.seckill_time_tv));
                        if (currentTime > 0) {
                            String[] res = TimeToolUtil.getCountDownTime(currentTime);
                            // 0 day,1 hour, 2 minute,3 second
                            int hour = (Integer.valueOf(res[0]) * 24 + Integer.valueOf(res[1]));
                            time_tv.setText(((hour < 10) ? ("0" + hour) : hour) + ":" + res[2] + ":" + res[3]);
                        }
                        // Keeps ticking until currentTime crosses the start, then the running
                        // branch takes over.
                        mHandler.sendEmptyMessageDelayed(TIME, 1000);
                    }
                    break;
                case RESTART_TIME:
                    // Clears any queued tick first so that repeated restarts never leave two ticks
                    // running at once.
                    mHandler.removeMessages(TIME);
                    mHandler.sendEmptyMessage(TIME);
                    break;
                case STOP_TIME:
                    // Only pending ticks are cancelled; a tick already being handled will still
                    // post its successor.
                    mHandler.removeMessages(TIME);
                    break;
            }
            return true;
        }
    });

    /**
     * Sets up the goods list and its exposure tracking; the adapter receives the whole module and
     * builds its items from it.
     */
    private void bindData(final HomeModule module) {
        RecyclerView recyclerView = (RecyclerView) getModuleView().findViewById(R.id.rv_goods);
        // Each real exposure of a list position reports a goods event carrying that position and
        // the module's floor and tab info.
        RvRealVisibleUtil.getInstance().registerView(recyclerView, new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int position) {
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(module.getId()))
                        .fullMallData(MallMode.transformData(module, position))
                        .create();
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(position),
                        String.valueOf(getTabPosition()), null == getTabConfig() ? "" : getTabConfig().getFlags(),
                        new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, info);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getModuleView().getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Disabled so the horizontal list does not take part in the parent's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        SeckillNewModuleAdapter mAdapter = new SeckillNewModuleAdapter(mContext, getTabPosition(), getTabConfig(), getType());
        recyclerView.setAdapter(mAdapter);
        // Data is set after the adapter is attached, so the list fills with this module's goods.
        mAdapter.setData(module);
    }

    /**
     * Styles the header: image height, session block offset, colours and the "more" click.
     */
    private void visibilityHeader(final HomeModule module) {
        float screenWidth = TDevice.getScreenWidth(mContext);
        ImageView imageView = ((ImageView) getModuleView().findViewById(R.id.seckill_new_title_bg));
        String url = module.getBgImg();
        // The width and height are parsed from the image URL; any result other than two values
        // leaves the layout height untouched.
        int[] wh = StringUtils.handleImageSize(url);
        if (wh.length == 2) {
            // Keeps the aspect ratio at full screen width: a 750x200 image on a 1080 px screen
            // gets height 288.
            float height = (wh[1] * screenWidth) / wh[0];
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) height;
        }
        ImageLoaderUtils.displayLocalImage(url, imageView, R.drawable.color_img_default);

        RelativeLayout sessionTimeRl = ((RelativeLayout) getModuleView().findViewById(R.id.seckill_new_title_time));
        String distance = module.getDistance();
        if (!TextUtils.isEmpty(distance)) {
            // distance is a fraction of the screen width; "0.3" on a 1080 px screen gives a left
            // margin of 324. Non-numeric text makes parseDouble throw here.
            double dis = Double.parseDouble(distance);
            double leng = screenWidth * dis;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sessionTimeRl.getLayoutParams();
            lp.leftMargin = (int) leng;
        }

        TextView seckill_session_tv = (TextView) getModuleView().findViewById(R.id.seckill_session_tv);
        TextView seckill_time_tv = (TextView) getModuleView().findViewById(R.id.seckill_time_tv);
        // Each colour is applied only when it passes isColorStr, so invalid strings keep the
        // layout's colours.
        if (StringUtils.isColorStr(module.getSceneColor())) {
            int color = Color.parseColor(module.getSceneColor());
            seckill_session_tv.setTextColor(color);
        }
        if (StringUtils.isColorStr(module.getCountDownColor())) {
            int color = Color.parseColor(module.getCountDownColor());
            seckill_time_tv.setTextColor(color);
        }

        if (StringUtils.isColorStr(module.getDecorateColor())) {
            int color = Color.parseColor(module.getDecorateColor());
            ((GradientDrawable) seckill_session_tv.getBackground().mutate()).setColor(color);
            ((GradientDrawable) seckill_time_tv.getBackground().mutate()).setStroke(mContext.getResources().getDimensionPixelOffset(R.dimen.space_0_5), color);
        }
        getModuleView().findViewById(R.id.seckill_new_title_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Banner banner = new Banner();
                // The jump target is the module's more-URL wrapped in a Banner, which is what
                // doJump takes.
                banner.setUrl(module.getMoreUrl());
                ButtonHelper.doJump(v.getContext(), v, banner, PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.新秒杀组件);

                // The assembly click event is tracked only when the module is shown as a home
                // module.
                if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                    //神策
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("assembly_type", String.valueOf(module.getType()));
                    param.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.新秒杀组件.name());
                    param.put("assembly_position", module.getFloor());
                    param.put("assembly_title", module.getTitle());
                    param.put("assembly_subtitle", module.getSubTitle());
                    param.put("element_title", "查看更多");
                    param.put("picture_url", module.getBgImg());
                    param.put("tab_position", String.valueOf(getTabPosition()));
                    param.put("tab_flags", null == getTabConfig() ? "" : getTabConfig().getFlags());
                    ShenCeHelper.track("SeckillClick", param);
                }
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(module.getMoreTitle())
                        .fullMallData(MallMode.transformData(module, -1))
                        .create();
                // Position -1 marks the header button rather than a goods item, matching
                // transformData(module, -1) above.
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(-1),
                        String.valueOf(getTabPosition()), null == getTabConfig() ? "" : getTabConfig().getFlags(), MultiInfoHelper.btnDesc(module.getMoreUrl(), extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Re-entering the window restarts the countdown at once instead of waiting for a delayed
        // tick.
        mHandler.sendEmptyMessage(RESTART_TIME);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        // Leaving the window stops ticking, so no view updates or refresh broadcasts run while off
        // screen.
        mHandler.sendEmptyMessage(STOP_TIME);
    }

    @Override
    public void onPause() {
        super.onPause();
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
        // Stops ticking when the host is destroyed so no further ticks are posted.
        mHandler.sendEmptyMessage(STOP_TIME);
    }

    @Override
    public void onHiddenChanged(boolean isHide) {
        super.onHiddenChanged(isHide);
        if (isHide) {
            mHandler.sendEmptyMessage(STOP_TIME);
        } else {
            mHandler.sendEmptyMessage(RESTART_TIME);
        }
    }

    @Override
    public void onRealVisible(int position) {
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(mModule.getId()))
                .fullMallData(MallMode.transformData(mModule, position))
                .create();
        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(mModule.getFloor()), String.valueOf(position),
                String.valueOf(getTabPosition()), null == getTabConfig() ? "" : getTabConfig().getFlags(),
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
        VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, info);
    }
}
