/*
 * Binds an inflated frame-type image layout whose root is a LinearLayout: inflate builds it and
 * calls bind, which finds four children by id and passes them to the private constructor as final,
 * non-null fields. The result exposes fragTypePicBg as a RelativeLayout, two TextViews for name
 * and description, and an AnyCornerImageView. Nothing else is stored.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class ItemBaiduFrametypeImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragTypePicBg;

  @NonNull
  public final TextView frameTypeDesc;

  @NonNull
  public final TextView frameTypeName;

  @NonNull
  public final AnyCornerImageView frameTypePic;

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private ItemBaiduFrametypeImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragTypePicBg, @NonNull TextView frameTypeDesc,
      @NonNull TextView frameTypeName, @NonNull AnyCornerImageView frameTypePic) {
    this.rootView = rootView;
    this.fragTypePicBg = fragTypePicBg;
    this.frameTypeDesc = frameTypeDesc;
    this.frameTypeName = frameTypeName;
    this.frameTypePic = frameTypePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaiduFrametypeImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the new root comes back, then adds it to parent when asked; a
   * true flag with a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static ItemBaiduFrametypeImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_baidu_frametype_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaiduFrametypeImageLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups are made only below rootView, in field order; the first that returns null stops
      // the block, and its id ends up in the message.
      id = R.id.frag_type_pic_bg;
      RelativeLayout fragTypePicBg = ViewBindings.findChildViewById(rootView, id);
      if (fragTypePicBg == null) {
        break missingId;
      }

      id = R.id.frame_type_desc;
      TextView frameTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (frameTypeDesc == null) {
        break missingId;
      }

      id = R.id.frame_type_name;
      TextView frameTypeName = ViewBindings.findChildViewById(rootView, id);
      if (frameTypeName == null) {
        break missingId;
      }

      id = R.id.frame_type_pic;
      AnyCornerImageView frameTypePic = ViewBindings.findChildViewById(rootView, id);
      if (frameTypePic == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout only here, so a wrong root class surfaces as
      // ClassCastException after all four children were found.
      return new ItemBaiduFrametypeImageLayoutBinding((LinearLayout) rootView, fragTypePicBg,
          frameTypeDesc, frameTypeName, frameTypePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
