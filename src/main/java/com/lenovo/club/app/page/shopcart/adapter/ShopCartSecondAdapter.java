/*
 * Middle level of the shopping-cart list. setData turns one NewSortedItem into a flat list of
 * NewSortedItemWrap rows using a parser chosen by the item type, and each row's view type is that
 * wrap's second type. Holders come from SecondHolder and get the edit flag and coupon status map.
 * Rows of second types 20 to 25 also get the pool from setRecyclerPool, which must be called
 * before binding or they receive null.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.page.shopcart.holder.SecondHolder;
import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.app.page.shopcart.items.parser.second.FullReduceParser;
import com.lenovo.club.app.page.shopcart.items.parser.second.MainSkuParser;
import com.lenovo.club.app.page.shopcart.items.parser.second.OptionParser;
import com.lenovo.club.app.page.shopcart.items.parser.second.PackageParser;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.cart.NewSortedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopCartSecondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ShopCartSecondAdapter";
    private boolean mEditOpen;
    private RecyclerView.RecycledViewPool mPool;
    private Map<String, Boolean> mStatusMap;
    private List<NewSortedItemWrap> mData = new ArrayList();

    public void setRecyclerPool(RecyclerView.RecycledViewPool pool) {
        this.mPool = pool;
    }

    /**
     * Keeps the status map reference as given rather than a copy, so later changes to the caller's
     * map show on the next bind.
     */
    public void setData(NewSortedItem itemWrap, boolean editOpen, Map<String, Boolean> statusMap) {
        this.mEditOpen = editOpen;
        this.mStatusMap = statusMap;
        if (this.mData.size() > 0) {
            this.mData.clear();
        }
        this.mData.addAll(assembleData(itemWrap));
        notifyDataSetChanged();
    }

    private List<NewSortedItemWrap> assembleData(NewSortedItem itemWrap) {
        int itemType = itemWrap.getItemType();
        List<NewSortedItemWrap> wrapList = new ArrayList<>();
        // Only types 0, 2, 3 and 9 have parsers; any other type yields an empty list and the
        // adapter shows no rows.
        switch (itemType) {
            case 0:
                MainSkuParser mainSkuParser = new MainSkuParser(itemWrap, 0);
                wrapList.addAll(mainSkuParser.parseContent());
                break;
            case 2:
                OptionParser optionParser = new OptionParser(itemWrap);
                wrapList.addAll(optionParser.parseContent());
                break;
            case 3:
                PackageParser packageParser = new PackageParser(itemWrap);
                wrapList.addAll(packageParser.parseContent());
                break;
            case 9:
                FullReduceParser reduceParser = new FullReduceParser(itemWrap);
                wrapList.addAll(reduceParser.parseContent());
                break;
        }
        return wrapList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.debug(TAG, "onCreateViewHolder:" + viewType);
        return SecondHolder.createHolder(parent.getContext(), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger.debug(TAG, "onBindViewHolder:" + position);
        SecondHolder secondHolder = (SecondHolder) holder;
        secondHolder.bindData(this.mData.get(position), this.mEditOpen, this.mStatusMap);
        // The pool is bound after bindData and only for second types 20 to 25.
        if (hasThirdItem(secondHolder.getItemViewType())) {
            secondHolder.bindRecyclerPool(this.mPool);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.mData.get(position).getSecondType();
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    private boolean hasThirdItem(int secondType) {
        return secondType == 20 || secondType == 21 || secondType == 22 || secondType == 23 || secondType == 24 || secondType == 25;
    }
}
