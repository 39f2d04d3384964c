/*
 * Builds the home-page hot-sell block: a horizontal RecyclerView of banners that snaps one page at
 * a time, with a title row, an optional "more" link and a row of up to three indicator dots.
 * createView inflates the layout and attaches a PagerSnapHelper. initView hands the data to
 * handleData. handleData hides the module when the data is null or has no banners; otherwise it
 * styles the title and more link, creates a fresh HotSellAdapter and fresh dots, and swaps in a
 * new HotSellRecyclerViewListener whose page callbacks move the selected dot. The module field
 * keeps the last data shown, which onRealVisible reads to report item exposure, while goH5Page
 * opens the more URL and records a click event.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.home.adapter.HotSellAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.visible.RealVisibleInterface;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;

import java.util.List;

/**
 * 首页热销榜模块
 */
public class HotSellModule extends AbsHomeModule<HomeModule> implements
        RealVisibleInterface.OnRealVisibleListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set from the parent in createView and used for every later resource lookup and for the
     * adapter, so createView has to run before handleData.
     */
    private Context context;
    private TextView titleTv;

    private TextView subTitle;

    private TextView moreTv;

    private RecyclerView mRv;

    private LinearLayout barLayout;

    private PagerSnapHelper snapHelper;

    private HotSellAdapter adapter;

    private HotSellRecyclerViewListener scrollListener;

    private LinearLayout moreLayout;

    private ImageView moreIv;

    /**
     * Assigned only after handleData has seen at least one banner, so it stays null until then;
     * onRealVisible reads it without a check.
     */
    private HomeModule module;

    private RelativeLayout titleLayout;

    public HotSellModule(ViewGroup parent, HomeModule module) {
        super(parent, module);
    }


    @Override
    View createView(ViewGroup parent) {
        context = parent.getContext();
        // Inflated without a parent, so the root's layout_ attributes are not applied at this
        // point.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_hotsell_module_banner, null);
        titleTv = (TextView) contentView.findViewById(R.id.hotsell_item_maintitle);
        subTitle = (TextView) contentView.findViewById(R.id.hotsell_item_subtitle);
        moreTv = (TextView) contentView.findViewById(R.id.hotsell_next_tv);
        moreLayout = (LinearLayout) contentView.findViewById(R.id.hotsell_next_layout);
        moreIv = (ImageView) contentView.findViewById(R.id.hotsell_next_iv);
        titleLayout = (RelativeLayout) contentView.findViewById(R.id.hotsell_item_title_layout);
        mRv = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        barLayout = (LinearLayout) contentView.findViewById(R.id.recyclerView_bar);
        // A horizontal manager combined with the PagerSnapHelper makes each swipe settle on a
        // single item; the scroll listener later asks this same helper for the snapped view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRv);



        return contentView;
    }

    @Override
    void initView(HomeModule data) {
        handleData(data);
    }

    private void handleData(final HomeModule data){
        // On null or empty data the whole module view is hidden, and the previous adapter, dots
        // and scroll listener are left untouched.
        if (data == null) {
            getModuleView().setVisibility(View.GONE);
            return;
        }
        final List<IdxBanner> list = data.getBanners();
        if (list.size() == 0) {
            getModuleView().setVisibility(View.GONE);
            return;
        } else {
            getModuleView().setVisibility(View.VISIBLE);
        }

        // Stored only after the checks above, so onRealVisible always sees data that has banners.
        module = data;

        String title = data.getTitle();
        if (TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleTv.setText(title);
            subTitle.setText(data.getSubTitle());

            // Any non-empty font colour switches the title, subtitle and more link to white; the
            // colour string itself is never parsed here.
            if (TextUtils.isEmpty(data.getFontColor())){
                titleTv.setTextColor(context.getResources().getColor(R.color.color_hotsell_item_title));
                subTitle.setTextColor(context.getResources().getColor(R.color.color_hotsell_item_subtitle));
            } else {
                titleTv.setTextColor(context.getResources().getColor(R.color.white));
                subTitle.setTextColor(context.getResources().getColor(R.color.white));
            }

            // This check sits inside the non-empty-title branch, so with an empty title moreLayout
            // keeps whatever visibility it had from an earlier bind.
            if (TextUtils.isEmpty(data.getMoreUrl())) {
                moreLayout.setVisibility(View.GONE);
            } else {
                moreLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(data.getFontColor())) {
                    moreTv.setTextColor(context.getResources().getColor(R.color.color_hotsell_item_subtitle));
                    moreIv.setBackground(context.getResources().getDrawable(R.drawable.img_hotsell_next_arrow));
                } else {
                    moreTv.setTextColor(context.getResources().getColor(R.color.white));
                    moreIv.setBackground(context.getResources().getDrawable(R.drawable.img_hotsell_next_arrow_white));
                }
                moreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goH5Page(data);
                    }
                });
            }
        }

        // A new adapter is built on every bind, so item views are recreated with the current tab
        // position, tab config and type.
        adapter = new HotSellAdapter(context,getTabPosition(), getTabConfig(), getType());
        mRv.setAdapter(adapter);
        adapter.setData(list, data);
        // Must follow setData, because initBar sizes the dots from adapter.getItemCount().
        initBar();
        HotSellRecyclerViewListener listener = new HotSellRecyclerViewListener(snapHelper, list.size(),
                new HotSellRecyclerViewListener.OnPageChangedListener() {
                    @Override
                    public void onPageSelected(int oldPostion, int newPostion) {
                        refreshBar(oldPostion, newPostion);
                    }

                    @Override
                    public void goNextPage() {
                        // The more link is opened only when it is visible, that is, when both the
                        // title and moreUrl are non-empty.
                        if (moreLayout.getVisibility() == View.VISIBLE) {
                            goH5Page(data);
                        }
                    }
                });
        // The previous listener is removed before the new one is added, so rebinding never leaves
        // several listeners each moving the dots.
        if (scrollListener != null) {
            mRv.removeOnScrollListener(scrollListener);
        }
        scrollListener = listener;
        mRv.addOnScrollListener(listener);
    }
    /**
     * Wraps moreUrl in a Banner so ButtonHelper.doJump can open it, then logs a click event. It
     * passes -1 as the position to both MallMode.transformData and combineInfo, where
     * onRealVisible passes a real item position.
     */
    private void goH5Page(HomeModule data){
        Banner banner = new Banner();
        banner.setUrl(data.getMoreUrl());
        ButtonHelper.doJump(context, moreLayout, banner, PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.热销榜);
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(data.getMoreTitle())
            .fullMallData(MallMode.transformData(data, -1))
            .create();
        MultiInfoHelper.MultiInfo mMoreMultiInfo = MultiInfoHelper.combineInfo(
                getType(),
                String.valueOf(data.getFloor()),
                String.valueOf(-1),
                String.valueOf(getTabPosition()),
                getTabConfig() != null ? getTabConfig().getFlags() : "",
                MultiInfoHelper.btnDesc(data.getMoreUrl(), extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, mMoreMultiInfo, true);

    }

    /**
     * An old position of -1 means no page has been reported yet. A first report of page 0 changes
     * nothing, because initBar already selected dot 0; any other first page is treated as leaving
     * page 0. For example, a first settle on page 2 turns (-1, 2) into (0, 2), which clears dot 0
     * and selects dot 2.
     */
    private void refreshBar(int oldPostion, int newPostion){
        if (oldPostion == -1) {
            if (newPostion == 0){
                return;
            } else {
                oldPostion = 0;
            }
        }
        // Only up to three dots exist, so positions past the child count are ignored. With five
        // banners, moving from page 2 to page 3 leaves dot 2 selected. With a single banner there
        // are no dots, so nothing changes.
        if (barLayout != null && barLayout.getChildCount() > newPostion){
            if (barLayout.getChildCount() > oldPostion) {
                ((ImageView)barLayout.getChildAt(oldPostion)).setImageResource(R.drawable.hotsell_banner_unselected_indicator);
            }
            ((ImageView)barLayout.getChildAt(newPostion)).setImageResource(R.drawable.hotsell_banner_selected_indicator);
        }
    }

    /**
     * Creates one dot per item, capped at three, with the first dot selected. A count of one
     * leaves the bar empty.
     */
    private void initBar(){
        int count = adapter.getItemCount();
        if (count > 3) {
            count = 3;
        }
        barLayout.removeAllViews();
        if (count == 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_2);
            lp.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_2);
            if ( i == 0) {
                imageView.setImageResource(R.drawable.hotsell_banner_selected_indicator);
            } else {
                imageView.setImageResource(R.drawable.hotsell_banner_unselected_indicator);
            }
            barLayout.addView(imageView, lp);
        }

    }

    /**
     * Reports exposure of the banner at the given position using the stored module, tagged with
     * the floor, the tab position and the tab flags (empty when there is no tab config).
     */
    @Override
    public void onRealVisible(int position) {
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(module.getId()))
                .fullMallData(MallMode.transformData(module, position))
                .create();
        MultiInfoHelper.MultiInfo mMultiInfo = MultiInfoHelper.combineInfo(
                getType(),
                String.valueOf(module.getFloor()), String.valueOf(position),
                String.valueOf(getTabPosition()),
                getTabConfig() != null? getTabConfig().getFlags() : "",
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
        VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, mMultiInfo);
        Logger.debug(TAG, "position------------------> " + position);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        Logger.debug(TAG, "onViewAttachedToWindow==>");
        // Registered on attach. onGlobalLayout removes it once the module is at least partly on
        // screen, and detach removes it in any case.
        getModuleView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        Logger.debug(TAG, "onViewDetachedFromWindow==>");
        getModuleView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        // getLocalVisibleRect returns true when some part of the view is visible. That result only
        // unregisters this listener; nothing else is done here.
        if (getModuleView().getLocalVisibleRect(rect)) {
            getModuleView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
