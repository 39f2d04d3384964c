/*
 * Binds an inflated picture-card layout whose root is a RelativeLayout and exposes six children.
 * These are a logo ImageView, an AnyCornerImageView picture, a layer ImageView, a LinearLayout and
 * a TextView named as parts of that layer, and a RelativeLayout. inflate passes the new tree to
 * bind, which looks each child up by id in field order and builds the binding only when all six
 * exist. getRoot then returns the root as a RelativeLayout.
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
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class ItemBaiduPicLayoutBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind, unlike the LinearLayout roots of the other
   * bindings.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baiduAiLogoIv;

  @NonNull
  public final AnyCornerImageView baiduAiPic;

  @NonNull
  public final ImageView baiduAiPicLayer;

  @NonNull
  public final LinearLayout baiduAiPicLayerLayout;

  @NonNull
  public final TextView baiduAiPicLayerText;

  /**
   * Found among the root's descendants like the other fields, so it is a different view object
   * from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout baiduPicBg;

  private ItemBaiduPicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baiduAiLogoIv, @NonNull AnyCornerImageView baiduAiPic,
      @NonNull ImageView baiduAiPicLayer, @NonNull LinearLayout baiduAiPicLayerLayout,
      @NonNull TextView baiduAiPicLayerText, @NonNull RelativeLayout baiduPicBg) {
    this.rootView = rootView;
    this.baiduAiLogoIv = baiduAiLogoIv;
    this.baiduAiPic = baiduAiPic;
    this.baiduAiPicLayer = baiduAiPicLayer;
    this.baiduAiPicLayerLayout = baiduAiPicLayerLayout;
    this.baiduAiPicLayerText = baiduAiPicLayerText;
    this.baiduPicBg = baiduPicBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaiduPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind receives the new root; when attachToParent is true
   * the parent must be non-null, as addView is called on it.
   */
  @NonNull
  public static ItemBaiduPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_baidu_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaiduPicLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Searches only below rootView; a root that is not a ViewGroup yields null here, and the
      // error names this first id.
      id = R.id.baidu_ai_logo_iv;
      ImageView baiduAiLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiLogoIv == null) {
        break missingId;
      }

      id = R.id.baidu_ai_pic;
      AnyCornerImageView baiduAiPic = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiPic == null) {
        break missingId;
      }

      id = R.id.baidu_ai_pic_layer;
      ImageView baiduAiPicLayer = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiPicLayer == null) {
        break missingId;
      }

      id = R.id.baidu_ai_pic_layer_layout;
      LinearLayout baiduAiPicLayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiPicLayerLayout == null) {
        break missingId;
      }

      id = R.id.baidu_ai_pic_layer_text;
      TextView baiduAiPicLayerText = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiPicLayerText == null) {
        break missingId;
      }

      id = R.id.baidu_pic_bg;
      RelativeLayout baiduPicBg = ViewBindings.findChildViewById(rootView, id);
      if (baiduPicBg == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ItemBaiduPicLayoutBinding((RelativeLayout) rootView, baiduAiLogoIv, baiduAiPic,
          baiduAiPicLayer, baiduAiPicLayerLayout, baiduAiPicLayerText, baiduPicBg);
    }
    // Names the last id assigned before the break, so only the first absent child is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
