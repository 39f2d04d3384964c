/*
 * Lists the cities of one level of an area picker and marks the chosen row with a check icon.
 * setAdapterData copies the level's city list into the adapter's own list and keeps the LevelArea
 * object. getView compares each row index against that object's position field to show or hide the
 * check, and setPosition writes the field and redraws. getLevel reports the held level, or -1
 * before any data is set. setAdapterData has to run before rows are drawn or setPosition is
 * called, since both read the held area.
 */
package com.lenovo.club.app.page.extendfunc.imall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.extendfunc.imall.EditOrderInfoPage;
import com.lenovo.club.imall.bean.City;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
    /**
     * The adapter's own copy of the cities. It is emptied and refilled on each setAdapterData, so
     * the list object itself never changes.
     */
    private List<City> mDatas;
    /**
     * Shared with the caller: setPosition writes its position field directly, so the caller's
     * LevelArea sees the new selection as well.
     */
    private EditOrderInfoPage.LevelArea area = null;

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public City getItem(int position) {
        if(mDatas == null){
            return null;
        }

        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell_address, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the row whose index equals the stored selection shows the check. Every other row
        // hides it explicitly, because a recycled view may still be VISIBLE from an earlier row.
        if(area.position == position) {
            holder.iv_selected.setVisibility(View.VISIBLE);
        }else{
            holder.iv_selected.setVisibility(View.GONE);
        }

        holder.iv_fcheck.setVisibility(View.GONE);
        holder.tv_address.setText(mDatas.get(position).getName());
        return convertView;
    }

    public void setAdapterData(EditOrderInfoPage.LevelArea area){
        this.area = area;
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // Clearing before addAll replaces the contents rather than appending, so a second call
        // shows only the new level's cities.
        mDatas.clear();
        mDatas.addAll(area.data);
        notifyDataSetChanged();
    }

    public int getLevel(){
        if(area == null){
            // -1 means no level has been set yet.
            return -1;
        }
        return area.level;
    }

    public void setPosition(int position){
        area.position = position;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView tv_address;
        public ImageView iv_selected;
        public ImageView iv_fcheck;

        ViewHolder(View convertView){
            tv_address = convertView.findViewById(R.id.tv_address);
            iv_selected = convertView.findViewById(R.id.iv_selected);
            iv_fcheck = convertView.findViewById(R.id.iv_stat);
        }

    }

}
