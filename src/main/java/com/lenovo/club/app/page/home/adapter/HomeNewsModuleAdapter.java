/*
 * Backs a list widget with IdxBanner news items, each row showing the news title and a message
 * taken from the item's title. Rows reuse their inflated views through a NewsHolder kept in the
 * view's tag, and setNewData replaces the whole list. Tapping a clickable row opens the item's URL
 * through ButtonHelper. For a home module it also sends a RecommendClick analytics event with
 * module, tab and jump details, and every tap reports a multi-info event to ClubMonitor. The
 * module, tab position, tab config and type passed to the constructor are read only when a row is
 * tapped.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeNewsModuleAdapter extends BaseAdapter {
    private Context mContext;
    private List<IdxBanner> mData = new ArrayList<>();
    private HomeModule homeModule;
    private int mTabPosition;
    private TabConfig mTabConfig;
    private MultiInfoHelper.TYPE type;

    public HomeNewsModuleAdapter(Context mContext, HomeModule homeModule, int mTabPosition, TabConfig mTabConfig,
                                 MultiInfoHelper.TYPE type) {
        this.mContext = mContext;
        this.homeModule = homeModule;
        this.mTabPosition = mTabPosition;
        this.mTabConfig = mTabConfig;
        this.type = type;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check: position must be below getCount.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null view is a fresh row, so item_home_notic is inflated, its three views are looked up
     * once and kept in the tag. A recycled view hands back its holder, and only setData runs
     * again.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        NewsHolder holder;
        if (view == null) {
            holder = new NewsHolder();
            view = View.inflate(mContext, R.layout.item_home_notic, null);
            holder.itemView = view;
            holder.titleTv = (TextView) view.findViewById(R.id.tv_marquee_title);
            holder.msgTv = (TextView) view.findViewById(R.id.tv_marquee_message);
            holder.clickableIv = (ImageView) view.findViewById(R.id.iv_clickable_symbol);
            view.setTag(holder);
        } else {
            holder = (NewsHolder) view.getTag();
        }
        holder.setData(mData.get(position), position);
        return view;
    }

    /**
     * data must not be null; the old items are emptied first, so the new list replaces them rather
     * than being appended.
     */
    public void setNewData(List<IdxBanner> data) {
        if (mData.size() > 0) {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }


    public class NewsHolder {
        public View itemView;
        public TextView titleTv;
        public TextView msgTv;
        public ImageView clickableIv;

        /**
         * Items whose ref type is 8 hide the clickable marker and get no listener; every other
         * type shows the marker and navigates on tap.
         */
        private void setData(final IdxBanner news, final int position) {
            titleTv.setText(news.getNewsTitle());
            msgTv.setText(news.getTitle());
            final int refType = news.getRefType();
            if (refType == 8) {
                clickableIv.setVisibility(View.GONE);
                // a recycled view may still carry the listener of a clickable item
                itemView.setOnClickListener(null);
            } else {
                clickableIv.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the URL is copied into the Banner given to ButtonHelper.doJump,
                        // together with the home page name and the scrolling-message area id.
                        Banner banner = new Banner();
                        banner.setUrl(news.getUrl());
                        ButtonHelper.doJump(mContext, itemView, banner, PropertyID.VALUE_PAGE_NAME.首页.name(),
                                ExData.AreaID.推荐滚动消息);
                        // RecommendClick is sent only for HOME_MODULE; other types go straight to
                        // the monitor event below.
                        if (type == MultiInfoHelper.TYPE.HOME_MODULE){
                            Map<String, Object> map = new HashMap<String, Object>();
                            //组件类型
                            map.put("assembly_type", String.valueOf(homeModule.getType()));
                            //组件名称
                            map.put("assembly_name",PropertyID.VALUE_ASSEMBLY_NAME.推荐滚动消息.name());
                            //模块楼层
                            map.put("assembly_position",homeModule.getFloor());
                            //组件标题
                            map.put("assembly_title",homeModule.getTitle());
                            //组件副标题
                            map.put("assembly_subtitle",homeModule.getSubTitle());
                            //元素标题
                            map.put("element_title",news.getTitle());
                            // The URL's scheme sets jump_id and jump_type: article links report
                            // the post type, http links the url type, and any other scheme leaves
                            // jump_type out of the map.
                            AbsOperate scheme = ButtonHelper.Scheme.ofUri(news.getUrl());
                            //跳转id
                            map.put("jump_id",scheme.crop(news.getUrl()));
                            //跳转类型
                            if (scheme instanceof ArticleOperate){
                                map.put("jump_type", PropertyID.VALUE_JUMP_TYPE.帖子.name());
                            }else if (scheme instanceof HttpOperate){
                                map.put("jump_type", PropertyID.VALUE_JUMP_TYPE.url.name());
                            }
                            //点击位置
                            map.put("click_position",String.valueOf(position));
                            //频道标签位置
                            map.put("tab_position",String.valueOf(mTabPosition));
                            //频道标签
                            map.put("tab_flags",mTabConfig != null ? mTabConfig.getFlags() : "");
                            //元素标签
                            map.put("element_flags",news.getFlags());
                            ShenCeHelper.track("RecommendClick",map);
                        }
                        // The monitor event runs on every tap whatever the type. It carries the
                        // ref id and the module's mall data for this position, and it reports
                        // empty flags when there is no tab config.
                        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(news.getRefId())
                                .fullMallData(MallMode.transformData(homeModule, position))
                                .create();
                        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(type,
                                String.valueOf(homeModule.getFloor()), String.valueOf(position),
                                String.valueOf(mTabPosition), mTabConfig != null ? mTabConfig.getFlags() : "",
                                MultiInfoHelper.bannerDesc(refType, extra));
                        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL,
                                multiInfo, true);
                        // Hands the click to the analytics auto-track helper last, after the
                        // navigation and both events.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }
}
