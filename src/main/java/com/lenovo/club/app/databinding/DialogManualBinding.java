/*
 * Inflates the dialog_manual layout, or wraps a tree that is already inflated, and exposes eight
 * required child views as final fields beside a RelativeLayout root. Both inflate overloads end in
 * bind. bind looks up each id in a fixed order. It builds the binding only after every view is
 * found. Otherwise it throws and names the first id it could not find, so a returned instance
 * never holds a null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class DialogManualBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout rlManualContent;

  @NonNull
  public final RelativeLayout rlManualLoading;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final TextView tvManualConfirm;

  @NonNull
  public final TextView tvManualContent;

  /**
   * It is typed as a plain View, so bind accepts any widget that carries the tv_manual_divider id.
   */
  @NonNull
  public final View tvManualDivider;

  @NonNull
  public final TextView tvManualTitle;

  private DialogManualBinding(@NonNull RelativeLayout rootView, @NonNull LoadingBar loadingBar,
      @NonNull RelativeLayout rlManualContent, @NonNull RelativeLayout rlManualLoading,
      @NonNull ScrollView scContent, @NonNull TextView tvManualConfirm,
      @NonNull TextView tvManualContent, @NonNull View tvManualDivider,
      @NonNull TextView tvManualTitle) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.rlManualContent = rlManualContent;
    this.rlManualLoading = rlManualLoading;
    this.scContent = scContent;
    this.tvManualConfirm = tvManualConfirm;
    this.tvManualContent = tvManualContent;
    this.tvManualDivider = tvManualDivider;
    this.tvManualTitle = tvManualTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and is attached nowhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. The addView below does the attaching, so the view is added only once.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. A failed lookup breaks out with id still set, so the message
    // below names the first missing view in lookup order. For example, if only tv_manual_title is
    // absent, the message ends in that id's resource name.
    int id;
    missingId: {
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rl_manual_content;
      RelativeLayout rlManualContent = ViewBindings.findChildViewById(rootView, id);
      if (rlManualContent == null) {
        break missingId;
      }

      id = R.id.rl_manual_loading;
      RelativeLayout rlManualLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlManualLoading == null) {
        break missingId;
      }

      id = R.id.sc_content;
      ScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tv_manual_confirm;
      TextView tvManualConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvManualConfirm == null) {
        break missingId;
      }

      id = R.id.tv_manual_content;
      TextView tvManualContent = ViewBindings.findChildViewById(rootView, id);
      if (tvManualContent == null) {
        break missingId;
      }

      id = R.id.tv_manual_divider;
      View tvManualDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvManualDivider == null) {
        break missingId;
      }

      id = R.id.tv_manual_title;
      TextView tvManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout; any other root type
      // throws ClassCastException here, even after all eight lookups passed.
      return new DialogManualBinding((RelativeLayout) rootView, loadingBar, rlManualContent,
          rlManualLoading, scContent, tvManualConfirm, tvManualContent, tvManualDivider,
          tvManualTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
