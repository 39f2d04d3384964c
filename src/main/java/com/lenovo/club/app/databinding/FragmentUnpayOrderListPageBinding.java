/*
 * Maps the fragment_unpay_order_list_page layout, rooted at a RelativeLayout, to six typed view
 * fields. Calling inflate creates the tree and then bind, which looks up error_layout, loadingBar,
 * loading_layout, recyclerView, swiperefreshlayout and title_text in that order. bind constructs
 * the binding only when all six lookups succeed; otherwise it throws.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentUnpayOrderListPageBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView titleText;

  /**
   * Reachable only from bind, which has already rejected any null view, so each stored reference
   * is non-null.
   */
  private FragmentUnpayOrderListPageBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull LoadingBar loadingBar,
      @NonNull RelativeLayout loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.loadingBar = loadingBar;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnpayOrderListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root comes back detached, and its root
    // layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnpayOrderListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. If attachToParent is true, it is added on the next
    // lines, and parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_unpay_order_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpayOrderListPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, and each one records its id first. A break therefore
    // reports the earliest missing view, even if later ones are also absent.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only when all six views were found. A root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new FragmentUnpayOrderListPageBinding((RelativeLayout) rootView, errorLayout,
          loadingBar, loadingLayout, recyclerView, swiperefreshlayout, titleText);
    }
    // Example: if error_layout and loadingBar exist but loading_layout does not, id is
    // R.id.loading_layout, and the message ends with a name of the form package:id/loading_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
