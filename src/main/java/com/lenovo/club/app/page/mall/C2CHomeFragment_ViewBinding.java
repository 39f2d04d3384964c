/*
 * Generated ButterKnife binding that assigns the home fragment's three view fields from the
 * inflated layout and sets them back to null on unbind.
 */
package com.lenovo.club.app.page.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class C2CHomeFragment_ViewBinding implements Unbinder {
  private C2CHomeFragment target;

  /**
   * Each view is required, so a layout missing any of these ids fails during binding, before
   * initView can use the fields.
   */
  public C2CHomeFragment_ViewBinding(C2CHomeFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.c2c_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.c2c_rcv, "field 'mRv'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.c2c_emptylayout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    C2CHomeFragment target = this.target;
    // Because the target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRv = null;
    target.emptyLayout = null;
  }
}
