/*
 * Abstract RecyclerView row holder for the order-search list; each subclass inflates its own
 * layout and fills it in bindData.
 */
package com.lenovo.club.app.page.mall.order.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.mall.beans.order.MallOrder;

public abstract class BaseHolder extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(MallOrder mallOrder) ;
}
