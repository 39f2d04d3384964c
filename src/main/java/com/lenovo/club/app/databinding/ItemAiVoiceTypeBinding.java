/*
 * Binds the item_ai_voice_type layout: a ConstraintLayout root holding a check ImageView, a name
 * TextView and a plain View. Both inflate overloads create the tree and pass it to bind. bind
 * requires all three children and throws naming the first one it cannot find.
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

public final class ItemAiVoiceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTypeCheck;

  @NonNull
  public final TextView tvAiVoiceName;

  /**
   * Typed as a plain View, so only View methods such as visibility or background apply without a
   * cast.
   */
  @NonNull
  public final View vLine;

  private ItemAiVoiceTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTypeCheck, @NonNull TextView tvAiVoiceName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivTypeCheck = ivTypeCheck;
    this.tvAiVoiceName = tvAiVoiceName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiVoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiVoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_voice_type, parent, false);
    // Inflation itself never attaches; the root is added here only on request, and a null parent
    // with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiVoiceTypeBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order and each stores its id first; if v_line is the only one
    // missing, both earlier views resolve and the message ends with a name of the form
    // package:id/v_line.
    missingId: {
      id = R.id.iv_type_check;
      ImageView ivTypeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeCheck == null) {
        break missingId;
      }

      id = R.id.tv_ai_voice_name;
      TextView tvAiVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiVoiceName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemAiVoiceTypeBinding((ConstraintLayout) rootView, ivTypeCheck, tvAiVoiceName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
