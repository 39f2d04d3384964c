/*
 * Binds the five view fields of MyRewardAdapter.ViewHolder to their views in an inflated row and
 * clears them again on unbind. Each view is looked up by its id under the given source view and
 * stored straight into the holder's fields.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MyRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind, which is how a second unbind is detected.
   */
  private MyRewardAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing under source or the view is not of the given type, so
   * the layout must contain all five ids.
   */
  public MyRewardAdapter$ViewHolder_ViewBinding(MyRewardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_type_lottery = Utils.findRequiredViewAsType(source, R.id.iv_type_lottery, "field 'iv_type_lottery'", ImageView.class);
    target.iv_type_photo = Utils.findRequiredViewAsType(source, R.id.iv_type_photo, "field 'iv_type_photo'", ImageView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRewardAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the holder.
    this.target = null;

    target.iv_type_lottery = null;
    target.iv_type_photo = null;
    target.tv_btn = null;
    target.tv_title = null;
    target.tv_time = null;
  }
}
