/*
 * Receives a tapped item's holder, its data and its adapter position.
 */
package com.lenovo.club.app.common.baseloadmore;

/**
 * 条目点击监听
 */
public interface OnItemClickListeners<T> {
    void onItemClick(SuperViewHolder viewHolder, T data, int position);
}
