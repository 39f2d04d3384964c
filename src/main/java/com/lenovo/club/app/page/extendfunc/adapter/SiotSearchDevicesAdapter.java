/*
 * Lists search results as SiotSortItemData rows with a name and a thumbnail, and handles taps
 * inside the adapter itself. Each bind sets a click listener on the whole row. A tap opens
 * SIOT_SORT_ITEM_DETAIL with the item's URLs, name and thumbnail in a Bundle, logs a
 * siotSearchListItem event and records the click for analytics. setData swaps in the caller's list
 * and redraws.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.general.SiotSortItemData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SiotSearchDevicesAdapter extends BaseRecyclerAdapter<SiotSortItemData> {

    private Context mContext;

    public SiotSearchDevicesAdapter(Context context) {
        mContext = context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        TextView goodsTitle = (TextView) holder.itemView.findViewById(R.id.tv_goods_title);
        ImageView goodsImg= (ImageView) holder.itemView.findViewById(R.id.img_goods);
        // It is final so the click listener captures this row's item; a later bind of the same row
        // view sets a new listener in place of the old one.
        final SiotSortItemData siotSortItemData=mDatas.get(position);
        goodsTitle.setText(siotSortItemData.getName());
        ImageLoaderUtils.displayLocalImage(siotSortItemData.getThumbnailUrl(),goodsImg, R.drawable.color_img_default);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The keys match the detail-page arguments set by SiotListDevicesAdapter.
                bundle.putString("buyUrl", siotSortItemData.getBuyUrl());
                bundle.putString("appUrl", siotSortItemData.getAppUrl());
                bundle.putString("logUrl", siotSortItemData.getLogUrl());
                bundle.putString("goodsName", siotSortItemData.getName());
                bundle.putString("imgGoods", siotSortItemData.getThumbnailUrl());
                bundle.putString("downloadurl", siotSortItemData.getDownloadurl());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.SIOT_SORT_ITEM_DETAIL, bundle);
                ClubMonitor.getMonitorInstance().eventAction("siotSearchListItem", EventType.COLLECTION,siotSortItemData.getName());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(),R.layout.item_search_siot,parent );
    }

    @Override
    public int getRealItemCount() {
        return mDatas.size();
    }

    @Override
    public void setData(ArrayList<SiotSortItemData> datas) {
        // Keeps a reference to the caller's list rather than a copy, so changes made to that list
        // later are shown after the next notify.
        mDatas=datas;
        notifyDataSetChanged();
    }
}
