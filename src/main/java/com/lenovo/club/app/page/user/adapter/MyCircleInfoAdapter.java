/*
 * Shows a list of circle articles, one row each with subject, a coarse age label and read count,
 * and turns a tap on a row into navigation to the post plus several analytics reports. Rows come
 * from setNewData, which replaces the whole list. getView recycles inflated rows through an
 * InfoHolder kept in the view tag and binds the article at that position. The constructor's home
 * module, tab position, tab config and info type are used only to fill the click reports.
 * getGapCount is static and turns two dates into the age label.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.home.HomeModule;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyCircleInfoAdapter extends BaseAdapter {
    private Context     mContext;
    /**
     * The adapter owns this list; setNewData copies the items into it, so later changes to the
     * caller's list do not show until the next setNewData.
     */
    private List<Article> mData = new ArrayList<>();
    /**
     * Must be non-null by the time a row is clicked, because the click always reads its floor and
     * data title; mTabConfig, by contrast, is checked for null.
     */
    private HomeModule homeModule;
    private int mTabPosition;
    private TabConfig mTabConfig;
    /**
     * Selects the report shape: only HOME_MODULE adds the ItemAssemblyClick tracking, while the
     * multi-collect event is sent for every type.
     */
    private MultiInfoHelper.TYPE type;

    public MyCircleInfoAdapter(Context context,HomeModule itemBean, int tabPosition, TabConfig tabConfig, MultiInfoHelper.TYPE type){
        this.mContext=context;
        this.homeModule=itemBean;
        this.mTabPosition=tabPosition;
        this.mTabConfig=tabConfig;
        this.type=type;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InfoHolder infoHolder;
        // A holder is created only together with a new row; recycled rows carry their holder in
        // the tag, so findViewById runs once per inflated view.
        if (convertView == null){
            infoHolder=new InfoHolder();
            convertView = View.inflate(mContext, R.layout.item_circle_info_notic, null);
            infoHolder.itemView = convertView;
            infoHolder.mTvMsg = convertView.findViewById(R.id.tv_marquee_message);
            infoHolder.mTvTime = convertView.findViewById(R.id.tv_article_time);
            infoHolder.mTvReadNum = convertView.findViewById(R.id.tv_article_num);
            convertView.setTag(infoHolder);
        }else{
            infoHolder = (InfoHolder) convertView.getTag();
        }
        Article itemData=mData.get(position);
        infoHolder.setData(itemData,position);
        return convertView;
    }

    public class InfoHolder{
        public View itemView;
        public TextView mTvMsg,mTvTime,mTvReadNum;

        private void setData(Article article,int position) {
            mTvMsg.setText(article.getSubject());
            Date nowDate = new Date(System.currentTimeMillis());
            // Age is measured against the time of binding, so the label changes only when the row
            // is bound again.
            String gapCount= getGapCount(article.getCreateAtDate(),nowDate);
            mTvTime.setText(gapCount);

            mTvReadNum.setText(String.valueOf(article.getReadCountCircle()));
            // A new listener is set on each bind because a recycled row would otherwise keep the
            // previous article and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail call receives an article carrying just the id and a fixed
                    // subject, not the other fields of this row's article.
                    Article data = new Article();
                    data.setId(article.getId());
                    data.setSubject("帖子详情");
                    UIHelper.showPostDetail(mContext,data);
                    EventInfo recentPostClick = EventCompat.creatMainPageEventInfo("帖子详情页", ExData.AreaID.圈子社区组件);
            new ClickEvent(recentPostClick).pushEvent();
                    if(type == MultiInfoHelper.TYPE.HOME_MODULE){
                        HashMap<String,Object> properties=new HashMap<>();
                        properties.put("assembly_type", String.valueOf(homeModule.getType()));
                        properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.横滑组件.name());
                        properties.put("assembly_position",homeModule.getFloor());
                        properties.put("assembly_title",homeModule.getTitle());
                        properties.put("assembly_subtitle",homeModule.getSubTitle());
                        properties.put("element_title",article.getSubject());
                        properties.put("element_describe",article.getDescription());
                        properties.put("page_url", String.valueOf(article.getId()));
                        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        properties.put("picture_url","");
                        properties.put("click_position",String.valueOf(position));
                        properties.put("tab_position", String.valueOf(mTabPosition));
                        // An absent tab config reports an empty flags string rather than failing.
                        properties.put("tab_flags", mTabConfig != null ? mTabConfig.getFlags() : "");
                        ShenCeHelper.track("ItemAssemblyClick",properties);
                    }
                    // Runs after the optional ShenCe report and for every type: builds an extra
                    // from the module's data title and the article, then combines floor, click
                    // position, tab position and flags into one record.
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(homeModule.getDataTitle()).fullMallData(MallMode.transformDataServiceArticle(homeModule,article)).create();
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(type, String.valueOf( homeModule.getFloor()), String.valueOf(position)
                            , String.valueOf(mTabPosition), mTabConfig != null ? mTabConfig.getFlags() : "",new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.ARTICLE, extra)
                    );
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
         }
    }
    public void setNewData(List<Article> data){
        // Clearing before adding makes this a full replacement, not an append; a null list fails
        // in addAll after the old rows are already gone.
        if (mData.size()>0){
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }
    public static String getGapCount(Date startDate, Date endDate) {
        // A missing creation date gives an empty label instead of a count.
        if (startDate == null) return "";
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        // Both dates are cut to local midnight so the count is in calendar days, not elapsed
        // 24-hour spans: 23:00 yesterday to 01:00 today gives 1.
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        // Math.round absorbs days that are 23 or 25 hours long around daylight-saving changes;
        // plain truncation would turn a 23-hour day (0.958) into 0.
        int dayCount=(int) Math.round((toCalendar.getTime().getTime()-fromCalendar.getTime().getTime()) /(1000.0 * 60 * 60 * 24));//从间隔毫秒变成间隔天数

        // Seven or more days switch to a date from DateUtils; 0 to 6 give a day count, with 0
        // shown the same as 1, so a post from earlier today reads as one day.
        if (dayCount>6){
            return DateUtils.timeStampToMDDrop(startDate.getTime());
        }else{
            return dayCount==0?(1+"天前"):dayCount+"天前";
        }
    }
}
