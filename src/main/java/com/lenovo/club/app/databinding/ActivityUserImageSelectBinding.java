/*
 * Binds the image selection layout, whose RelativeLayout root holds a grid, a list inside a
 * FrameLayout, and an included top section. inflate passes the inflated root to bind, which checks
 * the four children in order and reports the first missing id. The included section is wrapped in
 * its own binding class, so its views are reached through topLayout rather than as fields here.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ActivityUserImageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout listViewParent;

  /**
   * A nested binding rather than a View, built by IncludeCustomSelectImageTopBinding.bind from the
   * view with id top_layout.
   */
  @NonNull
  public final IncludeCustomSelectImageTopBinding topLayout;

  private ActivityUserImageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridView, @NonNull ListView listView,
      @NonNull FrameLayout listViewParent,
      @NonNull IncludeCustomSelectImageTopBinding topLayout) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.listView = listView;
    this.listViewParent = listViewParent;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityUserImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserImageSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.listViewParent;
      FrameLayout listViewParent = ViewBindings.findChildViewById(rootView, id);
      if (listViewParent == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // Looked up as a plain View because only its presence is checked here; the nested bind call
      // below reads its contents.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      IncludeCustomSelectImageTopBinding binding_topLayout = IncludeCustomSelectImageTopBinding.bind(topLayout);

      return new ActivityUserImageSelectBinding((RelativeLayout) rootView, gridView, listView,
          listViewParent, binding_topLayout);
    }
    // Only reached through a break, with id holding the first of the four ids not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
