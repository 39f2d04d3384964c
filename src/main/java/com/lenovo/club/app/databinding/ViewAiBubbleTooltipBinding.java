/*
 * Wraps view_ai_bubble_tooltip, a ConstraintLayout root holding the bubble's TextView and a plain
 * View with the arrow id. Callers inflate or bind and then read the two fields. bind needs both
 * children to be present under the root.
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

public final class ViewAiBubbleTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBubbleText;

  /**
   * Typed as plain View, so a view of any class with id v_arrow satisfies bind.
   */
  @NonNull
  public final View vArrow;

  private ViewAiBubbleTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBubbleText, @NonNull View vArrow) {
    this.rootView = rootView;
    this.tvBubbleText = tvBubbleText;
    this.vArrow = vArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiBubbleTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiBubbleTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the root when asked, so bind
    // always sees the layout's own root.
    View root = inflater.inflate(R.layout.view_ai_bubble_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiBubbleTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_bubble_text;
      TextView tvBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleText == null) {
        break missingId;
      }

      id = R.id.v_arrow;
      // v_arrow is looked up only after tv_bubble_text was found, so a layout missing both reports
      // tv_bubble_text.
      View vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      return new ViewAiBubbleTooltipBinding((ConstraintLayout) rootView, tvBubbleText, vArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
