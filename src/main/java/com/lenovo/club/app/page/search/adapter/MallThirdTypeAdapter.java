/*
 * Fills a grid from a list the adapter owns, which updateAdapterList replaces as a whole. getView
 * reuses each cell by keeping its view binding in the view's tag, then sets the name and icon from
 * the entry at that position. Callers' lists are copied into the adapter's own list, so later
 * changes to them do not reach the grid until the next update.
 */
package com.lenovo.club.app.page.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lenovo.club.app.R;
import com.lenovo.club.app.databinding.ItemMallThirdTypeGridBinding;
import com.lenovo.club.mall.beans.Classifications;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Third-level classification grid. Each cell shows an entry's icon and name; getItem returns the
 * entry, so the grid's item click listener can read the tapped one.
 */
public class MallThirdTypeAdapter extends BaseAdapter {

    /**
     * Never null; it starts empty, so getCount is 0 before the first update.
     */
    private List<Classifications> list = new ArrayList<>();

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
        // The position doubles as the id, so an id names a slot, not an entry, and changes when
        // the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMallThirdTypeGridBinding binding;
        // A new cell stores its binding as the tag and a recycled cell reads it back, so inflation
        // and view lookups happen once per cell view.
        if (convertView == null) {
            binding = ItemMallThirdTypeGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemMallThirdTypeGridBinding) convertView.getTag();
        }
        Classifications classifications = getItem(position);
        binding.tvMallType.setText(classifications.getName());
        ImageLoaderUtils.displayLocalImage(classifications.getIcons(), binding.ivMallType, R.drawable.color_img_default);
        return convertView;
    }

    public void updateAdapterList(List<Classifications> classifications) {
        // Null is ignored and the current list stays.
        if (classifications == null) {
            return;
        }
        // Clear then addAll: an empty list empties the grid, unlike null, which keeps the old
        // entries.
        list.clear();
        list.addAll(classifications);
        notifyDataSetChanged();
    }
}
