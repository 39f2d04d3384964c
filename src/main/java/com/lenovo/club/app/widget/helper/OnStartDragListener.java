/*
 * Callbacks to start dragging a given holder and to remove an item by position.
 */
package com.lenovo.club.app.widget.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 开始拖动某个条目；删除某个条目
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onRemove(int position);
}
