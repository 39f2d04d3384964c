/*
 * Renders a home-page section with a title row, an optional "more" link, an optional lead image
 * and a two-column grid of goods, all taken from one HomeModule. createView inflates the layout
 * and keeps the Context, then initView binds the text, picks the title colours, splits the banner
 * list and wires clicks. If the first banner has type 0 it becomes the lead image and the rest
 * fill the grid; otherwise every banner goes to the grid. Clicks jump through ButtonHelper and
 * then report to the collection monitor. Sensors tracking is added for the image only.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.page.home.adapter.SmartChooseGoodsAdapter;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 智选布局
 */
public class HomeSmartChooseModule extends AbsHomeModule<HomeModule> {

    /**
     * Set in createView and read later by the image click, the grid setup and displayTitle, so
     * createView has to run before initView.
     */
    private Context mContext;
    private TextView mPrimaryTitleTv;
    private TextView mSubTitleTv;
    private TextView mMoreTv;
    private ImageView mAdIv;
    private RecyclerView mGoodsRv;

    public HomeSmartChooseModule(ViewGroup parent, HomeModule module) {
        super(parent, module);
    }

    @Override
    View createView(ViewGroup parent) {
        mContext = parent.getContext();
        // Inflates with attachToRoot false, so the parent's layout params apply but the view is
        // not yet added to the parent.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_smart_choose_module, parent, false);
    }

