/*
 * Second level of the category list. Each row shows a category name and a MyGridView of its
 * children through a MallThirdTypeAdapter owned by the row's holder. The divider line is hidden
 * under the last row only, and the listener received from the first level is set on each grid.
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
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.mall.beans.Classifications;

import java.util.ArrayList;
import java.util.List;

public class MallSecondTypeAdapter extends BaseAdapter {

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
                    R.layout.list_cell_search_mall_second_type, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        doData(parent.getContext(), holder, position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_second_type_title)
        TextView mTvSecondTypeTitle;
        @BindView(R.id.gv_third_type)
        MyGridView mGvThirdType;
        @BindView(R.id.v_line)
        View mVLine;

        MallThirdTypeAdapter mMallThirdTypeAdapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mMallThirdTypeAdapter = new MallThirdTypeAdapter();
            mGvThirdType.setAdapter(mMallThirdTypeAdapter);
        }
    }

    private void doData(Context context, ViewHolder holder, int position) {
        Classifications classifications = getItem(position);
        holder.mTvSecondTypeTitle.setText(classifications.getName());
        // The listener is set on the grid itself, so it receives the grid's item clicks with the
        // grid as the AdapterView.
        holder.mGvThirdType.setOnItemClickListener(mListener);
        // For example, with 3 rows the positions 0 and 1 show the line and position 2 hides it.
        // VISIBLE has to be restored because a recycled row may still be GONE.
        if (position == getCount()-1){
            holder.mVLine.setVisibility(View.GONE);
        }else {
            holder.mVLine.setVisibility(View.VISIBLE);
        }
        // Null children become an empty grid instead of leaving the previous row's items.
        holder.mMallThirdTypeAdapter.updateAdapterList(classifications.getChildren() != null
                ? classifications.getChildren() : new ArrayList<Classifications>());
    }

    public void updateAdapterList(List<Classifications> classifications) {
        // A null list is ignored, so the rows stay as they were.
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
