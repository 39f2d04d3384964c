/*
 * Shows the user centre as a list of entry rows with an optional header view at position 0.
 * setData turns each Entrance into a search Banner holding only name and URL, and each row
 * displays the title and hands taps to ButtonHelper. While a header is set, every item position is
 * shifted by one through headerCount, which getItemViewType, onBindViewHolder and getItemCount all
 * use.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.mall.C2CUserHeaderView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.ctc.Entrance;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class C2CUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header type is used only for position 0, and only once a header view has been added.
     */
    private static final int TYPE_ITEM = 1111;
    private static final int TYPE_HEADE = 1112;
    private Context mContext;
    private List<Banner> mDatas;
    private C2CUserHeaderView mHeaderView;

    public C2CUserAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Copies each entrance's name and URL into a Banner with no picture and redraws the list; a
     * null or empty list is ignored and the previous entries are kept.
     */
    public void setData(List<Entrance> list) {
        if (null != list && list.size() > 0) {
            List<Banner> banners = new ArrayList<>();
            Banner banner;
            for (Entrance entrance : list) {
                banner = new Banner();
                banner.setTitle(entrance.getName());
                banner.setUrl(entrance.getUrl());
                banners.add(banner);
            }
            mDatas = banners;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEADE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return SuperViewHolder.create(mContext, R.layout.c2c_user_entrance, parent);
            case TYPE_HEADE:
                // The header holder wraps the view given to addHeadView rather than inflating a
                // layout.
                return SuperViewHolder.create(mHeaderView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // The header view arrives already built, so binding leaves it as it is.
        if (h.getItemViewType() == TYPE_HEADE) {
            return;
        }
        // Subtracting the header count turns the adapter position into an index into mDatas; with
        // a header, position 3 reads mDatas index 2.
        showActivities((SuperViewHolder) h, position - headerCount());
    }

    private void showActivities(SuperViewHolder holder, int position) {
        final Banner banner = mDatas.get(position);
        TextView tvEntranceName = holder.getView(R.id.c2c_entrance_name);
        tvEntranceName.setText(banner.getTitle());
        // The listener is set on the whole row, so a tap anywhere on it logs the title and then
        // runs the jump for this entry.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClubMonitor.getMonitorInstance().eventAction("collectC2CInfoList", EventType.COLLECTION, banner.getTitle(), true);
                ButtonHelper.doJump(mContext, view, banner, PropertyID.VALUE_PAGE_NAME.C2C_个人中心.name());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The header row is counted even when mDatas is null; for example, a header and four
        // entries give five rows.
        return mDatas == null ? headerCount() : mDatas.size() + headerCount();
    }


    private int headerCount() {
        return mHeaderView != null ? 1 : 0;
    }


    /**
     * Sets the header and reports one row inserted at position 0, which shifts every existing
     * entry down by one.
     */
    public void addHeadView(C2CUserHeaderView headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }
}
