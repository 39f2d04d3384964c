/*
 * Lists borough entries for address editing in a RecyclerView and marks the entry whose name
 * matches the selected tag. setData replaces the list and tag, then redraws everything. Binding
 * fills each row's name and check icon, and a row tap reports its BoroughInfo and position to the
 * OnItemClickListener.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.settlement.BoroughInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址编辑
 */
public class WareHouseAdressEditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BoroughInfo> mDatas;
    private Context mContext;
    private String tag;
    public WareHouseAdressEditListAdapter(Context mContext) {
        this.mContext = mContext;
        mDatas = new ArrayList<>();
    }


    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * A null or empty list keeps the previous data, and the caller's list itself is stored, so
     * clear() later empties that same list. An empty tag becomes null, so no row is checked.
     */
    public void setData(List<BoroughInfo> data, String tag) {
        if (data != null && data.size() > 0) {
            this.mDatas = data;
        }
        if(!TextUtils.isEmpty(tag)){
            this.tag = tag;
        }else{
            this.tag = null;
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        return SuperViewHolder.create(mContext
                , R.layout.warehouse_address_edit_item_layout, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        showItemInfo((SuperViewHolder)holder, position);
    }

    private void showItemInfo(SuperViewHolder holder, int position) {
        // The guard covers binding against an emptied list, and rows whose name is empty are left
        // unbound.
        if (mDatas == null || mDatas.size() == 0) return;
        BoroughInfo boroughInfo = mDatas.get(position);
        String  boroughName = boroughInfo.getName();
        if(TextUtils.isEmpty(boroughName)) return;
        Logger.debug("RoundedDrawable","boroughInfo==>"+boroughInfo.toString());
        // Only the row whose name equals the tag shows the check icon, while every other row hides
        // it; since rows are recycled, each bind sets the visibility both ways.
        if(boroughName.equals(tag)){
            ((ImageView)holder.getView(R.id.settlement_address_edit_item_iv)).setVisibility(View.VISIBLE);
        }else{
            ((ImageView)holder.getView(R.id.settlement_address_edit_item_iv)).setVisibility(View.GONE);
        }



        ((TextView)holder.getView(R.id.settlement_address_edit_item_tv)).setText(boroughName);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click passes the bind-time position and entry, and is ignored when no
                // listener is set.
                if (listener != null)
                    listener.onItemClick(boroughInfo,position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(BoroughInfo boroughInfo, int pos);
    }
}
