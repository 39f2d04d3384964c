/*
 * Binds the fragment_shoprecomm_item_layout resource to a holder with a LinearLayout root and
 * seven typed children. Five of the child ids are the same as in the collect item binding; in
 * place of split_view_id and tv_goods_subject it requires tv_dis_price and tvGoodsPricePrefix.
 * inflate creates the tree, and bind resolves every child or throws. Callers read the views
 * through getRoot and the public final fields.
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

public final class FragmentShoprecommItemLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind's cast requires the layout's root element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddGood;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final LinearLayout linGoods;

  @NonNull
  public final TextView tvDisPrice;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPricePrefix;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * Four parameters are TextView, so the argument order in bind alone decides which view each
   * field gets.
   */
  private FragmentShoprecommItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddGood, @NonNull ImageView imgGoods, @NonNull LinearLayout linGoods,
      @NonNull TextView tvDisPrice, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsPricePrefix, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.imgAddGood = imgAddGood;
    this.imgGoods = imgGoods;
    this.linGoods = linGoods;
    this.tvDisPrice = tvDisPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPricePrefix = tvGoodsPricePrefix;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoprecommItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoprecommItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method returns the new root, not the parent. It is added to
    // parent only on request, and that request needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_shoprecomm_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoprecommItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding the constant just searched. If tv_dis_price
    // is missing, the message names it, and the three later lookups are skipped.
    missingId: {
      id = R.id.img_add_good;
      ImageView imgAddGood = ViewBindings.findChildViewById(rootView, id);
      if (imgAddGood == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.lin_goods;
      LinearLayout linGoods = ViewBindings.findChildViewById(rootView, id);
      if (linGoods == null) {
        break missingId;
      }

      id = R.id.tv_dis_price;
      TextView tvDisPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // This is the only camelCase id in this layout. The constant must match the layout's
      // android:id spelling exactly for this line to compile.
      id = R.id.tvGoodsPricePrefix;
      TextView tvGoodsPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPricePrefix == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      return new FragmentShoprecommItemLayoutBinding((LinearLayout) rootView, imgAddGood, imgGoods,
          linGoods, tvDisPrice, tvGoodsPrice, tvGoodsPricePrefix, tvGoodsTitle);
    }
    // Reports the first missing view by resource name rather than by its int value, then throws
    // instead of returning a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
