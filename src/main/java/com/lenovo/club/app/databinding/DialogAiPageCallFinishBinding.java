/*
 * Wraps the view tree of the dialog_ai_page_call_finish layout, exposing two image views and a
 * text view as typed fields. The inflate methods inflate the layout and pass its root to bind.
 * bind checks all three lookups before building the object, and throws on the first one that
 * fails.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class DialogAiPageCallFinishBinding implements ViewBinding {
  /**
   * Returned by getRoot. A root that is not a ConstraintLayout makes bind throw ClassCastException
   * at its cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAiCallOpposition;

  @NonNull
  public final ImageView ivAiCallSupport;

  @NonNull
  public final TextView tvCallTimeContent;

  private DialogAiPageCallFinishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAiCallOpposition, @NonNull ImageView ivAiCallSupport, @NonNull TextView tvCallTimeContent) {
    this.rootView = rootView;
    this.ivAiCallOpposition = ivAiCallOpposition;
    this.ivAiCallSupport = ivAiCallSupport;
    this.tvCallTimeContent = tvCallTimeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageCallFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and its layout_ attributes are not applied
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageCallFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation. A separate addView attaches the root,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_page_call_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageCallFinishBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, in the order iv_ai_call_opposition, iv_ai_call_support,
    // tv_call_time_content, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.iv_ai_call_opposition;
      ImageView ivAiCallOpposition = ViewBindings.findChildViewById(rootView, id);
      if (ivAiCallOpposition == null) {
        break missingId;
      }

      id = R.id.iv_ai_call_support;
      ImageView ivAiCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivAiCallSupport == null) {
        break missingId;
      }

      id = R.id.tv_call_time_content;
      TextView tvCallTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimeContent == null) {
        break missingId;
      }

      return new DialogAiPageCallFinishBinding((ConstraintLayout) rootView, ivAiCallOpposition, ivAiCallSupport, tvCallTimeContent);
    }
    // A missing iv_ai_call_support, for instance, yields a NullPointerException whose message ends
    // with package:id/iv_ai_call_support.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
