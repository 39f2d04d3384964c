/*
 * Binds five views of a dialog layout to typed, non-null fields: two images, a RecyclerView and
 * two text views. Either inflate overload builds the tree and passes it to bind. Bind looks up
 * each view by ID and calls the private constructor only when all five exist.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class DialogAiPagePlusVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView rvInfoList;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final TextView tvBottomSubmit;

  @NonNull
  public final TextView tvBottomCancel;

  private DialogAiPagePlusVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck, @NonNull RecyclerView rvInfoList, @NonNull ImageView ivTopClose, @NonNull TextView tvBottomSubmit, @NonNull TextView tvBottomCancel) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rvInfoList = rvInfoList;
    this.ivTopClose = ivTopClose;
    this.tvBottomSubmit = tvBottomSubmit;
    this.tvBottomCancel = tvBottomCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPagePlusVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPagePlusVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's LayoutParams, but attaching happens
    // below, so bind gets the root itself.
    View root = inflater.inflate(R.layout.dialog_ai_page_plus_vip, parent, false);
    // addView is called on parent here, so true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPagePlusVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order. If both iv_check and tv_bottom_cancel are absent, only
      // iv_check is reported, because the first break skips every later lookup.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rv_info_list;
      RecyclerView rvInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoList == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.tv_bottom_submit;
      TextView tvBottomSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSubmit == null) {
        break missingId;
      }

      id = R.id.tv_bottom_cancel;
      TextView tvBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogAiPagePlusVipBinding((ConstraintLayout) rootView, ivCheck, rvInfoList, ivTopClose, tvBottomSubmit, tvBottomCancel);
    }
    // id still holds the failed lookup's ID; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
