/*
 * Gives every home-feed row holder a common shape: subclasses fill their item view from one entry
 * of a product list in bindData, while the base keeps the item view and a per-holder cache of its
 * children by id. All setter helpers here look views up through getView, so repeated binds of a
 * recycled row reuse the views already found.
 */
package com.lenovo.club.app.page.home.adapter.feed;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.ProductV2;

import java.util.List;

public abstract class BaseFeedViewHolder extends RecyclerView.ViewHolder {
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_10000 = 10000;
    private SparseArray<View> mViews;
    private View mConvertView;

    public BaseFeedViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    /**
     * floor indexes the product to show; the subclasses skip their tab statistics when tabs is
     * null or tabPosition is -1.
     */
    public abstract void bindData(final List<ProductV2> products, final int floor, List<IdxBanner> tabs, final int tabPosition);

    /**
     * 通过viewId获取控件
     *
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public void setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
    }

    public void setText(int viewId, int value) {
        TextView view = getView(viewId);
        view.setText(value);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setBgRes(int viewId, int id) {
        View view = getView(viewId);
        view.setBackgroundResource(id);
    }

    public void setBgColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
    }
}
