package com.lenovo.club.app.common;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * Binds the pull-to-refresh list views of LenovoBaseListFragment; subclasses' bindings extend it
 * and call super first. A missing id or a view of the wrong type throws while binding.
 */
public class LenovoBaseListFragment_ViewBinding implements Unbinder {
  private LenovoBaseListFragment target;

  public LenovoBaseListFragment_ViewBinding(LenovoBaseListFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    LenovoBaseListFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mErrorLayout = null;
    target.mListView = null;
  }
}
