/*
 * Binds the fourteen views of a reply row into a LenovoReplyAdapter.ViewHolder and later releases
 * them. The constructor finds each view by id inside the inflated source and assigns it to the
 * matching holder field. unbind clears those same fields. The holder's fields can be used only
 * after construction, and unbind may run only once per binding.
 */
package com.lenovo.club.app.page.article.postdetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.ComeFromTextView;
import com.lenovo.club.app.widget.ExpandableTextView;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.TweetTextView;

public class LenovoReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LenovoReplyAdapter.ViewHolder target;

  public LenovoReplyAdapter$ViewHolder_ViewBinding(LenovoReplyAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can clear exactly the fields that were set here.
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the description string, when the id is
    // not in source or the view is not of the given class. The row layout must therefore contain
    // every one of these ids with a matching view type.
    target.author = Utils.findRequiredViewAsType(source, R.id.tv_tweet_name, "field 'author'", TextView.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_tweet_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TweetTextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.face = Utils.findRequiredViewAsType(source, R.id.iv_tweet_face, "field 'face'", AvatarView.class);
    target.tvReplyType = Utils.findRequiredViewAsType(source, R.id.tv_reply_type, "field 'tvReplyType'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvReplyPraise = Utils.findRequiredViewAsType(source, R.id.tv_reply_praise, "field 'tvReplyPraise'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroup'", TextView.class);
    target.tvClientFrom = Utils.findRequiredViewAsType(source, R.id.tv_client_from, "field 'tvClientFrom'", ComeFromTextView.class);
    target.hlvImgListview = Utils.findRequiredViewAsType(source, R.id.hlv_img_listview, "field 'hlvImgListview'", MyGridView.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    LenovoReplyAdapter.ViewHolder target = this.target;
    // A second unbind, or one made after the target was cleared, fails here loudly rather than
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a later call hits the check above.
    this.target = null;

    // Nulling each field lets the row's views be collected even while the holder object itself is
    // still reachable.
    target.author = null;
    target.tvSelf = null;
    target.time = null;
    target.title = null;
    target.tvReply = null;
    target.tvDelete = null;
    target.face = null;
    target.tvReplyType = null;
    target.tvReport = null;
    target.tvReplyPraise = null;
    target.tvGroup = null;
    target.tvClientFrom = null;
    target.hlvImgListview = null;
    target.expand_text_view = null;
  }
}
