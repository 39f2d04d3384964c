/*
 * Binds the item_yanbao_exchange_list layout, rooted at a LinearLayout, to six typed children: two
 * ImageViews and four TextViews. Both inflate overloads lead into bind, which finds each child by
 * id in a fixed order and builds the binding only once all six exist. If one is missing, bind
 * stops with a NullPointerException naming its id.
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

public final class ItemYanbaoExchangeListBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivYanbaoType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskSubject;

  @NonNull
  public final TextView tvTime;

  private ItemYanbaoExchangeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ImageView ivYanbaoType, @NonNull TextView tvStatus,
      @NonNull TextView tvTaskContent, @NonNull TextView tvTaskSubject, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivYanbaoType = ivYanbaoType;
    this.tvStatus = tvStatus;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskSubject = tvTaskSubject;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYanbaoExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYanbaoExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false yields parent-typed layout params; the
    // addView below does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yanbao_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYanbaoExchangeListBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still set to the id just tried, so the error names the
    // first missing child; for example, it names tv_status if both icons were found but tv_status
    // was not.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_yanbao_type;
      ImageView ivYanbaoType = ViewBindings.findChildViewById(rootView, id);
      if (ivYanbaoType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_subject;
      TextView tvTaskSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSubject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the given root is another view type.
      return new ItemYanbaoExchangeListBinding((LinearLayout) rootView, ivStatus, ivYanbaoType,
          tvStatus, tvTaskContent, tvTaskSubject, tvTime);
    }
    // Reached only through a break; resolves the id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
