/*
 * Wraps the item_ai_type_adress layout: the ConstraintLayout root and twenty required children,
 * including a GoodsConfigTagViewGroup, a RecyclerView and a mix of ImageView and TextView entries.
 * Both inflate overloads create the tree and pass it to bind, and callers can also pass an
 * existing view to bind directly. bind resolves every id in a fixed order and either returns a
 * binding with all fields non-null or throws for the first id it cannot find. The fields are final
 * and set only in the private constructor, so a binding never changes which views it points to.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup;

public final class ItemAiTypeAdressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom tag group from the goods widget package; the binding only holds the reference and does
   * no setup on it.
   */
  @NonNull
  public final GoodsConfigTagViewGroup gvTagGroup;

  @NonNull
  public final ImageView ivCheck;

  /**
   * A TextView bound to iv_item_sub_title; it and tvItemSubTitle are two distinct required views,
   * so text set on one never shows in the other.
   */
  @NonNull
  public final TextView ivItemSubTitle;

  @NonNull
  public final TextView ivItemTitle;

  @NonNull
  public final ImageView ivPayImg;

  @NonNull
  public final TextView ivPayName;

  @NonNull
  public final TextView ivPayOtherInfo;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivTopLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvItemSubTitle;

  @NonNull
  public final TextView tvName;

  /**
   * A RecyclerView bound to tv_pay_list; nothing here sets an adapter or layout manager, so
   * callers must supply both before it shows any rows.
   */
  @NonNull
  public final RecyclerView tvPayList;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonPhone;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTopAddress;

  @NonNull
  public final TextView tvTopAddressName;

  /**
   * The parameter order must match the argument list in bind; most parameters are TextView, so a
   * swapped pair would still compile and silently put text in the wrong view.
   */
  private ItemAiTypeAdressBinding(@NonNull ConstraintLayout rootView, @NonNull GoodsConfigTagViewGroup gvTagGroup, @NonNull ImageView ivCheck, @NonNull TextView ivItemSubTitle, @NonNull TextView ivItemTitle, @NonNull ImageView ivPayImg, @NonNull TextView ivPayName, @NonNull TextView ivPayOtherInfo, @NonNull ImageView ivRightArrow, @NonNull ImageView ivStore, @NonNull ImageView ivTopLocation, @NonNull TextView tvAddress, @NonNull TextView tvItemSubTitle, @NonNull TextView tvName, @NonNull RecyclerView tvPayList, @NonNull TextView tvPersonName, @NonNull TextView tvPersonPhone, @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName, @NonNull TextView tvTopAddress, @NonNull TextView tvTopAddressName) {
    this.rootView = rootView;
    this.gvTagGroup = gvTagGroup;
    this.ivCheck = ivCheck;
    this.ivItemSubTitle = ivItemSubTitle;
    this.ivItemTitle = ivItemTitle;
    this.ivPayImg = ivPayImg;
    this.ivPayName = ivPayName;
    this.ivPayOtherInfo = ivPayOtherInfo;
    this.ivRightArrow = ivRightArrow;
    this.ivStore = ivStore;
    this.ivTopLocation = ivTopLocation;
    this.tvAddress = tvAddress;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvName = tvName;
    this.tvPayList = tvPayList;
    this.tvPersonName = tvPersonName;
    this.tvPersonPhone = tvPersonPhone;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvTopAddress = tvTopAddress;
    this.tvTopAddressName = tvTopAddressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root from its XML layout
   * attributes until some container adds it.
   */
  @NonNull
  public static ItemAiTypeAdressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent is used only to build LayoutParams, then adds
   * the root itself when asked; attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static ItemAiTypeAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_type_adress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTypeAdressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break from this labeled block leaves it holding
    // the first id that came back null; with iv_store missing, the first eight views resolve and
    // the exception names iv_store.
    missingId: {
      id = R.id.gv_tag_group;
      GoodsConfigTagViewGroup gvTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (gvTagGroup == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_item_sub_title;
      TextView ivItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_item_title;
      TextView ivItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTitle == null) {
        break missingId;
      }

      id = R.id.iv_pay_img;
      ImageView ivPayImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPayImg == null) {
        break missingId;
      }

      id = R.id.iv_pay_name;
      TextView ivPayName = ViewBindings.findChildViewById(rootView, id);
      if (ivPayName == null) {
        break missingId;
      }

      id = R.id.iv_pay_other_info;
      TextView ivPayOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPayOtherInfo == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.iv_top_location;
      ImageView ivTopLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLocation == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_sub_title;
      TextView tvItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A miss here ends the search early, so later ids such as tv_person_name are never looked up
      // and only tv_pay_list appears in the message.
      id = R.id.tv_pay_list;
      RecyclerView tvPayList = ViewBindings.findChildViewById(rootView, id);
      if (tvPayList == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_person_phone;
      TextView tvPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonPhone == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_top_address;
      TextView tvTopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAddress == null) {
        break missingId;
      }

      id = R.id.tv_top_address_name;
      TextView tvTopAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAddressName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException for any other view type.
      return new ItemAiTypeAdressBinding((ConstraintLayout) rootView, gvTagGroup, ivCheck, ivItemSubTitle, ivItemTitle, ivPayImg, ivPayName, ivPayOtherInfo, ivRightArrow, ivStore, ivTopLocation, tvAddress, tvItemSubTitle, tvName, tvPayList, tvPersonName, tvPersonPhone, tvStoreAddress, tvStoreName, tvTopAddress, tvTopAddressName);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // so the message is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
