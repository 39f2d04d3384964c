/*
 * Binds the views of the view_search_content_layout resource to typed fields, so callers reach
 * each view without their own lookups. Either inflate overload builds the view tree and passes it
 * to bind. Bind resolves twelve child ids in a fixed order and calls the private constructor only
 * after all of them are found, so every field of an instance is non-null. The view under
 * view_heard_sort is wrapped in a ViewSearchTagLayoutBinding, whose own bind runs its own checks.
 * getRoot returns the RelativeLayout that bind was given.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.HLinearLayoutView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class ViewSearchContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView imgSearchContrast;

  @NonNull
  public final ImageView ivAiEntry;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchContrast;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView tvSearchMessageCount;

  /**
   * Holds a nested binding rather than a view: its getRoot is the LinearLayout found under
   * view_heard_sort, and its fields give the four TextViews inside that view.
   */
  @NonNull
  public final ViewSearchTagLayoutBinding viewHeardSort;

  @NonNull
  public final ImageView viewIvSearchShowtype;

  @NonNull
  public final ImageView viewIvTitleBarSearchLeft;

  @NonNull
  public final HLinearLayoutView viewLlContentSearch;

  @NonNull
  public final RelativeLayout viewRlTitleBarTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only once every
   * argument has been found.
   */
  private ViewSearchContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView imgSearchContrast,
      @NonNull ImageView ivAiEntry, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearchContrast, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull TextView tvSearchMessageCount, @NonNull ViewSearchTagLayoutBinding viewHeardSort,
      @NonNull ImageView viewIvSearchShowtype, @NonNull ImageView viewIvTitleBarSearchLeft,
      @NonNull HLinearLayoutView viewLlContentSearch, @NonNull RelativeLayout viewRlTitleBarTitle) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.imgSearchContrast = imgSearchContrast;
    this.ivAiEntry = ivAiEntry;
    this.recyclerView = recyclerView;
    this.rlSearchContrast = rlSearchContrast;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvSearchMessageCount = tvSearchMessageCount;
    this.viewHeardSort = viewHeardSort;
    this.viewIvSearchShowtype = viewIvSearchShowtype;
    this.viewIvTitleBarSearchLeft = viewIvTitleBarSearchLeft;
    this.viewLlContentSearch = viewLlContentSearch;
    this.viewRlTitleBarTitle = viewRlTitleBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_search_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id throws from here instead of returning.
    return bind(root);
  }

  @NonNull
  public static ViewSearchContentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ids are checked in the order listed, and the first absent one decides the message. For
    // example, if both iv_ai_entry and recyclerView are missing, only iv_ai_entry is reported.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.img_search_contrast;
      ImageView imgSearchContrast = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchContrast == null) {
        break missingId;
      }

      id = R.id.iv_ai_entry;
      ImageView ivAiEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivAiEntry == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search_contrast;
      RelativeLayout rlSearchContrast = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchContrast == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_search_message_count;
      TextView tvSearchMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMessageCount == null) {
        break missingId;
      }

      id = R.id.view_heard_sort;
      // Fetched as a plain View; the nested binding on the next step decides the type it needs.
      View viewHeardSort = ViewBindings.findChildViewById(rootView, id);
      if (viewHeardSort == null) {
        break missingId;
      }
      // The nested bind can throw for a missing tv_mall_* child before the remaining ids here are
      // checked, so the message then names an id from the tag layout.
      ViewSearchTagLayoutBinding binding_viewHeardSort = ViewSearchTagLayoutBinding.bind(viewHeardSort);

      id = R.id.view_iv_search_showtype;
      ImageView viewIvSearchShowtype = ViewBindings.findChildViewById(rootView, id);
      if (viewIvSearchShowtype == null) {
        break missingId;
      }

      id = R.id.view_iv_titleBar_search_left;
      ImageView viewIvTitleBarSearchLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewIvTitleBarSearchLeft == null) {
        break missingId;
      }

      id = R.id.view_ll_content_search;
      HLinearLayoutView viewLlContentSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewLlContentSearch == null) {
        break missingId;
      }

      id = R.id.view_rl_titleBar_title;
      RelativeLayout viewRlTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRlTitleBarTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. If the layout's top element is not a
      // RelativeLayout, the cast throws ClassCastException instead.
      return new ViewSearchContentLayoutBinding((RelativeLayout) rootView, errorLayout,
          imgSearchContrast, ivAiEntry, recyclerView, rlSearchContrast, swiperefreshlayout,
          tvSearchMessageCount, binding_viewHeardSort, viewIvSearchShowtype,
          viewIvTitleBarSearchLeft, viewLlContentSearch, viewRlTitleBarTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing recyclerView gives a
    // message ending in ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
