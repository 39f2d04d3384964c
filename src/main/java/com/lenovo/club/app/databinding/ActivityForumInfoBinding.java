/*
 * Gives typed access to the forum info screen, whose layout combines an app bar with a collapsing
 * toolbar, a sliding tab strip over a ViewPager, a radio group of ordering buttons, a horizontal
 * moderator list, counters and an error layout. bind finds 24 required descendants in a fixed
 * order and returns a binding only when every one is present. Otherwise it throws
 * NullPointerException naming the first absent id. The inflate overloads create the view tree and
 * delegate to bind, so each instance has every field set. Nothing here links the views to each
 * other; tabs, pager and radio buttons are only located.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

import it.sephiroth.android.library.widget.HListView;

public final class ActivityForumInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The field name and its resource id share the spelling btn_defualt; renaming one without the
   * other breaks the build at the R.id reference.
   */
  @NonNull
  public final RadioButton btnDefualt;

  @NonNull
  public final RadioButton btnDigest;

  @NonNull
  public final RadioButton btnNewly;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * HListView comes from a third-party widget library and is located like any framework view.
   */
  @NonNull
  public final HListView hlvModerators;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivAddArticle;

  @NonNull
  public final ImageView ivAddArticleError;

  @NonNull
  public final ImageView ivEmptyBack;

  @NonNull
  public final ImageView ivStartState;

  @NonNull
  public final LinearLayout llFollowView;

  @NonNull
  public final LinearLayout llModerators;

  @NonNull
  public final LinearLayout llMsgLayout;

  /**
   * The group and its three RadioButtons are bound separately; checked state is neither read nor
   * set here.
   */
  @NonNull
  public final RadioGroup rgOrderby;

  /**
   * The tab strip and the ViewPager are separate fields; pairing them is left to the caller.
   */
  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView titleNameError;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvArticleCountAdd;

  @NonNull
  public final TextView tvForumName;

  @NonNull
  public final TextView tvstartStatus;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments are positional and match field order. Swapping two of the same type, such as two
   * ImageViews or two TextViews, still compiles but binds the wrong views.
   */
  private ActivityForumInfoBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RadioButton btnDefualt, @NonNull RadioButton btnDigest, @NonNull RadioButton btnNewly,
      @NonNull EmptyLayout errorLayout, @NonNull HListView hlvModerators,
      @NonNull ImageView imageview, @NonNull ImageView ivAddArticle,
      @NonNull ImageView ivAddArticleError, @NonNull ImageView ivEmptyBack,
      @NonNull ImageView ivStartState, @NonNull LinearLayout llFollowView,
      @NonNull LinearLayout llModerators, @NonNull LinearLayout llMsgLayout,
      @NonNull RadioGroup rgOrderby, @NonNull SlidingTabLayout tablayout,
      @NonNull TextView titleNameError, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvArticleCount,
      @NonNull TextView tvArticleCountAdd, @NonNull TextView tvForumName,
      @NonNull TextView tvstartStatus, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDefualt = btnDefualt;
    this.btnDigest = btnDigest;
    this.btnNewly = btnNewly;
    this.errorLayout = errorLayout;
    this.hlvModerators = hlvModerators;
    this.imageview = imageview;
    this.ivAddArticle = ivAddArticle;
    this.ivAddArticleError = ivAddArticleError;
    this.ivEmptyBack = ivEmptyBack;
    this.ivStartState = ivStartState;
    this.llFollowView = llFollowView;
    this.llModerators = llModerators;
    this.llMsgLayout = llMsgLayout;
    this.rgOrderby = rgOrderby;
    this.tablayout = tablayout;
    this.titleNameError = titleNameError;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvArticleCount = tvArticleCount;
    this.tvArticleCountAdd = tvArticleCountAdd;
    this.tvForumName = tvForumName;
    this.tvstartStatus = tvstartStatus;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root; the same object is not exposed under any other field here.
    return rootView;
  }

  @NonNull
  public static ActivityForumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind then
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.activity_forum_info, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, and id is updated before each one. If app_bar is
      // present but btn_defualt is absent, the loop breaks with id still set to btn_defualt and
      // the message names it.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_defualt;
      RadioButton btnDefualt = ViewBindings.findChildViewById(rootView, id);
      if (btnDefualt == null) {
        break missingId;
      }

      id = R.id.btn_digest;
      RadioButton btnDigest = ViewBindings.findChildViewById(rootView, id);
      if (btnDigest == null) {
        break missingId;
      }

      id = R.id.btn_newly;
      RadioButton btnNewly = ViewBindings.findChildViewById(rootView, id);
      if (btnNewly == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.hlvModerators;
      // The declared type must match the element in the layout; a different class under
      // hlvModerators fails with ClassCastException at this assignment.
      HListView hlvModerators = ViewBindings.findChildViewById(rootView, id);
      if (hlvModerators == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.ivAddArticle;
      ImageView ivAddArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivAddArticle == null) {
        break missingId;
      }

      // Resource ids with underscores map to camel-case field names, so ivAddArticle_error becomes
      // ivAddArticleError.
      id = R.id.ivAddArticle_error;
      ImageView ivAddArticleError = ViewBindings.findChildViewById(rootView, id);
      if (ivAddArticleError == null) {
        break missingId;
      }

      id = R.id.ivEmptyBack;
      ImageView ivEmptyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBack == null) {
        break missingId;
      }

      id = R.id.ivStartState;
      ImageView ivStartState = ViewBindings.findChildViewById(rootView, id);
      if (ivStartState == null) {
        break missingId;
      }

      id = R.id.llFollowView;
      LinearLayout llFollowView = ViewBindings.findChildViewById(rootView, id);
      if (llFollowView == null) {
        break missingId;
      }

      id = R.id.llModerators;
      LinearLayout llModerators = ViewBindings.findChildViewById(rootView, id);
      if (llModerators == null) {
        break missingId;
      }

      id = R.id.llMsgLayout;
      LinearLayout llMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMsgLayout == null) {
        break missingId;
      }

      id = R.id.rg_orderby;
      RadioGroup rgOrderby = ViewBindings.findChildViewById(rootView, id);
      if (rgOrderby == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SlidingTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // titleName_error follows the same mapping and becomes titleNameError.
      id = R.id.titleName_error;
      TextView titleNameError = ViewBindings.findChildViewById(rootView, id);
      if (titleNameError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AndroidX Toolbar, so a framework android.widget.Toolbar under this id would
      // fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvArticleCount;
      TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCount == null) {
        break missingId;
      }

      id = R.id.tvArticleCountAdd;
      TextView tvArticleCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCountAdd == null) {
        break missingId;
      }

      id = R.id.tvForumName;
      TextView tvForumName = ViewBindings.findChildViewById(rootView, id);
      if (tvForumName == null) {
        break missingId;
      }

      id = R.id.tvstartStatus;
      TextView tvstartStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstartStatus == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last of 24 lookups; if only this view is missing, all 23 earlier searches
      // still run before the exception is thrown.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here after
      // all lookups have succeeded.
      return new ActivityForumInfoBinding((FrameLayout) rootView, appBar, btnDefualt, btnDigest,
          btnNewly, errorLayout, hlvModerators, imageview, ivAddArticle, ivAddArticleError,
          ivEmptyBack, ivStartState, llFollowView, llModerators, llMsgLayout, rgOrderby, tablayout,
          titleNameError, toolbar, toolbarLayout, tvArticleCount, tvArticleCountAdd, tvForumName,
          tvstartStatus, viewpager);
    }
    // getResourceName maps the failing numeric id back to its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
