/*
 * Shows the module's banners as a vertically scrolling news ticker inside a card, and pauses or
 * resumes the scrolling with the host's lifecycle. createView inflates the layout and stores the
 * context that getLayoutParams and the adapter use. initView hides the container when there are no
 * banners; otherwise it binds an adapter to an AdapterViewFlipper, sets slide animations and
 * starts flipping. It also registers the whole module view for real-visibility exposure events.
 * onHiddenChanged, onPause and onResume all go through changFlipStatus, which uses the flipper
 * found in initView, so initView must have run first.
 */
package com.lenovo.club.app.page.home.module;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.adapter.HomeNewsModuleAdapter;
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

/**
 * 首页滚动消息模块
 */

public class HomeNewsModule extends AbsHomeModule<HomeModule> {

    private AdapterViewFlipper mNewsFlipper;
    /**
     * Created once and then reused. Later initView calls only pass new banners through setNewData,
     * so the home, tab position, tab config and type given to its constructor stay those of the
     * first call.
     */
    private HomeNewsModuleAdapter mNewsFlipperAdapter;
    private Context mContext;
    private View mNewsContainer;

    public HomeNewsModule(ViewGroup parent, HomeModule homeModule) {
        super(parent, homeModule);
    }

    @Override
    View createView(ViewGroup parent) {
        mContext = parent.getContext();
        return LayoutInflater.from(mContext).inflate(R.layout.layout_home_news_module, parent, false);
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View v) {
        // Existing LinearLayout params are changed in place and returned, keeping their width and
        // height. Missing params, or params of any other type, are replaced by new match-parent by
        // wrap-content params. Both paths set the same top, left and right margins.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_11);
            params.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_10);
            params.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_10);
            return params;
        }

        LinearLayout.LayoutParams layoutParams_ = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams_.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_11);
        layoutParams_.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_10);
        layoutParams_.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_10);
        return layoutParams_;
    }

    @Override
    void initView(HomeModule home) {
        mNewsFlipper = getModuleView().findViewById(R.id.club_home_notices);
        mNewsContainer = getModuleView().findViewById(R.id.home_news_cv);
        List<IdxBanner> messages = home.getBanners();
        // A null list and an empty list both hide the container. The null case returns early and
        // skips the visibility registration below, while the empty case still registers it.
        if (messages == null) {
            mNewsContainer.setVisibility(View.GONE);
            return;
        }
        if (messages.size() > 0) {
            mNewsContainer.setVisibility(View.VISIBLE);
            if (mNewsFlipperAdapter == null) {
                mNewsFlipperAdapter = new HomeNewsModuleAdapter(
                        mContext,
                        home,
                        getTabPosition(),
                        getTabConfig(),
                        getType());
            }
            mNewsFlipper.setAdapter(mNewsFlipperAdapter);
            DecelerateInterpolator interpolator = new DecelerateInterpolator();

            // The target is null because the flipper assigns each animation to the child it is
            // showing. The incoming item slides up from 100 px below into place, and the outgoing
            // one moves up 100 px, each over 500 ms.
            ObjectAnimator mAnimatorIn = ObjectAnimator.ofFloat(null, "translationY", 100, 0).setDuration(500);
            ObjectAnimator mAnimatorOut = ObjectAnimator.ofFloat(null, "translationY", 0, -100).setDuration(500);

            mAnimatorIn.setInterpolator(interpolator);
            mAnimatorOut.setInterpolator(interpolator);

            mNewsFlipper.setInAnimation(mAnimatorIn);
            mNewsFlipper.setOutAnimation(mAnimatorOut);

            mNewsFlipperAdapter.setNewData(messages);
            mNewsFlipper.startFlipping();
        } else {
            mNewsContainer.setVisibility(View.GONE);
        }

        // Each exposure reports the whole module: -1 goes into both the mall data and the element
        // index, and position is only logged.
        RvRealVisibleUtil.getInstance().registerView(getModuleView(), new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int position) {
                Logger.debug(TAG, "推荐滚动消息:" + position);

                MultiInfoHelper.Extra extra =
                        new MultiInfoHelper.Extra.Builder(String.valueOf(home.getId()))
                                .fullMallData(MallMode.transformData(home, -1))
                                .create();
                MultiInfoHelper.MultiInfo multi =
                        MultiInfoHelper.combineInfo(
                                getType(),
                                String.valueOf(home.getFloor()),
                                String.valueOf(-1),
                                String.valueOf(getTabPosition()),
                                getTabConfig() != null ? getTabConfig().getFlags() : "",
                                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));

                VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, multi);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Flipping resumes when the module becomes visible and stops when it is hidden.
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

    /**
     * 轮播
     */
    public void changFlipStatus(boolean isFlipping) {
        // The isFlipping checks make repeated calls with the same value do nothing.
        if (isFlipping) {
            if (!mNewsFlipper.isFlipping()) {
                mNewsFlipper.startFlipping();
            }
        } else {
            if (mNewsFlipper.isFlipping()) {
                mNewsFlipper.stopFlipping();
            }
        }

    }
}
