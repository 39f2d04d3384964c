/*
 * Binds the fragment_shoprecomm_layout resource to a holder with a LinearLayout root and eleven
 * typed children, including a CardView and an androidx RecyclerView. inflate creates the view tree
 * and passes it to bind. bind looks up each child in turn and throws with the resource name of the
 * first one absent. The private constructor stores the results once in public final fields, which
 * callers read along with getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentShoprecommLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view given to bind, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgMainGoods;

  @NonNull
  public final RelativeLayout recHeader;

  /**
   * Same id as the collect layout's list, but typed here as a plain RecyclerView, so any
   * RecyclerView or subclass in this layout satisfies the cast.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeHead;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMainGoodsTitle;

  @NonNull
  public final TextView tvMainGoodsType;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Only reachable from bind, after all eleven lookups succeed. Five TextView-or-layout pairs
   * share types, so the argument order there is what keeps each field on its intended view.
   */
  private FragmentShoprecommLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardTitle,
      @NonNull ImageView imgBack, @NonNull ImageView imgError, @NonNull ImageView imgMainGoods,
      @NonNull RelativeLayout recHeader, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeHead, @NonNull TextView tvError,
      @NonNull TextView tvMainGoodsTitle, @NonNull TextView tvMainGoodsType,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.imgBack = imgBack;
    this.imgError = imgError;
    this.imgMainGoods = imgMainGoods;
    this.recHeader = recHeader;
    this.recyclerView = recyclerView;
    this.relativeHead = relativeHead;
    this.tvError = tvError;
    this.tvMainGoodsTitle = tvMainGoodsTitle;
    this.tvMainGoodsType = tvMainGoodsType;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoprecommLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoprecommLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. Attaching, when asked, is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shoprecomm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoprecommLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so breaking out leaves id on the missing view. If
    // rec_header is absent, recyclerView and every later id are not searched.
    missingId: {
      id = R.id.card_title;
      CardView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_main_goods;
      ImageView imgMainGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgMainGoods == null) {
        break missingId;
      }

      id = R.id.rec_header;
      RelativeLayout recHeader = ViewBindings.findChildViewById(rootView, id);
      if (recHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_head;
      RelativeLayout relativeHead = ViewBindings.findChildViewById(rootView, id);
      if (relativeHead == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_main_goods_title;
      TextView tvMainGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_goods_type;
      TextView tvMainGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvMainGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after every child has been found.
      return new FragmentShoprecommLayoutBinding((LinearLayout) rootView, cardTitle, imgBack,
          imgError, imgMainGoods, recHeader, recyclerView, relativeHead, tvError,
          tvMainGoodsTitle, tvMainGoodsType, tvPageTitle);
    }
    // Converts the recorded id into its resource name so the exception message identifies the
    // missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
