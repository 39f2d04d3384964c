/*
 * Wraps the live comment input dialog layout and exposes its single EditText, etCommentInput, next
 * to the ConstraintLayout root. inflate builds the view tree and calls bind, which finds the text
 * field by id. If the field is absent, bind throws a NullPointerException naming the id, so any
 * instance holds a non-null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogLiveCommentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCommentInput;

  private DialogLiveCommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCommentInput) {
    this.rootView = rootView;
    this.etCommentInput = etCommentInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view as the layout root
    // for bind. Attaching happens only when attachToParent is set, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_live_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCommentInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_comment_input;
      EditText etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogLiveCommentInputBinding((ConstraintLayout) rootView, etCommentInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
