/*
 * Fills the image holder's photo and delete views from the inflated item view, and nulls both on
 * unbind. The target reference is cleared before the fields, so only the first unbind succeeds and
 * any later call throws.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class RecyclerSayAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private RecyclerSayAdapter.ImageViewHolder target;

  public RecyclerSayAdapter$ImageViewHolder_ViewBinding(
      RecyclerSayAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // The view with id iv_delete is stored in the field iv_del.
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_del'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyclerSayAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.iv_del = null;
  }
}