    @Override
    void initView(final HomeModule module) {
        View moduleView = getModuleView();
        mPrimaryTitleTv = (TextView) moduleView.findViewById(R.id.tv_smartchoose_primary_title);
        mSubTitleTv = (TextView) moduleView.findViewById(R.id.tv_smart_choose_sub_title);
        mMoreTv = (TextView) moduleView.findViewById(R.id.tv_smart_choose_more);
        mAdIv = (ImageView) moduleView.findViewById(R.id.iv_smart_choose_ad);
        mGoodsRv = (RecyclerView) moduleView.findViewById(R.id.rv_smart_choose_goods);

        mPrimaryTitleTv.setText(module.getTitle());
        mSubTitleTv.setText(module.getSubTitle());
        // The "more" link shows only when a URL exists; a null or empty URL hides it and attaches
        // no listener.
        if(TextUtils.isEmpty(module.getMoreUrl())){
            mMoreTv.setVisibility(View.GONE);
        }else{
            mMoreTv.setVisibility(View.VISIBLE);
            mMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A bare Banner carrying only the more URL is enough for ButtonHelper.doJump
                    // to route the click.
                    Banner banner = new Banner();
                    banner.setUrl(module.getMoreUrl());
                    ButtonHelper.doJump(view.getContext(), view, banner,
                            PropertyID.VALUE_PAGE_NAME.首页.name(),
                            ExData.AreaID.联想);

                    //数据采集
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(module.getMoreTitle())
                            .fullMallData(MallMode.transformData(module, -1))
                            .create();
                    // -1 is passed as the position because the click belongs to the module header,
                    // not to a grid item; the tab flags fall back to "" when there is no tab
                    // config.
                    MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", MultiInfoHelper.btnDesc(module.getMoreUrl(),extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        //设置标题颜色取值
        displayTitle(module.getFontColor());

        // banners.size() is read without a null check, so getBanners must return a list here; an
        // empty list hides the whole module.
        List<IdxBanner> banners = module.getBanners();
        final int size = banners.size();
        if(size > 0){
            getModuleView().setVisibility(View.VISIBLE);
            // Only the first banner is tested for type 0, so a type-0 banner at any later index is
            // shown as an ordinary grid item.
            final IdxBanner banner = banners.get(0);
            //type 0 图片
            if(banner.getType() == 0){
                // A type-0 first banner becomes the lead image; its image URL is loaded with
                // color_img_default as the placeholder.
                mAdIv.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(banner.getImg(), mAdIv, R.drawable.color_img_default);
                mAdIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The IdxBanner is converted with Banner.idx2Banner because doJump takes
                        // the search Banner type.
                        ButtonHelper.doJump(mContext, mAdIv,
                                Banner.idx2Banner(banner),
                                PropertyID.VALUE_PAGE_NAME.首页.name(),
                                ExData.AreaID.联想);
                        //神策
                        if (getType()== MultiInfoHelper.TYPE.HOME_MODULE) {
                            // The Sensors event is sent only when getType() equals HOME_MODULE;
                            // for other module types the click still jumps and still reports to
                            // the collection monitor.
                            Map<String, Object> trackMap = new HashMap<>();
                            trackMap.put("assembly_type", String.valueOf(module.getType()));
                            trackMap.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.联想.name());
                            trackMap.put("assembly_position", module.getFloor());
                            trackMap.put("assembly_title", module.getTitle());
                            trackMap.put("assembly_subtitle", module.getSubTitle());
                            trackMap.put("element_title", banner.getTitle());
                            trackMap.put("element_subtitle", banner.getSubTitle());
                            trackMap.put("element_describe", banner.getDesc());
                            // The scheme parsed from the banner URL decides page_type:
                            // ArticleOperate and ActOperate are reported as native pages and
                            // HttpOperate as H5. Any other scheme leaves page_type out of the map.
                            AbsOperate operate = ButtonHelper.Scheme.ofUri(banner.getUrl());
                            trackMap.put("page_url", operate.crop(banner.getUrl()));
                            if (operate instanceof ArticleOperate) {
                                trackMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                            } else if (operate instanceof ActOperate) {
                                trackMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                            } else if (operate instanceof HttpOperate) {
                                trackMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                            }
                            trackMap.put("picture_url", banner.getImg());
                            // The lead image is always the first element, so its click position is
                            // fixed at "0".
                            trackMap.put("click_position", String.valueOf(0));
                            trackMap.put("tab_position", String.valueOf(getTabPosition()));
                            trackMap.put("tab_flags", getTabConfig() != null ? getTabConfig().getFlags() : "");
                            trackMap.put("element_flags", banner.getFlags());
                            ShenCeHelper.track("ItemAssemblyClick", trackMap);
                        }

                        //数据采集
                        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(banner.getUrl())
                                .fullMallData(MallMode.transformData(module, -1))
                                .create();
                        // The collection event is keyed by the banner URL and also uses -1 as the
                        // item position, like the header click.
                        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()), getTabConfig() == null ? "" : getTabConfig().getFlags(), MultiInfoHelper.bannerDesc(banner.getUrl(), extra));
                        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                //去除第一个来展示商品
                banners = banners.subList(1,size);
            }else{
                mAdIv.setVisibility(View.GONE);
            }
            // When the lead image took the first banner, banners is now subList(1, size), a view
            // of the remaining items. For example, 5 banners with a type-0 first one give 1 image
            // and 4 grid items in 2 rows of 2. If only that one banner exists, the grid is hidden.
            if(banners.size() > 0){
                mGoodsRv.setVisibility(View.VISIBLE);
                // Two columns per row; the spacing comes from the space_6 dimension.
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                mGoodsRv.setLayoutManager(manager);
                mGoodsRv.addItemDecoration(new AiRecommendDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.space_6)));
                // The adapter gets the module and the tab details so each grid item can report its
                // own clicks and exposures.
                SmartChooseGoodsAdapter adapter = new SmartChooseGoodsAdapter(mContext, module, getTabPosition(), getTabConfig(), getType());
                mGoodsRv.setAdapter(adapter);
                adapter.setData(banners);
            }else{
                mGoodsRv.setVisibility(View.GONE);
            }
        }else{
            // With no banners at all the whole module view is hidden, but the exposure listener
            // below is still registered.
            getModuleView().setVisibility(View.GONE);
        }

        // 实际曝光上报
        RvRealVisibleUtil.getInstance().registerView(getModuleView(), new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int position) {
                // The exposure is registered on the whole module view rather than the grid. The
                // position is only logged; the report itself uses -1 and the module id as its key.
                Logger.debug(TAG, "示例智选组件曝光:" + position);
                //数据采集
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(module.getId()))
                        .fullMallData(MallMode.transformData(module, -1))
                        .create();
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(getType(), String.valueOf(module.getFloor()), String.valueOf(-1), String.valueOf(getTabPosition()), getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS,extra));
                VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, info);
            }
        });
    }

    /**
     * Any non-empty fontColor switches the title, the subtitle and the "more" link to white with
     * the white arrow, and the colour string itself is never parsed. An empty or null value
     * selects the default dark title and the grey subtitle and link.
     */
    private void displayTitle(String fontColor){
        if(!TextUtils.isEmpty(fontColor)){
            mPrimaryTitleTv.setTextColor(mContext.getResources().getColor(R.color.white));
            mSubTitleTv.setTextColor(mContext.getResources().getColor(R.color.white));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_hotsell_next_arrow_white);
            mMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mMoreTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            mPrimaryTitleTv.setTextColor(mContext.getResources().getColor(R.color.home_black));
            mSubTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_home_module_sub_title));
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_hotsell_next_arrow);
            mMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mMoreTv.setTextColor(mContext.getResources().getColor(R.color.color_home_module_sub_title));
        }
    }
}
