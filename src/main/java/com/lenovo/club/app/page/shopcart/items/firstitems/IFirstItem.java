/*
 * Defines the contract for top-level shopping-cart rows. A row takes its sorted cart item with a
 * top-line flag and a string-to-Boolean map, a fragment for callbacks, and a shared recycled-view
 * pool.
 */
package com.lenovo.club.app.page.shopcart.items.firstitems;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.mall.beans.cart.NewSortedItem;

import java.util.Map;

/**
 * 一级项，多端统一性函数
 */
public interface IFirstItem {

    void bindData(NewSortedItem sortedItem, boolean isShowTopLine, Map<String, Boolean> map);

    void bindCallback(Fragment fragment);

    void bindRecyclerPool(RecyclerView.RecycledViewPool recyclerPool);

}
