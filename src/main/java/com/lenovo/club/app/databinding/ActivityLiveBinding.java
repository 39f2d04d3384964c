/*
 * Binds the live-room screen layout to typed view fields. inflate builds the tree from
 * activity_live and passes its root to bind, which looks up every required child by id in a fixed
 * order and hands them all to the private constructor. Lookups stop at the first absent view, and
 * bind then throws a NullPointerException naming that id, so a caller gets either a fully
 * populated binding or none. The root must be a LiveScreenRootViewGroup, because bind casts it
 * directly, and it is exposed both through getRoot and as the public lsRootGroup field.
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

import com.lenovo.club.app.R;
import com.lenovo.club.app.live.LiveScreenRootViewGroup;
import com.lenovo.club.app.live.comment.CommentView;
import com.lenovo.club.app.live.configicon.ConfigIconRecyclerView;
import com.lenovo.club.app.live.like.GiveALikeFullScreenView;
import com.lenovo.club.app.live.like.GiveALikeView;
import com.lenovo.club.app.live.widget.DressItemRecycleView;
import com.lenovo.club.app.widget.RoundImageView;

public final class ActivityLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same instance as lsRootGroup, since bind passes the cast root
   * for both constructor arguments.
   */
  @NonNull
  private final LiveScreenRootViewGroup rootView;

  @NonNull
  public final TextView aiBottomTip;

  @NonNull
  public final ConstraintLayout clRoomInfo;

  @NonNull
  public final FrameLayout flVideoFragment;

  @NonNull
  public final GiveALikeFullScreenView giveFullGiveALike;

  @NonNull
  public final RoundImageView ivChangeOrientation;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final RoundImageView ivRoomAvatar;

  @NonNull
  public final ImageView ivShare;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this is always
   * identical to getRoot().
   */
  @NonNull
  public final LiveScreenRootViewGroup lsRootGroup;

  @NonNull
  public final ConstraintLayout roomInfoView;

  @NonNull
  public final ConfigIconRecyclerView rvConfigIcons;

  @NonNull
  public final DressItemRecycleView rvDressUpList;

  @NonNull
  public final View topGapV;

  @NonNull
  public final TextView tvCommentInput;

  @NonNull
  public final TextView tvPlayBackView;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvRoomWatchingCount;

  @NonNull
  public final TextView tvRoomZanCount;

  @NonNull
  public final TextView tvShopCart;

  @NonNull
  public final GiveALikeView vDianZan;

  @NonNull
  public final CommentView viewComment;

  /**
   * Private, so instances only come from bind after every view has been found non-null; the
   * constructor stores the references without further checks.
   */
  private ActivityLiveBinding(@NonNull LiveScreenRootViewGroup rootView,
      @NonNull TextView aiBottomTip, @NonNull ConstraintLayout clRoomInfo,
      @NonNull FrameLayout flVideoFragment, @NonNull GiveALikeFullScreenView giveFullGiveALike,
      @NonNull RoundImageView ivChangeOrientation, @NonNull ImageView ivExit,
      @NonNull RoundImageView ivRoomAvatar, @NonNull ImageView ivShare,
      @NonNull LiveScreenRootViewGroup lsRootGroup, @NonNull ConstraintLayout roomInfoView,
      @NonNull ConfigIconRecyclerView rvConfigIcons, @NonNull DressItemRecycleView rvDressUpList,
      @NonNull View topGapV, @NonNull TextView tvCommentInput, @NonNull TextView tvPlayBackView,
      @NonNull TextView tvRoomTitle, @NonNull TextView tvRoomWatchingCount,
      @NonNull TextView tvRoomZanCount, @NonNull TextView tvShopCart,
      @NonNull GiveALikeView vDianZan, @NonNull CommentView viewComment) {
    this.rootView = rootView;
    this.aiBottomTip = aiBottomTip;
    this.clRoomInfo = clRoomInfo;
    this.flVideoFragment = flVideoFragment;
    this.giveFullGiveALike = giveFullGiveALike;
    this.ivChangeOrientation = ivChangeOrientation;
    this.ivExit = ivExit;
    this.ivRoomAvatar = ivRoomAvatar;
    this.ivShare = ivShare;
    this.lsRootGroup = lsRootGroup;
    this.roomInfoView = roomInfoView;
    this.rvConfigIcons = rvConfigIcons;
    this.rvDressUpList = rvDressUpList;
    this.topGapV = topGapV;
    this.tvCommentInput = tvCommentInput;
    this.tvPlayBackView = tvPlayBackView;
    this.tvRoomTitle = tvRoomTitle;
    this.tvRoomWatchingCount = tvRoomWatchingCount;
    this.tvRoomZanCount = tvRoomZanCount;
    this.tvShopCart = tvShopCart;
    this.vDianZan = vDianZan;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public LiveScreenRootViewGroup getRoot() {
    // The top of the inflated tree, which is the view to attach to a window or a parent.
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params from it, but attach is false.
    // Attaching inside inflate would make it return the parent rather than the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id whose lookup
    // failed.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only the return at its end
    // leaves with a result.
    missingId: {
      // id is set before each search. For example, if ai_bottom_tip is found but cl_room_info is
      // not, id ends as R.id.cl_room_info, the error names that id, and the later views are never
      // searched.
      id = R.id.ai_bottom_tip;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when rootView is not a ViewGroup, so in that case this first check already
      // fails.
      TextView aiBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (aiBottomTip == null) {
        break missingId;
      }

      id = R.id.cl_room_info;
      ConstraintLayout clRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRoomInfo == null) {
        break missingId;
      }

      id = R.id.fl_video_fragment;
      FrameLayout flVideoFragment = ViewBindings.findChildViewById(rootView, id);
      if (flVideoFragment == null) {
        break missingId;
      }

      id = R.id.give_full_give_a_like;
      GiveALikeFullScreenView giveFullGiveALike = ViewBindings.findChildViewById(rootView, id);
      if (giveFullGiveALike == null) {
        break missingId;
      }

      id = R.id.iv_change_orientation;
      RoundImageView ivChangeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeOrientation == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_room_avatar;
      RoundImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, because the lookup never matches the
      // root. A root of another type throws ClassCastException here, before the remaining children
      // are searched.
      LiveScreenRootViewGroup lsRootGroup = (LiveScreenRootViewGroup) rootView;

      id = R.id.room_info_view;
      ConstraintLayout roomInfoView = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoView == null) {
        break missingId;
      }

      id = R.id.rv_config_icons;
      ConfigIconRecyclerView rvConfigIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigIcons == null) {
        break missingId;
      }

      id = R.id.rv_dress_up_list;
      DressItemRecycleView rvDressUpList = ViewBindings.findChildViewById(rootView, id);
      if (rvDressUpList == null) {
        break missingId;
      }

      id = R.id.top_gap_v;
      View topGapV = ViewBindings.findChildViewById(rootView, id);
      if (topGapV == null) {
        break missingId;
      }

      id = R.id.tv_comment_input;
      TextView tvCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInput == null) {
        break missingId;
      }

      id = R.id.tv_play_back_view;
      TextView tvPlayBackView = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackView == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_watching_count;
      TextView tvRoomWatchingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomWatchingCount == null) {
        break missingId;
      }

      id = R.id.tv_room_zan_count;
      TextView tvRoomZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomZanCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_cart;
      TextView tvShopCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCart == null) {
        break missingId;
      }

      id = R.id.v_dian_zan;
      GiveALikeView vDianZan = ViewBindings.findChildViewById(rootView, id);
      if (vDianZan == null) {
        break missingId;
      }

      id = R.id.view_comment;
      CommentView viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object as lsRootGroup.
      return new ActivityLiveBinding((LiveScreenRootViewGroup) rootView, aiBottomTip, clRoomInfo,
          flVideoFragment, giveFullGiveALike, ivChangeOrientation, ivExit, ivRoomAvatar, ivShare,
          lsRootGroup, roomInfoView, rvConfigIcons, rvDressUpList, topGapV, tvCommentInput,
          tvPlayBackView, tvRoomTitle, tvRoomWatchingCount, tvRoomZanCount, tvShopCart, vDianZan,
          viewComment);
    }
    // Reached only through a break. getResourceName turns the int id into its package-qualified
    // name, ending for example in "id/cl_room_info", which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
