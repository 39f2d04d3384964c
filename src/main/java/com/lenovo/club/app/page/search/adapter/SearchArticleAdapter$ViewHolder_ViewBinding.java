/*
 * Fills the six view fields of a search article row holder from an inflated row, and clears them
 * again on unbind. The constructor looks up each id in the source view and assigns it with the
 * expected widget type. unbind drops the holder reference first and then nulls every field, so a
 * second unbind call finds no target and throws.
 */
package com.lenovo.club.app.page.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

public class SearchArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchArticleAdapter.ViewHolder target;

  public SearchArticleAdapter$ViewHolder_ViewBinding(SearchArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent from the row layout
    // or holds a view of another type.
    target.face = Utils.findRequiredViewAsType(source, R.id.iv_tweet_face, "field 'face'", AvatarView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", SuperTextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", SuperTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tvReplyCount, "field 'tvReplyCount'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchArticleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face = null;
    target.tvUserName = null;
    target.tvNewsTitle = null;
    target.tvTime = null;
    target.tvReplyCount = null;
    target.tvViewCount = null;
  }
}
