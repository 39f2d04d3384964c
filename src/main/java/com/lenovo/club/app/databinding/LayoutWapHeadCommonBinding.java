/*
 * Holds typed references to sixteen views of a header layout whose root is a LinearLayout: image
 * views, text views, and the linear and relative layouts that contain them. A caller can call
 * inflate, which builds the tree from the layout resource and hands it to bind, or can call bind
 * alone to wrap a tree it already has. bind resolves fifteen child ids in a fixed order and stops
 * at the first absent one with a NullPointerException naming it. Any instance it returns therefore
 * has every public view non-null, and the references never change after the constructor.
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

public final class LayoutWapHeadCommonBinding implements ViewBinding {
  /**
   * This is the same object as headCommonLayout, because bind casts the root once for each of the
   * two.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headCommonBackImagId;

  /**
   * bind assigns each lookup to the declared type of its field. Changing a view's class in the
   * layout, for example this LinearLayout to a FrameLayout, without changing the field makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout headCommonBackImagLayout;

  @NonNull
  public final LinearLayout headCommonLayout;

  @NonNull
  public final TextView headProductSubtitleTv;

  @NonNull
  public final ImageView headPruductMoreImagId;

  @NonNull
  public final RelativeLayout headPruductMoreImagLayout;

  @NonNull
  public final TextView headPruductTitleTv;

  @NonNull
  public final LinearLayout headTitleMallMoreLayout;

  @NonNull
  public final RelativeLayout headTitleOtherImagLayout;

  @NonNull
  public final RelativeLayout headTitleSearchImagLayout;

  @NonNull
  public final ImageView ivHeadCommonLogo;

  @NonNull
  public final ImageView ivHeadMoreOption;

  @NonNull
  public final ImageView ivHeadShareOption;

  @NonNull
  public final LinearLayout llHeadRightShareMoreArea;

  @NonNull
  public final RelativeLayout rlHeadMoreOption;

  @NonNull
  public final RelativeLayout rlHeadShareOption;

  /**
   * Private, and its only caller is bind. The argument order must match that call: the root first,
   * then one slot for each field in declaration order.
   */
  private LayoutWapHeadCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headCommonBackImagId, @NonNull LinearLayout headCommonBackImagLayout,
      @NonNull LinearLayout headCommonLayout, @NonNull TextView headProductSubtitleTv,
      @NonNull ImageView headPruductMoreImagId,
      @NonNull RelativeLayout headPruductMoreImagLayout, @NonNull TextView headPruductTitleTv,
      @NonNull LinearLayout headTitleMallMoreLayout,
      @NonNull RelativeLayout headTitleOtherImagLayout,
      @NonNull RelativeLayout headTitleSearchImagLayout, @NonNull ImageView ivHeadCommonLogo,
      @NonNull ImageView ivHeadMoreOption, @NonNull ImageView ivHeadShareOption,
      @NonNull LinearLayout llHeadRightShareMoreArea, @NonNull RelativeLayout rlHeadMoreOption,
      @NonNull RelativeLayout rlHeadShareOption) {
    this.rootView = rootView;
    this.headCommonBackImagId = headCommonBackImagId;
    this.headCommonBackImagLayout = headCommonBackImagLayout;
    this.headCommonLayout = headCommonLayout;
    this.headProductSubtitleTv = headProductSubtitleTv;
    this.headPruductMoreImagId = headPruductMoreImagId;
    this.headPruductMoreImagLayout = headPruductMoreImagLayout;
    this.headPruductTitleTv = headPruductTitleTv;
    this.headTitleMallMoreLayout = headTitleMallMoreLayout;
    this.headTitleOtherImagLayout = headTitleOtherImagLayout;
    this.headTitleSearchImagLayout = headTitleSearchImagLayout;
    this.ivHeadCommonLogo = ivHeadCommonLogo;
    this.ivHeadMoreOption = ivHeadMoreOption;
    this.ivHeadShareOption = ivHeadShareOption;
    this.llHeadRightShareMoreArea = llHeadRightShareMoreArea;
    this.rlHeadMoreOption = rlHeadMoreOption;
    this.rlHeadShareOption = rlHeadShareOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWapHeadCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout_ attributes. If the root is
    // later added without explicit params, it gets the container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWapHeadCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting LayoutParams. Attaching is done by addView below
    // and only when asked, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_wap_head_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWapHeadCommonBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // All fifteen null checks jump to the single exit after this block. Only a full pass reaches
    // the return inside it.
    missingId: {
      id = R.id.head_Common_back_imag_id;
      ImageView headCommonBackImagId = ViewBindings.findChildViewById(rootView, id);
      if (headCommonBackImagId == null) {
        break missingId;
      }

      id = R.id.head_Common_back_imag_layout;
      LinearLayout headCommonBackImagLayout = ViewBindings.findChildViewById(rootView, id);
      if (headCommonBackImagLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById looks only at views
      // below the root. A root that is not a LinearLayout fails here with ClassCastException,
      // after the first two lookups have passed.
      LinearLayout headCommonLayout = (LinearLayout) rootView;

      id = R.id.head_product_subtitle_tv;
      TextView headProductSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headProductSubtitleTv == null) {
        break missingId;
      }

      id = R.id.head_pruduct_more_imag_id;
      ImageView headPruductMoreImagId = ViewBindings.findChildViewById(rootView, id);
      if (headPruductMoreImagId == null) {
        break missingId;
      }

      id = R.id.head_pruduct_more_imag_layout;
      RelativeLayout headPruductMoreImagLayout = ViewBindings.findChildViewById(rootView, id);
      if (headPruductMoreImagLayout == null) {
        break missingId;
      }

      id = R.id.head_pruduct_title_tv;
      TextView headPruductTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headPruductTitleTv == null) {
        break missingId;
      }

      id = R.id.head_title_mall_more_layout;
      LinearLayout headTitleMallMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (headTitleMallMoreLayout == null) {
        break missingId;
      }

      id = R.id.head_title_other_imag_layout;
      RelativeLayout headTitleOtherImagLayout = ViewBindings.findChildViewById(rootView, id);
      if (headTitleOtherImagLayout == null) {
        break missingId;
      }

      id = R.id.head_title_search_imag_layout;
      RelativeLayout headTitleSearchImagLayout = ViewBindings.findChildViewById(rootView, id);
      if (headTitleSearchImagLayout == null) {
        break missingId;
      }

      id = R.id.iv_head_common_logo;
      ImageView ivHeadCommonLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadCommonLogo == null) {
        break missingId;
      }

      id = R.id.iv_head_more_option;
      ImageView ivHeadMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadMoreOption == null) {
        break missingId;
      }

      id = R.id.iv_head_share_option;
      ImageView ivHeadShareOption = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadShareOption == null) {
        break missingId;
      }

      id = R.id.ll_head_right_share_more_area;
      LinearLayout llHeadRightShareMoreArea = ViewBindings.findChildViewById(rootView, id);
      if (llHeadRightShareMoreArea == null) {
        break missingId;
      }

      id = R.id.rl_head_more_option;
      RelativeLayout rlHeadMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadMoreOption == null) {
        break missingId;
      }

      id = R.id.rl_head_share_option;
      RelativeLayout rlHeadShareOption = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadShareOption == null) {
        break missingId;
      }

      // The root appears twice in this call: once as rootView for getRoot and once as the public
      // headCommonLayout.
      return new LayoutWapHeadCommonBinding((LinearLayout) rootView, headCommonBackImagId,
          headCommonBackImagLayout, headCommonLayout, headProductSubtitleTv,
          headPruductMoreImagId, headPruductMoreImagLayout, headPruductTitleTv,
          headTitleMallMoreLayout, headTitleOtherImagLayout, headTitleSearchImagLayout,
          ivHeadCommonLogo, ivHeadMoreOption, ivHeadShareOption, llHeadRightShareMoreArea,
          rlHeadMoreOption, rlHeadShareOption);
    }
    // Example: if only rl_head_share_option is absent, the fourteen earlier lookups succeed and id
    // holds R.id.rl_head_share_option. The message is "Missing required view with ID: " followed
    // by the full name, in the form package:id/rl_head_share_option.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception passes out of bind and out of both inflate overloads, so inflating a layout
    // that lacks any of these ids fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
