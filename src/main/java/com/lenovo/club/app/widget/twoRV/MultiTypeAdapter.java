/*
 * Adapter for the outer list that shows up to two ready-made views, a top view and a category
 * view, one item each. setDataSet stores them in a map keyed 0 and 1, bumps a generation counter
 * and refreshes. getItemViewType folds that counter into the view type, so holders built for an
 * earlier set are not reused for new views. onCreateViewHolder keeps each new holder so the
 * current child lists can be fetched.
 */
package com.lenovo.club.app.widget.twoRV;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * 支持两种view的Adapter
 */

public class MultiTypeAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MultiTypeAdapter";



    /**
     * Null until the outer list has created the top item.
     */
    public final ChildRecyclerView getCurrentTopChildRecyclerView() {
        if (mTopHeaderViewHolder != null) {
            return mTopHeaderViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }



    public final ChildRecyclerView getCurrentBottomChildRecyclerView() {
        if (mBottomHeaderViewHolder != null) {
            return mBottomHeaderViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }


    static class Data {
        public static final int TYPE_HEADER = 0;
        public static final int TYPE_CATEGORY = 1;
        private View mView;
        private int type;
        public Data(View mView, int type) {
            this.mView = mView;
            this.type = type;
        }

        public View getView() {
            return mView;
        }

        public void setView(View mView) {
            this.mView = mView;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Key 0 holds the top view and key 1 the category view; either one may be absent.
     */
    private HashMap<Integer, Data> contentView=new HashMap<>();
    private int mGeneration;
    public void setDataSet(View top, View category) {
        contentView.clear();
        if (top != null) {
            Data data = new Data(top,0);
            contentView.put(0,data);
        }

        if (category != null) {
            Data data = new Data(category, 1);
            contentView.put(1,data);
        }
        // A new generation gives both items new view types, so holders wrapping the old views are
        // not reused.
        mGeneration++;
        notifyDataSetChanged();
    }

    private HeaderViewHolder mTopHeaderViewHolder;
    private HeaderViewHolder mBottomHeaderViewHolder;

    /**
     *
     * @param parent
     * @param type 为getItemViewType返回的值，偶数时为顶部view，否则为底部分类view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Types carry the kind in their lowest bit; every kind other than TYPE_HEADER builds the
        // bottom holder. A newly created holder replaces the stored one.
        int kind = type % 2;
        if (kind == Data.TYPE_HEADER) {
            mTopHeaderViewHolder = new HeaderViewHolder(contentView.get(kind).getView());
            return mTopHeaderViewHolder;
        }

        mBottomHeaderViewHolder = new HeaderViewHolder(contentView.get(kind).getView());
        return mBottomHeaderViewHolder;
    }

    /**
     * Nothing to bind: each holder already wraps its finished view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return contentView.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the map key; without a top view the category entry is at position 0.
        Data data = contentView.containsKey(position) ? contentView.get(position) : contentView.get(Data.TYPE_CATEGORY);
        // Example: after two setDataSet calls the top item has type 0 + 4 = 4 and the category
        // item 1 + 4 = 5, which onCreateViewHolder reduces back to 0 and 1.
        return data.getType() + 2 * mGeneration;
    }
}
