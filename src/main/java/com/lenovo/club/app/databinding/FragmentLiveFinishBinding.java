/*
 * Wraps the fragment_live_finish layout in typed view references for eight children under a
 * RelativeLayout root. Both inflate overloads build the tree and pass its root to bind. bind
 * checks each child in a fixed order and either returns an immutable holder or throws naming the
 * first absent one.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RoundImageView;

public final class FragmentLiveFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Button btnMoreLive;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final TextView tvPraies;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  private FragmentLiveFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImageView, @NonNull Button btnMoreLive,
      @NonNull RoundImageView ivAvatar, @NonNull LinearLayout linInfo, @NonNull TextView tvPraies,
      @NonNull TextView tvStatusValue, @NonNull TextView tvTitle, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.btnMoreLive = btnMoreLive;
    this.ivAvatar = ivAvatar;
    this.linInfo = linInfo;
    this.tvPraies = tvPraies;
    this.tvStatusValue = tvStatusValue;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams; the
    // caller must supply them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveFinishBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookup order decides which id a failure reports: with both iv_avatar and tv_views absent,
    // the iv_avatar check runs first and breaks out with id set to it, so tv_views is never tried.
    missingId: {
      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.btn_more_live;
      Button btnMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreLive == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.tv_praies;
      TextView tvPraies = ViewBindings.findChildViewById(rootView, id);
      if (tvPraies == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root view type makes bind
      // throw ClassCastException rather than the missing-view error.
      return new FragmentLiveFinishBinding((RelativeLayout) rootView, backImageView, btnMoreLive,
          ivAvatar, linInfo, tvPraies, tvStatusValue, tvTitle, tvViews);
    }
    // Only reached through a break, so id names the absent child; getResourceName turns it into
    // its package:id/name form, e.g. a message ending in :id/btn_more_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
