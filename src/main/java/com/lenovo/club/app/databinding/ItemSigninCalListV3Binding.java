/*
 * Binds the item_signin_cal_list_v3 layout: a FrameLayout root with two ImageViews and a TextView.
 * The signItemLayout field is the root itself rather than a child. inflate always goes through
 * bind, and bind can also be called directly on a root inflated elsewhere. bind looks children up
 * in order and throws NullPointerException naming the first id it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemSigninCalListV3Binding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same view as signItemLayout.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView ivLiwu;

  @NonNull public final ImageView ivSiginSta;

  @NonNull public final FrameLayout signItemLayout;

  @NonNull public final TextView tvDayDesc;

  private ItemSigninCalListV3Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivLiwu,
      @NonNull ImageView ivSiginSta, @NonNull FrameLayout signItemLayout,
      @NonNull TextView tvDayDesc) {
    this.rootView = rootView;
    this.ivLiwu = ivLiwu;
    this.ivSiginSta = ivSiginSta;
    this.signItemLayout = signItemLayout;
    this.tvDayDesc = tvDayDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninCalListV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninCalListV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView below attaches instead, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.item_signin_cal_list_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninCalListV3Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup records its id first, so a break reports the right view; missing tv_day_desc
    // leaves id as R.id.tv_day_desc after the two image lookups succeed.
    missingId: {
      id = R.id.iv_liwu;
      ImageView ivLiwu = ViewBindings.findChildViewById(rootView, id);
      if (ivLiwu == null) {
        break missingId;
      }

      id = R.id.iv_sigin_sta;
      ImageView ivSiginSta = ViewBindings.findChildViewById(rootView, id);
      if (ivSiginSta == null) {
        break missingId;
      }

      // signItemLayout is the root cast directly, with no lookup, so it cannot trigger the
      // missing-view path; it throws ClassCastException if the root is not a FrameLayout.
      FrameLayout signItemLayout = (FrameLayout) rootView;

      id = R.id.tv_day_desc;
      TextView tvDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDesc == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView fills both the root and
      // signItemLayout slots.
      return new ItemSigninCalListV3Binding((FrameLayout) rootView, ivLiwu, ivSiginSta,
          signItemLayout, tvDayDesc);
    }
    // Turns the failed id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
