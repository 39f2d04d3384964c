/*
 * Binds the dialog_ai_page_order_logistics layout to a title, a close icon, a FrameLayout
 * container, a SlidingTabLayout and a ViewPager. Unlike the sibling dialog bindings, it has no
 * error layout. The inflate overloads create the tree and call bind, which finds each id in order.
 * bind constructs the binding only when all five views exist and the root is a ConstraintLayout;
 * otherwise it throws.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lenovo.club.app.R;

/**
 * Holds the view references only; pairing the tab strip with the pager, and filling the container,
 * is left to the caller.
 */
@SuppressWarnings("all")
public final class DialogAiPageOrderLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a FrameLayout so callers can add or replace child views in it directly.
   */
  @NonNull
  public final FrameLayout flSinglePackageContainer;

  @NonNull
  public final ImageView ivTopClose;

  /**
   * Field and layout id are both the camelCase tabLayout, unlike the snake_case ids elsewhere in
   * this layout.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * The pager needs an adapter set by the caller; the binding only gives typed access.
   */
  @NonNull
  public final ViewPager viewPager;

  private DialogAiPageOrderLogisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSinglePackageContainer, @NonNull ImageView ivTopClose,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvTopTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flSinglePackageContainer = flSinglePackageContainer;
    this.ivTopClose = ivTopClose;
    this.tabLayout = tabLayout;
    this.tvTopTitle = tvTopTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which is the view bind must search.
    View root = inflater.inflate(R.layout.dialog_ai_page_order_logistics, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageOrderLogisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the missing view's id ready for the error
    // message. Example: if viewPager is absent, four lookups pass, and the fifth breaks with id
    // equal to R.id.viewPager.
    missingId: {
      id = R.id.fl_single_package_container;
      FrameLayout flSinglePackageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSinglePackageContainer == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed.
      return new DialogAiPageOrderLogisticsBinding((ConstraintLayout) rootView,
          flSinglePackageContainer, ivTopClose, tabLayout, tvTopTitle, viewPager);
    }
    // Reports the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
