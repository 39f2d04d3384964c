/*
 * Backs a ListView-style category menu where one row is highlighted. updateAdapterList copies in
 * the names and setSelection sets which index is highlighted. getView reuses rows through their
 * tag and recolors each one according to whether it matches that index.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城分类菜单适配器
 */
public class MallClassifyMenuAdapter extends BaseAdapter {

    private List<String> list = new ArrayList<>();

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelection is called.
     */
    private int itemIndex = 0;

    @Override
    public int getCount() {
        // An empty list yields 0 rows, so getView is never asked for a position in that case.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return list != null && list.size() > 0 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return list != null && list.size() > 0 ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row stores its holder as the view tag, and a reused row reads the holder back from
        // that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.classify_menu_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String name = list.get(position);
        // An empty name leaves the text that a reused row already had.
        if (!TextUtils.isEmpty(name)) {
            holder.menuTv.setText(name);
        }
        // Only the row at itemIndex shows the tag view and the ff2f2f text color; every other row
        // hides the tag and uses c606060.
        if (position == itemIndex) {
            holder.viewTag.setVisibility(View.VISIBLE);
            holder.menuTv.setTextColor(parent.getContext().getResources().getColor(R.color.ff2f2f));
        } else {
            holder.viewTag.setVisibility(View.GONE);
            holder.menuTv.setTextColor(parent.getContext().getResources().getColor(R.color.c606060));
        }
        return convertView;
    }

    public void updateAdapterList(List<String> list) {
        // A null list is ignored. Otherwise the names are copied into the adapter's own list, so
        // later changes to the caller's list do not affect it.
        if (list == null) {
            return;
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 选中高亮
     *
     * @param position
     */
    public void setSelection(int position) {
        // No bounds check is made. An index outside 0..getCount()-1 leaves every row
        // unhighlighted.
        this.itemIndex = position;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        @BindView(R.id.classify_menu_tag)
        View viewTag;
        @BindView(R.id.classify_menu_text)
        TextView menuTv;

        MallClassifyInnerAdapter mMallInnerTypeAdapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
