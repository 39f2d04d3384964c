/*
 * Binds the item_signin_cal_list_v2 layout, a FrameLayout root with two ImageViews and a TextView.
 * The inflate overloads inflate the layout detached, attach it to the parent only on request, and
 * pass the root to bind. bind finds the three children in order and throws on the first one
 * absent, so every field of a returned instance is set.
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

public final class ItemSigninCalListV2Binding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the root to FrameLayout before storing it here.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView ivLiwu;

  @NonNull public final ImageView ivSiginSta;

  @NonNull public final TextView tvDayDesc;

  private ItemSigninCalListV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivLiwu,
      @NonNull ImageView ivSiginSta, @NonNull TextView tvDayDesc) {
    this.rootView = rootView;
    this.ivLiwu = ivLiwu;
    this.ivSiginSta = ivSiginSta;
    this.tvDayDesc = tvDayDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninCalListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninCalListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_signin_cal_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninCalListV2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup in progress, so a break carries the missing one out; if
    // iv_sigin_sta is absent, the error names iv_sigin_sta even though iv_liwu was found.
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

      id = R.id.tv_day_desc;
      TextView tvDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemSigninCalListV2Binding((FrameLayout) rootView, ivLiwu, ivSiginSta,
          tvDayDesc);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
