/*
 * Binds a ConstraintLayout-rooted layout that holds a TagGroup and a title TextView. The inflate
 * overloads inflate the layout and pass the root to bind. bind checks tg_tags before tv_tag_title,
 * and it either returns the binding or throws with the name of the first child it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TagGroup;

public final class ItemAiSatisfactionTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagGroup tgTags;

  @NonNull
  public final TextView tvTagTitle;

  /**
   * Only bind calls this private constructor, once both children are non-null.
   */
  private ItemAiSatisfactionTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagGroup tgTags, @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.tgTags = tgTags;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root's layout attributes from XML are not turned into
   * layout params at this point.
   */
  @NonNull
  public static ItemAiSatisfactionTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSatisfactionTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_satisfaction_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSatisfactionTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both children are absent, only tg_tags is reported, because it is checked first.
    missingId: {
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

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemAiSatisfactionTagsBinding((ConstraintLayout) rootView, tgTags, tvTagTitle);
    }
    // Example: tg_tags present and tv_tag_title absent leaves id at R.id.tv_tag_title, so the
    // exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
