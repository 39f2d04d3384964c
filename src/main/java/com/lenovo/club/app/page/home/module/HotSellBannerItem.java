/*
 * Displays one hot-sell ranking item as a view: its rank number, thumbnail and subject name.
 * setItemData fills the views and sets the click listener; a click opens the mall page for the
 * item's reference id. Sensors analytics are sent only when the type is the home module, and a
 * goods multi-collect event goes to ClubMonitor on every click.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import play.club.clubtag.utils.ImageLoaderUtils;

public class HotSellBannerItem extends FrameLayout {

    private RelativeLayout firstViewLayout;
    private ImageView firstImageView;
    private TextView firstTag;
    private TextView firstName;
    private Context context;
    /**
     * Tab index, tab config and type are set only by the four-argument constructor.
     */
    private int mTabPosition;
    private TabConfig mTabConfig;
    private MultiInfoHelper.TYPE type;

    public HotSellBannerItem(Context context, int tabPosition, TabConfig tabConfig, MultiInfoHelper.TYPE type) {
        super(context);
        this.context = context;
        mTabPosition = tabPosition;
        mTabConfig = tabConfig;
        this.type = type;
        initView();
    }

    /**
     * The XML constructors leave the tab position at 0 and the config and type null, so clicks
     * then skip Sensors tracking and report an empty tab flag.
     */
    public HotSellBannerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HotSellBannerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflates the child layout directly into this FrameLayout, so the lookups below search
        // that layout.
        inflate(context, R.layout.hotsell_viewpage_child_layout, this);
        firstViewLayout = (RelativeLayout) findViewById(R.id.hotsell_index_one_layout);
        firstImageView = (ImageView) findViewById(R.id.hotsell_index_one);
        firstTag = (TextView) findViewById(R.id.hotsell_index_one_tag);
        firstName = (TextView) findViewById(R.id.hotsell_index_one_name);
    }

    /**
     * The position is zero-based and is used for both the displayed rank and the click reports.
     */
    public void setItemData(IdxBanner modules, int positon, HomeModule moduleData) {
        showFirstView(modules, positon, moduleData);
    }


    /**
     * 第一张热销榜
     *
     * @param idxBanner
     */
    private void showFirstView(final IdxBanner idxBanner, final int position, final HomeModule data) {
        // Shows a one-based rank: position 0 appears as "1".
        firstTag.setText(String.valueOf(position + 1));
        ImageLoaderUtils.displayLocalImage(idxBanner.getThumbnail(),
                firstImageView, R.drawable.color_img_default);
        firstName.setText(idxBanner.getSubject());
        firstViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation uses the reference id, not the entry's URL; the URL is used only for
                // analytics below.
                UIHelper.openMallWeb(context, idxBanner.getRefId());
                if(type == MultiInfoHelper.TYPE.HOME_MODULE ) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("assembly_type", String.valueOf(data.getType()));
                    map.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.热销榜.name());
                    map.put("assembly_position", data.getFloor());
                    map.put("assembly_title", data.getTitle());
                    map.put("assembly_subtitle", data.getSubTitle());
                    map.put("element_title", idxBanner.getTitle());
                    map.put("element_subtitle", idxBanner.getSubTitle());
                    map.put("element_describe", idxBanner.getDesc());
                    // The scheme handler for the URL both trims the logged page URL and decides
                    // the page type.
                    AbsOperate operate = ButtonHelper.Scheme.ofUri(idxBanner.getUrl());
                    map.put("page_url", operate.crop(idxBanner.getUrl()));
                    // Article and activity handlers count as native app pages, and plain HTTP
                    // handlers as H5 pages; any other handler leaves the page_type key unset.
                    if(operate instanceof ArticleOperate){
                        map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    }else if(operate instanceof ActOperate){
                        map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    }else if(operate instanceof HttpOperate){
                        map.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                    }
                    map.put("picture_url", idxBanner.getImg());
                    // Logs the zero-based position, one less than the rank shown on the tag.
                    map.put("click_position", String.valueOf(position));
                    map.put("tab_position", String.valueOf(mTabPosition));
                    map.put("tab_flags", mTabConfig != null ? mTabConfig.getFlags() : "");
                    map.put("element_flags", idxBanner.getFlags());
                    ShenCeHelper.track("ItemAssemblyClick", map);
                }
                // Sent on every click as a goods event, with the mall data built from the module
                // for this position.
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(idxBanner.getRefId())
                        .fullMallData(MallMode.transformData(data, position, MallMode.TYPE_HOTSELL)).create();
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(type,
                        String.valueOf(data.getFloor()), String.valueOf(position), String.valueOf(mTabPosition), mTabConfig != null ? mTabConfig.getFlags() : "",
                        new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                // Also reports the click to the Sensors auto-track helper, after the manual
                // events.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


}
