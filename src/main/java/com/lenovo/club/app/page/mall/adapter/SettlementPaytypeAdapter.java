/*
 * Backs a list of payment-type choices. The constructor and updateAdapterList copy the given items
 * into the adapter's own list. getView renders each item as a text cell, and its color and
 * background mark it as selected when it is the exact instance returned by
 * OnPayTypeListener.getNowPayType.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.mall.beans.settlement.UsablePayTypes;

import java.util.ArrayList;
import java.util.List;

public class SettlementPaytypeAdapter extends BaseAdapter {
    private List<UsablePayTypes> list = new ArrayList<>();
    private OnPayTypeListener onPayTypeListener;
    private TextView tv_item;

    /**
     * Copies the entries instead of keeping the caller's list; a null list here throws, unlike
     * updateAdapterList, which ignores null.
     */
    public SettlementPaytypeAdapter(List<UsablePayTypes> list, OnPayTypeListener onPayTypeListener) {
        this.list.clear();
        this.list.addAll(list);
        this.onPayTypeListener = onPayTypeListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_settlement_paytype, parent, false);
        }
        UsablePayTypes payType = list.get(position);
        // The listener is queried on every getView call, so calling notifyDataSetChanged after the
        // selection changes refreshes the highlight; the listener must be non-null.
        UsablePayTypes nowPayType = onPayTypeListener.getNowPayType();
        tv_item = (TextView) convertView.findViewById(R.id.tv_item);
        tv_item.setText(payType.getName());
        // The comparison is by reference, so an equal but different UsablePayTypes object is drawn
        // unselected.
        tv_item.setTextColor(convertView.getContext().getResources().getColor(
                payType == nowPayType ? R.color.settlement_paytype_select_line_color : R.color.black));
        tv_item.setBackgroundResource(
                payType == nowPayType ? R.drawable.settlement_paytype_corners_16_select_bg : R.drawable
                        .settlement_paytype_corners_16_unselect_bg);
        return convertView;
    }

    public void updateAdapterList(List<UsablePayTypes> list) {
        // A null list keeps the current items and skips the refresh.
        if (list == null) {
            return;
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnPayTypeListener {
        UsablePayTypes getNowPayType();
    }

}
