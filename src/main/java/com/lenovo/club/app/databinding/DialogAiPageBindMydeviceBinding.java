/*
 * Wraps the view tree of the dialog_ai_page_bind_mydevice layout and exposes five children as
 * typed fields: a text view, an edit field, an image, a CommonTabLayout and an AdvancedWebView.
 * The inflate methods inflate the layout and call bind. bind finds each child by id and constructs
 * the object only after every lookup has succeeded, so no public field is ever null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flyco.tablayout.CommonTabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mallweb.view.AdvancedWebView;

public final class DialogAiPageBindMydeviceBinding implements ViewBinding {
  /**
   * Handed out by getRoot. The cast in bind requires a ConstraintLayout root and throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final AdvancedWebView wvDialogContent;

  /**
   * Private, so bind is the only place that builds instances, after its null checks.
   */
  private DialogAiPageBindMydeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm, @NonNull EditText etIdNumber, @NonNull ImageView imgCloseDialog, @NonNull CommonTabLayout tabLayout, @NonNull AdvancedWebView wvDialogContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etIdNumber = etIdNumber;
    this.imgCloseDialog = imgCloseDialog;
    this.tabLayout = tabLayout;
    this.wvDialogContent = wvDialogContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageBindMydeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageBindMydeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the addView below does it and
    // fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_ai_page_bind_mydevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageBindMydeviceBinding bind(@NonNull View rootView) {
    int id;
    // Searched in the order btn_confirm, et_id_number, img_close_dialog, tab_layout,
    // wv_dialog_content. id is set before each search, so a break leaves it on the first id that
    // was not found.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.wv_dialog_content;
      AdvancedWebView wvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (wvDialogContent == null) {
        break missingId;
      }

      return new DialogAiPageBindMydeviceBinding((ConstraintLayout) rootView, btnConfirm, etIdNumber, imgCloseDialog, tabLayout, wvDialogContent);
    }
    // If tab_layout is absent, for example, the message ends with package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
