/*
 * Binds the item_sign_assets_small layout to the same set of fields as the larger assets item: an
 * ImageView, two RelativeLayouts, two TextViews and a View, plus the LinearLayout root. Both
 * inflate overloads inflate detached and then go through bind, which is also usable on its own for
 * an existing root. bind resolves children in declaration order and throws NullPointerException
 * naming the first id it cannot find. linAssets and the root are one and the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemSignAssetsSmallBinding implements ViewBinding {
  /**
   * Backing field for getRoot(); it is the same view stored in linAssets.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imgMore;

  @NonNull public final LinearLayout linAssets;

  @NonNull public final RelativeLayout rlAssets;

  @NonNull public final RelativeLayout rlTitle;

  @NonNull public final TextView tvNum;

  @NonNull public final TextView tvTitle;

  @NonNull public final View viewEdge;

  private ItemSignAssetsSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull LinearLayout linAssets, @NonNull RelativeLayout rlAssets,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull View viewEdge) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.linAssets = linAssets;
    this.rlAssets = rlAssets;
    this.rlTitle = rlTitle;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.viewEdge = viewEdge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignAssetsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignAssetsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params without attaching twice; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_sign_assets_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignAssetsSmallBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // For example, a root lacking only view_edge passes the first five checks and reports
    // R.id.view_edge.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused as linAssets, so this step cannot
      // break the block but throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linAssets = (LinearLayout) rootView;

      id = R.id.rl_assets;
      RelativeLayout rlAssets = ViewBindings.findChildViewById(rootView, id);
      if (rlAssets == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_edge;
      View viewEdge = ViewBindings.findChildViewById(rootView, id);
      if (viewEdge == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; rootView is passed twice, once as root and
      // once as linAssets.
      return new ItemSignAssetsSmallBinding((LinearLayout) rootView, imgMore, linAssets, rlAssets,
          rlTitle, tvNum, tvTitle, viewEdge);
    }
    // Builds the error text from the resource name of the last id assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
