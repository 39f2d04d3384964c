/*
 * Base holder for the feed rows: wraps the row's root view and caches child lookups by id in a
 * SparseArray, so findViewById runs once per found id and later getView calls reuse it. The text,
 * click and background helpers all go through that cache, and subclasses supply bindData to fill
 * the row from the adapter's list and position.
 */
package com.lenovo.club.app.split.feed;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.home.ProductV2;

import java.util.List;

/**
 * 测试分列ViewHolder
 *
 */
public abstract class BaseFeedViewHolder extends RecyclerView.ViewHolder {

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_10000 = 10000;

    private View mConvertView;
    private SparseArray<View> mViews;

    public BaseFeedViewHolder(View itemView) {
        super(itemView);
        this.mConvertView = itemView;
        this.mViews = new SparseArray<>();
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller. An id not found is cached as null, and the null entry makes the next call look
     * it up again.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }

        return (T) view;
    }

    /**
     * 获取convertView
     * @return
     */
    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 对控件text属性设置值
     * @param viewId
     * @param text
     */
    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    /**
     * 对控件text属性设置值
     * @param viewId
     * @param textId
     */
    public void setText(int viewId, int textId) {
        TextView view = getView(viewId);
        view.setText(textId);
    }

    /**
     * 对控件添加事件
     * @param viewId
     * @param listener
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
    }

    public void setBgRes(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
    }

    public void setBgColor(int viewId, int color){
        View view = getView(viewId);
        view.setBackgroundColor(color);
    }

    /**
     * 数据填充到控件
     * @param mDatas 数据源
     * @param position  填充位置
     */
    public abstract void bindData(List<ProductV2> mDatas, int position);
}
