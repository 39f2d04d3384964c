/*
 * Shows a horizontally scrolling row of banner entries over a configurable background, with a seek
 * bar that follows how far the row has been scrolled. createView inflates the layout, adds the
 * scroll listener that drives the seek bar and passes the list to ScrollRangeHelper. initView then
 * runs on each bind: it picks the background, reuses one adapter, feeds it the banners and
 * registers exposure reporting. The module field is replaced on each successful bind and read
 * later by the exposure callback, so reports use the most recently bound module.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.adapter.QuickLinkNewAdapter;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.util.CapsuleIamgeView;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.homeview.ScrollRangeHelper;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class QuickLinkNewModule extends AbsHomeModule<HomeModule> {
    private Context context;
    /**
     * Latest bound module. It is set only after initView passes its empty check, and the exposure
     * listener reads it when it fires rather than capturing it.
     */
    private HomeModule module;
    private RecyclerView mRv;
    private CapsuleIamgeView bgView;
    /**
     * Created on the first successful bind and kept for later binds, which only swap its data.
     */
    private QuickLinkNewAdapter quickLinkNewAdapter;
    private RelativeLayout mRl;
    private AppCompatSeekBar seekBar;

    public QuickLinkNewModule(ViewGroup parent, HomeModule module) {
        super(parent, module);
    }

    @Override
    View createView(ViewGroup parent) {
        Context mContext = parent.getContext();
        this.context = mContext;
        View mView = LayoutInflater.from(mContext).inflate(R.layout.homepage_quicklink_new_layout, parent, false);
        mRv = mView.findViewById(R.id.quick_link_rv);
        bgView = mView.findViewById(R.id.quick_link_bg);
        mRl = mView.findViewById(R.id.quick_link_rl);
        seekBar = mView.findViewById(R.id.quick_link_seekbar);
        seekBar.setSplitTrack(false);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The seek bar maximum is the distance left to scroll after one screen, so
                // progress can take the offset directly. With a total range of 2000 and a visible
                // extent of 800 the maximum is 1200, and an offset of 600 puts the thumb halfway.
                int visibleRange = recyclerView.computeHorizontalScrollExtent();//角标对应的长度
                int scrollRange = recyclerView.computeHorizontalScrollRange();//总长度
                int offset = recyclerView.computeHorizontalScrollOffset();//滑动的距离
                seekBar.setMax(scrollRange - visibleRange);//滑块设置最大值
                seekBar.setProgress(offset);//更新seekbar
            }
        });
        // Done once when the view is created, not on each bind.
        ScrollRangeHelper.getInstance().registerChildRV(mRv);
        return mView;
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View moduleView) {
        return getDefaultLayoutParams(moduleView);
    }

    @Override
    void initView(HomeModule module) {
        // A null module, a null banner list or an empty list hides the whole module. The previous
        // module field, adapter data and listeners are left untouched.
        if (module == null || module.getBanners() == null || module.getBanners().size() == 0) {
            getModuleView().setVisibility(View.GONE);
            return;
        }
        getModuleView().setVisibility(View.VISIBLE);
        this.module = module;
        // The view is reused across binds, so any pending Glide load and the old image are dropped
        // first. Otherwise an earlier picture could stay on top of a new colour or transparent
        // background.
        Glide.with(bgView).clear(bgView);
        bgView.setImageDrawable(null);
        // Type 0 uses the string as a colour only when it parses as one, and type 1 loads it as an
        // image. Every other case, including type 0 with a string that is not a colour, falls back
        // to transparent.
        if (module.getBgType() == 0 && !TextUtils.isEmpty(module.getBgImg()) && StringUtils.isColorStr(module.getBgImg())) {
            //大背景
            bgView.setBackgroundColor(Color.parseColor(module.getBgImg()));
        } else if (module.getBgType() == 1 && !TextUtils.isEmpty(module.getBgImg())) {
            //图片背景
            ImageLoaderUtils.displayLocalImage(module.getBgImg(), bgView, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
        } else {
            //透明背景
            bgView.setBackgroundColor(Color.TRANSPARENT);
        }
        mRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRv.setNestedScrollingEnabled(false);
        if (quickLinkNewAdapter == null) {
            quickLinkNewAdapter = new QuickLinkNewAdapter(context, getTabPosition(), getTabConfig(), getType());
        }
        mRv.setAdapter(quickLinkNewAdapter);
        List<IdxBanner> dataList = module.getBanners();
        if (dataList != null) {
            // Ten entries or fewer keep the seek bar hidden; eleven or more show it.
            if (dataList.size() <= 10) {//10个以内滚动条默认隐藏
                seekBar.setVisibility(View.GONE);
            } else {
                seekBar.setVisibility(View.VISIBLE);
            }
            quickLinkNewAdapter.setData(dataList, this.module);
        }
        // Each visible adapter position is mapped twice through getRealPos, once with true and
        // once with false. An event is sent for each result that is not -1, so one visible cell
        // can produce zero, one or two reports.
        RvRealVisibleUtil.getInstance().registerParentView(mRv, new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int adapterPos) {
                int pos = quickLinkNewAdapter.getRealPos(adapterPos, true);
                if (pos != -1) {
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(QuickLinkNewModule.this.module.getId())).fullMallData(MallMode.transformData(QuickLinkNewModule.this.module, pos)).create();
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(QuickLinkNewModule.this.module.getFloor()), String.valueOf(pos), String.valueOf(getTabPosition()),
                            getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
                    VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, multiInfo);
                }
                pos = quickLinkNewAdapter.getRealPos(adapterPos, false);

                if (pos != -1) {
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(QuickLinkNewModule.this.module.getId())).fullMallData(MallMode.transformData(QuickLinkNewModule.this.module, pos)).create();
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(QuickLinkNewModule.this.module.getFloor()), String.valueOf(pos), String.valueOf(getTabPosition()),
                            getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra));
                    VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, multiInfo);
                }
            }
        });
    }
}
