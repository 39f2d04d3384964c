/*
 * Connects each view field of ShopCollectListFragment to its view in the inflated layout, and
 * clears them all again on unbind. The constructor resolves every id through the library helper,
 * which fails when a view is missing or of the wrong type. unbind nulls the same fields and the
 * held target, so a second call throws.
 */
package com.lenovo.club.app.page.shopcart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class ShopCollectListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ShopCollectListFragment target;

  /**
   * Looks up all 18 fields; some ids differ from field names, such as maxPrice for et_maxPrice and
   * shopCollect_loading for loadingLayout.
   */
  public ShopCollectListFragment_ViewBinding(ShopCollectListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.go_shopcart = Utils.findRequiredViewAsType(source, R.id.go_shopcart, "field 'go_shopcart'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_stip = Utils.findRequiredViewAsType(source, R.id.tv_stip, "field 'tv_stip'", TextView.class);
    target.et_maxPrice = Utils.findRequiredViewAsType(source, R.id.maxPrice, "field 'et_maxPrice'", EditText.class);
    target.et_minPrice = Utils.findRequiredViewAsType(source, R.id.minPrice, "field 'et_minPrice'", EditText.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.img_error = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'img_error'", ImageView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.error_fullReductTitle = Utils.findRequiredViewAsType(source, R.id.error_fullReductTitle, "field 'error_fullReductTitle'", TextView.class);
    target.relative_error = Utils.findRequiredViewAsType(source, R.id.relative_error, "field 'relative_error'", RelativeLayout.class);
    target.linear_go_cart = Utils.findRequiredViewAsType(source, R.id.linear_go_cart, "field 'linear_go_cart'", LinearLayout.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.img_sort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'img_sort'", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.shopCollect_loading, "field 'loadingLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopCollectListFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is why its spinner helpers check the
    // swipe layout before using it.
    target.mRecyclerView = null;
    target.go_shopcart = null;
    target.tv_sure = null;
    target.tv_all_price = null;
    target.tv_stip = null;
    target.et_maxPrice = null;
    target.et_minPrice = null;
    target.img_back = null;
    target.et_search = null;
    target.mSwipeRefreshLayout = null;
    target.img_error = null;
    target.tv_error = null;
    target.error_fullReductTitle = null;
    target.relative_error = null;
    target.linear_go_cart = null;
    target.txt_price = null;
    target.img_sort = null;
    target.loadingLayout = null;
  }
}
