/*
 * Binds classify_menu_item, a RelativeLayout root containing a plain View exposed as
 * classifyMenuTag and a TextView exposed as classifyMenuText. inflate produces the tree, and bind
 * resolves both children by ID, returning the binding only when both exist.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ClassifyMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View classifyMenuTag;

  @NonNull
  public final TextView classifyMenuText;

  private ClassifyMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull View classifyMenuTag,
      @NonNull TextView classifyMenuText) {
    this.rootView = rootView;
    this.classifyMenuTag = classifyMenuTag;
    this.classifyMenuText = classifyMenuText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, passing parent still lets the inflater take the parent's
    // layout params for the root without adding it.
    View root = inflater.inflate(R.layout.classify_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyMenuItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.classify_menu_tag;
      // classifyMenuTag is looked up as a plain View, so any view type with this ID passes the
      // check.
      View classifyMenuTag = ViewBindings.findChildViewById(rootView, id);
      if (classifyMenuTag == null) {
        break missingId;
      }

      id = R.id.classify_menu_text;
      TextView classifyMenuText = ViewBindings.findChildViewById(rootView, id);
      if (classifyMenuText == null) {
        break missingId;
      }

      // The children are passed in lookup order to the private constructor, which is the only way
      // to create this binding.
      return new ClassifyMenuItemBinding((RelativeLayout) rootView, classifyMenuTag,
          classifyMenuText);
    }
    // If classify_menu_tag is absent, classify_menu_text is never searched and the exception names
    // classify_menu_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
