/*
 * Fills the add-button holder's iv_img from the inflated item view and clears it on unbind. Unbind
 * works once: it nulls the stored target first, so a second call throws.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class RecyclerSayAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private RecyclerSayAdapter.AddViewHolder target;

  public RecyclerSayAdapter$AddViewHolder_ViewBinding(RecyclerSayAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and throws if it is missing or is not an
    // ImageView.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyclerSayAdapter.AddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}
