/*
 * A ViewHolder that stores each child view it looks up by id, so convert code can fetch views
 * repeatedly without searching the tree again. The create factories either inflate a layout into a
 * parent without attaching it or wrap a view that already exists. setText and setOnClickListener
 * return the holder so that calls can chain.
 */
package com.lenovo.club.app.common.baseloadmore;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder，缓存条目中的子 View
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews;
    private final View mConvertView;

    public SuperViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    public static SuperViewHolder create(Context context, int layoutId, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new SuperViewHolder(itemView);
    }

    public static SuperViewHolder create(View itemView) {
        return new SuperViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id stores null, so it is searched for again on the next call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type throws ClassCastException where
        // the result is assigned.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public SuperViewHolder setText(int viewId, CharSequence text) {
        // An id that is not in the item makes this call throw.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public SuperViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
