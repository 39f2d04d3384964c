/*
 * Wraps the dialog_ai_order_input layout and exposes its ConstraintLayout root and seven children
 * as final fields, among them an EditText, an EmptyLayout and several TextViews. inflate creates
 * the tree, optionally adds it to a parent, and then calls bind. bind looks the children up one at
 * a time and throws on the first one that is missing. Because the fields are final and set once,
 * each binding stays tied to the tree it was built from.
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

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiOrderInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * The only editable view here; reading or listening to its text is left to the code that uses
   * this binding.
   */
  @NonNull
  public final EditText evInput;

  /**
   * Declared as a TextView despite its iv prefix, so text calls apply to it, not image calls; the
   * same holds for ivInoutRightInfo.
   */
  @NonNull
  public final TextView ivInoutBottomInfo;

  @NonNull
  public final TextView ivInoutRightInfo;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private DialogAiOrderInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull EditText evInput,
      @NonNull TextView ivInoutBottomInfo, @NonNull TextView ivInoutRightInfo,
      @NonNull ImageView ivTopClose, @NonNull TextView tvBottomBtn, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.evInput = evInput;
    this.ivInoutBottomInfo = ivInoutBottomInfo;
    this.ivInoutRightInfo = ivInoutRightInfo;
    this.ivTopClose = ivTopClose;
    this.tvBottomBtn = tvBottomBtn;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiOrderInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root, for example as
    // a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiOrderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only gives the root fitting layout params; inflate still returns the root
    // and not the parent, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_ai_order_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiOrderInputBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matters only for error reporting: if both ev_input and tv_top_title are
    // missing, the break at ev_input fires first, so the message names ev_input.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ev_input;
      EditText evInput = ViewBindings.findChildViewById(rootView, id);
      if (evInput == null) {
        break missingId;
      }

      id = R.id.iv_inout_bottom_info;
      TextView ivInoutBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInoutBottomInfo == null) {
        break missingId;
      }

      id = R.id.iv_inout_right_info;
      TextView ivInoutRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInoutRightInfo == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after every
      // child was found.
      return new DialogAiOrderInputBinding((ConstraintLayout) rootView, errorLayout, evInput,
          ivInoutBottomInfo, ivInoutRightInfo, ivTopClose, tvBottomBtn, tvTopTitle);
    }
    // Reached only by a break, so id still holds the failed lookup's id when it is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
