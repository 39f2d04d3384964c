/*
 * Inflates or wraps the R.layout.dialog_sharecode_invite_layout tree and exposes four images and
 * one TextView as non-null final fields. Both inflate overloads pass the root to bind, which
 * resolves the five IDs in order and throws a NullPointerException naming the first ID it cannot
 * find, so a returned binding has no null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RoundImageView;

public final class DialogSharecodeInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogShareCodeCloseImg;

  @NonNull
  public final ImageView imgAward;

  @NonNull
  public final ImageView imgInviteCode;

  /**
   * RoundImageView is a project class; the view with this ID must be of that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView imgUserPhoto;

  @NonNull
  public final TextView tvGoHelp;

  private DialogSharecodeInviteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogShareCodeCloseImg, @NonNull ImageView imgAward,
      @NonNull ImageView imgInviteCode, @NonNull RoundImageView imgUserPhoto,
      @NonNull TextView tvGoHelp) {
    this.rootView = rootView;
    this.dialogShareCodeCloseImg = dialogShareCodeCloseImg;
    this.imgAward = imgAward;
    this.imgInviteCode = imgInviteCode;
    this.imgUserPhoto = imgUserPhoto;
    this.tvGoHelp = tvGoHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharecodeInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no layout params until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharecodeInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false yields layout params without attaching; the manual addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sharecode_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharecodeInviteLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value names the lookup that failed.
    int id;
    missingId: {
      // The close image is checked first, so it is the ID reported when it and later views are all
      // missing.
      id = R.id.dialog_share_code_close_img;
      ImageView dialogShareCodeCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeCloseImg == null) {
        break missingId;
      }

      id = R.id.img_award;
      ImageView imgAward = ViewBindings.findChildViewById(rootView, id);
      if (imgAward == null) {
        break missingId;
      }

      id = R.id.img_invite_code;
      ImageView imgInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (imgInviteCode == null) {
        break missingId;
      }

      id = R.id.img_user_photo;
      RoundImageView imgUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_go_help;
      TextView tvGoHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHelp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all five lookups have
      // succeeded.
      return new DialogSharecodeInviteLayoutBinding((LinearLayout) rootView,
          dialogShareCodeCloseImg, imgAward, imgInviteCode, imgUserPhoto, tvGoHelp);
    }
    // Reached only through a break; the numeric ID becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
