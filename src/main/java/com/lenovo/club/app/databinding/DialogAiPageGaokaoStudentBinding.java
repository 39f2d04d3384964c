/*
 * Binds the dialog_ai_page_gaokao_student layout, giving typed access to eleven child views under
 * a ConstraintLayout root, including a checkbox, an EmptyLayout, a RecyclerView and several text
 * views. Both inflate overloads end in bind, which checks the eleven ids in a fixed order. bind
 * constructs the binding only when all are present; otherwise it throws with the name of the first
 * absent id. The first seven fields match DialogAiPageEnterpriseProfileBinding in name, class and
 * id, and this layout adds four more text views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiPageGaokaoStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAiQuestionCheckbox;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final RecyclerView rvInfoList;

  @NonNull
  public final TextView tvBottomCancel;

  @NonNull
  public final TextView tvBottomSubmit;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvJumpCertification;

  @NonNull
  public final TextView tvNameCertification;

  @NonNull
  public final TextView tvTabDesc;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * All eleven views plus the root arrive already null-checked by bind, the only caller.
   */
  private DialogAiPageGaokaoStudentBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAiQuestionCheckbox, @NonNull EmptyLayout errorLayout, @NonNull ImageView ivTopClose, @NonNull RecyclerView rvInfoList, @NonNull TextView tvBottomCancel, @NonNull TextView tvBottomSubmit, @NonNull TextView tvBottomTip, @NonNull TextView tvJumpCertification, @NonNull TextView tvNameCertification, @NonNull TextView tvTabDesc, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.cbAiQuestionCheckbox = cbAiQuestionCheckbox;
    this.errorLayout = errorLayout;
    this.ivTopClose = ivTopClose;
    this.rvInfoList = rvInfoList;
    this.tvBottomCancel = tvBottomCancel;
    this.tvBottomSubmit = tvBottomSubmit;
    this.tvBottomTip = tvBottomTip;
    this.tvJumpCertification = tvJumpCertification;
    this.tvNameCertification = tvNameCertification;
    this.tvTabDesc = tvTabDesc;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageGaokaoStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root is returned detached, and its layout_
    // attributes are dropped because no container resolves them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageGaokaoStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. If true were
    // passed, it would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_ai_page_gaokao_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageGaokaoStudentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in sequence inside a labelled block. A null result breaks out with id still
    // set, so the throw after the block can report which view was missing.
    missingId: {
      id = R.id.cb_ai_question_checkbox;
      CheckBox cbAiQuestionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cbAiQuestionCheckbox == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.rv_info_list;
      RecyclerView rvInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_cancel;
      TextView tvBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_submit;
      TextView tvBottomSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSubmit == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      // Checked only after the first seven lookups succeed; when several views are absent, the
      // message names just the earliest of them in this order.
      id = R.id.tv_jump_certification;
      TextView tvJumpCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpCertification == null) {
        break missingId;
      }

      id = R.id.tv_name_certification;
      TextView tvNameCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCertification == null) {
        break missingId;
      }

      id = R.id.tv_tab_desc;
      TextView tvTabDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDesc == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even though every child lookup succeeded.
      return new DialogAiPageGaokaoStudentBinding((ConstraintLayout) rootView, cbAiQuestionCheckbox, errorLayout, ivTopClose, rvInfoList, tvBottomCancel, tvBottomSubmit, tvBottomTip, tvJumpCertification, tvNameCertification, tvTabDesc, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure callers see, with the full package:type/entry resource
    // name of the missing id appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
