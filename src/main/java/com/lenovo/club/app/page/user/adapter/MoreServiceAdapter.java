/*
 * Lists service groups, each row showing a group title above a nested grid of that group's child
 * banners. Each row's holder creates one ServiceAdapter for its grid and keeps it for as long as
 * the row view is recycled. Binding a row refills that grid adapter with the row's children and
 * gives the grid the one item-click listener this adapter holds. New data arrives through
 * updateAdapterList, which replaces the whole list.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.banners.IdxBanner;

import java.util.ArrayList;
import java.util.List;

public class MoreServiceAdapter extends BaseAdapter {

    private AdapterView.OnItemClickListener mListener;
    private List<IdxBanner> list = new ArrayList<>();

    public MoreServiceAdapter() {

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public IdxBanner getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow a group when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_more_service, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        doData(parent.getContext(), holder, position);
        return convertView;
    }

    private void doData(Context context, ViewHolder holder, int position) {
        IdxBanner idxBanner = getItem(position);
        holder.mTvServiceType.setText(idxBanner.getTxt());
        // The listener is applied on every bind, so one set after rows exist reaches their grids
        // only when those rows are next bound.
        holder.mGvService.setOnItemClickListener(mListener);
        // Reusing the holder's grid adapter replaces the children shown there, so a recycled row
        // never shows the previous group's services.
        holder.mServiceAdapter.setIdxBannersData(idxBanner.getChilds());
    }

    public void updateAdapterList(List<IdxBanner> data) {
        // A null argument keeps the current groups, while an empty list clears them.
        if (data == null) {
            return;
        }
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    public class ViewHolder {
        @BindView(R.id.tv_service_type)
        TextView mTvServiceType;
        @BindView(R.id.gv_service)
        MyGridView mGvService;
        ServiceAdapter mServiceAdapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The nested adapter is created once per row view and must exist before binding,
            // because doData writes into it.
            mServiceAdapter = new ServiceAdapter();
            mGvService.setAdapter(mServiceAdapter);
        }
    }

}
