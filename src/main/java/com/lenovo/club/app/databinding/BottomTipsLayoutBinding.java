/*
 * Binds the bottom tips content, meaning the login button, inner layout, message text and an entry
 * image, directly inside a caller-supplied parent. Unlike a standalone layout, inflate attaches
 * the content to parent and then binds parent itself, so the binding's root is that container.
 * bind resolves the four children by ID in order and throws on the first miss.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class BottomTipsLayoutBinding implements ViewBinding {
  /**
   * This holds whatever view was passed to bind; after inflate it is the parent container, not a
   * view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bottomLoginTipsBtn;

  @NonNull
  public final LinearLayout bottomLoginTipsLayout;

  @NonNull
  public final TextView bottomLoginTipsText;

  @NonNull
  public final ImageView ivAiEntry;

  /**
   * The constructor is private, so instances come only from bind with all four views found.
   */
  private BottomTipsLayoutBinding(@NonNull View rootView,
      @NonNull TextView bottomLoginTipsBtn, @NonNull LinearLayout bottomLoginTipsLayout,
      @NonNull TextView bottomLoginTipsText, @NonNull ImageView ivAiEntry) {
    this.rootView = rootView;
    this.bottomLoginTipsBtn = bottomLoginTipsBtn;
    this.bottomLoginTipsLayout = bottomLoginTipsLayout;
    this.bottomLoginTipsText = bottomLoginTipsText;
    this.ivAiEntry = ivAiEntry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the content is attached to it and then bound through it; a
    // null parent throws at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, and the return value is ignored
    // because the lookups below search parent.
    inflater.inflate(R.layout.bottom_tips_layout, parent);
    // Since parent is searched, a view elsewhere in parent carrying one of these IDs can be
    // matched instead of the newly inflated one, because the first child that matches is used.
    return bind(parent);
  }

  @NonNull
  public static BottomTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id set to that view, and later lookups
    // are skipped.
    missingId: {
      id = R.id.bottom_login_tips_btn;
      TextView bottomLoginTipsBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoginTipsBtn == null) {
        break missingId;
      }

      id = R.id.bottom_login_tips_layout;
      LinearLayout bottomLoginTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoginTipsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_login_tips_text;
      TextView bottomLoginTipsText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoginTipsText == null) {
        break missingId;
      }

      id = R.id.iv_ai_entry;
      ImageView ivAiEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivAiEntry == null) {
        break missingId;
      }

      // There is no cast here because rootView is kept as a plain View, so any container type is
      // accepted.
      return new BottomTipsLayoutBinding(rootView, bottomLoginTipsBtn, bottomLoginTipsLayout,
          bottomLoginTipsText, ivAiEntry);
    }
    // getResourceName turns the failed id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
