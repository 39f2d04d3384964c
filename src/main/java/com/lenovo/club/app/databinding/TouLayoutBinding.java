/*
 * Binds the tou_layout layout to typed fields for a plain View, an image view and two text views,
 * under a LinearLayout root. Inflation goes through bind, which requires all four children by id
 * in order and throws a NullPointerException naming the first one not found. bind also accepts a
 * view inflated elsewhere, as long as its root is a LinearLayout.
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

public final class TouLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods through splitViewId.
   */
  @NonNull
  public final View splitViewId;

  @NonNull
  public final ImageView touImgId;

  @NonNull
  public final TextView touTexId;

  @NonNull
  public final TextView tvGoodsTouCount;

  private TouLayoutBinding(@NonNull LinearLayout rootView, @NonNull View splitViewId,
      @NonNull ImageView touImgId, @NonNull TextView touTexId, @NonNull TextView tvGoodsTouCount) {
    this.rootView = rootView;
    this.splitViewId = splitViewId;
    this.touImgId = touImgId;
    this.touTexId = touTexId;
    this.tvGoodsTouCount = tvGoodsTouCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root stays the return value, while a non-null parent still shapes
    // its layout params. Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.tou_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.split_view_id;
      View splitViewId = ViewBindings.findChildViewById(rootView, id);
      if (splitViewId == null) {
        break missingId;
      }

      id = R.id.tou_img_id;
      ImageView touImgId = ViewBindings.findChildViewById(rootView, id);
      if (touImgId == null) {
        break missingId;
      }

      id = R.id.tou_tex_id;
      TextView touTexId = ViewBindings.findChildViewById(rootView, id);
      if (touTexId == null) {
        break missingId;
      }

      id = R.id.tv_goods_tou_count;
      TextView tvGoodsTouCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTouCount == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A missing child is therefore
      // reported before a wrong root type could raise ClassCastException.
      return new TouLayoutBinding((LinearLayout) rootView, splitViewId, touImgId, touTexId,
          tvGoodsTouCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
