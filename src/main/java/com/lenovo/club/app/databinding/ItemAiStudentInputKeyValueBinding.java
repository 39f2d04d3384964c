/*
 * Gives typed access to a key/value row: a TextView key, an EditText value and a bottom-line View
 * under a ConstraintLayout root. inflate builds the row from its layout resource and calls bind.
 * bind finds the three children in the order et_value, tv_key, v_bottom_line, and it returns the
 * binding only when all are present, otherwise throwing for the first missing one.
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

public final class ItemAiStudentInputKeyValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvKey;

  /**
   * Typed as plain View, so a child with this id passes the lookup whatever its widget class.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Private, and called only from bind after all three lookups succeed.
   */
  private ItemAiStudentInputKeyValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etValue, @NonNull TextView tvKey, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvKey = tvKey;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root gets no layout params from its XML
   * attributes.
   */
  @NonNull
  public static ItemAiStudentInputKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiStudentInputKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching is done only below, and only when attachToParent is
    // true. That path requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ai_student_input_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiStudentInputKeyValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null ends the block with id still holding that
    // child's id.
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

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new ItemAiStudentInputKeyValueBinding((ConstraintLayout) rootView, etValue, tvKey,
          vBottomLine);
    }
    // Example: if et_value and tv_key exist but v_bottom_line does not, id is R.id.v_bottom_line,
    // and the message names it in package:id/v_bottom_line form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
