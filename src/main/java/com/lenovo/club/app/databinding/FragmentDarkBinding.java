/*
 * Binds the fragment_dark layout, a ScrollView root that holds two RelativeLayouts, each paired
 * with a ToggleButton, plus a LinearLayout found under the ID rootview. inflate builds the tree
 * and hands its root to bind, which finds the five children by ID in declaration order. bind
 * throws naming the first one that is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;

public final class FragmentDarkBinding implements ViewBinding {
  /**
   * This is not the public rootview field. That field is a LinearLayout looked up by ID, while
   * this is the view given to bind and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout customDark;

  @NonNull
  public final ToggleButton customDarkBtn;

  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final RelativeLayout systemDark;

  @NonNull
  public final ToggleButton systemDarkBtn;

  private FragmentDarkBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout customDark,
      @NonNull ToggleButton customDarkBtn, @NonNull LinearLayout rootview,
      @NonNull RelativeLayout systemDark, @NonNull ToggleButton systemDarkBtn) {
    this.rootView = rootView;
    this.customDark = customDark;
    this.customDarkBtn = customDarkBtn;
    this.rootview = rootview;
    this.systemDark = systemDark;
    this.systemDarkBtn = systemDarkBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDarkBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_dark;
      RelativeLayout customDark = ViewBindings.findChildViewById(rootView, id);
      if (customDark == null) {
        break missingId;
      }

      id = R.id.custom_dark_btn;
      ToggleButton customDarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (customDarkBtn == null) {
        break missingId;
      }

      // The ID rootview names a looked-up child, not the binding's root. The rootview and rootView
      // fields differ only in letter case, so they are easy to confuse.
      id = R.id.rootview;
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.system_dark;
      RelativeLayout systemDark = ViewBindings.findChildViewById(rootView, id);
      if (systemDark == null) {
        break missingId;
      }

      id = R.id.system_dark_btn;
      ToggleButton systemDarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemDarkBtn == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; both RelativeLayout and ToggleButton pairs must have
      // been found to get here.
      return new FragmentDarkBinding((ScrollView) rootView, customDark, customDarkBtn, rootview,
          systemDark, systemDarkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
