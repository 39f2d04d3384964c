/*
 * Shows up to two ad banners side by side on the home page, each with a title, a subtitle and a
 * square image. initView hides the view when there are no banners. Otherwise bindData fills the
 * first slot from banner 0 and the second from banner 1 if it exists. A click opens the banner URL
 * and, only for the HOME_MODULE type, records a Sensors click event; a multicollect event goes to
 * ClubMonitor for every type. Once attached, the view's measured width is split into two equal
 * square image sizes.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

public class AdPosterChildModule extends AbsHomeModule<HomeModule> {
    /**
     * Assigned in createView during the super constructor; it has no initialiser, so the value is
     * kept.
     */
    private Context context;
    private HomeModule mModule;

    public AdPosterChildModule(ViewGroup parent, HomeModule data) {
        super(parent, data);
    }

    @Override
    View createView(ViewGroup parent) {
        context = parent.getContext();
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_adposter_child_header, parent, false);
    }

    @Override
    void initView(HomeModule module) {
        mModule = module;
        // A null or empty banner list hides the whole module view.
        if (module.getBanners() == null || module.getBanners().size() == 0) {
            getModuleView().setVisibility(View.GONE);
        } else {
            getModuleView().setVisibility(View.VISIBLE);
            bindData(module);
        }
    }

    private void bindData(HomeModule module) {
        getModuleView().findViewById(R.id.ll_adposter).setVisibility(View.VISIBLE);
        TextView titleOne = (TextView) getModuleView().findViewById(R.id.tv_title_one);
        TextView subTitleOne = (TextView) getModuleView().findViewById(R.id.tv_subtitle_one);
        ImageView imgOne = (ImageView) getModuleView().findViewById(R.id.img_one);
        TextView tvTwo = (TextView) getModuleView().findViewById(R.id.tv_title_two);
        TextView tvSubTwo = (TextView) getModuleView().findViewById(R.id.tv_subtitle_two);
        ImageView imgTwo = (ImageView) getModuleView().findViewById(R.id.img_two);
        // A null entry leaves its slot with the layout's defaults. With only one banner, the
        // second slot also keeps its defaults.
        final IdxBanner bannerOne = module.getBanners().get(0);
        if (bannerOne != null) {
            setIdxBanner(bannerOne, titleOne, subTitleOne, imgOne, module, 0);
        }
        if (module.getBanners().size() > 1) {
            final IdxBanner bannerTwo = module.getBanners().get(1);
            if (bannerTwo != null) {
                setIdxBanner(bannerTwo, tvTwo, tvSubTwo, imgTwo, module, 1);
            }
        }
    }

    private void setIdxBanner(final IdxBanner idxBanner, TextView titletv, TextView subtitletv, ImageView img, final HomeModule module, final int position) {
        // An empty title or subtitle leaves the existing text in place.
        if (!TextUtils.isEmpty(idxBanner.getTitle())) {
            titletv.setText(idxBanner.getTitle());
        }
        if (!TextUtils.isEmpty(idxBanner.getSubTitle())) {
            subtitletv.setText(idxBanner.getSubTitle());
            // A fontColor that passes StringUtils.isColorStr is parsed; anything else falls back
            // to the default subtitle color resource. The color is applied only when a subtitle is
            // shown.
            if (StringUtils.isColorStr(idxBanner.getFontColor())) {
                subtitletv.setTextColor(Color.parseColor(idxBanner.getFontColor()));
            } else {
                subtitletv.setTextColor(context.getResources().getColor(R.color.home_hotlist_subtitle_color));
            }
        }
        ImageLoaderUtils.displayLocalImageFitCenter(idxBanner.getImg(), img, DiskCacheStrategy.AUTOMATIC, R.drawable.color_img_default);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The URL is wrapped in a Banner so that ButtonHelper.doJump can route it, tagged
                // with the 首页 page-name value.
                Banner banner = new Banner();
                banner.setUrl(idxBanner.getUrl());
                ButtonHelper.doJump(v.getContext(), v, banner, PropertyID.VALUE_PAGE_NAME.首页.name());
                // ItemAssemblyClick is tracked only when the module's type is HOME_MODULE.
                if (getType() == MultiInfoHelper.TYPE.HOME_MODULE) {
                    HashMap<String, Object> mData = new HashMap<>();
                    mData.put("assembly_type", String.valueOf(module.getType()));
                    mData.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.单品广告两个.name());
                    mData.put("assembly_position", module.getFloor());
                    mData.put("assembly_title", module.getTitle());
                    mData.put("assembly_subtitle", module.getSubTitle());
                    mData.put("element_title", idxBanner.getTitle());
                    mData.put("element_subtitle", idxBanner.getSubTitle());
                    mData.put("element_describe", idxBanner.getDesc());
                    // page_type depends on the operate class: article and activity operates map to
                    // the native-page value and HTTP maps to the H5 value. Any other operate type
                    // leaves page_type unset.
                    AbsOperate operate = ButtonHelper.Scheme.ofUri(idxBanner.getUrl());
                    mData.put("page_url", operate.crop(idxBanner.getUrl()));
                    if (operate instanceof ArticleOperate) {
                        mData.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    } else if (operate instanceof ActOperate) {
                        mData.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    } else if (operate instanceof HttpOperate) {
                        mData.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                    }
                    mData.put("picture_url", idxBanner.getImg());
                    // position is 0 for the left banner and 1 for the right one.
                    mData.put("click_position", String.valueOf(position));
                    mData.put("tab_position", String.valueOf(getTabPosition()));
                    // When no tab config is set, tab_flags falls back to an empty string.
                    mData.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
                    mData.put("element_flags", idxBanner.getFlags());
                    ShenCeHelper.track("ItemAssemblyClick", mData);
                }
                // The monitor extra carries the URL plus mall data from MallMode.transformData for
                // this position, and the event is sent whatever the module type.
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(idxBanner.getUrl()).fullMallData(MallMode.transformData(module, position)).create();
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(position), String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // Posting defers the sizing until after layout, when the measured width is known. Example:
        // a 700 px width with a 14 px space_7 gives (700 - 14) / 2 = 343 px, applied as both width
        // and height of each image.
        v.post(new Runnable() {
            public void run() {
                float width = getModuleView().getMeasuredWidth();
                float space = context.getResources().getDimension(R.dimen.space_7);
                float imgSize = (width - space) / 2;
                ImageView imgOne = (ImageView) getModuleView().findViewById(R.id.img_one);
                ViewGroup.LayoutParams layoutParams = imgOne.getLayoutParams();
                // The float size is truncated to whole pixels here.
                layoutParams.width = (int) imgSize;
                layoutParams.height = (int) imgSize;
                imgOne.setLayoutParams(layoutParams);
                ImageView imgTwo = (ImageView) getModuleView().findViewById(R.id.img_two);
                ViewGroup.LayoutParams layoutParams1 = imgTwo.getLayoutParams();
                layoutParams1.width = (int) imgSize;
                layoutParams1.height = (int) imgSize;
                imgTwo.setLayoutParams(layoutParams1);
            }
        });
    }

}
