/*
 * Wraps the message center screen's layout so callers get typed references to its title bar, back
 * icon, tab strip, pager and empty or error view. The inflate overloads build the tree, and bind
 * resolves each required child by id before handing them all to the private constructor. The first
 * child that cannot be found aborts binding with an exception that names its id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * Every public field is non-null once bind returns, because bind is the only path to the private
 * constructor.
 */
public final class FragmentNewMessageCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field uses the app's EmptyLayout type under the id error_layout. bind fails if the view
   * with that id is of some other type.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlClubMsgCenterTitle;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvClubTitleTxt;

  private FragmentNewMessageCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView ivBack, @NonNull ViewPager pager,
      @NonNull RelativeLayout rlClubMsgCenterTitle, @NonNull CommonTabLayout tabLayout,
      @NonNull TextView tvClubTitleTxt) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.pager = pager;
    this.rlClubMsgCenterTitle = rlClubMsgCenterTitle;
    this.tabLayout = tabLayout;
    this.tvClubTitleTxt = tvClubTitleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is this layout's
    // RelativeLayout, which is what bind casts. If the parent were attached at inflate time, the
    // parent would be returned instead. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a RelativeLayout, and it must contain all six ids among its
   * descendants.
   */
  @NonNull
  public static FragmentNewMessageCenterBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order, and the first null result exits the block with id still set to
    // that child's id. For example, if error_layout and iv_back resolve but pager does not, the
    // error names pager.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_club_msg_center_title;
      RelativeLayout rlClubMsgCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlClubMsgCenterTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_club_title_txt;
      TextView tvClubTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvClubTitleTxt == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root of the wrong type therefore
      // raises a ClassCastException here instead of the missing-view error.
      return new FragmentNewMessageCenterBinding((RelativeLayout) rootView, errorLayout, ivBack,
          pager, rlClubMsgCenterTitle, tabLayout, tvClubTitleTxt);
    }
    // This point is reached only by a break, so id always names the first view that failed to
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
