/*
 * Resolves the views of the dialog_ai_page_enterprise_vip_audit layout into typed fields: two
 * input fields, a FrameLayout, a close icon and five text views beneath a ConstraintLayout root.
 * The static inflate methods create the tree and pass its root to bind. bind looks up nine ids one
 * after another and constructs the binding only when every one is present. Instances hold no other
 * state, so a binding stays usable for as long as the caller keeps the inflated tree.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DialogAiPageEnterpriseVipAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ClearEditText while etEmail is a plain EditText, so each input must appear in the
   * layout as that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ClearEditText etCompanyName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final TextView tvBottomSubmit;

  @NonNull
  public final TextView tvCompanyErrorTips;

  @NonNull
  public final TextView tvCreditCodeErrorTips;

  @NonNull
  public final TextView tvCreditCodeResult;

  @NonNull
  public final TextView tvEmailErrorTips;

  /**
   * Arguments arrive in the same order bind looked them up, and each was already checked non-null
   * there.
   */
  private DialogAiPageEnterpriseVipAuditBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText etCompanyName, @NonNull EditText etEmail, @NonNull FrameLayout flLoading, @NonNull ImageView ivTopClose, @NonNull TextView tvBottomSubmit, @NonNull TextView tvCompanyErrorTips, @NonNull TextView tvCreditCodeErrorTips, @NonNull TextView tvCreditCodeResult, @NonNull TextView tvEmailErrorTips) {
    this.rootView = rootView;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.flLoading = flLoading;
    this.ivTopClose = ivTopClose;
    this.tvBottomSubmit = tvBottomSubmit;
    this.tvCompanyErrorTips = tvCompanyErrorTips;
    this.tvCreditCodeErrorTips = tvCreditCodeErrorTips;
    this.tvCreditCodeResult = tvCreditCodeResult;
    this.tvEmailErrorTips = tvEmailErrorTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageEnterpriseVipAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageEnterpriseVipAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_page_enterprise_vip_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads funnel into bind, so the missing-view check applies equally to freshly
    // inflated trees and to trees supplied from elsewhere.
    return bind(root);
  }

  @NonNull
  public static DialogAiPageEnterpriseVipAuditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_company_name;
      // The generic lookup infers ClearEditText from the target, so the cast happens here. A plain
      // EditText at et_company_name would throw ClassCastException before the null check runs.
      ClearEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.tv_bottom_submit;
      TextView tvBottomSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSubmit == null) {
        break missingId;
      }

      id = R.id.tv_company_error_tips;
      TextView tvCompanyErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_credit_code_error_tips;
      TextView tvCreditCodeErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCodeErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_credit_code_result;
      TextView tvCreditCodeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCodeResult == null) {
        break missingId;
      }

      id = R.id.tv_email_error_tips;
      TextView tvEmailErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorTips == null) {
        break missingId;
      }

      // Reached only if none of the nine lookups broke out of the block. The root cast fails
      // unless the view given to bind is a ConstraintLayout.
      return new DialogAiPageEnterpriseVipAuditBinding((ConstraintLayout) rootView, etCompanyName, etEmail, flLoading, ivTopClose, tvBottomSubmit, tvCompanyErrorTips, tvCreditCodeErrorTips, tvCreditCodeResult, tvEmailErrorTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tv_email_error_tips passes the first eight checks and then
    // throws with that id's full resource name appended to the prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
