/*
 * Maps the dialog_ai_page_enterprise_vip_diamond_audit layout onto thirteen typed child-view
 * fields plus its ConstraintLayout root: a phone input, two FrameLayouts, five image views and
 * five text views. Callers either inflate the layout, which passes the new root to bind, or call
 * bind on an existing tree. bind looks up the thirteen ids in a fixed order and throws at the
 * first one missing. Only when all are present does it run the private constructor, so every field
 * of a returned binding is non-null and refers into that one tree.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.ClearEditText;

public final class DialogAiPageEnterpriseVipDiamondAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only field typed as ClearEditText; the view at et_phone must be that class or a subclass,
   * since bind casts to it.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flUploadLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPlusAction;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final ImageView ivUploadDelete;

  @NonNull
  public final ImageView ivUploadInfoTipThumb;

  @NonNull
  public final TextView tvBottomErrorTips;

  @NonNull
  public final TextView tvBottomSubmit;

  @NonNull
  public final TextView tvPhoneErrorTips;

  @NonNull
  public final TextView tvUploadErrorTips;

  @NonNull
  public final TextView tvUploadPic;

  /**
   * Private and reached only from bind, so all thirteen non-null guarantees rest on the checks
   * made there.
   */
  private DialogAiPageEnterpriseVipDiamondAuditBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText etPhone, @NonNull FrameLayout flLoading, @NonNull FrameLayout flUploadLayout, @NonNull ImageView ivCheck, @NonNull ImageView ivPlusAction, @NonNull ImageView ivTopClose, @NonNull ImageView ivUploadDelete, @NonNull ImageView ivUploadInfoTipThumb, @NonNull TextView tvBottomErrorTips, @NonNull TextView tvBottomSubmit, @NonNull TextView tvPhoneErrorTips, @NonNull TextView tvUploadErrorTips, @NonNull TextView tvUploadPic) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.flLoading = flLoading;
    this.flUploadLayout = flUploadLayout;
    this.ivCheck = ivCheck;
    this.ivPlusAction = ivPlusAction;
    this.ivTopClose = ivTopClose;
    this.ivUploadDelete = ivUploadDelete;
    this.ivUploadInfoTipThumb = ivUploadInfoTipThumb;
    this.tvBottomErrorTips = tvBottomErrorTips;
    this.tvBottomSubmit = tvBottomSubmit;
    this.tvPhoneErrorTips = tvPhoneErrorTips;
    this.tvUploadErrorTips = tvUploadErrorTips;
    this.tvUploadPic = tvUploadPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageEnterpriseVipDiamondAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attach; the inflater
    // then discards the root's own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageEnterpriseVipDiamondAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, and attaching
    // happens afterwards by hand. A true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_ai_page_enterprise_vip_diamond_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageEnterpriseVipDiamondAuditBinding bind(@NonNull View rootView) {
    int id;
    // Every break from this block carries the id of the lookup that returned null, and the throw
    // below turns it into a readable name. For example, if only iv_upload_delete is absent, the
    // six lookups before it succeed and the six after it never run.
    missingId: {
      id = R.id.et_phone;
      // The result is cast to ClearEditText on assignment, so a view of another class at this id
      // throws ClassCastException instead of breaking out to the missing-view message.
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.fl_upload_layout;
      FrameLayout flUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (flUploadLayout == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_plus_action;
      ImageView ivPlusAction = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusAction == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.iv_upload_delete;
      ImageView ivUploadDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadDelete == null) {
        break missingId;
      }

      id = R.id.iv_upload_info_tip_thumb;
      ImageView ivUploadInfoTipThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadInfoTipThumb == null) {
        break missingId;
      }

      id = R.id.tv_bottom_error_tips;
      TextView tvBottomErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_bottom_submit;
      TextView tvBottomSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSubmit == null) {
        break missingId;
      }

      id = R.id.tv_phone_error_tips;
      TextView tvPhoneErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_upload_error_tips;
      TextView tvUploadErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      TextView tvUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPic == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, which matches the lookup order above. The
      // root cast needs the view given to bind to be a ConstraintLayout.
      return new DialogAiPageEnterpriseVipDiamondAuditBinding((ConstraintLayout) rootView, etPhone, flLoading, flUploadLayout, ivCheck, ivPlusAction, ivTopClose, ivUploadDelete, ivUploadInfoTipThumb, tvBottomErrorTips, tvBottomSubmit, tvPhoneErrorTips, tvUploadErrorTips, tvUploadPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the fixed prefix and the resource
    // name, never as a null field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
