package com.lenovo.club.app.page.goods.module.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on an item of a goods module's list: its holder, its data and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(RecyclerView.ViewHolder holder, T data, int position);
}
