/*
 * Connects the six annotated views of MessageActivityNoticeFragment to its inflated layout. The
 * constructor looks up each view by id in source and assigns it to the matching field on the
 * target. unbind sets those fields back to null and drops the target reference.
 */
package com.lenovo.club.app.page.messagecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MessageActivityNoticeFragment_ViewBinding implements Unbinder {
  private MessageActivityNoticeFragment target;

  public MessageActivityNoticeFragment_ViewBinding(MessageActivityNoticeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has a different type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.cl_message_center_title_v2, "field 'titleLayout'", ConstraintLayout.class);
    target.mTopBackImg = Utils.findRequiredViewAsType(source, R.id.iv_message_center_title_back, "field 'mTopBackImg'", ImageView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.message_center_loading, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_layout_image, "field 'mEmptyImg'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_layout_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageActivityNoticeFragment target = this.target;
    // unbind works only once: a second call throws because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.mTopBackImg = null;
    target.mLoadingLayout = null;
    target.mEmptyLayout = null;
    target.mEmptyImg = null;
    target.mEmptyTv = null;
  }
}
