/*
 * Binds the adapter row holder's tv_content field to the required TextView with id tv_phone in a
 * row view, and nulls it on unbind; the holder reference is dropped on the first unbind, so a
 * second unbind throws IllegalStateException.
 */
package com.lenovo.club.app.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MapDialog$ContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MapDialog.ContentAdapter.ViewHolder target;

  public MapDialog$ContentAdapter$ViewHolder_ViewBinding(MapDialog.ContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    MapDialog.ContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
