/*
 * Binds a MallClassifyOuterAdapter.ViewHolder to its row. The constructor finds the title TextView
 * and the nested RecyclerView by id and casts them, failing if either is absent. unbind clears
 * both fields and rejects a repeat call.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MallClassifyOuterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallClassifyOuterAdapter.ViewHolder target;

  public MallClassifyOuterAdapter$ViewHolder_ViewBinding(MallClassifyOuterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvOutTitle = Utils.findRequiredViewAsType(source, R.id.tv_classify_outer_title, "field 'mTvOutTitle'", TextView.class);
    target.mGvOutType = Utils.findRequiredViewAsType(source, R.id.tv_classify_outer_type, "field 'mGvOutType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallClassifyOuterAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the target field is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOutTitle = null;
    target.mGvOutType = null;
  }
}
