/*
 * Lists BoroughInfo names to choose from, showing a check image on the row whose name equals the
 * tag from setData and passing the clicked item and its position to the listener. setData keeps
 * the current rows when given a null or empty list but always replaces the tag; clear empties the
 * list.
 */
package com.lenovo.club.app.page.mall.adapter;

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

public class SettlementAdressEditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BoroughInfo> mDatas;
    private Context mContext;
    private OnItemClickListener listener;
    private String tag;

    public SettlementAdressEditListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setData(List<BoroughInfo> data, String checkTag) {
        // For example, setData with an empty list and tag "X" keeps the old rows and marks the one
        // named "X".
        if (data != null && data.size() > 0) mDatas = data; 
        // An empty tag becomes null, which no non-empty name equals, so no row is marked.
        if (!TextUtils.isEmpty(checkTag)) this.tag = checkTag;
        else this.tag = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SuperViewHolder.create(mContext, R.layout.settlement_address_edit_item_layout, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        showItemInfo((SuperViewHolder) holder, position);
    }

    private void showItemInfo(SuperViewHolder holder, int position) {
        // An empty list binds nothing.
        if (mDatas == null || mDatas.size() == 0) return;
        final BoroughInfo boroughInfo = mDatas.get(position);
        String adrTxt = boroughInfo.getName();
        // A row with an empty name is cleared: no text, no mark and no click.
        if (TextUtils.isEmpty(adrTxt)) {
            ((TextView) holder.getView(R.id.settlement_address_edit_item_tv)).setText(adrTxt);
            ((ImageView) holder.getView(R.id.settlement_address_edit_item_iv)).setVisibility(View.GONE);
            holder.getConvertView().setOnClickListener(null);
            return;
        }
        Logger.debug("RoundedDrawable","boroughInfo==>"+boroughInfo.toString());
        // The tag is compared by exact string equality with the row name.
        if (adrTxt.equals(tag)) {
            ((ImageView) holder.getView(R.id.settlement_address_edit_item_iv)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) holder.getView(R.id.settlement_address_edit_item_iv)).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.settlement_address_edit_item_tv)).setText(adrTxt);
        // The click reports the position this row had when it was bound.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(boroughInfo, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(BoroughInfo data, int position);
    }
}
