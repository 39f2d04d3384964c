/*
 * Binds a key-value input row: a ConstraintLayout root holding an EditText for the value, a
 * TextView for the key and a red dot TextView. inflate builds the layout and passes it to bind.
 * bind looks up each child by ID and either builds the binding or throws, naming the first missing
 * ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Binding for R.layout.item_ai_input_key_value. An instance exists only after bind has found
 * all three child views, so every public field is non-null from construction on.
 */
public final class ItemAiInputKeyValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvKeyRedDot;

  private ItemAiInputKeyValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etValue, @NonNull TextView tvKey, @NonNull TextView tvKeyRedDot) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvKey = tvKey;
    this.tvKeyRedDot = tvKeyRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInputKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiInputKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false still lets parent generate layout params, and the
    // view is then added by hand. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_input_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInputKeyValueBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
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

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemAiInputKeyValueBinding((ConstraintLayout) rootView, etValue, tvKey,
          tvKeyRedDot);
    }
    // id still holds the lookup that failed; for example, if etValue was found but tvKey was not,
    // the message names tv_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
