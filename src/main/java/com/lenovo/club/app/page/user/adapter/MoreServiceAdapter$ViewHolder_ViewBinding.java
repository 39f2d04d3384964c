/*
 * Binds MoreServiceAdapter.ViewHolder's title TextView and nested grid to views inside the
 * inflated row, and findRequiredViewAsType throws if either id is missing or has another type.
 * unbind nulls both fields and drops the target, so a second unbind throws IllegalStateException
 * rather than passing silently.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;

public class MoreServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreServiceAdapter.ViewHolder target;

  public MoreServiceAdapter$ViewHolder_ViewBinding(MoreServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mGvService = Utils.findRequiredViewAsType(source, R.id.gv_service, "field 'mGvService'", MyGridView.class);
  }

  @Override
  public void unbind() {
    MoreServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvServiceType = null;
    target.mGvService = null;
  }
}
