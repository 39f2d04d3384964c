/*
 * Renders a home-feed module with a title, two product cells (image, name, price) and an optional
 * "more" button, and reports clicks and exposure. After createView inflates the layout, initView
 * binds a HomeModule. If there are no banners it hides the module; otherwise it sets the title,
 * passes the first two banners to setIdxBanner with their own image, name and price views, and
 * wires the more button. Every click navigates through ButtonHelper.doJump and sends a
 * multi-collect event, and product clicks under the HOME_MODULE type also send an
 * ItemAssemblyClick property map. On the visible path, exposure of the whole module is registered
 * with position -1.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

public class HomeProductTwoModule extends AbsHomeModule<HomeModule> {
    private TextView moduleTitle;
    private TextView moduleMoreTv;
    private LinearLayout moduleMoreLayout;
    private ImageView firstIv;
    private TextView firstName;
    private TextView firstPrice;
    private ImageView secondIv;
    private TextView secondName;
    private TextView secondPrice;
    /**
     * Set in createView and read by initView and setIdxBanner for strings and colors, so
     * createView must run before any binding.
     */
    private Context mContext;

    public HomeProductTwoModule(ViewGroup parent, HomeModule data) {
        super(parent, data);
    }

    @Override
    View createView(ViewGroup parent) {
        mContext = parent.getContext();
        return LayoutInflater.from(mContext).inflate(R.layout.layout_home_product_two_module, parent, false);
    }

    @Override
    void initView(final HomeModule bean) {
        moduleTitle = getModuleView().findViewById(R.id.home_two_product_title);
        moduleMoreTv = getModuleView().findViewById(R.id.home_two_product_more_tv);
        moduleMoreLayout = getModuleView().findViewById(R.id.home_two_product_more_layout);

        firstIv = getModuleView().findViewById(R.id.home_two_product_first_iv);
        firstName = getModuleView().findViewById(R.id.home_two_product_first_name);
        firstPrice = getModuleView().findViewById(R.id.home_two_product_first_price_tv);

        secondIv = getModuleView().findViewById(R.id.home_two_product_second_iv);
        secondName = getModuleView().findViewById(R.id.home_two_product_second_name_tv);
        secondPrice = getModuleView().findViewById(R.id.home_two_product_second_price_tv);
        // All cell views are looked up first, so the fields exist even when the module collapses.
        // A null bean or a null or empty banner list hides the module and attaches no listeners.
        if (bean == null || bean.getBanners() == null || bean.getBanners().size() == 0) {
            getModuleView().setVisibility(View.GONE);
            return;
        }
        getModuleView().setVisibility(View.VISIBLE);
        final String title = bean.getTitle();
        final String moreTitle = bean.getMoreTitle();
        final String moreUrl = bean.getMoreUrl();
        final String moreBgColor = bean.getMoreBgColor();
        final List<IdxBanner> idxBanners = bean.getBanners();
        // An empty title keeps the text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            moduleTitle.setText(title);
        }
        if (idxBanners == null || idxBanners.size() == 0) {
            return;
        }
        // Only indexes 0 and 1 are bound and extra banners are ignored. With a single banner, the
        // second cell keeps its layout defaults and gets no click listener; null entries are
        // skipped the same way.
        IdxBanner firstIdxBanner = idxBanners.get(0);
        if (firstIdxBanner != null) {
            setIdxBanner(firstIdxBanner, firstIv, firstName, firstPrice, bean, 0);
        }
        if (idxBanners.size() > 1) {
            IdxBanner secondIdxBanner = idxBanners.get(1);
            if (secondIdxBanner != null) {
                setIdxBanner(secondIdxBanner, secondIv, secondName, secondPrice, bean, 1);
            }
        }
        if (!TextUtils.isEmpty(moreUrl)) {
            moduleMoreLayout.setVisibility(View.VISIBLE);
            moduleMoreTv.setText(moreTitle);
            // mutate keeps the recolor local to this view's background, and the cast requires that
            // background to be a GradientDrawable. An invalid or missing moreBgColor falls back to
            // the resource color, because Color.parseColor would throw.
            GradientDrawable gradientDrawable = (GradientDrawable) moduleMoreLayout.getBackground().mutate();
            if (StringUtils.isColorStr(moreBgColor)) {
                gradientDrawable.setColor(Color.parseColor(moreBgColor));
            } else {
                gradientDrawable.setColor(mContext.getResources().getColor(R.color.home_small_proudct_poster_color));
            }
            moduleMoreLayout.setBackgroundDrawable(gradientDrawable);
            moduleMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Banner banner = new Banner();
                    banner.setUrl(moreUrl);
                    // The more url is wrapped in a new Banner so it goes through the same jump
                    // path as product clicks.
                    ButtonHelper.doJump(v.getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.首页.name());
                    //监测埋点
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(bean.getMoreTitle())
                            .fullMallData(MallMode.transformData(bean, -1))
                            .create();
                    // Position -1 identifies the more button rather than a product cell. Without a
                    // tab config, the tab flags are sent as an empty string.
                    MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(bean.getFloor()), String.valueOf(-1),
                            String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", MultiInfoHelper.btnDesc(moreUrl, extra));

                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            moduleMoreLayout.setVisibility(View.GONE);
        }
        //曝光监测埋点
        RvRealVisibleUtil.getInstance().registerView(getModuleView(), new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int position) {
                Logger.debug(TAG, "position----------->" + position);
                // Exposure is keyed by the module id with the GOODS type and position -1, since it
                // covers the whole module rather than one product.
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(bean.getId()))
                        .fullMallData(MallMode.transformData(bean, -1))
                        .create();
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(bean.getFloor()), String.valueOf(-1),
                        String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, info);
            }
        });
    }

    private void setIdxBanner(final IdxBanner idxBanner, final ImageView img, final TextView nameTv, final TextView priceTv, final HomeModule homeModule, final int position) {
        nameTv.setText(idxBanner.getProuctName());
        // The show price is inserted into the have_unit_money format string. The span below then
        // draws the first character at 10 dp, while the rest keeps the TextView's own size.
        String money = String.format(mContext.getString(R.string.have_unit_money), idxBanner.getShowPrice());
        SpannableString priceSpSize = new SpannableString(money);
        // SPAN_INCLUSIVE_EXCLUSIVE over 0..1 covers exactly the first character. For example, a
        // formatted string of length 6 gets index 0 at 10 dp and leaves indexes 1 to 5 unchanged.
        priceSpSize.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceTv.setText(priceSpSize);
        // The cell shows the thumbnail field; the img field is only what gets reported as
        // picture_url below.
        ImageLoaderUtils.displayLocalImageFitCenter(idxBanner.getThumbnail(), img, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Banner banner = new Banner();
                banner.setUrl(idxBanner.getUrl());
                ButtonHelper.doJump(v.getContext(),v,banner,PropertyID.VALUE_PAGE_NAME.首页.name());
                //神策数据
                if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                    Map<String, Object> properties = new HashMap<>();
                    //装配神策数据
                    properties.put("assembly_type", String.valueOf(homeModule.getType()));
                    properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.商品两个.name());
                    properties.put("assembly_position", homeModule.getFloor());
                    properties.put("assembly_title", homeModule.getTitle());
                    properties.put("assembly_subtitle", homeModule.getSubTitle());
                    //元素的数据
                    properties.put("element_title", idxBanner.getTitle());
                    properties.put("element_subtitle", idxBanner.getSubTitle());
                    properties.put("element_describe", idxBanner.getDesc());
                    // Article and activity handlers are both reported as native pages and HTTP as
                    // H5. A url matched by any other handler sends no page_type.
                    AbsOperate button = ButtonHelper.Scheme.ofUri(idxBanner.getUrl());
                    properties.put("page_url", button.crop(idxBanner.getUrl()));
                    if (button instanceof ArticleOperate) {
                        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    } else if (button instanceof ActOperate) {
                        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    } else if (button instanceof HttpOperate) {
                        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                    }
                    properties.put("picture_url", idxBanner.getImg());
                    // click_position is "0" for the first product cell and "1" for the second,
                    // matching the index passed from initView.
                    properties.put("click_position", String.valueOf(position));
                    properties.put("tab_position", String.valueOf(getTabPosition()));
                    properties.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
                    properties.put("element_flags", idxBanner.getFlags());
                    ShenCeHelper.track("ItemAssemblyClick", properties);
                }
                //监测埋点
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(idxBanner.getUrl())
                        .fullMallData(MallMode.transformData(homeModule, position))
                        .create();
                // Product clicks use the GOODS event type, unlike the WAP type used by the poster
                // module, and the extra is keyed by the product url with mall data for this
                // position.
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(homeModule.getFloor()), String.valueOf(position),
                        String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
