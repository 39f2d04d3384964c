/*
 * Holds typed references to the twenty-one child views of the fragment_shopcollect_layout
 * resource, plus its LinearLayout root. inflate creates the tree and passes it to bind. bind
 * fetches each child by id in a fixed order and constructs the holder only when every lookup
 * succeeds; otherwise it throws, naming the first missing id. The fields are public and final and
 * are set once by the private constructor, so code using this class reads every view from one
 * object instead of searching the tree again.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.BetterRecyclerView;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;
import com.lenovo.club.app.widget.LoadingBar;

public final class FragmentShopcollectLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorFullReductTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView goShopcart;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final LinearLayout linearGoCart;

  /**
   * LoadingBar, BetterRecyclerView and VerticalSwipeRefreshLayout are the app's own classes. The
   * views at their ids must be instances of them, because the generic lookup's result is cast on
   * assignment and a view of another class throws ClassCastException there rather than taking the
   * missing-id path.
   */
  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final EditText maxPrice;

  @NonNull
  public final EditText minPrice;

  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeError;

  @NonNull
  public final RelativeLayout shopCollectLoading;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvStip;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final View viewDown;

  /**
   * Parameter order must match the call in bind. Eight parameters are TextView and three are
   * EditText, so swapping two of the same type would still compile but would bind the wrong views
   * to the fields.
   */
  private FragmentShopcollectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorFullReductTitle, @NonNull EditText etSearch,
      @NonNull TextView goShopcart, @NonNull ImageView imgBack, @NonNull ImageView imgError,
      @NonNull ImageView imgSort, @NonNull LinearLayout linearGoCart,
      @NonNull LoadingBar loadingBar, @NonNull EditText maxPrice, @NonNull EditText minPrice,
      @NonNull BetterRecyclerView recyclerView, @NonNull RelativeLayout relativeError,
      @NonNull RelativeLayout shopCollectLoading,
      @NonNull VerticalSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAllPrice,
      @NonNull TextView tvError, @NonNull TextView tvStip, @NonNull TextView tvSure,
      @NonNull TextView txtPrice, @NonNull TextView txtTotalPrice, @NonNull View viewDown) {
    this.rootView = rootView;
    this.errorFullReductTitle = errorFullReductTitle;
    this.etSearch = etSearch;
    this.goShopcart = goShopcart;
    this.imgBack = imgBack;
    this.imgError = imgError;
    this.imgSort = imgSort;
    this.linearGoCart = linearGoCart;
    this.loadingBar = loadingBar;
    this.maxPrice = maxPrice;
    this.minPrice = minPrice;
    this.recyclerView = recyclerView;
    this.relativeError = relativeError;
    this.shopCollectLoading = shopCollectLoading;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAllPrice = tvAllPrice;
    this.tvError = tvError;
    this.tvStip = tvStip;
    this.tvSure = tvSure;
    this.txtPrice = txtPrice;
    this.txtTotalPrice = txtTotalPrice;
    this.viewDown = viewDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML have nothing to resolve against, so
   * the caller must set layout params if the root is added elsewhere later.
   */
  @NonNull
  public static FragmentShopcollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopcollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. A true value would make inflate return the
    // parent instead of the root. The optional add to parent happens afterwards, and a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shopcollect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopcollectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failing constant. For example, if et_search is absent, id equals R.id.et_search
    // at the break, the message names et_search, and go_shopcart through view_down are never
    // searched.
    missingId: {
      id = R.id.error_fullReductTitle;
      TextView errorFullReductTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorFullReductTitle == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.go_shopcart;
      TextView goShopcart = ViewBindings.findChildViewById(rootView, id);
      if (goShopcart == null) {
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

      id = R.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.linear_go_cart;
      LinearLayout linearGoCart = ViewBindings.findChildViewById(rootView, id);
      if (linearGoCart == null) {
        break missingId;
      }

      // Ids such as loadingBar, maxPrice and recyclerView are camelCase while most are snake_case.
      // Each R.id constant carries the layout's android:id exactly, so renaming it on only one
      // side stops this line from compiling.
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.maxPrice;
      EditText maxPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = R.id.minPrice;
      EditText minPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

      // R.id.recyclerView is one app-wide constant that the recommendation layout also uses. The
      // search is confined to rootView's subtree, so a view with the same id in another tree is
      // never returned.
      id = R.id.recyclerView;
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_error;
      RelativeLayout relativeError = ViewBindings.findChildViewById(rootView, id);
      if (relativeError == null) {
        break missingId;
      }

      id = R.id.shopCollect_loading;
      RelativeLayout shopCollectLoading = ViewBindings.findChildViewById(rootView, id);
      if (shopCollectLoading == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      VerticalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_stip;
      TextView tvStip = ViewBindings.findChildViewById(rootView, id);
      if (tvStip == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_down;
      View viewDown = ViewBindings.findChildViewById(rootView, id);
      if (viewDown == null) {
        break missingId;
      }

      // The cast is the only check on the root's class. It runs after all twenty-one lookups, so a
      // missing child is reported before a wrong root type.
      return new FragmentShopcollectLayoutBinding((LinearLayout) rootView, errorFullReductTitle,
          etSearch, goShopcart, imgBack, imgError, imgSort, linearGoCart, loadingBar, maxPrice,
          minPrice, recyclerView, relativeError, shopCollectLoading, swipeRefreshLayout, tvAllPrice,
          tvError, tvStip, tvSure, txtPrice, txtTotalPrice, viewDown);
    }
    // getResourceName gives the readable name of the failing id. The exception is a
    // NullPointerException carrying that name, not a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
