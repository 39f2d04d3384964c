/*
 * Wraps an input-area layout rooted in a ConstraintLayout, exposing its emoji-capable edit text
 * and the FrameLayout container as final fields. inflate creates the views from the layout
 * resource and delegates to bind. bind resolves et_content and then fl_input_container, and either
 * returns a binding holding both or throws naming whichever id was missing first.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.rockerhieu.emojicon.widget.EmojiconEditText;

public final class ItemAiSatisfactionInputAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiconEditText etContent;

  @NonNull
  public final FrameLayout flInputContainer;

  /**
   * Only bind calls this, after both lookups succeed, so each field refers to a view found under
   * the same root.
   */
  private ItemAiSatisfactionInputAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiconEditText etContent, @NonNull FrameLayout flInputContainer) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flInputContainer = flInputContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent or attaching. The result has no layout params from
   * the root's XML until it is added somewhere.
   */
  @NonNull
  public static ItemAiSatisfactionInputAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSatisfactionInputAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps attaching under this method's
    // control. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ai_satisfaction_input_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSatisfactionInputAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // et_content is checked before fl_input_container, and that order decides which id appears in
    // the exception when both are absent.
    missingId: {
      id = R.id.et_content;
      EmojiconEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_input_container;
      FrameLayout flInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (flInputContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemAiSatisfactionInputAreaBinding((ConstraintLayout) rootView, etContent,
          flInputContainer);
    }
    // Example: with et_content found but fl_input_container missing, id is R.id.fl_input_container
    // when the block exits, so getResourceName turns it into the package:id/fl_input_container
    // text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
