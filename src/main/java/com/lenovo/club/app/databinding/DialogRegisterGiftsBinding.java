/*
 * Binds the register-gifts dialog layout: a content container, cancel and reward images, a
 * RegisterGiftsView and a title text view. Inflate builds the tree and passes its root to bind.
 * Bind resolves the five ids in order and either returns the binding or throws, naming the first
 * id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.RegisterGiftsView;

public final class DialogRegisterGiftsBinding implements ViewBinding {
  /**
   * Bind casts the root it receives to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView ivDialogCancel;

  @NonNull
  public final ImageView ivDialogReward;

  /**
   * A view type from this project. Bind fetches it by id like the platform widgets, and a
   * mismatched class at that id fails the cast inside bind.
   */
  @NonNull
  public final RegisterGiftsView rgvRegisterGifts;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The constructor is reachable only from bind, after all five lookups have returned non-null.
   */
  private DialogRegisterGiftsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull ImageView ivDialogCancel,
      @NonNull ImageView ivDialogReward, @NonNull RegisterGiftsView rgvRegisterGifts,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.ivDialogCancel = ivDialogCancel;
    this.ivDialogReward = ivDialogReward;
    this.rgvRegisterGifts = rgvRegisterGifts;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params; the manual addView
    // below does the attaching. This keeps the returned root equal to the inflated view.
    View root = inflater.inflate(R.layout.dialog_register_gifts, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterGiftsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order of the lookups decides which id is reported. If content_rl and tv_dialog_title are
    // both missing, only content_rl appears in the exception, because the first break ends the
    // block.
    missingId: {
      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.iv_dialog_cancel;
      ImageView ivDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCancel == null) {
        break missingId;
      }

      id = R.id.iv_dialog_reward;
      ImageView ivDialogReward = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogReward == null) {
        break missingId;
      }

      id = R.id.rgv_register_gifts;
      RegisterGiftsView rgvRegisterGifts = ViewBindings.findChildViewById(rootView, id);
      if (rgvRegisterGifts == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogRegisterGiftsBinding((LinearLayout) rootView, contentRl, ivDialogCancel,
          ivDialogReward, rgvRegisterGifts, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
