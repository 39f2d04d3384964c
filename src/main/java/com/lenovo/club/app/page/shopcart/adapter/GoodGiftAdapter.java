/*
 * Supplies rows of name and amount for a list of cart items, reusing row views through a
 * ViewHolder kept in each view's tag. The tag value passed with setData picks what the amount
 * column shows for all rows.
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
 * @desc 礼物列表适配器
 */

public class GoodGiftAdapter extends BaseAdapter {

    /**
     * 1 shows the price prefixed with ¥ in the price color, and 2 shows the quantity. Any other
     * value leaves the amount view untouched.
     */
    int tag = 0;
    private List<Item> mList = new ArrayList<>();

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen. list must not be null.
     */
    public void setData(List<Item> list, int tag) {
        this.tag = tag;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered.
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
        if (tag == 1) {
            holder.num.setTextColor(convertView.getResources().getColor(R.color.product_price));
            holder.num.setText("¥" + item.getPrice().getShowAmount());
        } else if (tag == 2) {
            holder.num.setText(String.valueOf(item.getNum()));
        }
        return convertView;
    }


    class ViewHolder {
        TextView title;
        TextView num;
    }
}
