/*
 * Binds the one required text view of the order status area omo 2 layout: inflate creates the
 * tree, and bind fails with the view's resource name if that view is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemOrderStatusAreaOmo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNameViewType2;

  private ItemOrderStatusAreaOmo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNameViewType2) {
    this.rootView = rootView;
    this.tvNameViewType2 = tvNameViewType2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and lacks container layout params.
   */
  @NonNull
  public static ItemOrderStatusAreaOmo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusAreaOmo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; attachToParent true then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_status_area_omo_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusAreaOmo2Binding bind(@NonNull View rootView) {
    // Holds the looked-up id so the code after the block can name it when the lookup fails.
    int id;
    missingId: {
      id = R.id.tv_name_view_type_2;
      TextView tvNameViewType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameViewType2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemOrderStatusAreaOmo2Binding((ConstraintLayout) rootView, tvNameViewType2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
