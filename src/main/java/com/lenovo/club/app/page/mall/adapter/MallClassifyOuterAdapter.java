/*
 * Lists top-level categories. Each row has a title and a three-column grid of its child
 * categories, driven by a MallClassifyInnerAdapter that the row owns. HeaderAndFooterWrapper calls
 * the real-prefixed hooks. On bind, the row's title is set, the inner adapter gets the children,
 * and a tap inside the grid reaches the outer listener with the parent's name added. For example,
 * parent "Phones" with children [X, Y, Z] gives a title row and a grid, and tapping Y calls
 * onItemClick("Phones", Y, 1).
 */
package com.lenovo.club.app.page.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.HeaderAndFooterWrapper;
import com.lenovo.club.mall.beans.Classifications;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城分类 外层适配器
 */
public class MallClassifyOuterAdapter extends HeaderAndFooterWrapper {

    private List<Classifications> list = new ArrayList<>();

    private OnItemClickListener mListener;

    private static final int TYPE_ITEM = 11;

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_outer,parent,false);
        return new ViewHolder(parent,view);
    }

    @Override
    public int getItemRealViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public void onBindRealViewHolder(RecyclerView.ViewHolder holder, int position) {
        doData((ViewHolder) holder,position);
    }

    @Override
    public int getRealItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    private void doData(ViewHolder viewHolder, int position) {
        final Classifications classifications = list.get(position);
        viewHolder.mTvOutTitle.setText(classifications.getName());
        // A fresh inner listener is set on each bind, so taps report the category this row shows
        // now. mListener must be set before any tap, since it is called without a null check.
        viewHolder.mMallInnerTypeAdapter.setOnItemClickListener(new MallClassifyInnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Classifications classify, int position) {
                mListener.onItemClick(classifications.getName(), classify, position);
            }
        });
        // Passes the children list to the inner adapter, which holds it by reference. A null
        // children list leaves the grid's previous contents.
        viewHolder.mMallInnerTypeAdapter.updateAdapterList(classifications.getChildren());
    }

    public void updateAdapterList(List<Classifications> list) {
        // A null list is ignored. A non-null list replaces the held one by reference, after the
        // previous list object has been emptied.
        if (list == null) {
            return;
        }
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener (OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String name, Classifications classifications, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_classify_outer_title)
        TextView mTvOutTitle;

        @BindView(R.id.tv_classify_outer_type)
        RecyclerView mGvOutType;

        MallClassifyInnerAdapter mMallInnerTypeAdapter;

        ViewHolder(ViewGroup parent, View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Recycling is turned off so each row keeps its own grid and inner adapter rather than
            // having them reused for another category.
            setIsRecyclable(false);
            mGvOutType.setHasFixedSize(true);
            // With nested scrolling off, the grid scrolls together with the outer list instead of
            // on its own.
            mGvOutType.setNestedScrollingEnabled(false);
            mGvOutType.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
            mMallInnerTypeAdapter = new MallClassifyInnerAdapter();
            mGvOutType.setAdapter(mMallInnerTypeAdapter);
        }
    }
}
