/*
 * Binds the layout_hot_history view to the fragment's mLayoutHotHistory field after the base
 * binding runs. unbind clears that field before it delegates to the superclass.
 */
package com.lenovo.club.app.page.search;

import android.view.View;

import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseListFragment_ViewBinding;

public class SearchArticleFragment_ViewBinding extends LenovoBaseListFragment_ViewBinding {
  private SearchArticleFragment target;

  public SearchArticleFragment_ViewBinding(SearchArticleFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mLayoutHotHistory = Utils.findRequiredViewAsType(source, R.id.layout_hot_history, "field 'mLayoutHotHistory'", ArticleHotHistoryLayout.class);
  }

  @Override
  public void unbind() {
    SearchArticleFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutHotHistory = null;

    super.unbind();
  }
}
