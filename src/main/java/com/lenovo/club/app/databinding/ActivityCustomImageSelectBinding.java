/*
 * Gives typed, direct access to the views of the image-selection screen, so callers avoid repeated
 * id lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by id in a fixed order, and the top bar is wrapped in its own nested binding
 * built from the view found under top_layout. bind either returns an instance holding every view
 * or throws NullPointerException naming the first id it could not find, so an existing instance
 * never has a null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ActivityCustomImageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout listViewParent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llPhoto;

  /**
   * Nested binding for the included top bar; that layout's views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final IncludeCustomSelectImageTopBinding topLayout;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCustomImageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridView, @NonNull ListView listView, @NonNull FrameLayout listViewParent,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llPhoto, @NonNull IncludeCustomSelectImageTopBinding topLayout) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.listView = listView;
    this.listViewParent = listViewParent;
    this.llBottom = llBottom;
    this.llCamera = llCamera;
    this.llPhoto = llPhoto;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true returns the parent, not the
    // layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_custom_image_select, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomImageSelectBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so it still holds the failing id after a break. For example,
      // if gridView is found but listView is not, the message names the listView resource.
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The view found is the root of the included layout; the nested class binds that layout's
      // own children.
      IncludeCustomSelectImageTopBinding binding_topLayout = IncludeCustomSelectImageTopBinding.bind(topLayout);

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityCustomImageSelectBinding((RelativeLayout) rootView, gridView, listView,
          listViewParent, llBottom, llCamera, llPhoto, binding_topLayout);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows a
    // readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
