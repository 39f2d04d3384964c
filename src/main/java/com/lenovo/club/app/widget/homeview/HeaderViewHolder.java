/*
 * Holds a prebuilt header view for MultiTypeAdapter, which passes the view in ready-made and binds
 * nothing.
 */
package com.lenovo.club.app.widget.homeview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "HeaderViewHolder";

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
