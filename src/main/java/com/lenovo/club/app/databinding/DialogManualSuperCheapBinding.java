/*
 * Inflates dialog_manual_super_cheap, or binds an existing tree, and exposes seven required child
 * views beside a RelativeLayout root. Each inflate path hands its tree to bind. bind checks the
 * ids one after another, starting with iv_super_cheap_close. It returns a fully populated binding,
 * or it throws a NullPointerException carrying the resource name of the first id it could not
 * resolve.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class DialogManualSuperCheapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSuperCheapClose;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout rlManualContent;

  @NonNull
  public final RelativeLayout rlManualLoading;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final TextView tvManualContent;

  @NonNull
  public final TextView tvManualTitle;

  private DialogManualSuperCheapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSuperCheapClose, @NonNull LoadingBar loadingBar,
      @NonNull RelativeLayout rlManualContent, @NonNull RelativeLayout rlManualLoading,
      @NonNull ScrollView scContent, @NonNull TextView tvManualContent,
      @NonNull TextView tvManualTitle) {
    this.rootView = rootView;
    this.ivSuperCheapClose = ivSuperCheapClose;
    this.loadingBar = loadingBar;
    this.rlManualContent = rlManualContent;
    this.rlManualLoading = rlManualLoading;
    this.scContent = scContent;
    this.tvManualContent = tvManualContent;
    this.tvManualTitle = tvManualTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualSuperCheapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-derived layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualSuperCheapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The attachment, if any, comes from addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_manual_super_cheap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualSuperCheapBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Success returns from inside it. Each failed lookup breaks out with id still
    // set to the view being sought, so control reaches the throw only with the id of the first
    // absent view.
    missingId: {
      id = R.id.iv_super_cheap_close;
      ImageView ivSuperCheapClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperCheapClose == null) {
        break missingId;
      }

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

      id = R.id.tv_manual_content;
      TextView tvManualContent = ViewBindings.findChildViewById(rootView, id);
      if (tvManualContent == null) {
        break missingId;
      }

      id = R.id.tv_manual_title;
      TextView tvManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTitle == null) {
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout; any other type fails with
      // ClassCastException after the seven lookups.
      return new DialogManualSuperCheapBinding((RelativeLayout) rootView, ivSuperCheapClose,
          loadingBar, rlManualContent, rlManualLoading, scContent, tvManualContent, tvManualTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
