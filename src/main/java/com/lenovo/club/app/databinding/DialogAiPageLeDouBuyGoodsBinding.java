/*
 * Binds the views of the dialog_ai_page_le_dou_buy_goods layout to typed fields, so callers look
 * each view up once. Either inflate overload builds the view tree and passes its root to bind;
 * bind can also be called directly on a tree that is already inflated. bind looks up each required
 * child id in a fixed order and passes the views it finds to the private constructor. A missing id
 * stops binding with a NullPointerException that names that id, so any instance that exists holds
 * all six children and a ConstraintLayout root.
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

import com.google.android.material.tabs.TabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * Instances come only from bind, because the constructor is private and the class is final.
 */
@SuppressWarnings("all")
public final class DialogAiPageLeDouBuyGoodsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding refers to the same
   * views for its whole life.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TabLayout topTab;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTopTitle;

  private DialogAiPageLeDouBuyGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView ivTopClose,
      @NonNull RecyclerView rvGoodsList, @NonNull TabLayout topTab, @NonNull TextView tvNoData,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivTopClose = ivTopClose;
    this.rvGoodsList = rvGoodsList;
    this.topTab = topTab;
    this.tvNoData = tvNoData;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageLeDouBuyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent LayoutParams and are
    // dropped, so prefer the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageLeDouBuyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build the root's LayoutParams; with true it
    // would return the parent instead of the inflated root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_ai_page_le_dou_buy_goods, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageLeDouBuyGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so after any break it names the missing view.
    // Example: if only tv_no_data is absent, the first four lookups pass, id is R.id.tv_no_data at
    // the break, and the message ends in id/tv_no_data.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.top_tab;
      TabLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; a root that is not a ConstraintLayout fails here
      // with ClassCastException instead.
      return new DialogAiPageLeDouBuyGoodsBinding((ConstraintLayout) rootView, errorLayout,
          ivTopClose, rvGoodsList, topTab, tvNoData, tvTopTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
