/*
 * Binds the fragment_siot_item_detail layout, rooted in a ScrollView, to six typed views: a
 * rounded image, a plain image and four text views. inflate produces the tree and delegates to
 * bind. bind finds each child id in turn and builds the binding only when all six exist. Otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CustomRoundAngleImageView;

public final class FragmentSiotItemDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared with the app's CustomRoundAngleImageView class, so the img_app_log view in the layout
   * must be of that class or a subclass.
   */
  @NonNull
  public final CustomRoundAngleImageView imgAppLog;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvGoodsContent;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * Stores the already-checked views; nothing here validates them.
   */
  private FragmentSiotItemDetailBinding(@NonNull ScrollView rootView,
      @NonNull CustomRoundAngleImageView imgAppLog, @NonNull ImageView imgGoods,
      @NonNull TextView tvAddDevice, @NonNull TextView tvGoBuy, @NonNull TextView tvGoodsContent,
      @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.imgAppLog = imgAppLog;
    this.imgGoods = imgGoods;
    this.tvAddDevice = tvAddDevice;
    this.tvGoBuy = tvGoBuy;
    this.tvGoodsContent = tvGoodsContent;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiotItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiotItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off during inflation, so the returned view is the layout's root; when
    // requested, the parent receives it below.
    View root = inflater.inflate(R.layout.fragment_siot_item_detail, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiotItemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these six steps fixes which id is reported. For example, if img_app_log and
      // img_goods are found but tv_add_device is not, the exception names tv_add_device. A view of
      // the wrong class under an id throws ClassCastException at its assignment.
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

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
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

      // Reached only when all six children were found. The cast requires the layout's root to be a
      // ScrollView.
      return new FragmentSiotItemDetailBinding((ScrollView) rootView, imgAppLog, imgGoods,
          tvAddDevice, tvGoBuy, tvGoodsContent, tvGoodsTitle);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
