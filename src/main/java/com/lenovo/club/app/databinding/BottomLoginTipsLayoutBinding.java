/*
 * Binds the bottom login prompt layout, with its button text, inner LinearLayout and message text,
 * to typed fields on top of a RelativeLayout root. Inflate creates the view and passes it to bind.
 * bind finds the three children by ID in order and throws on the first one that cannot be found.
 * Once built, the binding holds only final references.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class BottomLoginTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomLoginTipsBtn;

  /**
   * The same ID name also appears as a child ID here, so bind searches for it among the root's
   * descendants, not on the root itself.
   */
  @NonNull
  public final LinearLayout bottomLoginTipsLayout;

  @NonNull
  public final TextView bottomLoginTipsText;

  /**
   * The constructor is private, so each field is set only after bind has found it.
   */
  private BottomLoginTipsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomLoginTipsBtn, @NonNull LinearLayout bottomLoginTipsLayout,
      @NonNull TextView bottomLoginTipsText) {
    this.rootView = rootView;
    this.bottomLoginTipsBtn = bottomLoginTipsBtn;
    this.bottomLoginTipsLayout = bottomLoginTipsLayout;
    this.bottomLoginTipsText = bottomLoginTipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLoginTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLoginTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which is what bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.bottom_login_tips_layout, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLoginTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go button, layout, text, and a null at any step breaks out with id naming that view.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new BottomLoginTipsLayoutBinding((RelativeLayout) rootView, bottomLoginTipsBtn,
          bottomLoginTipsLayout, bottomLoginTipsText);
    }
    // This is reached only via break, and the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
