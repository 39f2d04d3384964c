/*
 * Holds typed references to the views of R.layout.fragment_goods_detail_webview, whose root is a
 * FrameLayout containing a ScrollConflictSupportWebView and its container, an error layout, audio
 * and text input controls, header images and two included header layouts. inflate builds the tree
 * and hands it to bind, which finds each required child by id and returns a full object, or throws
 * naming the first missing id. The two included headers are kept as their own binding objects, so
 * their inner views are reached through those objects rather than through fields here.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mallweb.view.ScrollConflictSupportWebView;
import com.lenovo.club.app.widget.bottom.BottomAudioInputView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentGoodsDetailWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomAudioInputView audioInputBottom;

  @NonNull
  public final RelativeLayout audioInputBtn;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * Filled by casting the root, not by an id lookup, so it is always the same object as rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flWebviewContainer;

  /**
   * A nested binding built from the included header view, not a View, so its inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutWapHeadCommonBinding headCommon;

  @NonNull
  public final FrameLayout headDetailShareTips;

  @NonNull
  public final LayoutWapHeadGoodsDetailBinding headGoodsDetail;

  @NonNull
  public final ScrollConflictSupportWebView idCommonWebview;

  @NonNull
  public final ImageView ivCustomHeaderBg;

  @NonNull
  public final ImageView ivFunCamera;

  @NonNull
  public final ImageView ivHomeHeaderMasking;

  @NonNull
  public final ImageView ivTextInput;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentGoodsDetailWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull BottomAudioInputView audioInputBottom, @NonNull RelativeLayout audioInputBtn,
      @NonNull EmptyLayout errorLayout, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flWebviewContainer, @NonNull LayoutWapHeadCommonBinding headCommon,
      @NonNull FrameLayout headDetailShareTips,
      @NonNull LayoutWapHeadGoodsDetailBinding headGoodsDetail,
      @NonNull ScrollConflictSupportWebView idCommonWebview, @NonNull ImageView ivCustomHeaderBg,
      @NonNull ImageView ivFunCamera, @NonNull ImageView ivHomeHeaderMasking,
      @NonNull ImageView ivTextInput) {
    this.rootView = rootView;
    this.audioInputBottom = audioInputBottom;
    this.audioInputBtn = audioInputBtn;
    this.errorLayout = errorLayout;
    this.flRoot = flRoot;
    this.flWebviewContainer = flWebviewContainer;
    this.headCommon = headCommon;
    this.headDetailShareTips = headDetailShareTips;
    this.headGoodsDetail = headGoodsDetail;
    this.idCommonWebview = idCommonWebview;
    this.ivCustomHeaderBg = ivCustomHeaderBg;
    this.ivFunCamera = ivFunCamera;
    this.ivHomeHeaderMasking = ivHomeHeaderMasking;
    this.ivTextInput = ivTextInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentGoodsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params that fit it;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_goods_detail_webview, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsDetailWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out and skips the return, leaving id set to the first missing view in
    // this fixed order.
    missingId: {
      id = R.id.audio_input_bottom;
      BottomAudioInputView audioInputBottom = ViewBindings.findChildViewById(rootView, id);
      if (audioInputBottom == null) {
        break missingId;
      }

      id = R.id.audio_input_btn;
      RelativeLayout audioInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioInputBtn == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only the root's
      // descendants. A root of another type throws ClassCastException here.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      id = R.id.head_common;
      // Typed as a plain View, since only the binding built from it is kept.
      View headCommon = ViewBindings.findChildViewById(rootView, id);
      if (headCommon == null) {
        break missingId;
      }
      // The found view goes to the included layout's own bind, and the field stores that binding
      // rather than the View.
      LayoutWapHeadCommonBinding binding_headCommon = LayoutWapHeadCommonBinding.bind(headCommon);

      id = R.id.head_detail_share_tips;
      FrameLayout headDetailShareTips = ViewBindings.findChildViewById(rootView, id);
      if (headDetailShareTips == null) {
        break missingId;
      }

      id = R.id.head_goods_detail;
      View headGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (headGoodsDetail == null) {
        break missingId;
      }
      // Same as for headCommon: the second included header is exposed only through its own binding
      // object.
      LayoutWapHeadGoodsDetailBinding binding_headGoodsDetail = LayoutWapHeadGoodsDetailBinding.bind(headGoodsDetail);

      id = R.id.id_common_webview;
      ScrollConflictSupportWebView idCommonWebview = ViewBindings.findChildViewById(rootView, id);
      if (idCommonWebview == null) {
        break missingId;
      }

      id = R.id.iv_custom_header_bg;
      ImageView ivCustomHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_fun_camera;
      ImageView ivFunCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivFunCamera == null) {
        break missingId;
      }

      id = R.id.iv_home_header_masking;
      ImageView ivHomeHeaderMasking = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeHeaderMasking == null) {
        break missingId;
      }

      id = R.id.iv_text_input;
      ImageView ivTextInput = ViewBindings.findChildViewById(rootView, id);
      if (ivTextInput == null) {
        break missingId;
      }

      // This cast matches the one for flRoot, so rootView and flRoot hold the same object.
      return new FragmentGoodsDetailWebviewBinding((FrameLayout) rootView, audioInputBottom,
          audioInputBtn, errorLayout, flRoot, flWebviewContainer, binding_headCommon,
          headDetailShareTips, binding_headGoodsDetail, idCommonWebview, ivCustomHeaderBg, ivFunCamera,
          ivHomeHeaderMasking, ivTextInput);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
