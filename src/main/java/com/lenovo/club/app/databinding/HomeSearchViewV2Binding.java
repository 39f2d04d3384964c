/*
 * Wraps the views of the home_search_view_v2 layout so callers reach its 22 child views as typed
 * fields instead of looking each one up. The inflate methods build the view tree and hand it to
 * bind. bind finds every required child by id and stops at the first one that is absent. Only bind
 * calls the private constructor, so a binding always holds a full set of non-null views under a
 * ConstraintLayout root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CommonImgTabLayout;

public final class HomeSearchViewV2Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its ConstraintLayout type, so the whole layout is
   * attached or shown through getRoot rather than through any public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is set once by the constructor from bind's lookups, so
   * none is ever null while the binding lives. Pairs such as homeLogo and homeLogoTab are separate
   * views with separate ids.
   */
  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageView homeLogoTab;

  @NonNull
  public final ImageView imgAct;

  @NonNull
  public final ImageView imgActTab;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgMessageTab;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivAiCall;

  @NonNull
  public final ImageView ivAiMore;

  @NonNull
  public final ImageView ivAiMute;

  /**
   * llParent is a view found below the root, not the root itself; the outermost view is only
   * reachable through getRoot.
   */
  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final ImageView llParentBg;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Both tab layouts use the app's own CommonImgTabLayout class. The lookup in bind is generic, so
   * a different view class under these ids fails with a ClassCastException when it is assigned,
   * not with a null.
   */
  @NonNull
  public final CommonImgTabLayout tablayout;

  @NonNull
  public final CommonImgTabLayout tablayoutLeAi;

  @NonNull
  public final TextView tvHomeMessageCount;

  @NonNull
  public final TextView tvHomeMessageCountTab;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout viewLn;

  @NonNull
  public final RelativeLayout viewSearch;

  @NonNull
  public final RelativeLayout viewTab;

  /**
   * Private so that a binding can only come from bind, after every lookup has succeeded; it just
   * stores the references and checks nothing itself.
   */
  private HomeSearchViewV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeLogo,
      @NonNull ImageView homeLogoTab, @NonNull ImageView imgAct, @NonNull ImageView imgActTab,
      @NonNull ImageView imgMessage, @NonNull ImageView imgMessageTab, @NonNull ImageView imgScan,
      @NonNull ImageView imgSearch, @NonNull ImageView ivAiCall, @NonNull ImageView ivAiMore,
      @NonNull ImageView ivAiMute, @NonNull ConstraintLayout llParent,
      @NonNull ImageView llParentBg, @NonNull RelativeLayout rlSearch,
      @NonNull CommonImgTabLayout tablayout, @NonNull CommonImgTabLayout tablayoutLeAi,
      @NonNull TextView tvHomeMessageCount, @NonNull TextView tvHomeMessageCountTab,
      @NonNull TextView tvSearch, @NonNull LinearLayout viewLn, @NonNull RelativeLayout viewSearch,
      @NonNull RelativeLayout viewTab) {
    this.rootView = rootView;
    this.homeLogo = homeLogo;
    this.homeLogoTab = homeLogoTab;
    this.imgAct = imgAct;
    this.imgActTab = imgActTab;
    this.imgMessage = imgMessage;
    this.imgMessageTab = imgMessageTab;
    this.imgScan = imgScan;
    this.imgSearch = imgSearch;
    this.ivAiCall = ivAiCall;
    this.ivAiMore = ivAiMore;
    this.ivAiMute = ivAiMute;
    this.llParent = llParent;
    this.llParentBg = llParentBg;
    this.rlSearch = rlSearch;
    this.tablayout = tablayout;
    this.tablayoutLeAi = tablayoutLeAi;
    this.tvHomeMessageCount = tvHomeMessageCount;
    this.tvHomeMessageCountTab = tvHomeMessageCountTab;
    this.tvSearch = tvSearch;
    this.viewLn = viewLn;
    this.viewSearch = viewSearch;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container; the caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent still supply layout params for the root, and returns
    // the root rather than the parent, which is what bind needs. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.home_search_view_v2, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchViewV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves this block with id naming exactly the view
    // that was missing. If home_logo and home_logo_tab are found but img_act is not, the third
    // check breaks, the message reports img_act, and the later ids are never searched.
    missingId: {
      id = R.id.home_logo;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing when no child has the id.
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.home_logo_tab;
      ImageView homeLogoTab = ViewBindings.findChildViewById(rootView, id);
      if (homeLogoTab == null) {
        break missingId;
      }

      id = R.id.img_act;
      ImageView imgAct = ViewBindings.findChildViewById(rootView, id);
      if (imgAct == null) {
        break missingId;
      }

      id = R.id.img_act_tab;
      ImageView imgActTab = ViewBindings.findChildViewById(rootView, id);
      if (imgActTab == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_message_tab;
      ImageView imgMessageTab = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageTab == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_ai_call;
      ImageView ivAiCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAiCall == null) {
        break missingId;
      }

      id = R.id.iv_ai_more;
      ImageView ivAiMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAiMore == null) {
        break missingId;
      }

      id = R.id.iv_ai_mute;
      ImageView ivAiMute = ViewBindings.findChildViewById(rootView, id);
      if (ivAiMute == null) {
        break missingId;
      }

      id = R.id.llParent;
      ConstraintLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llParent_bg;
      ImageView llParentBg = ViewBindings.findChildViewById(rootView, id);
      if (llParentBg == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tablayout;
      CommonImgTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tablayout_le_ai;
      CommonImgTabLayout tablayoutLeAi = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutLeAi == null) {
        break missingId;
      }

      id = R.id.tv_home_message_count;
      TextView tvHomeMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_home_message_count_tab;
      TextView tvHomeMessageCountTab = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMessageCountTab == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_ln;
      LinearLayout viewLn = ViewBindings.findChildViewById(rootView, id);
      if (viewLn == null) {
        break missingId;
      }

      id = R.id.view_search;
      RelativeLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_tab;
      RelativeLayout viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all 22
      // children were found.
      return new HomeSearchViewV2Binding((ConstraintLayout) rootView, homeLogo, homeLogoTab,
          imgAct, imgActTab, imgMessage, imgMessageTab, imgScan, imgSearch, ivAiCall, ivAiMore,
          ivAiMute, llParent, llParentBg, rlSearch, tablayout, tablayoutLeAi, tvHomeMessageCount,
          tvHomeMessageCountTab, tvSearch, viewLn, viewSearch, viewTab);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the exception names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
