/*
 * Binds the item_follow_v2 layout. It looks up the same nickname and userFace ids as
 * ItemFollowBinding, plus view_follow_action, which must be a FollowActionView. inflate creates
 * the tree and passes it to bind. bind resolves the three children in order and either builds the
 * holder or throws with the resource name of the first one missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.FollowActionView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

public final class ItemFollowV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperTextView nickname;

  @NonNull
  public final AvatarView userFace;

  @NonNull
  public final FollowActionView viewFollowAction;

  /**
   * Private; bind passes three non-null children and the root cast to RelativeLayout.
   */
  private ItemFollowV2Binding(@NonNull RelativeLayout rootView, @NonNull SuperTextView nickname,
      @NonNull AvatarView userFace, @NonNull FollowActionView viewFollowAction) {
    this.rootView = rootView;
    this.nickname = nickname;
    this.userFace = userFace;
    this.viewFollowAction = viewFollowAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_follow_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The ids are checked in the order nickname, userFace, view_follow_action, so the last is
    // checked only after the first two resolve.
    missingId: {
      id = R.id.nickname;
      SuperTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.userFace;
      AvatarView userFace = ViewBindings.findChildViewById(rootView, id);
      if (userFace == null) {
        break missingId;
      }

      id = R.id.view_follow_action;
      // The found view must be a FollowActionView, or this assignment throws ClassCastException.
      FollowActionView viewFollowAction = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowAction == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemFollowV2Binding((RelativeLayout) rootView, nickname, userFace,
          viewFollowAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
