/*
 * Binds share activities into cards showing title, description, date range and image. Expired
 * cards are greyed out, and active ones get a share button. A share tap goes to the listener from
 * setOnClickToShare when the user is logged in; otherwise it sends a local login broadcast. A tap
 * on the whole card opens the activity URL in the mall web view and records a monitor event. The
 * listener is called without a null check, so it must be set before a logged-in user can tap
 * share.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.page.mall.CornerImageView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.ctc.ShareActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class C2CActivitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShareActivity> mDatas;
    /**
     * Receives the bound activity when a logged-in user taps share.
     */
    private onClickToShare toShare;
    private Context mContext;
    /**
     * These three fields hold the views of the row being bound. setTextColor reads them right
     * after showActivities assigns them, so they only point at the correct row during that bind.
     */
    private TextView tv_title;
    private TextView tv_name;
    private TextView tv_time;
    public void setOnClickToShare(onClickToShare toShare){
        this.toShare = toShare;
    }
    public C2CActivitiesAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
    }
    /**
     * A null or empty list keeps the current data, so this cannot clear the adapter, yet
     * notifyDataSetChanged still runs.
     */
    public void setData(List<ShareActivity> shareActivities){
        if (shareActivities != null && shareActivities.size() > 0){
            mDatas = shareActivities;
        }
        notifyDataSetChanged();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(mContext, R.layout.c2c_cell_activities, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        showActivities((SuperViewHolder) holder, position);
    }
    private void showActivities(final SuperViewHolder holder, final int position){
        // Holders are recycled, so the bottom view is reset to GONE first and shown only for the
        // last position; with 3 items, only position 2 shows it.
        holder.getView(R.id.c2c_activity_bottom).setVisibility(View.GONE);
        if (position == mDatas.size() - 1){
            holder.getView(R.id.c2c_activity_bottom).setVisibility(View.VISIBLE);
        }
        final ShareActivity shareActivity = mDatas.get(position);
        tv_title = (TextView)holder.getView(R.id.c2c_activity_title);
        tv_name = (TextView)holder.getView(R.id.c2c_activity_name);
        tv_time = (TextView)holder.getView(R.id.c2c_activity_time);
        String beginTime = shareActivity.getActivitiebegindate();
        String endTime = shareActivity.getActivitieenddate();
        tv_title.setText(shareActivity.getActivitiename());
        tv_name.setText(shareActivity.getActivitiedescptions());
        tv_time.setText(beginTime + "-" + endTime);
        ImageLoaderUtils.displayLocalImage(shareActivity.getActivitiepicurl(),(CornerImageView) holder.getView(R.id.c2c_activity_img),R.drawable.color_img_default);
        // Status "2" marks an expired activity: the over label and tag appear, the share layout is
        // hidden with its listener removed, and the texts turn grey.
        if (shareActivity.getActivitystatus().equals("2")){//2.活动已经过期
            holder.getView(R.id.c2c_activity_shareover).setVisibility(View.VISIBLE);
            holder.getView(R.id.c2c_activity_sharelayout).setVisibility(View.GONE);

            holder.getView(R.id.c2c_activity_tag).setVisibility(View.VISIBLE);

            holder.getView(R.id.c2c_activity_sharelayout).setOnClickListener(null);
            setTextColor(false);
        }else{
            holder.getView(R.id.c2c_activity_shareover).setVisibility(View.GONE);
            holder.getView(R.id.c2c_activity_sharelayout).setVisibility(View.VISIBLE);

            holder.getView(R.id.c2c_activity_tag).setVisibility(View.GONE);

            setTextColor(true);
            // A new listener is set on every bind because it captures this row's activity.
            holder.getView(R.id.c2c_activity_sharelayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.isLogined(mContext)){
                        toShare.toShare(shareActivity);
                    }else {
                        // When the user is not logged in, a login action broadcast limited to the
                        // app package goes through LocalBroadcastManager, with extras naming the
                        // page type and source page.
                        final Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                        intent.setPackage("com.lenovo.club.app");
                        intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                        intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.C2C_合伙人.name());
                        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The card opens only when the activity has a URL, and the monitor event carries the row
        // position as a string.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shareActivity.getActivitieurl())){
                    ClubMonitor.getMonitorInstance().eventAction("collectC2CActicities", EventType.COLLECTION,String.valueOf(position),true);
                    UIHelper.openMallWeb(mContext, shareActivity.getActivitieurl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
    public interface onClickToShare{
        void toShare(ShareActivity shareActivity);
    }
    /**
     * When isUsing is true, each of the three texts gets its own active color; when false, all
     * three share the 40 grey. A null view is skipped.
     */
    private void setTextColor(boolean isUsing){
        if (tv_title!=null){
            tv_title.setTextColor(isUsing? mContext.getResources().getColor(R.color.black):mContext.getResources().getColor(R.color.text_default_color_40));
        }
        if (tv_name!=null){
            tv_name.setTextColor(isUsing?mContext.getResources().getColor(R.color.c2c_activitiy_using_color):mContext.getResources().getColor(R.color.text_default_color_40));
        }

        if (tv_time!=null){
            tv_time.setTextColor(isUsing?mContext.getResources().getColor(R.color.text_default_color):mContext.getResources().getColor(R.color.text_default_color_40));
        }

    }


    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }
}
