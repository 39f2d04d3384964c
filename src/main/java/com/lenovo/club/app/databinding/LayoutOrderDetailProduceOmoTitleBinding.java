/*
 * Binds a small title layout of three image views and one text view into typed fields, so callers
 * can reach them without repeated lookups. Callers either inflate the layout into a parent or bind
 * a view they already have. Both paths end in bind, which finds each child by ID and fails at once
 * if any is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutOrderDetailProduceOmoTitleBinding implements ViewBinding {
  /**
   * After inflate, this is the parent itself, because the layout is added into the parent and bind
   * runs on the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivOmo0;

  @NonNull
  public final ImageView ivOmo1;

  @NonNull
  public final ImageView ivOmoIcon;

  @NonNull
  public final TextView tvOmoTitle;

  private LayoutOrderDetailProduceOmoTitleBinding(@NonNull View rootView,
      @NonNull ImageView ivOmo0, @NonNull ImageView ivOmo1, @NonNull ImageView ivOmoIcon,
      @NonNull TextView tvOmoTitle) {
    this.rootView = rootView;
    this.ivOmo0 = ivOmo0;
    this.ivOmo1 = ivOmo1;
    this.ivOmoIcon = ivOmoIcon;
    this.tvOmoTitle = tvOmoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailProduceOmoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, and without a parent there would be
    // nothing to attach to or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated views to parent, so the lookups in
    // bind find them there.
    inflater.inflate(R.layout.layout_order_detail_produce_omo_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutOrderDetailProduceOmoTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // Any null lookup breaks out here with id still holding that child's ID, so the error below
    // names exactly that view.
    missingId: {
      id = R.id.iv_omo_0;
      ImageView ivOmo0 = ViewBindings.findChildViewById(rootView, id);
      if (ivOmo0 == null) {
        break missingId;
      }

      id = R.id.iv_omo_1;
      ImageView ivOmo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOmo1 == null) {
        break missingId;
      }

      id = R.id.iv_omo_icon;
      ImageView ivOmoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOmoIcon == null) {
        break missingId;
      }

      id = R.id.tv_omo_title;
      TextView tvOmoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOmoTitle == null) {
        break missingId;
      }

      return new LayoutOrderDetailProduceOmoTitleBinding(rootView, ivOmo0, ivOmo1, ivOmoIcon,
          tvOmoTitle);
    }
    // Turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
