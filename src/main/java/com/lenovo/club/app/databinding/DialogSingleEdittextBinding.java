/*
 * Exposes the thirteen child views of the dialog_single_edittext layout, whose root is a
 * ConstraintLayout, as public final fields. These are two buttons, an edit text, a loading frame,
 * a constraint Group, two image views, the app's ToggleButton and five text views. Both inflate
 * overloads create the tree and delegate to bind, which performs thirteen ID lookups and builds
 * the holder only when every one succeeds. bind can also be called on an already inflated tree, as
 * long as it contains all thirteen IDs.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;

public final class DialogSingleEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * Group is a ConstraintLayout helper that controls the visibility of the views it references. It
   * has its own ID and is found and required like any child, so a layout without group_toggle
   * fails binding even if the grouped views are present.
   */
  @NonNull
  public final Group groupToggle;

  @NonNull
  public final ImageView ivClearEt;

  @NonNull
  public final ImageView ivExit;

  /**
   * Typed as the app's own ToggleButton from the widget.togglebutton package, not
   * android.widget.ToggleButton. The view with toggle_enable_sms must be that class.
   */
  @NonNull
  public final ToggleButton toggleEnableSms;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTipEt;

  @NonNull
  public final TextView tvTipSms;

  @NonNull
  public final TextView tvTitle;

  private DialogSingleEdittextBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull EditText etInput, @NonNull FrameLayout flLoading,
      @NonNull Group groupToggle, @NonNull ImageView ivClearEt, @NonNull ImageView ivExit,
      @NonNull ToggleButton toggleEnableSms, @NonNull TextView tvDesc, @NonNull TextView tvHint,
      @NonNull TextView tvTipEt, @NonNull TextView tvTipSms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etInput = etInput;
    this.flLoading = flLoading;
    this.groupToggle = groupToggle;
    this.ivClearEt = ivClearEt;
    this.ivExit = ivExit;
    this.toggleEnableSms = toggleEnableSms;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
    this.tvTipEt = tvTipEt;
    this.tvTipSms = tvTipSms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the ConstraintLayout root, and attachment is done
    // below by addView rather than by the inflater. Passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_single_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleEdittextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order. A miss at toggle_enable_sms, for example, skips the
    // remaining five (tv_desc through tv_title) and leaves id set to that entry.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.group_toggle;
      Group groupToggle = ViewBindings.findChildViewById(rootView, id);
      if (groupToggle == null) {
        break missingId;
      }

      id = R.id.iv_clear_et;
      ImageView ivClearEt = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEt == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.toggle_enable_sms;
      ToggleButton toggleEnableSms = ViewBindings.findChildViewById(rootView, id);
      if (toggleEnableSms == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_tip_et;
      TextView tvTipEt = ViewBindings.findChildViewById(rootView, id);
      if (tvTipEt == null) {
        break missingId;
      }

      id = R.id.tv_tip_sms;
      TextView tvTipSms = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. The root must be a ConstraintLayout or the
      // cast throws.
      return new DialogSingleEdittextBinding((ConstraintLayout) rootView, btnCancel, btnSure, etInput,
          flLoading, groupToggle, ivClearEt, ivExit, toggleEnableSms, tvDesc, tvHint, tvTipEt,
          tvTipSms, tvTitle);
    }
    // Reached only through a break. The resource name of the first missing ID becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
