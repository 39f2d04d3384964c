/*
 * Wraps the invite-details layout so callers get typed references to its named child views instead
 * of looking each one up. Either inflate overload creates the layout and hands the new root to
 * bind. bind looks up each required id in a fixed order and calls the private constructor only
 * once every lookup has succeeded, so every public field on an instance is non-null. If any id is
 * absent, bind throws and names the first missing view, and no partly filled binding is ever
 * returned. The view under img_group_more is exposed as its own binding object rather than as a
 * plain view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CapsuleIamgeView;
import com.lenovo.club.app.util.CustomRoundAngleImageView;

public final class FragmentInviteDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView imgAdPic;

  @NonNull
  public final CapsuleIamgeView imgBg;

  @NonNull
  public final CapsuleIamgeView imgGroupBg;

  /**
   * Unlike the other fields, this holds a binding for a nested layout. It is built by passing the
   * view found under img_group_more to ItemInviteGroupMoreBinding.bind, so reach that layout's
   * children through this object.
   */
  @NonNull
  public final ItemInviteGroupMoreBinding imgGroupMore;

  @NonNull
  public final ImageView imgRedPackageAmount;

  @NonNull
  public final ImageView imgRedPackageBg;

  @NonNull
  public final RecyclerView recycleGroup;

  @NonNull
  public final RecyclerView recycleRecommend;

  @NonNull
  public final RelativeLayout rlGroupCard;

  @NonNull
  public final RelativeLayout rlSpellEnd;

  @NonNull
  public final RelativeLayout rlSpellIng;

  @NonNull
  public final RelativeLayout rlSpellSuccess;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEndContent;

  @NonNull
  public final TextView tvEndTitle;

  @NonNull
  public final TextView tvGoBackActivity;

  @NonNull
  public final TextView tvGroupShareBtn;

  @NonNull
  public final TextView tvGroupTime;

  @NonNull
  public final TextView tvGroupTips;

  @NonNull
  public final TextView tvLeaveTime;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSuccessContent;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView tvSucessBtn;

  @NonNull
  public final NestedScrollView weatherLayout;

  /**
   * Private so that bind is the only way to create an instance. bind calls it only after all
   * lookups have succeeded, which is what makes the NonNull markers on the fields hold.
   */
  private FragmentInviteDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundAngleImageView imgAdPic, @NonNull CapsuleIamgeView imgBg,
      @NonNull CapsuleIamgeView imgGroupBg, @NonNull ItemInviteGroupMoreBinding imgGroupMore,
      @NonNull ImageView imgRedPackageAmount, @NonNull ImageView imgRedPackageBg,
      @NonNull RecyclerView recycleGroup, @NonNull RecyclerView recycleRecommend,
      @NonNull RelativeLayout rlGroupCard, @NonNull RelativeLayout rlSpellEnd,
      @NonNull RelativeLayout rlSpellIng, @NonNull RelativeLayout rlSpellSuccess,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEndContent,
      @NonNull TextView tvEndTitle, @NonNull TextView tvGoBackActivity,
      @NonNull TextView tvGroupShareBtn, @NonNull TextView tvGroupTime,
      @NonNull TextView tvGroupTips, @NonNull TextView tvLeaveTime,
      @NonNull TextView tvRecommendTitle, @NonNull TextView tvRule,
      @NonNull TextView tvSuccessContent, @NonNull TextView tvSuccessTitle,
      @NonNull TextView tvSucessBtn, @NonNull NestedScrollView weatherLayout) {
    this.rootView = rootView;
    this.imgAdPic = imgAdPic;
    this.imgBg = imgBg;
    this.imgGroupBg = imgGroupBg;
    this.imgGroupMore = imgGroupMore;
    this.imgRedPackageAmount = imgRedPackageAmount;
    this.imgRedPackageBg = imgRedPackageBg;
    this.recycleGroup = recycleGroup;
    this.recycleRecommend = recycleRecommend;
    this.rlGroupCard = rlGroupCard;
    this.rlSpellEnd = rlSpellEnd;
    this.rlSpellIng = rlSpellIng;
    this.rlSpellSuccess = rlSpellSuccess;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEndContent = tvEndContent;
    this.tvEndTitle = tvEndTitle;
    this.tvGoBackActivity = tvGoBackActivity;
    this.tvGroupShareBtn = tvGroupShareBtn;
    this.tvGroupTime = tvGroupTime;
    this.tvGroupTips = tvGroupTips;
    this.tvLeaveTime = tvLeaveTime;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRule = tvRule;
    this.tvSuccessContent = tvSuccessContent;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvSucessBtn = tvSucessBtn;
    this.weatherLayout = weatherLayout;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which makes it the view to attach or
   * hand back as the screen's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container. Use the three-argument form when the parent's layout params matter.
   */
  @NonNull
  public static FragmentInviteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true, the
    // inflater would return the parent instead of the new root, and bind would then search the
    // wrong view. Passing parent still lets the root's layout attributes become params for that
    // parent.
    View root = inflater.inflate(R.layout.fragment_invite_details, parent, false);
    // attachToParent may be true only with a non-null parent; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInviteDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried. It is assigned before each lookup so that,
    // after a break, it still names the view that was not found.
    int id;
    // A labelled block used as the single failure exit: every failed lookup breaks out to the
    // shared throw below, and the only normal exit is the return at the block's end.
    missingId: {
      id = R.id.img_ad_pic;
      // The result is cast to the variable's declared type, so a view that has this id but a
      // different class fails with ClassCastException rather than yielding null.
      CustomRoundAngleImageView imgAdPic = ViewBindings.findChildViewById(rootView, id);
      if (imgAdPic == null) {
        break missingId;
      }

      id = R.id.img_bg;
      CapsuleIamgeView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_group_bg;
      CapsuleIamgeView imgGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupBg == null) {
        break missingId;
      }

      id = R.id.img_group_more;
      // Looked up as a plain View because only the nested binding needs its concrete children. It
      // is wrapped on the next line before the remaining lookups continue.
      View imgGroupMore = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupMore == null) {
        break missingId;
      }
      ItemInviteGroupMoreBinding binding_imgGroupMore = ItemInviteGroupMoreBinding.bind(imgGroupMore);

      // Lookups run in alphabetical id order. For example, if both tv_end_title and tv_rule are
      // missing, the exception names tv_end_title because it is tried first.
      id = R.id.img_red_package_amount;
      ImageView imgRedPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPackageAmount == null) {
        break missingId;
      }

      id = R.id.img_red_package_bg;
      ImageView imgRedPackageBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPackageBg == null) {
        break missingId;
      }

      id = R.id.recycle_group;
      RecyclerView recycleGroup = ViewBindings.findChildViewById(rootView, id);
      if (recycleGroup == null) {
        break missingId;
      }

      id = R.id.recycle_recommend;
      RecyclerView recycleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecommend == null) {
        break missingId;
      }

      id = R.id.rl_group_card;
      RelativeLayout rlGroupCard = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupCard == null) {
        break missingId;
      }

      id = R.id.rl_spell_end;
      RelativeLayout rlSpellEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlSpellEnd == null) {
        break missingId;
      }

      id = R.id.rl_spell_ing;
      RelativeLayout rlSpellIng = ViewBindings.findChildViewById(rootView, id);
      if (rlSpellIng == null) {
        break missingId;
      }

      id = R.id.rl_spell_success;
      RelativeLayout rlSpellSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlSpellSuccess == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_end_content;
      TextView tvEndContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndContent == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      TextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_back_activity;
      TextView tvGoBackActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBackActivity == null) {
        break missingId;
      }

      id = R.id.tv_group_share_btn;
      TextView tvGroupShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupShareBtn == null) {
        break missingId;
      }

      id = R.id.tv_group_time;
      TextView tvGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTime == null) {
        break missingId;
      }

      id = R.id.tv_group_tips;
      TextView tvGroupTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTips == null) {
        break missingId;
      }

      id = R.id.tv_leave_time;
      TextView tvLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTime == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_success_content;
      TextView tvSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessContent == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_sucess_btn;
      TextView tvSucessBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSucessBtn == null) {
        break missingId;
      }

      id = R.id.weather_layout;
      NestedScrollView weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a RelativeLayout. Any other root
      // type fails here with ClassCastException, even after every child was found.
      return new FragmentInviteDetailsBinding((RelativeLayout) rootView, imgAdPic, imgBg,
          imgGroupBg, binding_imgGroupMore, imgRedPackageAmount, imgRedPackageBg, recycleGroup,
          recycleRecommend, rlGroupCard, rlSpellEnd, rlSpellIng, rlSpellSuccess, swipeRefreshLayout,
          tvEndContent, tvEndTitle, tvGoBackActivity, tvGroupShareBtn, tvGroupTime, tvGroupTips,
          tvLeaveTime, tvRecommendTitle, tvRule, tvSuccessContent, tvSuccessTitle, tvSucessBtn,
          weatherLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tv_rule yields a message ending in id/tv_rule.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither bind nor inflate declares it, and a
    // layout mismatch surfaces only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
