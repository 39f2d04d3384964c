/*
 * Binds three views of a dialog layout to typed, non-null fields: a close image, a CommonTabLayout
 * and a ViewPager. Inflate builds the tree and bind looks each view up by ID, throwing a
 * NullPointerException for the first that is absent. Bind then stores all three with the
 * ConstraintLayout root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.lenovo.club.app.R;

public final class DialogAiPageSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopClose;

  /**
   * CommonTabLayout from the flyco tablayout library rather than Material's TabLayout. This class
   * only holds it and does not link it to viewpager, so any link between tabs and pages must be
   * set up where the binding is used.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private DialogAiPageSelectDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopClose, @NonNull CommonTabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivTopClose = ivTopClose;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual below, so bind gets the inflated root even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_ai_page_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      // If tab_layout is absent, id is left at tab_layout and viewpager is never looked up, so the
      // message names tab_layout.
      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogAiPageSelectDeviceBinding((ConstraintLayout) rootView, ivTopClose, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
