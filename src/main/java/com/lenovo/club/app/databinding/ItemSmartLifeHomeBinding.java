/*
 * Binds a RelativeLayout row to its picture, avatar and three text views, so callers read fields
 * instead of repeating view lookups. Both inflate overloads load the layout and pass its root to
 * bind, which resolves each child by id and builds the instance through the private constructor.
 * bind also works on a root that was inflated elsewhere.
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

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;

public final class ItemSmartLifeHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose return type narrows View to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final AvatarView ivUserFace;

  @NonNull
  public final TextView tvScanAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemSmartLifeHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull AvatarView ivUserFace, @NonNull TextView tvScanAmount, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivUserFace = ivUserFace;
    this.tvScanAmount = tvScanAmount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartLifeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartLifeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout params while
    // this method decides whether to add the root. attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_smart_life_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartLifeHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pic;
      // Lookups run in field order. If iv_pic and iv_user_face are found but tv_scan_amount is
      // not, id still holds R.id.tv_scan_amount at the break, and the last two ids are never
      // checked.
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_user_face;
      AvatarView ivUserFace = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFace == null) {
        break missingId;
      }

      id = R.id.tv_scan_amount;
      TextView tvScanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemSmartLifeHomeBinding((RelativeLayout) rootView, ivPic, ivUserFace,
          tvScanAmount, tvTitle, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
