/*
 * Supplies rows for a scrolling news strip from a list of SubNews items. Each row shows the item's
 * tag and title, and tapping it jumps to the item's target and records click events. Rows are
 * reused through a holder stored in the view's tag. Clicks are rebound on each bind, so a reused
 * row never keeps the previous item's target.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.ClickJumpHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.article.SubNews;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻滚动数据适配器
 */
@Deprecated
public class NewsFlipperAdapter extends BaseAdapter {
    /**
     * Owned list that is filled only through setNewData.
     */
    private List<SubNews> mData;
    private Context mContext;

    public NewsFlipperAdapter(Context context) {
        this.mData = new ArrayList<>();
        this.mContext = context;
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
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeHolder holder;
        View view = convertView;
        // A new row is inflated and its holder is stored in the tag only when no row is given to
        // reuse. A reused row gets its holder back from the tag.
        if (convertView == null) {
            holder = new NoticeHolder();
            view = View.inflate(mContext, R.layout.item_home_notic, null);
            holder.itemView = view;
            holder.titleTv = (TextView) view.findViewById(R.id.tv_marquee_title);
            holder.msgTv = (TextView) view.findViewById(R.id.tv_marquee_message);
            holder.clickableIv = (ImageView) view.findViewById(R.id.iv_clickable_symbol);
            view.setTag(holder);
        } else {
            holder = (NoticeHolder) convertView.getTag();
        }
        holder.setData(mData.get(position));
        return view;
    }

    /**
     * Replaces the whole content and refreshes the strip. datas must not be null, because
     * ArrayList.addAll throws on null.
     */
    public void setNewData(List<SubNews> datas) {
        if (mData.size() > 0) {
            mData.clear();
        }
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public class NoticeHolder {
        public TextView titleTv;
        public TextView msgTv;
        public ImageView clickableIv;
        public View itemView;

        private void setData(final SubNews item) {
            titleTv.setText(item.getTag());
            msgTv.setText(item.getTitle());
            final int refType = item.getRefType();
            // For refType 8 the click arrow is hidden and this branch clears the click listener.
            if (refType != 8) {
                clickableIv.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The jump uses the item's refType and refId, and the same refId is sent
                        // with the monitor event.
                        ClickJumpHelper.jump(mContext, refType, item.getRefId());
                        ClubMonitor.getMonitorInstance().eventAction(
                                "doJumpFromHomeNews",
                                EventType.COLLECTION, item.getRefId(), true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                clickableIv.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            }
        }
    }
}
