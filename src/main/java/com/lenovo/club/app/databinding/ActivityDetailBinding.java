/*
 * Gives typed access to the detail screen layout: a FrameLayout root holding a content container,
 * an error layout, a nested binding for an included placeholder layout, an error wrapper and a
 * title bar. inflate creates the tree and passes its root to bind, which checks each required
 * descendant in order. bind builds the binding only when all are present; otherwise it throws
 * NullPointerException naming the first missing id. activityRoot and rootView are the same view
 * object, taken by cast rather than by lookup.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityRoot;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * Nested binding over the included layout found under layout_fake.
   */
  @NonNull
  public final LayoutDetailFakeLoadingBinding layoutFake;

  @NonNull
  public final LinearLayout llErrorLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activityRoot,
      @NonNull FrameLayout container, @NonNull EmptyLayout errorLayout,
      @NonNull LayoutDetailFakeLoadingBinding layoutFake, @NonNull LinearLayout llErrorLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.container = container;
    this.errorLayout = errorLayout;
    this.layoutFake = layoutFake;
    this.llErrorLayout = llErrorLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so root is always this layout's own top view even
    // when a parent is given.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first required view that is missing.
    int id;
    missingId: {
      // The lookups below search only the root's descendants, so the root itself is taken directly
      // and exposed as activityRoot.
      FrameLayout activityRoot = (FrameLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.layout_fake;
      View layoutFake = ViewBindings.findChildViewById(rootView, id);
      if (layoutFake == null) {
        break missingId;
      }
      // Built only after the include's root has been found; the nested class resolves that
      // layout's children itself.
      LayoutDetailFakeLoadingBinding binding_layoutFake = LayoutDetailFakeLoadingBinding.bind(layoutFake);

      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView and activityRoot receive the same object, so getRoot() and activityRoot refer to
      // one view.
      return new ActivityDetailBinding((FrameLayout) rootView, activityRoot, container, errorLayout,
          binding_layoutFake, llErrorLayout, titleBar);
    }
    // id still holds whichever lookup failed last, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
