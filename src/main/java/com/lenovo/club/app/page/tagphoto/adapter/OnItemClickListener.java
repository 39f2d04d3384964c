/*
 * Callback for a row click, given its position, item and clicked view.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    public void onItemClick(int position, T t, View view);
}
