/*
 * ButterKnife binding for the popup's list-row holder: the constructor finds the row's subject
 * TextView in the inflated row view and stores it on the holder, and unbind clears that field
 * again.
 */
package com.lenovo.club.app.page.forum;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SubjectPopWinsow$ContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectPopWinsow.ContentAdapter.ViewHolder target;

  public SubjectPopWinsow$ContentAdapter$ViewHolder_ViewBinding(
      SubjectPopWinsow.ContentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectPopWinsow.ContentAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subject = null;
  }
}
