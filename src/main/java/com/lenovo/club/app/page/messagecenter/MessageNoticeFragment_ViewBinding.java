/*
 * Ties the views of a MessageNoticeFragment layout to the fragment's fields and clears them again.
 * The constructor finds seven views by resource id in the source view and casts each to its field
 * type. Butter Knife's findRequiredViewAsType throws when an id is missing, so a layout lacking a
 * required view fails at binding time. unbind nulls those fields and releases the fragment
 * reference, after which the views must not be used.
 */
package com.lenovo.club.app.page.messagecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MessageNoticeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private MessageNoticeFragment target;

  public MessageNoticeFragment_ViewBinding(MessageNoticeFragment target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.message_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.message_logistics_loading, "field 'mLoadingLayout'", RelativeLayout.class);
    target.tv_message_title = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tv_message_title'", TextView.class);
    target.img_message_back = Utils.findRequiredViewAsType(source, R.id.img_message_back, "field 'img_message_back'", ImageView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_logistics_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_layout_logistics_image, "field 'mEmptyImg'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_layout_logistics_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNoticeFragment target = this.target;
    // A second unbind throws instead of passing silently, which exposes a repeated release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.mLoadingLayout = null;
    target.tv_message_title = null;
    target.img_message_back = null;
    target.mEmptyLayout = null;
    target.mEmptyImg = null;
    target.mEmptyTv = null;
  }
}
