/*
 * Binds R.layout.item_ai_input_bottom, which pairs the app's AiImagePreviewGridView with an icon,
 * a LinearLayout and a text view under a ConstraintLayout root. Both inflate overloads reach bind.
 * bind throws a NullPointerException naming the first absent child rather than building a partial
 * binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.widget.AiImagePreviewGridView;

public final class ItemAiInputBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom grid from the app's ai widget package; bind fails with ClassCastException if a view
   * of another class carries this ID.
   */
  @NonNull
  public final AiImagePreviewGridView aiImagePreviewGrid;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout realLl;

  @NonNull
  public final TextView tvItemText;

  private ItemAiInputBottomBinding(@NonNull ConstraintLayout rootView, @NonNull AiImagePreviewGridView aiImagePreviewGrid, @NonNull ImageView ivIcon, @NonNull LinearLayout realLl, @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.aiImagePreviewGrid = aiImagePreviewGrid;
    this.ivIcon = ivIcon;
    this.realLl = realLl;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiInputBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root comes back detached; when it is true, addView attaches the
   * root after inflation, so parent must be non-null.
   */
  @NonNull
  public static ItemAiInputBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_input_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiInputBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks start with the preview grid, so whenever ai_image_preview_grid is among several
      // missing children, it is the one reported.
      id = R.id.ai_image_preview_grid;
      AiImagePreviewGridView aiImagePreviewGrid = ViewBindings.findChildViewById(rootView, id);
      if (aiImagePreviewGrid == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.real_ll;
      LinearLayout realLl = ViewBindings.findChildViewById(rootView, id);
      if (realLl == null) {
        break missingId;
      }

      id = R.id.tv_item_text;
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      // Runs only after all four lookups passed; the root cast adds one more way to fail, a
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ItemAiInputBottomBinding((ConstraintLayout) rootView, aiImagePreviewGrid, ivIcon, realLl, tvItemText);
    }
    // Reached only by a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
