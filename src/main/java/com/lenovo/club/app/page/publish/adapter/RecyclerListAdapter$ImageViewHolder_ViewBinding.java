/*
 * Binds the view fields of an image row's holder to child views of the inflated row, and clears
 * them on unbind. The constructor looks up each id in the row and throws if a view is missing or
 * has the wrong type. Unbind nulls every field so the holder stops referencing its views.
 */
package com.lenovo.club.app.page.publish.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class RecyclerListAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private RecyclerListAdapter.ImageViewHolder target;

  public RecyclerListAdapter$ImageViewHolder_ViewBinding(RecyclerListAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_drop = Utils.findRequiredViewAsType(source, R.id.tv_drop, "field 'tv_drop'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.tv_move = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tv_move'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerListAdapter.ImageViewHolder target = this.target;
    // Unbind can run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_drop = null;
    target.iv_delete = null;
    target.ll_content = null;
    target.tv_move = null;
  }
}
