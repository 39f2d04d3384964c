/*
 * Shows a fixed list of four text lines, one per row, describing ways to earn extended-warranty
 * coupons and how many days each gives. The row count comes from the array length. getView
 * inflates a row or reuses the recycled one through a holder kept as its tag, then sets that row's
 * text from the array.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.club.app.R;

public class GetWarrantyModeAdapter extends BaseAdapter {

    public GetWarrantyModeAdapter(Context context){
        this.mContext = context;
    }

    private Context mContext;
    /**
     * The row count and row text both come from this array, so adding an entry adds a row.
     */
    private String[] mDatas = {"通过发表精华贴获取10天延保券", "通过签到获取1天延保券", "通过活动获得5天延保券", "通过晒单获得30天延保券"};

    @Override
    public int getCount() {
        return mDatas.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed index itself, not the row's text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_get_warranty_cell, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the description view is filled; the second text view keeps whatever the layout or a
        // recycled row left in it.
        viewHolder.tv_item_desc.setText(mDatas[position]);
        return convertView;
    }

    public class ViewHolder {
        public TextView tv_item_desc;
        public TextView tv_item_scan;

        ViewHolder(View v) {
            tv_item_desc = (TextView) v.findViewById(R.id.tv_item_desc);
            tv_item_scan = (TextView) v.findViewById(R.id.tv_item_count_desc);
        }
    }
}
