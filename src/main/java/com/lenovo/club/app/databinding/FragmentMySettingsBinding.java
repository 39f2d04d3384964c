/*
 * Wraps the settings screen's inflated layout so callers get typed, non-null references to its
 * rows, toggles, arrows and text views instead of doing their own lookups. Callers enter through
 * either inflate overload, which builds the view tree and hands it to bind, or call bind directly
 * on a tree they already have. bind resolves every required child by id, in a fixed order, and
 * then passes all of them to the private constructor. If any child is absent, no binding is built
 * and bind throws an exception that names the first missing id. The instance keeps no other state,
 * and its fields never change after construction.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;

/**
 * Instances come only from bind, because the constructor is private, so every public field has
 * passed bind's null check.
 */
public final class FragmentMySettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView aboutPageArraw;

  @NonNull
  public final RelativeLayout aboutPageRl;

  @NonNull
  public final ConstraintLayout accountAndSecurityCl;

  @NonNull
  public final ImageView addressPageArraw;

  @NonNull
  public final RelativeLayout addressPageRl;

  @NonNull
  public final RelativeLayout articleImagePreview;

  /**
   * This type is the app's own ToggleButton widget, not android.widget.ToggleButton, so callers
   * must use the methods of that widget class.
   */
  @NonNull
  public final ToggleButton articleImagePreviewBtn;

  @NonNull
  public final ImageView checkUpdateArraw;

  @NonNull
  public final RelativeLayout checkUpdateRl;

  @NonNull
  public final RelativeLayout clearCacheRl;

  @NonNull
  public final RelativeLayout darkPageRl;

  @NonNull
  public final RelativeLayout exitRl;

  @NonNull
  public final ImageView facePageArraw;

  @NonNull
  public final RelativeLayout facePageRl;

  @NonNull
  public final ImageView feedbackPageArraw;

  @NonNull
  public final RelativeLayout feedbackPageRl;

  @NonNull
  public final RelativeLayout invoicePageRl;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView modeChangeArrow;

  @NonNull
  public final RelativeLayout modeChangeRl;

  @NonNull
  public final ConstraintLayout notificationSettingCl;

  @NonNull
  public final ImageView permissionPageArraw;

  @NonNull
  public final RelativeLayout permissionPageRl;

  @NonNull
  public final ToggleButton replyNoticeAcceptBtn;

  @NonNull
  public final RelativeLayout replyNoticeAcceptRl;

  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final ToggleButton sysNoticeAcceptBtn;

  @NonNull
  public final RelativeLayout sysNoticeAcceptRl;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvNotificationOpenState;

  @NonNull
  public final ImageView vArrow;

  /**
   * The constructor stores each argument as given and checks nothing, so it relies on bind having
   * already rejected nulls. Its parameter order must match the argument list in bind exactly.
   */
  private FragmentMySettingsBinding(@NonNull ScrollView rootView, @NonNull ImageView aboutPageArraw,
      @NonNull RelativeLayout aboutPageRl, @NonNull ConstraintLayout accountAndSecurityCl,
      @NonNull ImageView addressPageArraw, @NonNull RelativeLayout addressPageRl,
      @NonNull RelativeLayout articleImagePreview, @NonNull ToggleButton articleImagePreviewBtn,
      @NonNull ImageView checkUpdateArraw, @NonNull RelativeLayout checkUpdateRl,
      @NonNull RelativeLayout clearCacheRl, @NonNull RelativeLayout darkPageRl,
      @NonNull RelativeLayout exitRl, @NonNull ImageView facePageArraw,
      @NonNull RelativeLayout facePageRl, @NonNull ImageView feedbackPageArraw,
      @NonNull RelativeLayout feedbackPageRl, @NonNull RelativeLayout invoicePageRl,
      @NonNull ImageView ivRed, @NonNull ImageView modeChangeArrow,
      @NonNull RelativeLayout modeChangeRl, @NonNull ConstraintLayout notificationSettingCl,
      @NonNull ImageView permissionPageArraw, @NonNull RelativeLayout permissionPageRl,
      @NonNull ToggleButton replyNoticeAcceptBtn, @NonNull RelativeLayout replyNoticeAcceptRl,
      @NonNull LinearLayout rootview, @NonNull ToggleButton sysNoticeAcceptBtn,
      @NonNull RelativeLayout sysNoticeAcceptRl, @NonNull TextView tvCacheSize,
      @NonNull TextView tvNotificationOpenState, @NonNull ImageView vArrow) {
    this.rootView = rootView;
    this.aboutPageArraw = aboutPageArraw;
    this.aboutPageRl = aboutPageRl;
    this.accountAndSecurityCl = accountAndSecurityCl;
    this.addressPageArraw = addressPageArraw;
    this.addressPageRl = addressPageRl;
    this.articleImagePreview = articleImagePreview;
    this.articleImagePreviewBtn = articleImagePreviewBtn;
    this.checkUpdateArraw = checkUpdateArraw;
    this.checkUpdateRl = checkUpdateRl;
    this.clearCacheRl = clearCacheRl;
    this.darkPageRl = darkPageRl;
    this.exitRl = exitRl;
    this.facePageArraw = facePageArraw;
    this.facePageRl = facePageRl;
    this.feedbackPageArraw = feedbackPageArraw;
    this.feedbackPageRl = feedbackPageRl;
    this.invoicePageRl = invoicePageRl;
    this.ivRed = ivRed;
    this.modeChangeArrow = modeChangeArrow;
    this.modeChangeRl = modeChangeRl;
    this.notificationSettingCl = notificationSettingCl;
    this.permissionPageArraw = permissionPageArraw;
    this.permissionPageRl = permissionPageRl;
    this.replyNoticeAcceptBtn = replyNoticeAcceptBtn;
    this.replyNoticeAcceptRl = replyNoticeAcceptRl;
    this.rootview = rootview;
    this.sysNoticeAcceptBtn = sysNoticeAcceptBtn;
    this.sysNoticeAcceptRl = sysNoticeAcceptRl;
    this.tvCacheSize = tvCacheSize;
    this.tvNotificationOpenState = tvNotificationOpenState;
    this.vArrow = vArrow;
  }

  /**
   * This returns the ScrollView cast in bind, which is the same object that was inflated or passed
   * to bind, never the inner rootview LinearLayout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated tree gets no layout params from a container and is attached
   * nowhere. The caller has to add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching is deliberate. Given parent and true,
    // LayoutInflater.inflate returns the parent rather than the layout's own root, and bind would
    // then search the wrong tree and cast the wrong view. The parent is still passed so the root
    // gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_my_settings, parent, false);
    // When attachToParent is true, parent must not be null, because the addView call here would
    // fail on a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts a tree built elsewhere, for example by a fragment's own inflation. The tree's
   * root must be a ScrollView, and every listed id must resolve to a view of the expected type
   * among its descendants.
   */
  @NonNull
  public static FragmentMySettingsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // The labeled block lets any failed lookup leave with a single break, while id still holds the
    // id that failed. Only a complete pass reaches the return at the end of the block. For
    // example, if about_page_arraw is found but about_page_rl is not, the block exits with id
    // equal to R.id.about_page_rl, and the error names that view.
    missingId: {
      id = R.id.about_page_arraw;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. The assignment to a typed local assumes that the view found really has that type.
      ImageView aboutPageArraw = ViewBindings.findChildViewById(rootView, id);
      if (aboutPageArraw == null) {
        break missingId;
      }

      id = R.id.about_page_rl;
      RelativeLayout aboutPageRl = ViewBindings.findChildViewById(rootView, id);
      if (aboutPageRl == null) {
        break missingId;
      }

      id = R.id.account_and_security_cl;
      ConstraintLayout accountAndSecurityCl = ViewBindings.findChildViewById(rootView, id);
      if (accountAndSecurityCl == null) {
        break missingId;
      }

      id = R.id.address_page_arraw;
      ImageView addressPageArraw = ViewBindings.findChildViewById(rootView, id);
      if (addressPageArraw == null) {
        break missingId;
      }

      id = R.id.address_page_rl;
      RelativeLayout addressPageRl = ViewBindings.findChildViewById(rootView, id);
      if (addressPageRl == null) {
        break missingId;
      }

      id = R.id.article_image_preview;
      RelativeLayout articleImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (articleImagePreview == null) {
        break missingId;
      }

      id = R.id.article_image_preview_btn;
      ToggleButton articleImagePreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (articleImagePreviewBtn == null) {
        break missingId;
      }

      id = R.id.check_update_arraw;
      ImageView checkUpdateArraw = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateArraw == null) {
        break missingId;
      }

      id = R.id.check_update_rl;
      RelativeLayout checkUpdateRl = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateRl == null) {
        break missingId;
      }

      id = R.id.clear_cache_rl;
      RelativeLayout clearCacheRl = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheRl == null) {
        break missingId;
      }

      id = R.id.dark_page_rl;
      RelativeLayout darkPageRl = ViewBindings.findChildViewById(rootView, id);
      if (darkPageRl == null) {
        break missingId;
      }

      id = R.id.exit_rl;
      RelativeLayout exitRl = ViewBindings.findChildViewById(rootView, id);
      if (exitRl == null) {
        break missingId;
      }

      id = R.id.face_page_arraw;
      ImageView facePageArraw = ViewBindings.findChildViewById(rootView, id);
      if (facePageArraw == null) {
        break missingId;
      }

      id = R.id.face_page_rl;
      RelativeLayout facePageRl = ViewBindings.findChildViewById(rootView, id);
      if (facePageRl == null) {
        break missingId;
      }

      id = R.id.feedback_page_arraw;
      ImageView feedbackPageArraw = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPageArraw == null) {
        break missingId;
      }

      id = R.id.feedback_page_rl;
      RelativeLayout feedbackPageRl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPageRl == null) {
        break missingId;
      }

      id = R.id.invoice_page_rl;
      RelativeLayout invoicePageRl = ViewBindings.findChildViewById(rootView, id);
      if (invoicePageRl == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.mode_change_arrow;
      ImageView modeChangeArrow = ViewBindings.findChildViewById(rootView, id);
      if (modeChangeArrow == null) {
        break missingId;
      }

      id = R.id.mode_change_rl;
      RelativeLayout modeChangeRl = ViewBindings.findChildViewById(rootView, id);
      if (modeChangeRl == null) {
        break missingId;
      }

      id = R.id.notification_setting_cl;
      ConstraintLayout notificationSettingCl = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingCl == null) {
        break missingId;
      }

      id = R.id.permission_page_arraw;
      ImageView permissionPageArraw = ViewBindings.findChildViewById(rootView, id);
      if (permissionPageArraw == null) {
        break missingId;
      }

      id = R.id.permission_page_rl;
      RelativeLayout permissionPageRl = ViewBindings.findChildViewById(rootView, id);
      if (permissionPageRl == null) {
        break missingId;
      }

      id = R.id.reply_notice_accept_btn;
      ToggleButton replyNoticeAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyNoticeAcceptBtn == null) {
        break missingId;
      }

      id = R.id.reply_notice_accept_rl;
      RelativeLayout replyNoticeAcceptRl = ViewBindings.findChildViewById(rootView, id);
      if (replyNoticeAcceptRl == null) {
        break missingId;
      }

      // The id here is rootview, which is a child LinearLayout. It is not the rootView parameter
      // being searched.
      id = R.id.rootview;
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.sys_notice_accept_btn;
      ToggleButton sysNoticeAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (sysNoticeAcceptBtn == null) {
        break missingId;
      }

      id = R.id.sys_notice_accept_rl;
      RelativeLayout sysNoticeAcceptRl = ViewBindings.findChildViewById(rootView, id);
      if (sysNoticeAcceptRl == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_notification_open_state;
      TextView tvNotificationOpenState = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationOpenState == null) {
        break missingId;
      }

      id = R.id.v_arrow;
      ImageView vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. If the root is not a ScrollView, a
      // ClassCastException is thrown here instead of the missing-view error.
      return new FragmentMySettingsBinding((ScrollView) rootView, aboutPageArraw, aboutPageRl,
          accountAndSecurityCl, addressPageArraw, addressPageRl, articleImagePreview,
          articleImagePreviewBtn, checkUpdateArraw, checkUpdateRl, clearCacheRl, darkPageRl,
          exitRl, facePageArraw, facePageRl, feedbackPageArraw, feedbackPageRl, invoicePageRl,
          ivRed, modeChangeArrow, modeChangeRl, notificationSettingCl, permissionPageArraw,
          permissionPageRl, replyNoticeAcceptBtn, replyNoticeAcceptRl, rootview, sysNoticeAcceptBtn,
          sysNoticeAcceptRl, tvCacheSize, tvNotificationOpenState, vArrow);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding entirely, and no partly filled binding is returned. Only the
    // first missing id in lookup order is reported, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
