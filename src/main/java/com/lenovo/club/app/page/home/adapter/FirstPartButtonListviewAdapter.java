/*
 * Plugs the home page's button grid (金刚位) into the shared ButtonListViewAdapter through the hooks
 * the base class calls. These hooks set the item layout, how a tap jumps, how an item is reported
 * and the text colour. The module, tab position and tab config given to the constructor feed every
 * report. updataData caps the banner list before it reaches the base class.
 */
package com.lenovo.club.app.page.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.ButtonListViewAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;

import java.util.List;

public class FirstPartButtonListviewAdapter extends ButtonListViewAdapter {

    private HomeModule mModule;
    private int mTabPosition;
    private TabConfig mTabConfig;

    public FirstPartButtonListviewAdapter(HomeModule module, int tabPosition, TabConfig tabConfig) {
        mModule = module;
        mTabPosition = tabPosition;
        mTabConfig = tabConfig;
    }

    /**
     * Leaves the holder's views as inflated; no per-item layout changes are made.
     */
    @Override
    protected void layoutView(ViewHolder holder) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.firstpart_botton_item_view;
    }

    @Override
    protected void doJump(ViewGroup parent, View view, Banner banner) {
        // Tags the jump with the home page name and the 金刚位 area so the destination can attribute
        // it.
        ButtonHelper.doJump(parent.getContext(), view, banner, PropertyID.VALUE_PAGE_NAME.首页.name(),ExData.AreaID.金刚位);

    }

    @Override
    protected void doMonitor(int position) {
        // The same position selects the banner and serves as the element index in the report.
        Banner item = getItem(position);
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.
                Builder(item.getUrl()).
                fullMallData(MallMode.transformData(mModule, position)).
                create();
        // Always reported as a BUTTON event of the SERVICE kind, keyed by module floor, item
        // position and tab; flags become an empty string without a tab config.
        MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(
                MultiInfoHelper.TYPE.BUTTON,
                String.valueOf(mModule.getFloor()),
                String.valueOf(position),
                String.valueOf(mTabPosition),
                mTabConfig != null ? mTabConfig.getFlags() : "",
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE, extra)
        );
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
    }
    @Override
    protected void configTextColorAndBackgroud(ViewHolder viewHolder, Banner banner){
        // The base styling runs first, so the font colour below overrides only the description
        // text colour.
        super.configTextColorAndBackgroud(viewHolder,banner);
        // A value rejected by isColorStr leaves the base colour in place instead of being handed
        // to Color.parseColor.
        if (StringUtils.isColorStr(banner.getFontColor())) {
            viewHolder.tv_fun_desc.setTextColor(Color.parseColor(banner.getFontColor()));
        }
    }

    public void updataData(List<IdxBanner> banners, int num){
        // A num below 1 returns without touching the data, so the old items stay. Otherwise a
        // longer list is cut to its first num items through subList, a view over the same list: 10
        // banners with num 8 pass items 0 to 7. A null or shorter list is passed on unchanged.
        if(num<1) return;
        if((banners!=null)&&(banners.size()>num)) banners = banners.subList(0, num);
        setIdxBannersData(banners);
    }
}
