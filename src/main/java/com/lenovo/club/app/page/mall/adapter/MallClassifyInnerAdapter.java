/*
 * Shows the second-level categories of one parent category as image-and-label cells. The outer
 * adapter fills it with updateAdapterList. Each bind loads the icon and name and sets a tap
 * handler that reports the item and its position to the registered listener.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AnyCornerImageView;
import com.lenovo.club.mall.beans.Classifications;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 商城分类 内层适配器
 */
public class MallClassifyInnerAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so getItemCount is 0 before any update.
     */
    private List<Classifications> list = new ArrayList<>();

    private OnItemClickListener mListener;
    /**
     * The only view type returned, so every cell is created with the same layout.
     */
    private static final int TYPE_INNER = 22;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_inner,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_INNER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        doData(holder,position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void doData(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final Classifications classifications = list.get(position);
        String icon = classifications.getIcons();
        ViewHolder holder = (ViewHolder) viewHolder;
        // The icon string goes to ImageLoaderUtils.displayLocalImage, with color_img_default as
        // the fallback drawable.
        ImageLoaderUtils.displayLocalImage(icon,holder.mIvInner, R.drawable.color_img_default);
        holder.mTvInner.setText(classifications.getName());
        // The listener is replaced on each bind. It captures the position at bind time, so the
        // reported index is the one the cell was last bound with.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(classifications, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void updateAdapterList(List<Classifications> list) {
        // A null list is ignored. Otherwise the old list object is emptied, and the caller's list
        // is then held by reference, not copied.
        if (list != null) {
            this.list.clear();
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener (OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Classifications classifications, int position);
    }

    /**
     * Inner class, so it keeps a reference to the adapter. Fields are filled by ButterKnife.bind
     * in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_classify_inner)
        AnyCornerImageView mIvInner;

        @BindView(R.id.tv_classify_inner)
        TextView mTvInner;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
