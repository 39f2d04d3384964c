/*
 * Holds typed references to the views of the user center layout so callers avoid repeated id
 * lookups. Either inflate overload inflates the layout and passes its root to bind. bind finds
 * each of 24 required child views by id in a fixed order, and only then calls the private
 * constructor. The first id that is not found stops the search and raises an error naming it.
 * Every field is final and set once, and getRoot hands back the same FrameLayout that was bound.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; this is
   * the view to hand to setContentView or to add to a container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned only by the private constructor, which bind calls after
   * every lookup has succeeded, so none of them is null on a returned binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnAddFollow;

  @NonNull
  public final LinearLayout btnSendMsg;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivAddArticleError;

  @NonNull
  public final ImageView ivEmptyBack;

  @NonNull
  public final ImageView ivFolowState;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final AvatarView ivUserFace;

  @NonNull
  public final ImageView ivUserVType;

  @NonNull
  public final LinearLayout llMsgLayout;

  @NonNull
  public final CommonTabLayout tablayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNameError;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFolowStatus;

  @NonNull
  public final TextView tvLiwuCount;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserlevel;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that bind is the only way to build an instance. The argument order must match the
   * call at the end of bind, because many parameters share a type, such as the nine TextViews, and
   * a swapped pair would still compile.
   */
  private ActivityUserCenterBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout btnAddFollow, @NonNull LinearLayout btnSendMsg,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView ivAddArticleError,
      @NonNull ImageView ivEmptyBack, @NonNull ImageView ivFolowState, @NonNull ImageView ivMsg,
      @NonNull AvatarView ivUserFace, @NonNull ImageView ivUserVType,
      @NonNull LinearLayout llMsgLayout, @NonNull CommonTabLayout tablayout,
      @NonNull TextView title, @NonNull TextView titleNameError, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvFollowCount,
      @NonNull TextView tvFolowStatus, @NonNull TextView tvLiwuCount, @NonNull TextView tvMsg,
      @NonNull TextView tvStarCount, @NonNull TextView tvUserName, @NonNull TextView tvUserlevel,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddFollow = btnAddFollow;
    this.btnSendMsg = btnSendMsg;
    this.errorLayout = errorLayout;
    this.ivAddArticleError = ivAddArticleError;
    this.ivEmptyBack = ivEmptyBack;
    this.ivFolowState = ivFolowState;
    this.ivMsg = ivMsg;
    this.ivUserFace = ivUserFace;
    this.ivUserVType = ivUserVType;
    this.llMsgLayout = llMsgLayout;
    this.tablayout = tablayout;
    this.title = title;
    this.titleNameError = titleNameError;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvFollowCount = tvFollowCount;
    this.tvFolowStatus = tvFolowStatus;
    this.tvLiwuCount = tvLiwuCount;
    this.tvMsg = tvMsg;
    this.tvStarCount = tvStarCount;
    this.tvUserName = tvUserName;
    this.tvUserlevel = tvUserlevel;
    this.viewpager = viewpager;
  }

  /**
   * Returns the exact root passed to bind, typed as FrameLayout because bind casts it to that
   * class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. With a null parent the inflater cannot build
   * layout parameters for the root, so the root's layout attributes are not applied until it is
   * added to a container.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent; a non-null parent is still used to generate layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    // Attaching is done by hand after inflation, which keeps root as the bound view;
    // attachToParent true with a null parent throws a NullPointerException from parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one produced by inflate, so an
   * already inflated hierarchy can be wrapped without inflating again.
   */
  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id names the
    // view that was missing. The lookups run top to bottom, so if both app_bar and toolbar are
    // absent, only app_bar is reported.
    missingId: {
      id = R.id.app_bar;
      // The lookup is generic and its result is cast to the declared type on assignment, so a view
      // that has this id but is of another class throws ClassCastException here rather than taking
      // the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAddFollow;
      LinearLayout btnAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFollow == null) {
        break missingId;
      }

      id = R.id.btnSendMsg;
      LinearLayout btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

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

      id = R.id.ivFolowState;
      ImageView ivFolowState = ViewBindings.findChildViewById(rootView, id);
      if (ivFolowState == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivUserFace;
      AvatarView ivUserFace = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFace == null) {
        break missingId;
      }

      id = R.id.ivUserVType;
      ImageView ivUserVType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVType == null) {
        break missingId;
      }

      id = R.id.llMsgLayout;
      LinearLayout llMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMsgLayout == null) {
        break missingId;
      }

      id = R.id.tablayout;
      CommonTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The id titleName_error becomes the field titleNameError: underscores are dropped and the
      // next letter is upper-cased, as app_bar becomes appBar and ivAddArticle_error becomes
      // ivAddArticleError.
      id = R.id.titleName_error;
      TextView titleNameError = ViewBindings.findChildViewById(rootView, id);
      if (titleNameError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvFolowStatus;
      TextView tvFolowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFolowStatus == null) {
        break missingId;
      }

      id = R.id.tvLiwuCount;
      TextView tvLiwuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiwuCount == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvStarCount;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserlevel;
      TextView tvUserlevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserlevel == null) {
        break missingId;
      }

      // Last of the 24 lookups. Exposing another view means adding a field, a constructor
      // parameter, a step in this block and an argument in the return call, all in matching
      // positions.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityUserCenterBinding((FrameLayout) rootView, appBar, btnAddFollow,
          btnSendMsg, errorLayout, ivAddArticleError, ivEmptyBack, ivFolowState, ivMsg, ivUserFace,
          ivUserVType, llMsgLayout, tablayout, title, titleNameError, toolbar, toolbarLayout,
          tvFollowCount, tvFolowStatus, tvLiwuCount, tvMsg, tvStarCount, tvUserName, tvUserlevel,
          viewpager);
    }
    // Reached only through a break. getResourceName turns the int id into a package:id/name
    // string, so a missing app_bar yields a message ending in id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
