/*
 * Binds the item_signin_cal_list_v4 layout: a FrameLayout root holding an ImageView, a
 * RelativeLayout and three TextViews. signItemLayout is the root itself rather than a child. Both
 * inflate overloads inflate detached, optionally call addView on the parent, then delegate to
 * bind. bind resolves five children in a fixed order, ending at the first one missing, so a
 * returned instance always has every field set.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemSigninCalListV4Binding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as signItemLayout.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView ivLiwu;

  @NonNull public final RelativeLayout rlDesc;

  @NonNull public final FrameLayout signItemLayout;

  @NonNull public final TextView tvBubble;

  @NonNull public final TextView tvDayDesc;

  @NonNull public final TextView tvSignSta;

  private ItemSigninCalListV4Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivLiwu,
      @NonNull RelativeLayout rlDesc, @NonNull FrameLayout signItemLayout,
      @NonNull TextView tvBubble, @NonNull TextView tvDayDesc, @NonNull TextView tvSignSta) {
    this.rootView = rootView;
    this.ivLiwu = ivLiwu;
    this.rlDesc = rlDesc;
    this.signItemLayout = signItemLayout;
    this.tvBubble = tvBubble;
    this.tvDayDesc = tvDayDesc;
    this.tvSignSta = tvSignSta;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninCalListV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninCalListV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params without attaching; addView then
    // attaches only when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_signin_cal_list_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninCalListV4Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is assigned before every search so the error path names the view that was missing. For
    // example, if iv_liwu and rl_desc are found but tv_bubble is not, the exception names
    // tv_bubble and the later lookups never run.
    missingId: {
      id = R.id.iv_liwu;
      ImageView ivLiwu = ViewBindings.findChildViewById(rootView, id);
      if (ivLiwu == null) {
        break missingId;
      }

      id = R.id.rl_desc;
      RelativeLayout rlDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlDesc == null) {
        break missingId;
      }

      // The root doubles as signItemLayout without a lookup; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout signItemLayout = (FrameLayout) rootView;

      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView tvDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_sign_sta;
      TextView tvSignSta = ViewBindings.findChildViewById(rootView, id);
      if (tvSignSta == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; rootView fills both the root and
      // signItemLayout parameters.
      return new ItemSigninCalListV4Binding((FrameLayout) rootView, ivLiwu, rlDesc,
          signItemLayout, tvBubble, tvDayDesc, tvSignSta);
    }
    // Resolves the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
