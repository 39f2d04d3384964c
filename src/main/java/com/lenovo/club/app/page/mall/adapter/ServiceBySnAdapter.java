/*
 * Shows service categories, each row with a category title and a nested list of that category's
 * service goods drawn by ServiceGoodsItemAdapter. A click on an inner item reaches a per-row
 * listener that updates the checked flags in that category's list, so at most one service there is
 * checked, refreshes the inner list, and then passes the service code to the listener set on this
 * adapter. setData ignores null or empty lists.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.order.ServiceGoods;
import com.lenovo.club.mall.beans.order.ServiceGoodsWrap;

import java.util.List;

public class ServiceBySnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ServiceGoodsWrap> mList;
    private ServiceBySnAdapter.OnServiceChangedListener listener;

    public ServiceBySnAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         // There is only one row type, a category with its own inner list.
         return new ServiceBySnAdapter.ServiceViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceGoodsWrap data = mList.get(position);
        if(data == null) return;
        ((ServiceViewHolder)holder).doData(data,listener);
    }

    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        ServiceGoodsItemAdapter mAdapter;
        TextView mTitleTv;
        RecyclerView mRv;

        public ServiceViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_service_by_sn_layout, parent, false));
            mRv = itemView.findViewById(R.id.rv_services_same_category);
            mTitleTv = itemView.findViewById(R.id.tv_service_category);
            // Each holder owns one inner adapter that is reused whenever the holder is bound to
            // another category.
            mAdapter = new ServiceGoodsItemAdapter(parent.getContext());
            mRv.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            mRv.setAdapter(mAdapter);
        }

        void doData(ServiceGoodsWrap data, ServiceBySnAdapter.OnServiceChangedListener listener) {
            mTitleTv.setText(data.getCategory());
            List<ServiceGoods> dataList = data.getList();

            // The lambda captures this bind's list, so a click changes only the category the row
            // shows now.
            ServiceBySnAdapter.OnServiceChangedListener subListener = code -> {
                if (mAdapter != null) {
                    List<ServiceGoods> list = handleDataList(dataList, code);
                    mAdapter.update(list);
                }
                // The outer listener hears about each click after the inner list has been redrawn.
                if (listener != null) listener.onServiceChanged(code);
            };
            // A category with no services shows no inner list, so the previous category's rows are not shown.
            mRv.setVisibility(dataList == null || dataList.isEmpty() ? View.GONE : View.VISIBLE);
            mAdapter.setData(dataList, subListener);
        }

        private List<ServiceGoods> handleDataList(List<ServiceGoods> list, String code) {
            // The clicked code flips its own item and unchecks every other item in place. For
            // example, with A checked, clicking B leaves only B checked; clicking B again leaves
            // none checked.
            for (ServiceGoods item : list) {
                if (item != null) {
                    if (code.equals(item.getCode())) {
                        item.setChecked(!item.isChecked());
                    } else {
                        item.setChecked(false);
                    }
                }
            }
            return list;
        }
    }

    public void setData(List<ServiceGoodsWrap> data) {
        // A null or empty list keeps the categories already shown.
        if (data == null || data.size() == 0) return;
        mList = data;
        notifyDataSetChanged();
    }

    public void setOnServiceChangedListener(ServiceBySnAdapter.OnServiceChangedListener listener) {
        this.listener = listener;
    }

    public interface OnServiceChangedListener {
        void onServiceChanged(String code);
    }
}
