/*
 * Binds the phone-list row holder to its row view: the constructor finds the view with id tv_phone
 * as a TextView and stores it in tv_content, and unbind clears both references.
 */
package com.lenovo.club.app.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class PhoneDialog$PhoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneDialog.PhoneAdapter.ViewHolder target;

  public PhoneDialog$PhoneAdapter$ViewHolder_ViewBinding(PhoneDialog.PhoneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneDialog.PhoneAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
