/*
 * ButterKnife binding for the popup itself: it fetches the required backdrop view and the ListView
 * from the inflated layout into the popup's fields, and unbind sets both back to null and refuses
 * to run twice.
 */
package com.lenovo.club.app.page.forum;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SubjectPopWinsow_ViewBinding implements Unbinder {
  private SubjectPopWinsow target;

  public SubjectPopWinsow_ViewBinding(SubjectPopWinsow target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", ListView.class);
  }

  @Override
  public void unbind() {
    SubjectPopWinsow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.menuView = null;
  }
}
