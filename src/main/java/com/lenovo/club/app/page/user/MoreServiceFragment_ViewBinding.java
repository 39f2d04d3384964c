/*
 * Connects MoreServiceFragment to its layout with ButterKnife. The constructor looks up the list
 * and the empty layout by id and stores them in the fragment's fields, and unbind clears those
 * fields again.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class MoreServiceFragment_ViewBinding implements Unbinder {
  private MoreServiceFragment target;

  public MoreServiceFragment_ViewBinding(MoreServiceFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or a view of the wrong type makes it throw, and
    // the message names the field.
    target.mLsMoreService = Utils.findRequiredViewAsType(source, R.id.ls_more_service, "field 'mLsMoreService'", ListView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    MoreServiceFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLsMoreService = null;
    target.mErrorLayout = null;
  }
}
