/*
 * Shows the module's banners in an AdapterViewFlipper that cycles items with a vertical slide. It
 * also sends one exposure report once the whole module is really visible. createView only inflates
 * the layout; initView looks up the flipper and its container, binds data, sets the animations and
 * starts flipping. The lifecycle callbacks pause and resume the flipper through changFlipStatus,
 * which toggles it only when its state differs from the request.
 */
package com.lenovo.club.app.page.home.module;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterViewFlipper;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.adapter.HomeRecommendScrollModuleAdapter;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;

import java.util.List;

public class RecommendScrollModule extends AbsHomeModule<HomeModule> {

    private Context mContext;
    private AdapterViewFlipper mNewsFlipper;
    /**
     * Built once, with the module passed to the first initView that has banners. Later binds only
     * replace its list through setNewData.
     */
    private HomeRecommendScrollModuleAdapter mNewsFlipperAdapter;
    private View mNewsContainer;

    public RecommendScrollModule(ViewGroup parent, HomeModule module) {
        super(parent, module);
    }

    @Override
    View createView(ViewGroup parent) {
        mContext = parent.getContext();
        return LayoutInflater.from(mContext).inflate(R.layout.layout_home_recommendscroll_module, parent, false);
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View moduleView) {
        return super.getLayoutParams(moduleView);
    }

    @Override
    void initView(final HomeModule module) {
        mNewsFlipper = (AdapterViewFlipper) getModuleView().findViewById(R.id.club_home_notices);
        mNewsContainer = getModuleView().findViewById(R.id.home_news_cv);
        List<IdxBanner> dataList = module.getBanners();
        // A null banner list hides the container and returns before the exposure listener is
        // registered. An empty list also hides it, but still registers the listener below.
        if (dataList == null) {
            mNewsContainer.setVisibility(View.GONE);
            return;
        }
        if (dataList.size() > 0) {
            mNewsContainer.setVisibility(View.VISIBLE);
            if (mNewsFlipperAdapter == null) {
                mNewsFlipperAdapter = new HomeRecommendScrollModuleAdapter(mContext, module, getTabPosition(), getTabConfig(), getType());
            }
            mNewsFlipper.setAdapter(mNewsFlipperAdapter);
            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            // The targets are left null because the flipper applies the animators to each child it
            // shows. The incoming item slides up from 100 pixels below and the outgoing one slides
            // to 100 pixels above, both over 500 ms with deceleration.
            ObjectAnimator in = ObjectAnimator.ofFloat(null, "translationY", 100, 0).setDuration(500);//设置动画时间为0.5秒
            ObjectAnimator out = ObjectAnimator.ofFloat(null, "translationY", 0, -100).setDuration(500);//设置动画时间为0.5秒
            in.setInterpolator(interpolator);
            out.setInterpolator(interpolator);
            mNewsFlipper.setInAnimation(in);
            mNewsFlipper.setOutAnimation(out);
            mNewsFlipperAdapter.setNewData(dataList);
            mNewsFlipper.startFlipping();
        } else {
            mNewsContainer.setVisibility(View.GONE);
        }
        //整个view实地可见后进行埋点
        RvRealVisibleUtil.getInstance().registerView(getModuleView(), new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int pos) {
                // The whole module is reported as one item: the reported position is always -1,
                // whatever pos the listener receives, and pos is only logged.
                Logger.debug(TAG, "推荐滚动消息:" + pos);
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(module.getId())).fullMallData(MallMode.transformData(module, -1)).create();
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()),
                        getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
                VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, multiInfo);
            }
        });
    }

    /**
     * 控制动画的播放与暂停
     *
     * @param isShow true: start
     */
    public void changFlipStatus(boolean isShow) {
        // Checking isFlipping first means repeated start or stop requests, from resume and un-hide
        // for example, do not restart or re-stop the cycle.
        if (isShow) {
            if (!mNewsFlipper.isFlipping()) {
                mNewsFlipper.startFlipping();
            }
        } else {
            if (mNewsFlipper.isFlipping()) {
                mNewsFlipper.stopFlipping();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the page stops the flipper, and showing it again restarts it.
        changFlipStatus(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        changFlipStatus(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        changFlipStatus(true);
    }
}
