/*
 * Top level of a three-level category list. Each Classifications row shows its name and a nested
 * MyListView of its children, driven by a MallSecondTypeAdapter that belongs to the row's holder.
 * The listener given to setOnItemClickListener is handed down on every bind, so it reaches the
 * nested levels.
 */
package com.lenovo.club.app.page.search.adapter;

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
import com.lenovo.club.app.widget.MyListView;
import com.lenovo.club.mall.beans.Classifications;

import java.util.ArrayList;
import java.util.List;

public class MallFirstTypeAdapter extends BaseAdapter {

    private List<Classifications> list = new ArrayList<>();

    private AdapterView.OnItemClickListener mListener;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Classifications getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_cell_search_mall_first_type, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        doData(parent.getContext(), holder, position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_mall_first_type)
        TextView mTvMallFirstType;
        @BindView(R.id.ls_mall_second_type)
        MyListView mLsMallSecondType;

        /**
         * Each holder creates one nested adapter and refills it on every bind instead of replacing
         * it.
         */
        MallSecondTypeAdapter mMallSecondTypeAdapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mMallSecondTypeAdapter = new MallSecondTypeAdapter();
            mLsMallSecondType.setAdapter(mMallSecondTypeAdapter);
        }
    }

    private void doData(Context context, ViewHolder holder, int position) {
        Classifications classifications = getItem(position);
        holder.mTvMallFirstType.setText(classifications.getName());
        holder.mLsMallSecondType.setDividerHeight(0);
        // The listener is passed on bind, so a listener set after rows are drawn reaches them only
        // on their next bind.
        holder.mMallSecondTypeAdapter.setOnItemClickListener(mListener);
        // Null children become an empty list, so a recycled row does not keep showing the previous
        // category's children.
        holder.mMallSecondTypeAdapter.updateAdapterList(classifications.getChildren() != null
                ? classifications.getChildren() : new ArrayList<Classifications>());
    }

    public void updateAdapterList(List<Classifications> classifications) {
        // A null list is ignored, and the current rows are kept.
        if (classifications == null) {
            return;
        }
        list.clear();
        list.addAll(classifications);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
      mListener = listener;
    }
}
