/*
 * Fills and clears the three view fields of TipsTextDialog for ButterKnife. The one-argument
 * constructor searches the dialog's decor view, so it has to run after setContentView. Each lookup
 * fails with an exception naming the field when its id is missing or has another view type.
 */
package com.lenovo.club.app.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class TipsTextDialog_ViewBinding implements Unbinder {
  private TipsTextDialog target;

  public TipsTextDialog_ViewBinding(TipsTextDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TipsTextDialog_ViewBinding(TipsTextDialog target, View source) {
    this.target = target;

    target.tvDialogTips = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tips, "field 'tvDialogTips'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    TipsTextDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTips = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
