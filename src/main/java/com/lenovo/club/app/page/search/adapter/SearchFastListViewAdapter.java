/*
 * Shows search suggestions in two row styles: detail suggestions show only their word, and the
 * others also show a result count. getItemViewType picks the style from isDetail. getView then
 * inflates or reuses the matching layout and holder and fills it from the item at that position.
 * The list is a private copy filled by the constructor or by updateAdapterList, and at most twelve
 * entries are shown.
 */
package com.lenovo.club.app.page.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.search.Suggest;

import java.util.ArrayList;
import java.util.List;

public class SearchFastListViewAdapter extends BaseAdapter {

    /**
     * View type values must lie between 0 and getViewTypeCount minus one: here 0 is used for
     * detail rows and 1 for the rest.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    private List<Suggest> list = new ArrayList<>();
    public SearchFastListViewAdapter() {
    }
    public SearchFastListViewAdapter(List<Suggest> list) {
        // Elements are copied into the adapter's own list, so later edits to the caller's list are
        // not shown until updateAdapterList is called.
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
        // Caps the rows at twelve; with 20 suggestions, only positions 0 to 11 are requested.
        if(list.size() > 12)
            return 12;
        return list.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Suggest item = getItem(position);
        if (item.isDetail())
            return TYPE_1;
        else
            return TYPE_2;
    }

    @Override
    public Suggest getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        GoodsViewHolder goodsViewHolder = null;
        DetailViewHolder detailViewHolder = null;
        if (convertView == null) {
            if (type == TYPE_1) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_fast_suggest_detail, parent, false);
                detailViewHolder = new DetailViewHolder(convertView);
                convertView.setTag(detailViewHolder);
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_fast_suggest, parent, false);
                goodsViewHolder = new GoodsViewHolder(convertView);
                convertView.setTag(goodsViewHolder);
            }
        } else {
            // The list only hands back a recycled view of the same type, so the tag cast matches
            // the holder created for that layout.
            if (type == TYPE_1) {
                detailViewHolder = (DetailViewHolder) convertView.getTag();
            } else {
                goodsViewHolder = (GoodsViewHolder) convertView.getTag();
            }
        }
        Suggest obj = getItem(position);
        if (type == TYPE_1) {
            detailViewHolder.mTvGoodsName.setText(obj.getWord());
        } else {
            goodsViewHolder.mTvGoodsName.setText(obj.getWord());
            int result = 0;
            String sr = obj.getResultCount();
            // A count such as "35" is shown as 35 through the search_fast_suggest string; an empty
            // count keeps 0.
            if (!StringUtils.isEmpty(sr)) {
                try {
                    result = Integer.valueOf(sr);
                } catch (Exception e) {
                    // 非数字时按 0 显示
                }
            }
            goodsViewHolder.mTvGoodsCount.setText(parent.getContext().getResources().getString(R.string.search_fast_suggest, result));
        }
        return convertView;
    }

    public void updateAdapterList(List<Suggest> list) {
        // A null list is ignored, and the current entries stay.
        if (list == null)
            return;
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class GoodsViewHolder {

        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_goods_count)
        TextView mTvGoodsCount;

        GoodsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    public class DetailViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;

        DetailViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
