/*
 * Binds a small layout with a ConstraintLayout root and one required TextView, tv_key. Both
 * inflate overloads end in bind, which looks up that single child and either wraps it with the
 * root or throws a NullPointerException that names the missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class TabAiKindTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKey;

  private TabAiKindTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAiKindTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is returned detached and its root layout_ attributes cannot be
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAiKindTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that parent only supplies layout params; attaching is a
    // separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_ai_kind_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAiKindTextBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        // Only one lookup is made, so id always names tv_key when this break is taken.
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException after tv_key was found.
      return new TabAiKindTextBinding((ConstraintLayout) rootView, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
