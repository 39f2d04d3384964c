/*
 * Draws one category's service goods as rows with name and price, where a checked item has a red
 * outline and red text and the rest are grey. A click only reports the item's code to the listener
 * given with setData; the checked state changes when the caller edits the items and passes them to
 * update, which redraws the rows.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.order.ServiceGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ServiceGoodsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ServiceGoods> mList;
    private ServiceBySnAdapter.OnServiceChangedListener listener;

    public ServiceGoodsItemAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceGoodsItemAdapter.ServiceItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null items get no binding.
        ServiceGoods data = mList.get(position);
        if (data == null) return;
        ((ServiceItemViewHolder) holder).doData(mContext, data, listener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ServiceItemViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mServiceItemLayout;
        private final TextView mServiceItemName, mServiceItemPrice;

        public ServiceItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_service_goods_item, parent, false));
            mServiceItemLayout = itemView.findViewById(R.id.ll_service_goods_root_layout);
            mServiceItemName = itemView.findViewById(R.id.tv_service_goods_name);
            mServiceItemPrice = itemView.findViewById(R.id.tv_service_goods_price);
        }

        void doData(Context context, ServiceGoods data, ServiceBySnAdapter.OnServiceChangedListener listener) {
            boolean isChecked = data.isChecked();
            mServiceItemName.setText(data.getName());
            // The price is passed through StringUtils.getDisplayValue1 and then into the price
            // string resource.
            mServiceItemPrice.setText(context.getResources().getString(R.string.dialog_shopcart_price_tv, StringUtils.getDisplayValue1(String.valueOf(data.getAppPrice()))));
            // The checked flag picks both the background and, below, the text color of name and
            // price.
            mServiceItemLayout.setBackground(isChecked ? context.getResources().getDrawable(R.drawable.bg_corner_15_solid_pink_stroke_red) : context.getResources().getDrawable(R.drawable.bg_corner_13_5_solid_f7));
            if (isChecked) {
                mServiceItemName.setTextColor(context.getResources().getColor(R.color.lenovo_red_800));
                mServiceItemPrice.setTextColor(context.getResources().getColor(R.color.lenovo_red_800));
            } else {
                mServiceItemName.setTextColor(context.getResources().getColor(R.color.lenovo_grey_900));
                mServiceItemPrice.setTextColor(context.getResources().getColor(R.color.lenovo_grey_900));
            }
            mServiceItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's code is sent as is; this adapter keeps no selection of its own.
                    if (listener != null) listener.onServiceChanged(data.getCode());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setData(List<ServiceGoods> data, ServiceBySnAdapter.OnServiceChangedListener listener) {
        // The listener is kept even when the list is empty, and then the old rows stay.
        this.listener = listener;
        if (data == null || data.size() <= 0) return;
        mList = data;
        notifyDataSetChanged();
    }

    public void update(List<ServiceGoods> data) {
        // Unlike setData, this replaces the list even if it is empty or null; getItemCount treats
        // null as 0 rows.
        mList = data;
        notifyDataSetChanged();
    }

}
