/*
 * Gives typed access to the text input and TagGroup of the item_ai_page_feedback_input_area
 * layout. inflate builds the view tree unattached, optionally adds it to the parent, and hands the
 * root to bind. bind looks up et_content then tg_tags and throws naming the first one absent. It
 * casts the root to ConstraintLayout, so the layout's top element must be of that type.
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
import com.lenovo.club.app.widget.TagGroup;

public final class ItemAiPageFeedbackInputAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TagGroup tgTags;

  private ItemAiPageFeedbackInputAreaBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent, @NonNull TagGroup tgTags) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tgTags = tgTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPageFeedbackInputAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPageFeedbackInputAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_page_feedback_input_area, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPageFeedbackInputAreaBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left on that view, which the throw below reports; both
    // views must exist for the return to run.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tg_tags;
      TagGroup tgTags = ViewBindings.findChildViewById(rootView, id);
      if (tgTags == null) {
        break missingId;
      }

      return new ItemAiPageFeedbackInputAreaBinding((ConstraintLayout) rootView, etContent, tgTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
