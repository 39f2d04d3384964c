/*
 * Binds item_classify_outer, a LinearLayout containing a title TextView and a RecyclerView, to
 * typed fields. Both inflate overloads pass the inflated root to bind. bind resolves the title
 * first and the list second, so a layout lacking both reports only the title's ID.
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

public final class ItemClassifyOuterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassifyOuterTitle;

  /**
   * Holds a RecyclerView, not a TextView, so callers give it an adapter rather than text.
   */
  @NonNull
  public final RecyclerView tvClassifyOuterType;

  private ItemClassifyOuterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClassifyOuterTitle, @NonNull RecyclerView tvClassifyOuterType) {
    this.rootView = rootView;
    this.tvClassifyOuterTitle = tvClassifyOuterTitle;
    this.tvClassifyOuterType = tvClassifyOuterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated view itself is returned, and the addView call below
    // attaches it only on request. That call throws if the request comes with a null parent.
    View root = inflater.inflate(R.layout.item_classify_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyOuterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_classify_outer_title;
      TextView tvClassifyOuterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyOuterTitle == null) {
        break missingId;
      }

      id = R.id.tv_classify_outer_type;
      RecyclerView tvClassifyOuterType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyOuterType == null) {
        break missingId;
      }

      return new ItemClassifyOuterBinding((LinearLayout) rootView, tvClassifyOuterTitle,
          tvClassifyOuterType);
    }
    // Converts the numeric ID of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
