/*
 * ButterKnife-style binding that finds the activity's recycler view and back icon by id, assigns
 * them to its fields, and clears them on unbind.
 */
package com.lenovo.club.app.split;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SplitPlaceHolderActivity_ViewBinding implements Unbinder {
  private SplitPlaceHolderActivity target;

  public SplitPlaceHolderActivity_ViewBinding(SplitPlaceHolderActivity target) {
    // With no explicit root, the window's decor view is used as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public SplitPlaceHolderActivity_ViewBinding(SplitPlaceHolderActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRecyclerView'", RecyclerView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplitPlaceHolderActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBack = null;
  }
}
