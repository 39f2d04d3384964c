/*
 * Binds one multi-line key-value row with a LinearLayout root to its four required children: an
 * EditText, two TextViews and a plain View. Both inflate overloads end in bind, which checks each
 * child in order and fails fast on the first missing one. A successful call therefore yields an
 * instance whose final fields are all non-null for its whole life.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAiInputMultiLineKeyValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvKeyRedDot;

  @NonNull
  public final View vBottomLine;

  /**
   * Only bind calls this, and only once all four lookups have succeeded.
   */
  private ItemAiInputMultiLineKeyValueBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etValue, @NonNull TextView tvKey, @NonNull TextView tvKeyRedDot,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvKey = tvKey;
    this.tvKeyRedDot = tvKeyRedDot;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInputMultiLineKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a row that is not yet placed anywhere; the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInputMultiLineKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the row itself; attaching, if asked for, is
    // done on the next lines.
    View root = inflater.inflate(R.layout.item_ai_input_multi_line_key_value, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInputMultiLineKeyValueBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // The lookups run in field order, so only the first absent view is reported even when several
    // are missing.
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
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

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemAiInputMultiLineKeyValueBinding((LinearLayout) rootView, etValue, tvKey,
          tvKeyRedDot, vBottomLine);
    }
    // getResourceName returns the full package:type/entry form of the failing id, which keeps the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
