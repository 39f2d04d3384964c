/*
 * Shows at most two prebuilt views, a header and then a category view, as rows of a RecyclerView.
 * setDataSet records the row order as view types and keeps each view keyed by its type.
 * onCreateViewHolder wraps the stored view for the requested type, so nothing needs binding. The
 * category holder it creates is kept so getCurrentChildRecyclerView can reach the list on the
 * active tab.
 */
package com.lenovo.club.app.widget.homeview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.service.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter {

    private static final String TAG = "MultiTypeAdapter";
    /**
     * Row order: position i has view type mContentViewType.get(i), which is also its key into
     * mContentView.
     */
    private List<Integer> mContentViewType = new ArrayList<>();
    private HashMap<Integer, Data> mContentView = new HashMap<>();
    private CategoryViewHolder mCategoryViewHolder;

    /**
     * 获取当前Tab对应的ChildRecyclerView
     */
    public final ChildRecyclerView getCurrentChildRecyclerView(){
        // Null until the category row's holder has been created.
        if (mCategoryViewHolder != null) {
            return mCategoryViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }

    public void setDataSet(View headerView, View categoryView) {
        // Each call replaces both rows; for example, setDataSet(null, categoryView) leaves one row
        // at position 0 with type TYPE_CATEGORY.
        mContentViewType.clear();
        mContentView.clear();
        if (headerView != null) {
            mContentViewType.add(Data.TYPE_HEADER);
            Data header = new Data(headerView, Data.TYPE_HEADER);
            mContentView.put(Data.TYPE_HEADER, header);
        }
        if (categoryView != null) {
            mContentViewType.add(Data.TYPE_CATEGORY);
            Data category = new Data(categoryView, Data.TYPE_CATEGORY);
            mContentView.put(Data.TYPE_CATEGORY, category);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_HEADER is treated as the category row, and each new category
        // holder replaces the stored one.
        if (viewType == Data.TYPE_HEADER) {
            Logger.debug(TAG, "onCreateViewHolder---HeaderViewHolder");
            return new HeaderViewHolder(mContentView.get(viewType).getView());
        } else {
            Logger.debug(TAG, "onCreateViewHolder---CategoryViewHolder");
            mCategoryViewHolder =  new CategoryViewHolder(mContentView.get(viewType).getView());
            return mCategoryViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mContentViewType.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mContentViewType.get(position);
    }

    /**
     * Pairs a row view with its type constant; TYPE_HEADER and TYPE_CATEGORY are the only types
     * setDataSet creates.
     */
    static class Data {

        public static final int TYPE_HEADER = 0;
        public static final int TYPE_CATEGORY = 1;

        private View mView;
        private int type;

        public Data(View view, int type) {
            this.mView = view;
            this.type = type;
        }

        public View getView() {
            return mView;
        }

        public void setView(View view) {
            this.mView = view;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
