/*
 * Binds R.layout.item_ai_history_account, whose only required child is one TextView under a
 * ConstraintLayout root; inflate builds the tree, and bind checks for that view before
 * constructing the instance.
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

public final class ItemAiHistoryAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAiAccount;

  private ItemAiHistoryAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAiAccount) {
    this.rootView = rootView;
    this.tvAiAccount = tvAiAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHistoryAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflating with attach false, so attachToParent true with a
   * null parent fails with NullPointerException.
   */
  @NonNull
  public static ItemAiHistoryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_history_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHistoryAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so any root that is not a ViewGroup,
      // including the tv_ai_account view itself, is reported as missing.
      id = R.id.tv_ai_account;
      TextView tvAiAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAccount == null) {
        break missingId;
      }

      // The root is cast after the lookup; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemAiHistoryAccountBinding((ConstraintLayout) rootView, tvAiAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
