/*
 * Builds a home-page card that shows up to three product entries from a HomeModule's banner list,
 * each with a thumbnail, name, styled price and optional struck-through base price and flag, plus
 * an optional "more" link. createView inflates the layout and keeps the Context, getLayoutParams
 * sets card margins, and initView binds data through goodOne/goodTwo/goodThree, which read banner
 * indexes 0, 1 and 2. The homeModule field set in initView is the shared state that onClick,
 * onRealVisible and onPoint later read. Row clicks navigate through ButtonHelper and report to the
 * analytics and monitoring helpers, while onRealVisible reports exposure once the card registered
 * in initView becomes visible.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 每日上新
 */

public class HomeDayGoodsModule extends AbsHomeModule<HomeModule> implements View.OnClickListener, RvRealVisibleInterface.OnRealVisibleListener {
    /**
     * Taken from the parent in createView; getLayoutParams, the goodX binders and the row clicks
     * in onClick all read it, so createView has to run before any of them.
     */
    private Context context;
    /**
     * Gates the base price and flag views in every goodX binder; it starts false, and in that
     * state both views are hidden.
     */
    private boolean isSelect = false;
    /**
     * Set in initView rather than the constructor; the click and visibility callbacks read this
     * copy, so they see whatever module initView last bound.
     */
    private HomeModule homeModule;

    /**
     * The module goes to the superclass here; this class's own homeModule field stays null until
     * initView runs.
     */
    public HomeDayGoodsModule(ViewGroup viewGroup, HomeModule module) {
        super(viewGroup, module);
    }

    /**
     * Inflates without attaching (attachToRoot false), leaving placement and layout params to the
     * caller and getLayoutParams.
     */
    @Override
    View createView(ViewGroup viewGroup) {
        this.context = viewGroup.getContext();
        return LayoutInflater.from(context).inflate(R.layout.item_home_day_goods, viewGroup, false);
    }

