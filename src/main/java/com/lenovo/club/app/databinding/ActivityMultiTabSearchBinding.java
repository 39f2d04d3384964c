/*
 * Binds the multi-tab search screen: a ConstraintLayout root with a title bar, back button, top
 * background image, two tab labels, a tips text, an indicator view and a NoScrollViewPager.
 * inflate builds the tree from activity_multi_tab_search and passes the root to bind. bind checks
 * the eight children in the order they are declared and throws a NullPointerException naming the
 * first missing id. Only after all eight are found does it cast the root to ConstraintLayout and
 * construct the binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.userinfo.NoScrollViewPager;

public final class ActivityMultiTabSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvTabAi;

  @NonNull
  public final TextView tvTabSearch;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vIndicator;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private, so only bind creates instances, and only once every argument has been found.
   */
  private ActivityMultiTabSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivBack, @NonNull ImageView ivTopBg,
      @NonNull TextView tvTabAi, @NonNull TextView tvTabSearch, @NonNull TextView tvTips,
      @NonNull View vIndicator, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.tvTabAi = tvTabAi;
    this.tvTabSearch = tvTabSearch;
    this.tvTips = tvTips;
    this.vIndicator = vIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiTabSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching inside inflate would return the parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.activity_multi_tab_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiTabSearchBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its value after a break identifies the failed lookup.
    int id;
    missingId: {
      // For example, if cl_title_bar exists but iv_back does not, id ends as R.id.iv_back and the
      // exception names it.
      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_tab_ai;
      TextView tvTabAi = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAi == null) {
        break missingId;
      }

      id = R.id.tv_tab_search;
      TextView tvTabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSearch == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      // Typed as a plain View, so a view of any class with this id satisfies the lookup.
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout but lacks a
      // child fails with NullPointerException first, and with ClassCastException only when all
      // eight children exist.
      return new ActivityMultiTabSearchBinding((ConstraintLayout) rootView, clTitleBar, ivBack,
          ivTopBg, tvTabAi, tvTabSearch, tvTips, vIndicator, viewpager);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
