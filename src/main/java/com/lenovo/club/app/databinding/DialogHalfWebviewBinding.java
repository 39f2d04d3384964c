/*
 * Binds the dialog_half_webview layout to final fields for its title bar, an error layout, a web
 * view container and an image inside its own linear layout. Unlike the other child views, the
 * content panel field is the root view itself, so getRoot and clContentPanel return the same
 * object. inflate builds the tree and passes it to bind, which checks the remaining five children
 * in order and throws at the first one that is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogHalfWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout clContentPanel;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final LinearLayout llAds;

  private DialogHalfWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentPanel, @NonNull ConstraintLayout clTitleBar,
      @NonNull EmptyLayout errorLayout, @NonNull FrameLayout flWebviewContainer,
      @NonNull ImageView ivAds, @NonNull LinearLayout llAds) {
    this.rootView = rootView;
    this.clContentPanel = clContentPanel;
    this.clTitleBar = clTitleBar;
    this.errorLayout = errorLayout;
    this.flWebviewContainer = flWebviewContainer;
    this.ivAds = ivAds;
    this.llAds = llAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHalfWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHalfWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached during inflation, so the value bind receives is the layout root;
    // it is added to parent afterwards only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_half_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHalfWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The cast just below runs before any lookup, so a root that is not a ConstraintLayout fails
    // with ClassCastException even when children are also missing.
    missingId: {
      // The root view itself is the content panel.
      ConstraintLayout clContentPanel = (ConstraintLayout) rootView;

      // findChildViewById skips the root, so the content panel could not be found this way; that
      // is why it is taken from rootView above instead.
      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      // EmptyLayout is a type from this app, and a view under error_layout of another class fails
      // the assignment with ClassCastException.
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      id = R.id.iv_ads;
      ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      // If iv_ads exists but ll_ads does not, the block exits here with id equal to R.id.ll_ads,
      // and that name appears in the exception.
      id = R.id.ll_ads;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as clContentPanel.
      return new DialogHalfWebviewBinding((ConstraintLayout) rootView, clContentPanel, clTitleBar,
          errorLayout, flWebviewContainer, ivAds, llAds);
    }
    // Only the first missing ID is reported, because the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
