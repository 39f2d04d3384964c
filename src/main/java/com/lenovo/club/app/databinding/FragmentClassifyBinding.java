/*
 * Binds the fragment_classify layout, whose root is a LinearLayout, to five typed fields: a
 * FrameLayout container, a ListView, an EmptyLayout, an ImageView and a ClassifyTitlebar. Either
 * inflate overload inflates the layout and then calls bind, which can also be used on a root
 * inflated elsewhere. Bind looks up the ids one after another and stops at the first that is
 * absent, throwing a NullPointerException with its name. When all five are present, the private
 * constructor stores them once in final fields.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.ClassifyTitlebar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout classifyContainer;

  @NonNull
  public final ListView classifyMainlist;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivAiEntry;

  @NonNull
  public final ClassifyTitlebar toolbar;

  private FragmentClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout classifyContainer, @NonNull ListView classifyMainlist,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView ivAiEntry,
      @NonNull ClassifyTitlebar toolbar) {
    this.rootView = rootView;
    this.classifyContainer = classifyContainer;
    this.classifyMainlist = classifyMainlist;
    this.errorLayout = errorLayout;
    this.ivAiEntry = ivAiEntry;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the root is added to the parent only in the branch below.
    View root = inflater.inflate(R.layout.fragment_classify, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.classify_container;
      FrameLayout classifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (classifyContainer == null) {
        break missingId;
      }

      id = R.id.classify_mainlist;
      ListView classifyMainlist = ViewBindings.findChildViewById(rootView, id);
      if (classifyMainlist == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // The view under error_layout must be an EmptyLayout; a view of another class throws
      // ClassCastException here.
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_ai_entry;
      ImageView ivAiEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivAiEntry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Any view with the toolbar id under this root must be a ClassifyTitlebar for this
      // assignment to succeed.
      ClassifyTitlebar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five checks have passed at this point, so every argument is non-null.
      return new FragmentClassifyBinding((LinearLayout) rootView, classifyContainer,
          classifyMainlist, errorLayout, ivAiEntry, toolbar);
    }
    // For example, if only iv_ai_entry were missing, the first three lookups pass, the fourth
    // breaks, and this names iv_ai_entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
