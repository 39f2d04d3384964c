/*
 * Binds the views of MessageCenterHomeFragment by id and releases them again. The constructor
 * looks up each required view under source and stores it in the matching fragment field, which
 * initView and the other fragment methods then dereference. unbind sets those same fields and the
 * stored target to null, so a second unbind throws IllegalStateException.
 */
package com.lenovo.club.app.page.messagecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MessageCenterHomeFragment_ViewBinding implements Unbinder {
  private MessageCenterHomeFragment target;

  public MessageCenterHomeFragment_ViewBinding(MessageCenterHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type; the string
    // names the field in that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.message_center_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.mTopBackImg = Utils.findRequiredViewAsType(source, R.id.message_center_back_img, "field 'mTopBackImg'", ImageView.class);
    target.mSwitchLayout = Utils.findRequiredViewAsType(source, R.id.message_center_header_switch_layout, "field 'mSwitchLayout'", LinearLayout.class);
    target.mHeaderSwitchBtn = Utils.findRequiredViewAsType(source, R.id.message_center_header_switch, "field 'mHeaderSwitchBtn'", TextView.class);
    target.mHeaderSwitchCloseBtn = Utils.findRequiredViewAsType(source, R.id.message_center_header_switch_close, "field 'mHeaderSwitchCloseBtn'", ImageView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.message_center_loading, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_layout_image, "field 'mEmptyImg'", ImageView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_layout_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageCenterHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.titleLayout = null;
    target.mTopBackImg = null;
    target.mSwitchLayout = null;
    target.mHeaderSwitchBtn = null;
    target.mHeaderSwitchCloseBtn = null;
    target.mLoadingLayout = null;
    target.mEmptyLayout = null;
    target.mEmptyImg = null;
    target.mEmptyTv = null;
  }
}
