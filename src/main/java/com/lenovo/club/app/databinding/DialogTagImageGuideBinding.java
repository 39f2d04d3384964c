/*
 * Binds the dialog_tag_image_guide layout, a RelativeLayout root with two image views, btnConfiem
 * and main_area, to typed fields. Inflation goes through either inflate overload into bind, which
 * finds both views by ID or throws, so no field is ever null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogTagImageGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnConfiem;

  @NonNull
  public final ImageView mainArea;

  private DialogTagImageGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnConfiem, @NonNull ImageView mainArea) {
    this.rootView = rootView;
    this.btnConfiem = btnConfiem;
    this.mainArea = mainArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagImageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagImageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added by addView when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tag_image_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagImageGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups compare generated integer IDs, so the layout must declare btnConfiem under this
      // same name.
      id = R.id.btnConfiem;
      ImageView btnConfiem = ViewBindings.findChildViewById(rootView, id);
      if (btnConfiem == null) {
        break missingId;
      }

      id = R.id.main_area;
      ImageView mainArea = ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      // Reached only when both image views were found. The root must be a RelativeLayout.
      return new DialogTagImageGuideBinding((RelativeLayout) rootView, btnConfiem, mainArea);
    }
    // After a break, id is the first ID not found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
