/*
 * Binds the item_emoji layout: a RelativeLayout root, a child RelativeLayout and an
 * IconFontTextView. bind looks up two children by id. The third field is not looked up; it is set
 * to the root itself, so itemView and getRoot() return the same object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.IconFontTextView;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final IconFontTextView textView;

  /**
   * bind passes the same instance for rootView and itemView.
   */
  private ItemEmojiBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backView,
      @NonNull RelativeLayout itemView, @NonNull IconFontTextView textView) {
    this.rootView = rootView;
    this.backView = backView;
    this.itemView = itemView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If back_view is absent, the error names it and the root cast below is never reached.
    missingId: {
      id = R.id.back_view;
      RelativeLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // There is no lookup or null check for this field, because the root is reused and so can
      // never be the missing id. A root that is not a RelativeLayout fails here with
      // ClassCastException before textView is checked.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.textView;
      IconFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemEmojiBinding((RelativeLayout) rootView, backView, itemView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
