/*
 * Connects code to the dialog_invite_rule_layout: a RelativeLayout root with a close image, a rule
 * title and a rules-content TextView. The inflate overloads create the tree, and bind resolves the
 * three ids in order. If one is missing, bind throws a NullPointerException that names it;
 * otherwise it returns the wrapped views.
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

public final class DialogInviteRuleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id name, dialog_share_code_close_img, as the enterprise invite dialog; the
   * binding class decides which layout's copy is meant.
   */
  @NonNull
  public final ImageView dialogShareCodeCloseImg;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvRulesContent;

  /**
   * Arguments must arrive in the same order bind passes them; every one of them has already been
   * checked for null.
   */
  private DialogInviteRuleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogShareCodeCloseImg, @NonNull TextView tvRuleTitle,
      @NonNull TextView tvRulesContent) {
    this.rootView = rootView;
    this.dialogShareCodeCloseImg = dialogShareCodeCloseImg;
    this.tvRuleTitle = tvRuleTitle;
    this.tvRulesContent = tvRulesContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView on the next lines is the only way this root gets attached, and it runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite_rule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteRuleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup gives null, the break skips every later lookup and the return, so at most one
    // missing id is ever reported per call.
    missingId: {
      id = R.id.dialog_share_code_close_img;
      ImageView dialogShareCodeCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareCodeCloseImg == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_rules_content;
      TextView tvRulesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesContent == null) {
        break missingId;
      }

      // If the layout root were not a RelativeLayout, this cast would throw ClassCastException
      // rather than the missing-view error.
      return new DialogInviteRuleLayoutBinding((RelativeLayout) rootView, dialogShareCodeCloseImg,
          tvRuleTitle, tvRulesContent);
    }
    // For example, if tv_rules_content is absent, the title and close image were found first, so
    // id equals R.id.tv_rules_content and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
