/*
 * Binds the head_sigin_top_list layout to an AvatarView and two TextViews under a LinearLayout
 * root. Both inflate overloads end in bind, which finds the three IDs in order. It throws a
 * NullPointerException naming the first absent one, so a returned binding always holds all three
 * views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;

public final class HeadSiginTopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView ivUserFace;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUserName;

  private HeadSiginTopListBinding(@NonNull LinearLayout rootView, @NonNull AvatarView ivUserFace,
      @NonNull TextView tvDesc, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserFace = ivUserFace;
    this.tvDesc = tvDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSiginTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it. The
   * inflater itself never attaches, because false is passed.
   */
  @NonNull
  public static HeadSiginTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_sigin_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSiginTopListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the order iv_user_face, tvDesc, tvUserName. If tvDesc is missing, id stays on
    // tvDesc and the exception names it, even if tvUserName is missing too.
    missingId: {
      id = R.id.iv_user_face;
      AvatarView ivUserFace = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFace == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new HeadSiginTopListBinding((LinearLayout) rootView, ivUserFace, tvDesc, tvUserName);
    }
    // Turns the failing integer ID into its resource name for the message; reached only by a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
