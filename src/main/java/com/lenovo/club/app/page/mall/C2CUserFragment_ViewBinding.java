/*
 * Binds the three views of the C2C user-center fragment. The constructor looks each one up by id
 * in the inflated root and assigns it to the fragment's field, failing at once if an id is missing
 * or has the wrong type; unbind nulls the same fields.
 */
package com.lenovo.club.app.page.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class C2CUserFragment_ViewBinding implements Unbinder {
  private C2CUserFragment target;

  public C2CUserFragment_ViewBinding(C2CUserFragment target, View source) {
    this.target = target;

    target.mSrl = Utils.findRequiredViewAsType(source, R.id.c2c_srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.c2c_rcv, "field 'mRv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.c2c_emptylayout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    C2CUserFragment target = this.target;
    // A second unbind throws, so the fragment must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
    target.emptyLayout = null;
  }
}
