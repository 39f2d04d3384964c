/*
 * Backs a ListView-style list of recommendation rows, each showing two lines of text taken from an
 * IdxBanner. setNewData swaps in a new list and redraws. getView builds or reuses a row and hands
 * it to NewsHolder.setData, which binds the text. Unless the banner's refType is 8, setData also
 * wires a click that jumps to the banner URL. That click sends a Sensors "RecommendClick" event
 * only for HOME_MODULE, and a ClubMonitor multicollect event for every type. Both events reuse the
 * module, tab position, tab config and type given to the constructor.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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

public class HomeRecommendScrollModuleAdapter extends BaseAdapter{

    /**
     * Starts empty and is refilled in place by setNewData; getCount, getItem and getView all read
     * it.
     */
    private List<IdxBanner> mData = new ArrayList<IdxBanner>();

    private int mTabPosition;
    /**
     * May be null; every use falls back to an empty tab_flags string in that case.
     */
    private  TabConfig mTabConfig;
    private MultiInfoHelper.TYPE type;
    private Context mContext;
    /**
     * Not null-checked in the click handler, so it must be non-null by the time a clickable row is
     * tapped.
     */
    private HomeModule homeModule;
    public HomeRecommendScrollModuleAdapter(Context context, HomeModule module, int mTabPosition, TabConfig tabConfig, MultiInfoHelper.TYPE type) {
        mContext=context;
        this.homeModule = module;
        this.mTabPosition =mTabPosition;
        this.mTabConfig = tabConfig;
        this.type = type;
    }

    /**
     * Caches a row's views, found once in getView and kept in the view's tag, so recycled rows
     * skip findViewById.
     */
    public class NewsHolder {
        public View itemView;
        public TextView titleTv;
        public TextView msgTv;
        public ImageView clickableIv;
        /**
         * The news title goes to the first line and the banner title to the second. Rows are
         * recycled, so both branches reset the symbol visibility and the listener. Without the
         * else branch, a row reused for a refType 8 item would keep the previous item's click.
         */
        private void setData(final IdxBanner news, final int position) {
            titleTv.setText(news.getNewsTitle());
            msgTv.setText(news.getTitle());


            // Captured as final so the click listener can pass it to bannerDesc.
            final int refType = news.getRefType();
            // refType 8 items are not clickable
            if(refType != 8){
                clickableIv.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The Banner carries only the URL, so the jump target depends on
                        // news.getUrl() alone.
                        Banner banner = new Banner();
                        banner.setUrl(news.getUrl());
                        ButtonHelper.doJump(mContext, v, banner, PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.推荐滚动消息);

                        if (type == MultiInfoHelper.TYPE.HOME_MODULE) {
                            HashMap<String, Object> points = new HashMap<>();
                            points.put("assembly_type", String.valueOf(homeModule.getType()));
                            points.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.推荐滚动消息.name());
                            points.put("assembly_position",homeModule.getFloor());
                            points.put("assembly_title",homeModule.getTitle());
                            points.put("assembly_subtitle",homeModule.getSubTitle());

                            points.put("element_title",news.getTitle());

                            // The scheme object sets jump_type: ArticleOperate gives 帖子 and
                            // HttpOperate gives url. Any other operate kind leaves jump_type out
                            // of the event.
                            AbsOperate operate= ButtonHelper.Scheme.ofUri(news.getUrl());
                            points.put("jump_id",operate.crop(news.getUrl()));
                            if (operate instanceof ArticleOperate) {
                                points.put("jump_type", PropertyID.VALUE_JUMP_TYPE.帖子.name());
                            } else if (operate instanceof HttpOperate) {
                                points.put("jump_type", PropertyID.VALUE_JUMP_TYPE.url.name());
                            }

                            // position is the list index getView passed in, so the first row
                            // reports "0".
                            points.put("click_position",String.valueOf(position));
                            points.put("tab_position", String.valueOf(mTabPosition ));
                            points.put("tab_flags", mTabConfig != null ? mTabConfig.getFlags() : "");

                            points.put("element_flags",news.getFlags());

                            ShenCeHelper.track("RecommendClick", points);
                        }

                        // Sent for every adapter type, not only HOME_MODULE. Mall data comes from
                        // the module and the row index, and the event description comes from the
                        // row's refType.
                        MultiInfoHelper.Extra businessData = new MultiInfoHelper.Extra.Builder(news.getUrl()).fullMallData(MallMode.transformData(homeModule, position)).create();
                        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo( type, String.valueOf(homeModule.getFloor()), String.valueOf(position) , String.valueOf(mTabPosition)
                                , mTabConfig != null ? mTabConfig.getFlags() : ""
                                , MultiInfoHelper.bannerDesc(refType, businessData));
                        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }else {
                clickableIv.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            }

        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the index, so the same item can get a different id after setNewData.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        NewsHolder holder;
        // A null view means no recycled row is available, so a new one is inflated and its holder
        // is stored as the tag.
        if (view == null) {
            holder = new NewsHolder();
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_home_recommend_scroll_notic, viewGroup, false);

            holder.itemView = view;
            holder.titleTv = (TextView) view.findViewById(R.id.tv_marquee_title);
            holder.msgTv = (TextView) view.findViewById(R.id.tv_marquee_message);
            holder.clickableIv= (ImageView) view.findViewById(R.id.iv_clickable_symbol);
            view.setTag(holder);
        } else {
            holder = (NewsHolder) view.getTag();
        }
        holder.setData(mData.get(i),i);
        return view;
    }

    /**
     * Clears and refills the same list, then notifies the view so every row is rebound. An empty
     * argument leaves the adapter empty. A null argument makes ArrayList.addAll throw.
     */
    public void setNewData(List<IdxBanner> data){

        if(mData.size()>0){
            mData.clear();
        }
        mData .addAll(data);
        notifyDataSetChanged();

    }



}
