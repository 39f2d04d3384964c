/*
 * Binds the device-detail layout, giving typed access to a goods image, a
 * CustomRoundAngleImageView and three text views under a LinearLayout root. Inflating goes through
 * bind, which finds the five views by id in declaration order and throws on the first that is
 * absent, so a built instance holds only non-null views.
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
import com.lenovo.club.app.util.CustomRoundAngleImageView;

public final class FragmentMyDeviceDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView imgAppLog;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView tvControlDevice;

  @NonNull
  public final TextView tvGoodsContent;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * Reachable only from bind; it stores the found views as given.
   */
  private FragmentMyDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView imgAppLog, @NonNull ImageView imgGoods,
      @NonNull TextView tvControlDevice, @NonNull TextView tvGoodsContent,
      @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.imgAppLog = imgAppLog;
    this.imgGoods = imgGoods;
    this.tvControlDevice = tvControlDevice;
    this.tvGoodsContent = tvGoodsContent;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's root and not parent; addView
    // attaches it afterwards when requested, and parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_my_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so breaking out of this block leaves id naming
    // the view that was missing.
    missingId: {
      id = R.id.img_app_log;
      CustomRoundAngleImageView imgAppLog = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLog == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tv_control_device;
      TextView tvControlDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvControlDevice == null) {
        break missingId;
      }

      id = R.id.tv_goods_content;
      TextView tvGoodsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsContent == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // Reached only once all five views exist; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new FragmentMyDeviceDetailBinding((LinearLayout) rootView, imgAppLog, imgGoods,
          tvControlDevice, tvGoodsContent, tvGoodsTitle);
    }
    // For example, a layout without tv_control_device leaves id equal to R.id.tv_control_device at
    // the break, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
