/*
 * Holder whose item view is itself a child list; the view passed to the constructor must be a
 * ChildRecyclerView, or getCurrentChildRecyclerView throws ClassCastException.
 */
package com.lenovo.club.app.widget.twoRV;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 其中的唯一view，为子recyclerview
 */

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final static String TAG = "HeaderViewHolder";
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    public ChildRecyclerView getCurrentChildRecyclerView() {
        //只有一个，所以直接找出来
        return (ChildRecyclerView) itemView;
    }
}
