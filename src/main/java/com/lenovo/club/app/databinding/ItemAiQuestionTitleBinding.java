/*
 * Gives typed access to the CheckBox and title text of the item_ai_question_title layout. Both
 * inflate overloads inflate the layout unattached and hand the root to bind. bind looks up
 * cb_ai_question_checkbox then tv_ai_question_title, throwing with the first missing ID's resource
 * name. The root is cast to ConstraintLayout, so the layout's top element must be that type.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ItemAiQuestionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAiQuestionCheckbox;

  @NonNull
  public final TextView tvAiQuestionTitle;

  private ItemAiQuestionTitleBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAiQuestionCheckbox, @NonNull TextView tvAiQuestionTitle) {
    this.rootView = rootView;
    this.cbAiQuestionCheckbox = cbAiQuestionCheckbox;
    this.tvAiQuestionTitle = tvAiQuestionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiQuestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQuestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_question_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiQuestionTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.cb_ai_question_checkbox;
      CheckBox cbAiQuestionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cbAiQuestionCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_ai_question_title;
      TextView tvAiQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiQuestionTitle == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast needs a ConstraintLayout root.
      return new ItemAiQuestionTitleBinding((ConstraintLayout) rootView, cbAiQuestionCheckbox, tvAiQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
