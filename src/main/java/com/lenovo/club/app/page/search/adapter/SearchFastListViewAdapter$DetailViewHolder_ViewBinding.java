/*
 * Binds the single name field of the detail suggestion holder to its view in a suggestion row.
 * unbind clears the target before nulling that field, so a second call throws instead of clearing
 * again.
 */
package com.lenovo.club.app.page.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SearchFastListViewAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  private SearchFastListViewAdapter.DetailViewHolder target;

  public SearchFastListViewAdapter$DetailViewHolder_ViewBinding(SearchFastListViewAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFastListViewAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoodsName = null;
  }
}
