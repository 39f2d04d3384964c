/*
 * Holds references to the four required children of a row with a ConstraintLayout root: an
 * ImageView, two TextViews and a plain View. Each inflate overload builds the tree and defers to
 * bind. bind either returns a binding with all four views or throws on the first one that is
 * absent, so no field of a returned instance is null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAiMatchInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView tvContentRe;

  @NonNull
  public final TextView tvContentTe;

  @NonNull
  public final View vBottomLine;

  /**
   * Reachable only from bind, which runs every lookup before calling it.
   */
  private ItemAiMatchInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeftIcon,
      @NonNull TextView tvContentRe, @NonNull TextView tvContentTe, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.tvContentRe = tvContentRe;
    this.tvContentTe = tvContentTe;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the row, while the parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_ai_match_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMatchInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order, so with several views missing only the earliest, starting with
    // iv_left_icon, is reported.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_content_re;
      TextView tvContentRe = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRe == null) {
        break missingId;
      }

      id = R.id.tv_content_te;
      TextView tvContentTe = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTe == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ItemAiMatchInfoBinding((ConstraintLayout) rootView, ivLeftIcon, tvContentRe,
          tvContentTe, vBottomLine);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
