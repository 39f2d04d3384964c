/*
 * Shows cart services grouped by category in a dialog. Each outer row displays a category title
 * and owns a nested RecyclerView whose DialogServiceItemAdapter lists that category's services. A
 * tap on a service flows up from the nested adapter to the row's wrapping listener. That listener
 * flips the selection inside the category's list, refreshes the nested adapter, and then forwards
 * the service id to the listener set on this adapter. A tap on the row's tag image asks the outer
 * listener to open the service description.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.cart.CartServiceItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * @desc DialogService的适配器
 */

public class DialogServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CartServiceItem> mList;
    private OnServiceChangedListener listener;

    public DialogServiceAdapter(Context context) {
        this.mContext = context;
    }

    public DialogServiceAdapter(Context context, List<CartServiceItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount is 0 while mList is null, so this runs only after a list was set. Null
        // entries hide the holder's view without binding.
        CartServiceItem cartServiceItem = mList.get(position);
        ServiceViewHolder viewHolder = (ServiceViewHolder) holder;
        viewHolder.itemView.setVisibility(cartServiceItem == null ? View.GONE : View.VISIBLE);
        if (cartServiceItem == null) return;
        viewHolder.doData(cartServiceItem, listener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * A null or empty list is ignored, so the groups shown before stay on screen.
     */
    public void setData(List<CartServiceItem> list) {
        if (list == null || list.size() == 0) return;
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnServiceChangedListener(OnServiceChangedListener l) {
        this.listener = l;
    }

    /**
     * Each row creates its nested adapter and layout manager once, in the constructor. Rebinding
     * only swaps the data and listener on that same nested adapter.
     */
    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRv;
        TextView mTitleTv;
        ImageView mTagView;
        DialogServiceItemAdapter mAdapter;

        public ServiceViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_shopcart_service_item_title_layout, parent, false));
            mRv = itemView.findViewById(R.id.shopcart_dialog_service_item_rv);
            mTitleTv = itemView.findViewById(R.id.shopcart_dialog_service_item_tv);
            mTagView = itemView.findViewById(R.id.shopcart_dialog_service_item_tag);
            mAdapter = new DialogServiceItemAdapter(parent.getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext());
            mRv.setLayoutManager(layoutManager);
            mRv.setAdapter(mAdapter);
        }

        void doData(CartServiceItem cartServiceItem, OnServiceChangedListener listener) {
            mTitleTv.setText(cartServiceItem.getCategory());
            List<CartServiceItem> dataList = cartServiceItem.getDataList();
            // The wrapping listener captures the dataList from this bind, so selection changes
            // edit the list of the category bound in this call.
            mAdapter.setData(dataList, new OnServiceChangedListener() {
                @Override
                public void onServiceChanged(String serviceId) {
                    if (mAdapter != null) {
                        List<CartServiceItem> list = handleDataList(dataList, serviceId);
                        mAdapter.update(list);
                    }
                    if (listener != null) {
                        listener.onServiceChanged(serviceId);
                    }
                }

                @Override
                public void onServiceStatus(String status) {
                    if (listener != null) {
                        listener.onServiceStatus(status);
                    }
                }

                // The nested adapter's item clicks only call onServiceChanged, so nothing reaches
                // this method. Description requests come from the tag image below.
                @Override
                public void goServiceDescribe() {

                }
            });
            mTagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.goServiceDescribe();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Keeps a single selection within one category by changing the items in place and
         * returning the same list. The item whose code matches serviceId is toggled, and every
         * other non-null item is unchecked. For codes A (checked) and B, tapping B leaves A false
         * and B true; tapping B again leaves none checked. serviceId must be non-null, and null
         * entries are skipped.
         */
        private List<CartServiceItem> handleDataList(List<CartServiceItem> dataList, String serviceId) {
            for (CartServiceItem cartServiceItem : dataList) {
                if (cartServiceItem != null) {
                    if (serviceId.equals(cartServiceItem.getCode())) {
                        cartServiceItem.setChecked(!cartServiceItem.isChecked());
                    } else {
                        cartServiceItem.setChecked(false);
                    }
                }
            }

            return dataList;
        }
    }

    public interface OnServiceChangedListener {
        void onServiceChanged(String serviceId);

        void onServiceStatus(String status);

        void goServiceDescribe();
    }
}
