/*
 * Callback that receives a dragged item's holder and its current offsetX and offsetY.
 */
package com.lenovo.club.app.widget.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动中的条目位置变化（offsetX/offsetY 为条目在屏幕上的位置）
 */
public interface OnOffsetListener {
    void OnOffset(RecyclerView.ViewHolder viewHolder, float offsetX, float offsetY);
}
