/*
 * Wraps the item_ai_agent_text_self layout, a ConstraintLayout root holding one required TextView.
 * inflate builds the tree and hands it to bind. bind looks up the text view and throws naming its
 * id when it is missing, so every binding carries a non-null tvAiTextSelf.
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

public final class ItemAiAgentTextSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAiTextSelf;

  /**
   * Private, so a binding only comes out of bind after the text view was found.
   */
  private ItemAiAgentTextSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAiTextSelf) {
    this.rootView = rootView;
    this.tvAiTextSelf = tvAiTextSelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAgentTextSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach; the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAgentTextSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_agent_text_self, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAgentTextSelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means tv_ai_text_self is missing, and id already
    // holds its id for the message below.
    missingId: {
      id = R.id.tv_ai_text_self;
      TextView tvAiTextSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTextSelf == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAiAgentTextSelfBinding((ConstraintLayout) rootView, tvAiTextSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
