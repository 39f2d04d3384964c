/*
 * Shows category rows, each with a title from getDisplayDesc and a nested three-column grid of
 * that category's items. onBindViewData gives every bound row a new GridLayoutManager and
 * SiotItemDevicesAdapter filled from getItemList. A tap on an item packs its URLs, name and
 * thumbnail into a Bundle. It then opens SIOT_SORT_ITEM_DETAIL through UIHelper.showSimpleBack and
 * logs a devicesListItem event under the item's name.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.general.SiotSortItemData;
import com.lenovo.club.general.SiotSortTypeData;

import java.util.ArrayList;

public class SiotListDevicesAdapter extends BaseRecyclerAdapter<SiotSortTypeData> {

    private Context mContext;

    public SiotListDevicesAdapter(Context context) {
        mContext = context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, final int position) {
        TextView goodsTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);
        RecyclerView list= (RecyclerView) holder.itemView.findViewById(R.id.rv_item);
       final SiotSortTypeData siotSortTypeData= mDatas.get(position);
        goodsTitle.setText(siotSortTypeData.getDisplayDesc());
        // The new layout manager and adapter replace whatever a reused row held, so nothing from
        // an earlier category carries over.
        list.setLayoutManager(new GridLayoutManager(mContext,3));
        SiotItemDevicesAdapter itemDevicesAdapter= new SiotItemDevicesAdapter(mContext);
        list.setAdapter(itemDevicesAdapter);
        // The cast needs getItemList to return an ArrayList; any other List type throws
        // ClassCastException.
        itemDevicesAdapter.setData((ArrayList<SiotSortItemData>)siotSortTypeData.getItemList());
        itemDevicesAdapter.setOnItemClickListener(new OnItemClickListener<SiotSortItemData>() {
            @Override
            public void onItemClick(View view, int position, SiotSortItemData data) {
                // The keys match those set by SiotSearchDevicesAdapter, so both lists open the
                // detail page with the same arguments.
                Bundle bundle = new Bundle();
                bundle.putString("buyUrl", data.getBuyUrl());
                bundle.putString("appUrl", data.getAppUrl());
                bundle.putString("logUrl", data.getLogUrl());
                bundle.putString("goodsName", data.getName());
                bundle.putString("imgGoods", data.getThumbnailUrl());
                bundle.putString("downloadurl", data.getDownloadurl());
                UIHelper.showSimpleBack(mContext, SimpleBackPage.SIOT_SORT_ITEM_DETAIL, bundle);
                ClubMonitor.getMonitorInstance().eventAction("devicesListItem", EventType.COLLECTION,data.getName());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(),R.layout.item_sort_list_right,parent);
    }

    @Override
    public int getRealItemCount() {
        return mDatas.size();
    }
}
