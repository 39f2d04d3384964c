/*
 * Connects code to the dialog_invite_enterprise_layout, whose RelativeLayout root holds a close
 * image, a title and a go-authentication TextView. inflate creates the tree and hands it to bind.
 * bind either finds all three views and wraps them with the root, or throws a NullPointerException
 * naming the first id that is absent.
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

public final class DialogInviteEnterpriseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field takes its name from the id dialog_share_code_close_img, which is also used by the
   * rule dialog. Each binding searches only under its own root, so the two do not collide.
   */
  @NonNull
  public final ImageView dialogShareCodeCloseImg;

  @NonNull
  public final TextView tvGoAuthentication;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can come only from bind, after every argument has been checked for
   * null.
   */
  private DialogInviteEnterpriseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogShareCodeCloseImg, @NonNull TextView tvGoAuthentication,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogShareCodeCloseImg = dialogShareCodeCloseImg;
    this.tvGoAuthentication = tvGoAuthentication;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteEnterpriseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and its root-level layout params
    // are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteEnterpriseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs; a true value
    // there would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_invite_enterprise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteEnterpriseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported when several views are missing: the close
    // image is checked first, then tv_go_authentication, then tv_title.
    missingId: {
      id = R.id.dialog_share_code_close_img;
      ImageView dialogShareCodeCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeCloseImg == null) {
        break missingId;
      }

      id = R.id.tv_go_authentication;
      TextView tvGoAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when none of the three lookups returned null; the root is cast to RelativeLayout
      // to match the field type.
      return new DialogInviteEnterpriseLayoutBinding((RelativeLayout) rootView,
          dialogShareCodeCloseImg, tvGoAuthentication, tvTitle);
    }
    // Converts the failed id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
