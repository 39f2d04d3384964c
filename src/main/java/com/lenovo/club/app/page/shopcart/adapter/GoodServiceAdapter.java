/*
 * Supplies rows of service name and price for a list of cart items, reusing row views through a
 * ViewHolder stored in each view's tag.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.cart.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 服务列表适配器
 */

public class GoodServiceAdapter extends BaseAdapter {

    private List<Item> mList = new ArrayList<>();

    /**
     * Replaces the contents of the adapter's own list with the given items. The argument must not
     * be null.
     */
    public void setData(List<Item> list) {
        if (null == mList) return;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Item getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopcart_service_gift_item, parent, false);
            holder.title = convertView.findViewById(R.id.textView9);
            holder.num = convertView.findViewById(R.id.textView10);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Item item = mList.get(position);
        holder.title.setText(item.getName());
        // Every row shows its price with a ¥ prefix. It uses the same layout as GoodGiftAdapter's
        // price mode but does not change the text color.
        holder.num.setText("¥" + item.getPrice().getShowAmount());
        return convertView;
    }


    class ViewHolder {
        TextView title;
        TextView num;
    }
}
