/*
 * Binds an inflated frame-type layout with a LinearLayout root and three children: a
 * RelativeLayout, a name TextView and an AnyCornerImageView. Its fields match the frame-type image
 * binding minus frameTypeDesc, so bind here never looks for that id. inflate always routes through
 * bind, and the private constructor runs only once every lookup has returned a view.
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

public final class ItemBaiduFrametypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragTypePicBg;

  @NonNull
  public final TextView frameTypeName;

  @NonNull
  public final AnyCornerImageView frameTypePic;

  private ItemBaiduFrametypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragTypePicBg, @NonNull TextView frameTypeName,
      @NonNull AnyCornerImageView frameTypePic) {
    this.rootView = rootView;
    this.fragTypePicBg = fragTypePicBg;
    this.frameTypeName = frameTypeName;
    this.frameTypePic = frameTypePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaiduFrametypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the inflated root via bind rather than the parent; attachToParent true with a null
   * parent fails on addView.
   */
  @NonNull
  public static ItemBaiduFrametypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_baidu_frametype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaiduFrametypeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // findChildViewById returns null for a root that is not a ViewGroup, so such a root fails on
      // this first id.
      id = R.id.frag_type_pic_bg;
      RelativeLayout fragTypePicBg = ViewBindings.findChildViewById(rootView, id);
      if (fragTypePicBg == null) {
        break missingId;
      }

      id = R.id.frame_type_name;
      TextView frameTypeName = ViewBindings.findChildViewById(rootView, id);
      if (frameTypeName == null) {
        break missingId;
      }

      id = R.id.frame_type_pic;
      // A view with this id that is not an AnyCornerImageView throws ClassCastException at this
      // assignment, not the missing-view error.
      AnyCornerImageView frameTypePic = ViewBindings.findChildViewById(rootView, id);
      if (frameTypePic == null) {
        break missingId;
      }

      return new ItemBaiduFrametypeLayoutBinding((LinearLayout) rootView, fragTypePicBg,
          frameTypeName, frameTypePic);
    }
    // For example, if only frame_type_name is absent, the block passes frag_type_pic_bg, breaks at
    // the second lookup, and the message ends in id/frame_type_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
