/*
 * Feeds a flipping list of order logistics entries into list_cell_deliver rows, each showing the
 * last logistics date, status name, last message and product photo. setNewData replaces the whole
 * list, stores a mode flag and notifies the view. getView creates or reuses a NoticeHolder and
 * calls its setData. Tapping a row either opens the order information page through the user center
 * header or jumps to the logistics detail URL, depending on that flag, and then logs the click.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.ClickJumpHelper;
import com.lenovo.club.app.page.user.UserCenterHeader;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.mall.beans.MallOrderLogistic;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class DeliverFlipperAdapter extends BaseAdapter {
    private List<MallOrderLogistic> mData = new ArrayList<>();
    private Context mContext;

    private UserCenterHeader userCenterHeader;
    /**
     * Read inside the click listener rather than at bind time, so rows already bound follow
     * whatever value the latest setNewData stored.
     */
    private boolean type;

    public DeliverFlipperAdapter(UserCenterHeader userCenterHeader, Context context) {
        mContext = context;
        this.userCenterHeader = userCenterHeader;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        NoticeHolder holder;
        if (convertView == null) {
            holder = new NoticeHolder();
            // A new row finds its four views once and keeps them in the holder set as the tag;
            // recycled rows take the holder back from the tag.
            view = View.inflate(mContext, R.layout.list_cell_deliver, null);
            holder.itemView = view;
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.iv_goods_photo = (ImageView) view.findViewById(R.id.iv_goods_photo);
            holder.tv_deliver_status = (TextView) view.findViewById(R.id.tv_deliver_status);
            holder.tv_deliver_info = (TextView) view.findViewById(R.id.tv_deliver_info);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NoticeHolder) view.getTag();
        }
        MallOrderLogistic logistic = mData.get(position);
        holder.setData(logistic);
        return view;
    }

    /**
     * Existing entries are dropped before the new ones are added, so the adapter holds only this
     * batch; lists must not be null, because addAll throws NullPointerException on null.
     */
    public void setNewData(List<MallOrderLogistic> lists, boolean type) {
        if (mData.size() > 0) {
            mData.clear();
        }
        this.type = type;
        List<MallOrderLogistic> sub = lists;
        mData.addAll(sub);
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner class so its listener can read the adapter's type, mContext and
     * userCenterHeader.
     */
    public class NoticeHolder {
        public View itemView;
        public TextView tv_time;
        public ImageView iv_goods_photo;
        public TextView tv_deliver_status;
        public TextView tv_deliver_info;

        private void setData(final MallOrderLogistic notice) {
            tv_time.setText(notice.getLastLogisticsDate());
            tv_deliver_status.setText(notice.getLogisticsStatusName());
            tv_deliver_info.setText(notice.getLastLogisticsMessage());
            ImageLoaderUtils.displayLocalImageFitCenter(notice.getProductPhotoUrl(), iv_goods_photo, R.drawable.color_img_default);
            // A new listener replaces the previous one on a recycled row, so each tap acts on the
            // entry bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When true, the order information page opens by order code; when false,
                    // ClickJumpHelper.jump gets 3 and the logistics detail URL.
                    if (type) {
                        userCenterHeader.goOrderInformationPage(notice.getOrderCode());
                    } else {
                        ClickJumpHelper.jump(mContext, 3, notice.getLogisticsDetailUrl());
                    }
                    ClubMonitor.getMonitorInstance()
                            .eventAction("openMeDelivery", EventType.COLLECTION, "(我的)", true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
