/*
 * Binds a key-value row with a ConstraintLayout root to five required children: an ImageView,
 * three TextViews and a plain View. In this row the value sits in a TextView, not an EditText.
 * Callers inflate through one of the two overloads or bind an existing tree. bind resolves every
 * child before the private constructor runs, so all public fields are non-null and fixed once the
 * instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAiInputSelectKeyValueBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the view to add to a parent or hand to an
   * adapter.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvKeyRedDot;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View vBottomLine;

  private ItemAiInputSelectKeyValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvKey, @NonNull TextView tvKeyRedDot,
      @NonNull TextView tvValue, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvKey = tvKey;
    this.tvKeyRedDot = tvKeyRedDot;
    this.tvValue = tvValue;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInputSelectKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are ignored until the
    // row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInputSelectKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself, which bind needs in order
    // to search its children.
    View root = inflater.inflate(R.layout.item_ai_input_select_key_value, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInputSelectKeyValueBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Example: with iv_arrow, tv_key and tv_key_red_dot present but tv_value missing, the break
    // leaves id equal to R.id.tv_value, and v_bottom_line is never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_key_red_dot;
      TextView tvKeyRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyRedDot == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemAiInputSelectKeyValueBinding((ConstraintLayout) rootView, ivArrow, tvKey,
          tvKeyRedDot, tvValue, vBottomLine);
    }
    // Builds the message from the id's resource name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
