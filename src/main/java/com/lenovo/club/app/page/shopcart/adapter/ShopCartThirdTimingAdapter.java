/*
 * Shows the entries that ActivityPromotionParser extracts from one source wrap, each created and
 * bound by ThirdHolder according to its third type, plus at most one trailing row of type 30.
 * setData stores the edit flag and source, rebuilds the entry list and refreshes everything. The
 * trailing row is counted only when a source has been set, the adapter was not built as inside,
 * and at least one entry's type differs from 39. That row gets a holder but is never bound.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.page.shopcart.holder.ThirdHolder;
import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.app.page.shopcart.items.parser.third.ActivityPromotionParser;
import com.lenovo.club.app.service.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShopCartThirdTimingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ShopCartThirdTimingAdapter";

    private List<NewSortedItemWrap> mData = new ArrayList<>();

    private boolean mEdit;
    private NewSortedItemWrap mDataSrc;
    /**
     * When true, haveDivider always answers false, so no trailing row is added whatever the
     * entries are.
     */
    private boolean mInside;
    public ShopCartThirdTimingAdapter(boolean inside){
        mInside = inside;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.debug(TAG, "onCreateViewHolder:" + viewType);
        return ThirdHolder.createHolder(parent.getContext(),viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger.debug(TAG, "onBindViewHolder:" + position);
        // The trailing row sits at index mData.size(), so this guard leaves its holder unbound.
        if(position < mData.size()) {
            ((ThirdHolder) holder).bindData(mData.get(position), mEdit);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The extra trailing position uses view type 30
        if(position >= mData.size()){
            return 30;
        }
        return mData.get(position).getThirdType();
    }

    @Override
    public int getItemCount() {
        // Example: three entries, one of type 12, a source set and mInside false give a count of
        // 4.
        return haveDivider() ? mData.size() + 1: mData.size();
    }

    private boolean haveDivider(){
        // Before the first setData there is no source, so the count is just the (empty) entry
        // list.
        if(mDataSrc == null){
            return false;
        }
        if(mInside){
            return false;
        }
        // An extra item is only added when some item is not of view type 39
        if(mData.size() == 1){
            return getItemViewType(0) != 39;
        }
        // Returns at the first entry whose type is not 39; an empty list falls through to false,
        // so empty data shows no rows at all.
        for (int i = 0; i < mData.size(); i ++){
            if(getItemViewType(i) != 39){
                return true;
            }
        }
        return false;
    }

    /**
     * The edit flag is handed to every ThirdHolder.bindData call until the next setData.
     */
    public void setData(NewSortedItemWrap data, boolean edit){
        mEdit = edit;
        mDataSrc = data;
        if(mData.size() > 0){
            mData.clear();
        }
        List<NewSortedItemWrap> tmp = assembleData(data);
        mData.addAll(tmp);
        // A full refresh is used because the entry count and the presence of the trailing row can
        // both change.
        notifyDataSetChanged();
    }

    private List<NewSortedItemWrap> assembleData(NewSortedItemWrap data) {
        // The parser's result is copied into a fresh ArrayList before being added to mData.
        return new ArrayList<>(new ActivityPromotionParser(data).parseContent());
    }
}
