/*
 * Lowest level of the shopping-cart list: setData runs AdditionalParser over one second-level wrap
 * and shows each resulting NewSortedItemWrap as a row whose view type is its third type. Holders
 * come from ThirdHolder and receive the edit flag stored by the last setData.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.page.shopcart.holder.ThirdHolder;
import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.app.page.shopcart.items.parser.third.AdditionalParser;
import com.lenovo.club.app.service.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShopCartThirdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ShopCartThirdAdapter";
    private boolean mEdit;
    private List<NewSortedItemWrap> mData = new ArrayList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.debug(TAG, "onCreateViewHolder:" + viewType);
        return ThirdHolder.createHolder(parent.getContext(), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger.debug(TAG, "onBindViewHolder:" + position);
        ((ThirdHolder) holder).bindData(this.mData.get(position), this.mEdit);
    }

    @Override
    public int getItemViewType(int position) {
        return this.mData.get(position).getThirdType();
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    public void setData(NewSortedItemWrap itemWrap, boolean edit) {
        // The edit flag applies to every row of this call; changing it takes another setData.
        this.mEdit = edit;
        if (this.mData.size() > 0) {
            this.mData.clear();
        }
        List<NewSortedItemWrap> itemWraps = assembleData(itemWrap);
        this.mData.addAll(itemWraps);
        notifyDataSetChanged();
    }

    private List<NewSortedItemWrap> assembleData(NewSortedItemWrap itemWrap) {
        AdditionalParser parser = new AdditionalParser(itemWrap);
        // A null result from parseContent makes the ArrayList constructor throw; otherwise the
        // rows are copied from the parser's list.
        List<NewSortedItemWrap> wrapList = parser.parseContent();
        return new ArrayList(wrapList);
    }
}
