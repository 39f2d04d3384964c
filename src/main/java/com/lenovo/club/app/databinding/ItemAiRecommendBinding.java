/*
 * Gives typed access to three children of a ConstraintLayout-rooted layout: the TextView content,
 * the EmptyLayout errorLayout and the ScrollView sl. The inflate overloads create the view tree
 * and hand its root to bind. bind finds the three children by id in the order content,
 * error_layout, sl, and it either builds the binding or throws for the first one absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class ItemAiRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ScrollView sl;

  /**
   * Reached only from bind, once all three lookups have returned non-null views, so the public
   * fields never hold null.
   */
  private ItemAiRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull EmptyLayout errorLayout, @NonNull ScrollView sl) {
    this.rootView = rootView;
    this.content = content;
    this.errorLayout = errorLayout;
    this.sl = sl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from its XML attributes until a
   * container adds it.
   */
  @NonNull
  public static ItemAiRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so only the explicit addView below attaches, and it
    // runs only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_ai_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks stop at the first miss, so at most one id is reported even when several children
    // are absent.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.sl;
      ScrollView sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAiRecommendBinding((ConstraintLayout) rootView, content, errorLayout, sl);
    }
    // Example: if content and error_layout are present but sl is not, the loop left id at R.id.sl,
    // and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
