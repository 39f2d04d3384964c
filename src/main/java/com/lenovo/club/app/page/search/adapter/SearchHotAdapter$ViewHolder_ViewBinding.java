/*
 * Binds the rank icon, rank number and keyword fields of a hot search row holder to views in the
 * row. unbind drops the target before nulling the three fields, so a second call throws
 * IllegalStateException rather than clearing again.
 */
package com.lenovo.club.app.page.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SearchHotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHotAdapter.ViewHolder target;

  public SearchHotAdapter$ViewHolder_ViewBinding(SearchHotAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout.
    target.ivHotNumber = Utils.findRequiredViewAsType(source, R.id.ivHotNumber, "field 'ivHotNumber'", ImageView.class);
    target.tvHotNumber = Utils.findRequiredViewAsType(source, R.id.tvHotNumber, "field 'tvHotNumber'", TextView.class);
    target.tvHotContent = Utils.findRequiredViewAsType(source, R.id.tvHotContent, "field 'tvHotContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotNumber = null;
    target.tvHotNumber = null;
    target.tvHotContent = null;
  }
}
