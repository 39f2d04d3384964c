/*
 * Gives typed access to the input field, TagGroup and title text of the item_ai_page_feedback_tags
 * layout. It uses the same et_content and tg_tags IDs as the feedback input area binding, plus
 * tv_tag_title. Either inflate overload inflates without attaching, optionally adds the root to
 * the parent, and calls bind. bind requires all three IDs and a ConstraintLayout root.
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
import com.lenovo.club.app.widget.TagGroup;

public final class ItemAiPageFeedbackTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TagGroup tgTags;

  @NonNull
  public final TextView tvTagTitle;

  private ItemAiPageFeedbackTagsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent, @NonNull TagGroup tgTags, @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tgTags = tgTags;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPageFeedbackTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPageFeedbackTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_page_feedback_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPageFeedbackTagsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_content, tg_tags, tv_tag_title; the first null one ends the block with id
    // still set to it. Only that ID is named, even if a later one is missing as well.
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

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      return new ItemAiPageFeedbackTagsBinding((ConstraintLayout) rootView, etContent, tgTags, tvTagTitle);
    }
    // The message carries the resource name of that ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
