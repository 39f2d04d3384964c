/*
 * Wires the residence dialog's text field and its two buttons to the dialog's fields by id, and
 * clears them on unbind. Without an explicit root view, the lookups start from the dialog window's
 * decor view.
 */
package com.lenovo.club.app.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class EditResidenceDialog_ViewBinding implements Unbinder {
  private EditResidenceDialog target;

  public EditResidenceDialog_ViewBinding(EditResidenceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditResidenceDialog_ViewBinding(EditResidenceDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, naming the field in the
    // message.
    target.etResidence = Utils.findRequiredViewAsType(source, R.id.et_residence, "field 'etResidence'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    EditResidenceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail at the null check above.
    this.target = null;

    target.etResidence = null;
    target.btnOk = null;
    target.btnCancel = null;
  }
}
