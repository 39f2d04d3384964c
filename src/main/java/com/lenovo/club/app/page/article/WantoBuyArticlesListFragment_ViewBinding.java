/*
 * Connects a WantoBuyArticlesListFragment's view fields to the views in its layout and later
 * releases them. The constructor looks up each view by id in source, checks it against the field's
 * type, and assigns it to the matching field on target. unbind sets every bound field to null,
 * along with the stored target, so the fragment no longer holds those views. A second unbind call
 * throws.
 */
package com.lenovo.club.app.page.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class WantoBuyArticlesListFragment_ViewBinding implements Unbinder {
  private WantoBuyArticlesListFragment target;

  public WantoBuyArticlesListFragment_ViewBinding(WantoBuyArticlesListFragment target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has a different type;
    // the quoted field name is used in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.wantobuy_article_title_layout, "field 'titleLayout'", LinearLayout.class);
    target.topTitleBg = Utils.findRequiredViewAsType(source, R.id.llParent_bg, "field 'topTitleBg'", ImageView.class);
    target.topBackImg = Utils.findRequiredViewAsType(source, R.id.wantobuy_article_back_img, "field 'topBackImg'", ImageView.class);
    target.topShareImg = Utils.findRequiredViewAsType(source, R.id.wantobuy_article_share_img, "field 'topShareImg'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.wantobuy_article_title_tv, "field 'topTitle'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.wantobuy_loading, "field 'loadingLayout'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.wantobuy_article_emptylayout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    WantoBuyArticlesListFragment target = this.target;
    // Because target is cleared on the next line, this check makes any second unbind throw instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field that the constructor set, so none of the fragment's fields keeps a view
    // after unbinding.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.titleLayout = null;
    target.topTitleBg = null;
    target.topBackImg = null;
    target.topShareImg = null;
    target.topTitle = null;
    target.loadingLayout = null;
    target.emptyLayout = null;
  }
}
