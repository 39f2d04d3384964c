/*
 * Binds the item_private_a_official_cate layout: a LinearLayout root with a single TextView,
 * tvCate. Both inflate overloads build the tree and pass it to bind. bind returns an instance only
 * when tvCate is found and otherwise throws with that id's name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemPrivateAOfficialCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCate;

  private ItemPrivateAOfficialCateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCate) {
    this.rootView = rootView;
    this.tvCate = tvCate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateAOfficialCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateAOfficialCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because attaching calls addView on it.
    View root = inflater.inflate(R.layout.item_private_a_official_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateAOfficialCateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // There is only one lookup, so whenever the block is left early, id is tv_cate.
    missingId: {
      id = R.id.tv_cate;
      TextView tvCate = ViewBindings.findChildViewById(rootView, id);
      if (tvCate == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemPrivateAOfficialCateBinding((LinearLayout) rootView, tvCate);
    }
    // The message carries the resource name of the id, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