    /**
     * Reuses the view's existing LinearLayout.LayoutParams when it has them and otherwise creates
     * MATCH_PARENT by WRAP_CONTENT params; both paths end with the same four margins, so the card
     * always gets top 8, sides 10 and bottom 2 from the dimension resources.
     */
    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        LinearLayout.LayoutParams layoutParams;
        if (params == null || !(params instanceof LinearLayout.LayoutParams)) {
            layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // getDimensionPixelOffset converts the dimension to whole pixels for the current
            // screen density.
            layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
            layoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
            layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_2);

        } else {
            // The existing params object is changed in place, so the view's own params receive
            // these margins too.
            layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_8);
            layoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
            layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_10);
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.space_2);

        }

        return layoutParams;
    }

    /**
     * Looks up every child view on each call, then fills the header, the "more" link and up to
     * three product rows from the module. It also registers the card for real-visibility callbacks
     * and routes all clicks to onClick.
     */
    @Override
    void initView(HomeModule homeModule) {
        this.homeModule = homeModule;
        CardView cardView = getModuleView().findViewById(R.id.home_day_goods_card);
        LinearLayout lin_day_goods_more = getModuleView().findViewById(R.id.lin_day_goods_more);
        TextView home_day_goods_subheading = getModuleView().findViewById(R.id.home_day_goods_subheading);
        TextView home_day_goods_title = getModuleView().findViewById(R.id.home_day_goods_title);
        LinearLayout lin_day_goods_one = getModuleView().findViewById(R.id.lin_day_goods_one);
        LinearLayout lin_day_goods_two = getModuleView().findViewById(R.id.lin_day_goods_two);
        LinearLayout lin_day_goods_three = getModuleView().findViewById(R.id.lin_day_goods_three);
        ImageView img_day_goods_one = getModuleView().findViewById(R.id.img_day_goods_one);
        ImageView img_day_goods_two = getModuleView().findViewById(R.id.img_day_goods_two);
        ImageView img_day_goods_three = getModuleView().findViewById(R.id.img_day_goods_three);
        TextView tv_day_goods_title_one = getModuleView().findViewById(R.id.tv_day_goods_title_one);
        TextView tv_day_goods_title_two = getModuleView().findViewById(R.id.tv_day_goods_title_two);
        TextView tv_day_goods_title_three = getModuleView().findViewById(R.id.tv_day_goods_title_three);
        TextView tv_day_goods_price_one = getModuleView().findViewById(R.id.tv_day_goods_price_one);
        TextView tv_day_goods_price_two = getModuleView().findViewById(R.id.tv_day_goods_price_two);
        TextView tv_day_goods_price_three = getModuleView().findViewById(R.id.tv_day_goods_price_three);
        TextView tv_day_goods_base_one = getModuleView().findViewById(R.id.tv_day_goods_base_one);
        TextView tv_day_goods_base_two = getModuleView().findViewById(R.id.tv_day_goods_base_two);
        TextView tv_day_goods_base_three = getModuleView().findViewById(R.id.tv_day_goods_base_three);
        TextView tv_day_goods_flag_one = getModuleView().findViewById(R.id.tv_day_goods_flag_one);
        TextView tv_day_goods_flag_two = getModuleView().findViewById(R.id.tv_day_goods_flag_two);
        TextView tv_day_goods_flag_three = getModuleView().findViewById(R.id.tv_day_goods_flag_three);

        // Makes onRealVisible on this object the callback for the card's exposure reports.
        RvRealVisibleUtil.getInstance().registerView(cardView, this);

        // An empty or null title, subtitle or more URL hides its view (GONE, so it takes no space)
        // instead of showing blank text.
        if (homeModule != null) {
            if (TextUtils.isEmpty(homeModule.getTitle())){
                home_day_goods_title.setVisibility(View.GONE);
            }else {
                home_day_goods_title.setVisibility(View.VISIBLE);
                home_day_goods_title.setText(homeModule.getTitle());
            }

            if (TextUtils.isEmpty(homeModule.getSubTitle())){
                home_day_goods_subheading.setVisibility(View.GONE);
            }else {
                home_day_goods_subheading.setVisibility(View.VISIBLE);
                home_day_goods_subheading.setText(homeModule.getSubTitle());
            }

            // The "more" row is shown only when a URL exists; its click handler in onClick builds
            // a Banner from that same URL.
            if (TextUtils.isEmpty(homeModule.getMoreUrl())) {
                lin_day_goods_more.setVisibility(View.GONE);
            } else {
                lin_day_goods_more.setVisibility(View.VISIBLE);
            }

            // The row count follows the banner count. With 1 banner only row one is bound, with 2
            // rows one and two are bound, and with 3 or more rows one to three are bound and any
            // extra banners are ignored. With an empty list no branch runs and the rows keep the
            // visibility they already had.
            int size = homeModule.getBanners().size();
            if (size==1){
                lin_day_goods_one.setVisibility(View.VISIBLE);
                lin_day_goods_two.setVisibility(View.GONE);
                lin_day_goods_three.setVisibility(View.GONE);
                goodOne(homeModule, img_day_goods_one,
                        tv_day_goods_title_one,
                        tv_day_goods_price_one,
                        tv_day_goods_base_one,
                        tv_day_goods_flag_one);
            }else if (size== 2){
                lin_day_goods_one.setVisibility(View.VISIBLE);
                lin_day_goods_two.setVisibility(View.VISIBLE);
                lin_day_goods_three.setVisibility(View.GONE);
                goodOne(homeModule, img_day_goods_one,
                        tv_day_goods_title_one,
                        tv_day_goods_price_one,
                        tv_day_goods_base_one,
                        tv_day_goods_flag_one);
                goodTwo(homeModule, img_day_goods_two,
                        tv_day_goods_title_two,
                        tv_day_goods_price_two,
                        tv_day_goods_base_two,
                        tv_day_goods_flag_two);
            }else if (size>=3){
                // Row one's visibility is not set in this branch, so it keeps its current state.
                lin_day_goods_two.setVisibility(View.VISIBLE);
                lin_day_goods_three.setVisibility(View.VISIBLE);
                goodOne(homeModule, img_day_goods_one,
                        tv_day_goods_title_one,
                        tv_day_goods_price_one,
                        tv_day_goods_base_one,
                        tv_day_goods_flag_one);
                goodTwo(homeModule, img_day_goods_two,
                        tv_day_goods_title_two,
                        tv_day_goods_price_two,
                        tv_day_goods_base_two,
                        tv_day_goods_flag_two);
                goodThree(homeModule, img_day_goods_three,
                        tv_day_goods_title_three,
                        tv_day_goods_price_three,
                        tv_day_goods_base_three,
                        tv_day_goods_flag_three);
            }
        } else {
            // With no module, all three product rows are hidden; the listeners below are still
            // attached.
            lin_day_goods_one.setVisibility(View.GONE);
            lin_day_goods_two.setVisibility(View.GONE);
            lin_day_goods_three.setVisibility(View.GONE);
        }

        // One listener handles all four click targets, and onClick tells them apart by view id.
        lin_day_goods_more.setOnClickListener(this);
        lin_day_goods_one.setOnClickListener(this);
        lin_day_goods_two.setOnClickListener(this);
        lin_day_goods_three.setOnClickListener(this);
    }

    /**
     * Binds banner index 2 into the third row; the caller only invokes it when the list has at
     * least three entries. A null entry at that index leaves the row's views untouched.
     */
    private void goodThree(HomeModule homeModule, ImageView img_img_three,
                           TextView title_three, TextView price_three,
                           TextView base_three, TextView tv_day_goods_flag_three) {
        if (homeModule.getBanners().get(2) != null) {
            IdxBanner moreBanner = homeModule.getBanners().get(2);
            // Loads the thumbnail with Glide's AUTOMATIC disk cache strategy and shows
            // color_img_default as the placeholder.
            ImageLoaderUtils.displayLocalImage(moreBanner.getThumbnail(), img_img_three, DiskCacheStrategy.AUTOMATIC,R.drawable.color_img_default);
            title_three.setText(moreBanner.getProuctName());
            // The price is formatted through the have_unit_money string resource and then styled
            // per character below.
            String price = String.format(context.getString(R.string.have_unit_money), moreBanner.getShowPrice());
            SpannableString priceSp = new SpannableString(price);
            // The first character is set to normal weight and the rest to bold. For a 5-character
            // formatted string, index 0 is normal and indexes 1 to 4 are bold; an empty format
            // result would make these 0..1 ranges invalid.
            priceSp.setSpan(new StyleSpan(Typeface.NORMAL), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceSp.setSpan(new StyleSpan(Typeface.BOLD), 1, priceSp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Here the first character is sized at 10 with dip=true (density-independent units),
            // while goodOne and goodTwo pass a pixel offset with dip=false.
            priceSp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            price_three.setText(priceSp);

            // The base price and flag show only when isSelect is true; otherwise both are hidden.
            if(isSelect){
                base_three.setVisibility(View.VISIBLE);
                // The Runnable runs on the main thread after the current layout pass, when
                // getLineCount reflects the real wrapped text. It hides the flag if it needs more
                // than one line; before layout the line count could still be 0.
                tv_day_goods_flag_three.post(new Runnable() {
                    // 该post()里面的Runnable对象的run()是在主线程被调用
                    @Override
                    public void run() {
                        int lineCount = tv_day_goods_flag_three.getLineCount();
                        if (lineCount > 1) {
                            tv_day_goods_flag_three.setVisibility(View.GONE);
                        }
                    }
                });
                base_three.setText(String.format(context.getString(R.string.have_unit_money), moreBanner.getBasePrice()));
                // setFlags replaces all paint flags with strike-through alone, which clears
                // anti-aliasing, so setAntiAlias must come after it to turn smoothing back on.
                base_three.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                base_three.getPaint().setAntiAlias(true);//抗锯齿
                // The flag is made visible here, before the posted line check runs, so the check
                // can then hide it when it wraps.
                tv_day_goods_flag_three.setVisibility(View.VISIBLE);
            }else {
                base_three.setVisibility(View.GONE);
                tv_day_goods_flag_three.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same binding as goodThree, for banner index 1. initView calls it when the list has two or
     * more entries.
     */
    private void goodTwo(HomeModule homeModule, ImageView img_day_goods_two,
                         TextView title_two, TextView price_two,
                         TextView base_two, TextView tv_day_goods_flag_two) {
        if (homeModule.getBanners().get(1) != null) {
            IdxBanner moreBanner = homeModule.getBanners().get(1);
            ImageLoaderUtils.displayLocalImage(moreBanner.getThumbnail(), img_day_goods_two, DiskCacheStrategy.AUTOMATIC,R.drawable.color_img_default);
            title_two.setText(moreBanner.getProuctName());
            String price = String.format(context.getString(R.string.have_unit_money), moreBanner.getShowPrice());
            SpannableString priceSp = new SpannableString(price);
            priceSp.setSpan(new StyleSpan(Typeface.NORMAL), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceSp.setSpan(new StyleSpan(Typeface.BOLD), 1, priceSp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The size here is the space_10 dimension in raw pixels (dip=false), so it grows with
            // screen density like other dimension resources.
            priceSp.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.space_10), false), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            price_two.setText(priceSp);
            if(isSelect){
                base_two.setVisibility(View.VISIBLE);
                tv_day_goods_flag_two.post(new Runnable() {
                    // 该post()里面的Runnable对象的run()是在主线程被调用
                    @Override
                    public void run() {
                        int lineCount = tv_day_goods_flag_two.getLineCount();
                        if (lineCount > 1) {
                            tv_day_goods_flag_two.setVisibility(View.GONE);
                        }
                    }
                });
                base_two.setText(String.format(context.getString(R.string.have_unit_money), moreBanner.getBasePrice()));
                base_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                base_two.getPaint().setAntiAlias(true);//抗锯齿
                tv_day_goods_flag_two.setVisibility(View.VISIBLE);
            }else {
                base_two.setVisibility(View.GONE);
                tv_day_goods_flag_two.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Same binding as goodThree, for banner index 0. initView calls it whenever the list is
     * non-empty.
     */
    private void goodOne(HomeModule homeModule, ImageView img_img_one,
                         TextView title_one, TextView price_one,
                         TextView base_one, TextView tv_day_goods_flag_one) {
        if (homeModule.getBanners().get(0) != null) {
            IdxBanner moreBanner = homeModule.getBanners().get(0);
            ImageLoaderUtils.displayLocalImage(moreBanner.getThumbnail(), img_img_one, DiskCacheStrategy.AUTOMATIC,R.drawable.color_img_default);
            title_one.setText(moreBanner.getProuctName());
            String price = String.format(context.getString(R.string.have_unit_money), moreBanner.getShowPrice());
            SpannableString priceSp = new SpannableString(price);
            priceSp.setSpan(new StyleSpan(Typeface.NORMAL), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceSp.setSpan(new StyleSpan(Typeface.BOLD), 1, priceSp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceSp.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.space_10), false), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            price_one.setText(priceSp);
            if(isSelect){
                base_one.setVisibility(View.VISIBLE);
                tv_day_goods_flag_one.post(new Runnable() {
                    // 该post()里面的Runnable对象的run()是在主线程被调用
                    @Override
                    public void run() {
                        int lineCount = tv_day_goods_flag_one.getLineCount();
                        if (lineCount > 1) {
                            tv_day_goods_flag_one.setVisibility(View.GONE);
                        }
                    }
                });
                base_one.setText(String.format(context.getString(R.string.have_unit_money), moreBanner.getBasePrice()));
                base_one.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                base_one.getPaint().setAntiAlias(true);//抗锯齿
                tv_day_goods_flag_one.setVisibility(View.VISIBLE);
            }else {
                base_one.setVisibility(View.GONE);
                tv_day_goods_flag_one.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Every branch reads homeModule and its banners, so this depends on initView having stored a
     * module. SensorsDataAutoTrackHelper.trackViewOnClick runs after the switch for every click,
     * including ids that match no case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_day_goods_one:
                // Each row's banner is converted with Banner.idx2Banner before navigation, and
                // then onPoint reports the click with the row's index (0, 1 or 2).
                ButtonHelper.doJump(context, v, Banner.idx2Banner(homeModule.getBanners().get(0)), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.每日上新);
                onPoint(0);
                break;
            case R.id.lin_day_goods_two:
                ButtonHelper.doJump(context, v, Banner.idx2Banner(homeModule.getBanners().get(1)), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.每日上新);
                onPoint(1);
                break;
            case R.id.lin_day_goods_three:
                ButtonHelper.doJump(context, v, Banner.idx2Banner(homeModule.getBanners().get(2)), PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.每日上新);
                onPoint(2);
                break;
            // The "more" target has no banner of its own, so a Banner carrying only moreUrl is
            // built for ButtonHelper.
            case R.id.lin_day_goods_more:
                Banner banner = new Banner();
                banner.setUrl(homeModule.getMoreUrl());
                ButtonHelper.doJump(v.getContext(), v, banner, PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.每日上新);
                // Position -1 marks the "more" link, both in the mall data from
                // MallMode.transformData and in the position field passed to combineInfo. The
                // description comes from btnDesc with the more URL rather than a GOODS
                // description.
                MultiInfoHelper.Extra info = new MultiInfoHelper.Extra.Builder(homeModule.getMoreTitle()).fullMallData(MallMode.transformData(homeModule, -1)).create();
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", MultiInfoHelper.btnDesc(homeModule.getMoreUrl(), info));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Invoked through the registration made in initView; pos is the exposed position and goes into
     * both the mall data and the position field.
     */
    @Override
    public void onRealVisible(int pos) {

        // Nothing is reported before a module is bound or when it has no banners.
        if (homeModule == null || homeModule.getBanners() == null || homeModule.getBanners().size() == 0) {
            return;
        }
        // Unlike onPoint, the Extra key here is the module id, and the report goes to
        // VisibleMonitor rather than ClubMonitor.
        MultiInfoHelper.Extra info = new MultiInfoHelper.Extra.Builder("" + homeModule.getId()).fullMallData(MallMode.transformData(homeModule, pos)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(pos), String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, info));
        VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, multiInfo);

    }

    /**
     * Reports a product click at position pos. pos must be below the banner count, because
     * get(pos) is called once the list is known to be non-empty.
     */
    public void onPoint(int pos) {
        if (homeModule == null || homeModule.getBanners() == null || homeModule.getBanners().size() == 0) {
            return;
        }

        IdxBanner no1 = homeModule.getBanners().get(pos);

        // A null entry at pos ends the method, so neither analytics event is sent.
        if (no1 == null) {
            return;
        }
        // The ShenCe "ItemAssemblyClick" event is sent only for HOME_MODULE; the multicollect
        // event below is sent for every type.
        if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
            Map<String, Object> map = new HashMap<>();
            map.put("assembly_type", String.valueOf(homeModule.getType()));
            map.put("assembly_name", homeModule.getDataTitle());
            // This second put under "assembly_name" replaces the data title stored just above, so
            // the event carries the fixed enum name.
            map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.每日上新.name());
            map.put("assembly_title", homeModule.getTitle());
            map.put("assembly_subtitle",homeModule.getSubTitle());
            map.put("element_title", no1.getTitle());
            map.put("element_subtitle", no1.getSubTitle());
            map.put("element_describe", no1.getDesc());
            // The scheme parsed from the element URL decides both the cropped page_url and
            // page_type. Article and Act schemes count as native pages and Http as H5; any other
            // scheme leaves page_type out of the map.
            AbsOperate scheme = ButtonHelper.Scheme.ofUri(no1.getUrl());
            map.put("page_url", scheme.crop(no1.getUrl()));
            if (scheme instanceof ArticleOperate) {
                map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            } else if (scheme instanceof ActOperate) {
                map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            } else if (scheme instanceof HttpOperate) {
                map.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
            }
            map.put("picture_url", no1.getImg());
            map.put("click_position", String.valueOf(pos));
            map.put("tab_position", String.valueOf(getTabPosition()));
            map.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
            map.put("element_flags", no1.getFlags());
            ShenCeHelper.track("ItemAssemblyClick", map);
        }
        // The Extra here is keyed by the element's URL, with mall data for pos and a GOODS
        // description, and it is sent through ClubMonitor like the "more" click.
        MultiInfoHelper.Extra info = new MultiInfoHelper.Extra.Builder(no1.getUrl()).fullMallData(MallMode.transformData(homeModule, pos)).create();
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(pos), String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, info));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
    }
}
