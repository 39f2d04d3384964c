/*
 * Binds each view field of MySettingsFragment to its view in the inflated layout, and later clears
 * them. The constructor looks up every id with the required-view helpers, which fail and name the
 * quoted field if a view is missing or of the wrong type. unbind sets each field back to null and
 * drops the target reference, so a second unbind throws.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;

public class MySettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until the first unbind,
   * and that null is how a repeated unbind is detected.
   */
  private MySettingsFragment target;

  /**
   * Called from ButterKnife.bind with the fragment and its freshly inflated root view; every field
   * is assigned before the fragment's initView runs.
   */
  public MySettingsFragment_ViewBinding(MySettingsFragment target, View source) {
    this.target = target;

    target.addressPageRl = Utils.findRequiredView(source, R.id.address_page_rl, "field 'addressPageRl'");
    // The typed lookup also casts, so a layout view of another class under this id fails here and
    // not later in setToggleChanged.
    target.replyNoticeBtn = Utils.findRequiredViewAsType(source, R.id.reply_notice_accept_btn, "field 'replyNoticeBtn'", ToggleButton.class);
    target.sysNoticeBtn = Utils.findRequiredViewAsType(source, R.id.sys_notice_accept_btn, "field 'sysNoticeBtn'", ToggleButton.class);
    target.replyNoticeRl = Utils.findRequiredView(source, R.id.reply_notice_accept_rl, "field 'replyNoticeRl'");
    target.sysNoticeRl = Utils.findRequiredView(source, R.id.sys_notice_accept_rl, "field 'sysNoticeRl'");
    target.clearCacheRl = Utils.findRequiredView(source, R.id.clear_cache_rl, "field 'clearCacheRl'");
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.clearUpdateRl = Utils.findRequiredView(source, R.id.check_update_rl, "field 'clearUpdateRl'");
    target.aboutClubRl = Utils.findRequiredView(source, R.id.about_page_rl, "field 'aboutClubRl'");
    target.feedbackRl = Utils.findRequiredView(source, R.id.feedback_page_rl, "field 'feedbackRl'");
    target.faceRl = Utils.findRequiredView(source, R.id.face_page_rl, "field 'faceRl'");
    target.accountAndSecurityCl = Utils.findRequiredView(source, R.id.account_and_security_cl, "field 'accountAndSecurityCl'");
    target.notificationSettingCl = Utils.findRequiredView(source, R.id.notification_setting_cl, "field 'notificationSettingCl'");
    target.tvNotificationSettingStatus = Utils.findRequiredViewAsType(source, R.id.tv_notification_open_state, "field 'tvNotificationSettingStatus'", TextView.class);
    target.permissionRl = Utils.findRequiredView(source, R.id.permission_page_rl, "field 'permissionRl'");
    target.darkPageRl = Utils.findRequiredView(source, R.id.dark_page_rl, "field 'darkPageRl'");
    target.invoiceRl = Utils.findRequiredView(source, R.id.invoice_page_rl, "field 'invoiceRl'");
    target.exitRl = Utils.findRequiredView(source, R.id.exit_rl, "field 'exitRl'");
    target.ivRed = Utils.findRequiredView(source, R.id.iv_red, "field 'ivRed'");
    target.mArticleImagePreviewBtn = Utils.findRequiredViewAsType(source, R.id.article_image_preview_btn, "field 'mArticleImagePreviewBtn'", ToggleButton.class);
    target.mArticleImagePreview = Utils.findRequiredViewAsType(source, R.id.article_image_preview, "field 'mArticleImagePreview'", RelativeLayout.class);
    target.mModeChangeView = Utils.findRequiredView(source, R.id.mode_change_rl, "field 'mModeChangeView'");
  }

  @Override
  public void unbind() {
    MySettingsFragment target = this.target;
    // A second unbind fails loudly here instead of silently setting fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's receiver sees null views and skips its badge and exit-row
    // updates.
    target.addressPageRl = null;
    target.replyNoticeBtn = null;
    target.sysNoticeBtn = null;
    target.replyNoticeRl = null;
    target.sysNoticeRl = null;
    target.clearCacheRl = null;
    target.mTvCacheSize = null;
    target.clearUpdateRl = null;
    target.aboutClubRl = null;
    target.feedbackRl = null;
    target.faceRl = null;
    target.accountAndSecurityCl = null;
    target.notificationSettingCl = null;
    target.tvNotificationSettingStatus = null;
    target.permissionRl = null;
    target.darkPageRl = null;
    target.invoiceRl = null;
    target.exitRl = null;
    target.ivRed = null;
    target.mArticleImagePreviewBtn = null;
    target.mArticleImagePreview = null;
    target.mModeChangeView = null;
  }
}
