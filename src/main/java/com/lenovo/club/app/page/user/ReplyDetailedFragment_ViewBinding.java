/*
 * Binds the reply-detail fragment's avatar, text views, reply container and error layout from an
 * inflated view tree into the fragment's fields, then clears them on unbind. The constructor fills
 * every field in one pass, and unbind() may run only once afterwards.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class ReplyDetailedFragment_ViewBinding implements Unbinder {
  private ReplyDetailedFragment target;

  /**
   * Each lookup searches source for the given id and, per ButterKnife's helper, throws if the view
   * is absent or of the wrong type, with the quoted field name in the message.
   */
  public ReplyDetailedFragment_ViewBinding(ReplyDetailedFragment target, View source) {
    this.target = target;

    target.mIvTweetFace = Utils.findRequiredViewAsType(source, R.id.iv_tweet_face, "field 'mIvTweetFace'", AvatarView.class);
    target.mTvTweeName = Utils.findRequiredViewAsType(source, R.id.tv_tweet_name, "field 'mTvTweeName'", TextView.class);
    target.mTvTweetTime = Utils.findRequiredViewAsType(source, R.id.tv_tweet_time, "field 'mTvTweetTime'", TextView.class);
    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.mTvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'mTvArticleTitle'", TextView.class);
    // Bound as a plain View with no cast, so any layout type under this id is accepted.
    target.mLlMyReplyView = Utils.findRequiredView(source, R.id.ll_my_reply_view, "field 'mLlMyReplyView'");
    target.mTvMyReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_my_reply_content, "field 'mTvMyReplyContent'", TextView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    ReplyDetailedFragment target = this.target;
    // A second unbind() throws here, because target is nulled on the next line before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views bound above.
    target.mIvTweetFace = null;
    target.mTvTweeName = null;
    target.mTvTweetTime = null;
    target.mTvReplyContent = null;
    target.mTvArticleTitle = null;
    target.mLlMyReplyView = null;
    target.mTvMyReplyContent = null;
    target.mErrorLayout = null;
  }
}
