package com.lenovo.club.app.widget.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向 LinearLayoutManager；数据与布局短暂不一致（IndexOutOfBoundsException）时跳过这次布局而不崩溃
 */
public class HomeLayoutManager extends LinearLayoutManager {

    public HomeLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the adapter changed while laying out; the next layout pass shows the new data
        }
    }
}
