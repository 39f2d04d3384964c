/*
 * Binds the name and count fields of the goods suggestion holder to views in a suggestion row.
 * unbind releases the target reference before nulling both fields, so a repeated call finds
 * nothing and throws an IllegalStateException.
 */
package com.lenovo.club.app.page.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SearchFastListViewAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private SearchFastListViewAdapter.GoodsViewHolder target;

  public SearchFastListViewAdapter$GoodsViewHolder_ViewBinding(SearchFastListViewAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id.
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFastListViewAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoodsName = null;
    target.mTvGoodsCount = null;
  }
}
