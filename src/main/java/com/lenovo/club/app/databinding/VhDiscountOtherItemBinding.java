/*
 * Wraps vh_discount_other_item, a LinearLayout root holding a goods RecyclerView and three
 * TextViews whose ids name a title, a subtitle and a description. Both inflate overloads pass the
 * root to bind. bind resolves the four children by id in a fixed order and stops at the first one
 * that is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Holds the views of R.layout.vh_discount_other_item.
 */
public final class VhDiscountOtherItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLabelGoodsList;

  @NonNull
  public final TextView tvLabelDesc;

  @NonNull
  public final TextView tvLabelSubtitle;

  @NonNull
  public final TextView tvLabelTitle;

  private VhDiscountOtherItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLabelGoodsList, @NonNull TextView tvLabelDesc, @NonNull TextView tvLabelSubtitle, @NonNull TextView tvLabelTitle) {
    this.rootView = rootView;
    this.rvLabelGoodsList = rvLabelGoodsList;
    this.tvLabelDesc = tvLabelDesc;
    this.tvLabelSubtitle = tvLabelSubtitle;
    this.tvLabelTitle = tvLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscountOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately below,
    // so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.vh_discount_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscountOtherItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Ids are checked in the order list, desc, subtitle, title. If both the list and the title are
    // missing, the exception names only rv_label_goods_list, because the first null breaks out.
    missingId: {
      id = R.id.rv_label_goods_list;
      RecyclerView rvLabelGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_label_desc;
      TextView tvLabelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDesc == null) {
        break missingId;
      }

      id = R.id.tv_label_subtitle;
      TextView tvLabelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      return new VhDiscountOtherItemBinding((LinearLayout) rootView, rvLabelGoodsList, tvLabelDesc, tvLabelSubtitle, tvLabelTitle);
    }
    // getResourceName returns the full name in package:type/entry form, for example one ending in
    // id/tv_label_title, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
