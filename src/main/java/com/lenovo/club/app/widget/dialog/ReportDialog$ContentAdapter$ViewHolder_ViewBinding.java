/*
 * Binds the report row holder's tv_content field to the row's TextView with that id. unbind()
 * nulls both the field and target, so a second unbind() throws IllegalStateException.
 */
package com.lenovo.club.app.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class ReportDialog$ContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportDialog.ContentAdapter.ViewHolder target;

  public ReportDialog$ContentAdapter$ViewHolder_ViewBinding(ReportDialog.ContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row view has no tv_content of type TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportDialog.ContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
