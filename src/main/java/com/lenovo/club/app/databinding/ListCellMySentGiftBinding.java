/*
 * Binds the list_cell_my_sent_gift row layout, a RelativeLayout root with two ImageViews, a
 * TweetTextView and two TextViews, to typed fields. inflate creates the tree and calls bind. bind
 * resolves all five children in order and builds the binding only if each is found. It otherwise
 * throws naming the first missing id, so callers can use every field without null checks.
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
import com.lenovo.club.app.widget.TweetTextView;

public final class ListCellMySentGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TweetTextView tvContactName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGive;

  private ListCellMySentGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivGift, @NonNull TweetTextView tvContactName,
      @NonNull TextView tvGiftNum, @NonNull TextView tvGive) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivGift = ivGift;
    this.tvContactName = tvContactName;
    this.tvGiftNum = tvGiftNum;
    this.tvGive = tvGive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMySentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMySentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching deferred to addView.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.list_cell_my_sent_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMySentGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order fixes which id is reported. If tv_gift_num and tv_give are both missing,
    // the exception names tv_gift_num.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TweetTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ListCellMySentGiftBinding((RelativeLayout) rootView, ivArrow, ivGift,
          tvContactName, tvGiftNum, tvGive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
