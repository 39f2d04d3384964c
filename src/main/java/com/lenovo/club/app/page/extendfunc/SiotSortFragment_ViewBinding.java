/*
 * Binds the two RecyclerViews of SiotSortFragment by id into its fields and clears them on unbind.
 * The binder keeps the target only until unbind, and unbind then throws if called a second time.
 */
package com.lenovo.club.app.page.extendfunc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SiotSortFragment_ViewBinding implements Unbinder {
  private SiotSortFragment target;

  public SiotSortFragment_ViewBinding(SiotSortFragment target, View source) {
    this.target = target;

    target.mRvSortLeft = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'mRvSortLeft'", RecyclerView.class);
    target.mRvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'mRvSortRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SiotSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSortLeft = null;
    target.mRvSortRight = null;
  }
}
