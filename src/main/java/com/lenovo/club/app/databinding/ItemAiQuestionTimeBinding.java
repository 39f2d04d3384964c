/*
 * Gives typed access to the CheckBox and time text of the item_ai_question_time layout. inflate
 * builds the tree unattached, adds it to the parent only when asked, and passes the root to bind.
 * bind requires cb_ai_question_view then tv_ai_question_time, plus a ConstraintLayout root. Check
 * state and text are left as the layout defines; callers set them through the fields.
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

public final class ItemAiQuestionTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAiQuestionView;

  @NonNull
  public final TextView tvAiQuestionTime;

  private ItemAiQuestionTimeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAiQuestionView, @NonNull TextView tvAiQuestionTime) {
    this.rootView = rootView;
    this.cbAiQuestionView = cbAiQuestionView;
    this.tvAiQuestionTime = tvAiQuestionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiQuestionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQuestionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ai_question_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiQuestionTimeBinding bind(@NonNull View rootView) {
    int id;
    // A missing ID breaks out with id set to it, so the exception names the first absent view.
    missingId: {
      id = R.id.cb_ai_question_view;
      CheckBox cbAiQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (cbAiQuestionView == null) {
        break missingId;
      }

      id = R.id.tv_ai_question_time;
      TextView tvAiQuestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAiQuestionTime == null) {
        break missingId;
      }

      return new ItemAiQuestionTimeBinding((ConstraintLayout) rootView, cbAiQuestionView, tvAiQuestionTime);
    }
    // The exception carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
