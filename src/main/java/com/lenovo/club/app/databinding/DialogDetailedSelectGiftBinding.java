/*
 * Wraps the dialog_detailed_select_gift layout. inflate builds the view tree from that resource
 * and hands its root to bind. bind finds twelve required children by id and stores them, with the
 * LinearLayout root, in final fields. Callers reach the views through those public fields and the
 * whole tree through getRoot. An instance is fixed once built and nothing is rebound, so a fresh
 * tree needs a new inflate or bind. If any required child is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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

public final class DialogDetailedSelectGiftBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the inflated root to that type;
   * getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is non-null once constructed, since bind returns only after all
   * twelve lookups succeed.
   */
  @NonNull
  public final FrameLayout dialogViewContainer;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final RadioGroup fragPoint;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlMinus;

  /**
   * This is a project widget type rather than a platform one. The id must be on a view of this
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvMyGold;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardToWho;

  @NonNull
  public final ViewPager vpGift;

  /**
   * Private so that instances come only from bind, which has already found each argument; the
   * constructor itself does no checking.
   */
  private DialogDetailedSelectGiftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogViewContainer, @NonNull EmptyLayout errorLayout,
      @NonNull RadioGroup fragPoint, @NonNull ImageView ivClose, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlMinus, @NonNull CommonTabLayout tabLayout,
      @NonNull TextView tvMyGold, @NonNull TextView tvNum, @NonNull TextView tvReward,
      @NonNull TextView tvRewardToWho, @NonNull ViewPager vpGift) {
    this.rootView = rootView;
    this.dialogViewContainer = dialogViewContainer;
    this.errorLayout = errorLayout;
    this.fragPoint = fragPoint;
    this.ivClose = ivClose;
    this.rlAdd = rlAdd;
    this.rlMinus = rlMinus;
    this.tabLayout = tabLayout;
    this.tvMyGold = tvMyGold;
    this.tvNum = tvNum;
    this.tvReward = tvReward;
    this.tvRewardToWho = tvRewardToWho;
    this.vpGift = vpGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailedSelectGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, the root's own layout_
    // attributes in the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailedSelectGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent's type, while the branch below does the attaching.
    View root = inflater.inflate(R.layout.dialog_detailed_select_gift, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with parent null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The returned binding wraps the same root that was attached, so getRoot returns that view.
    return bind(root);
  }

  @NonNull
  public static DialogDetailedSelectGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing:
      // dialog_view_container is checked first and vp_gift last.
      id = R.id.dialog_view_container;
      FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewContainer == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.frag_point;
      RadioGroup fragPoint = ViewBindings.findChildViewById(rootView, id);
      if (fragPoint == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_minus;
      RelativeLayout rlMinus = ViewBindings.findChildViewById(rootView, id);
      if (rlMinus == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_gold;
      TextView tvMyGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGold == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_to_who;
      TextView tvRewardToWho = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardToWho == null) {
        break missingId;
      }

      id = R.id.vp_gift;
      ViewPager vpGift = ViewBindings.findChildViewById(rootView, id);
      if (vpGift == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogDetailedSelectGiftBinding((LinearLayout) rootView, dialogViewContainer,
          errorLayout, fragPoint, ivClose, rlAdd, rlMinus, tabLayout, tvMyGold, tvNum, tvReward,
          tvRewardToWho, vpGift);
    }
    // id still holds the last id tried, which is the one not found. For example, if tv_num is
    // absent, the eight lookups before it pass and getResourceName yields a name ending in
    // ":id/tv_num" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
