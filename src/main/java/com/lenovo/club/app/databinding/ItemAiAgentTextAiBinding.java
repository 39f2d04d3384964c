/*
 * Wraps the item_ai_agent_text_ai layout and exposes five child views as typed fields: a nested
 * ConstraintLayout, an icon and three text views. inflate builds the tree and passes it to bind.
 * bind finds the children in order and throws naming the first one missing. The private
 * constructor is reached only from bind, so every binding has all five views present.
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

public final class ItemAiAgentTextAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root; it is a separate view from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clMultiFunctionLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAiTextAi;

  @NonNull
  public final TextView tvFunctionName;

  @NonNull
  public final TextView tvFunctionSubName;

  /**
   * Private, so instances exist only after bind has found every child; it stores references and
   * does no checks.
   */
  private ItemAiAgentTextAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMultiFunctionLayout, @NonNull ImageView ivIcon,
      @NonNull TextView tvAiTextAi, @NonNull TextView tvFunctionName,
      @NonNull TextView tvFunctionSubName) {
    this.rootView = rootView;
    this.clMultiFunctionLayout = clMultiFunctionLayout;
    this.ivIcon = ivIcon;
    this.tvAiTextAi = tvAiTextAi;
    this.tvFunctionName = tvFunctionName;
    this.tvFunctionSubName = tvFunctionSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAgentTextAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAgentTextAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, a given parent only supplies layout params; the root itself is returned for bind
    // and attached by hand afterwards.
    View root = inflater.inflate(R.layout.item_ai_agent_text_ai, parent, false);
    // Passing true with a null parent fails here, since addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAgentTextAiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to that view's id, so whichever lookup breaks leaves its id
    // behind for the message. If cl_multi_function_layout and iv_icon are found but tv_ai_text_ai
    // is not, the error names tv_ai_text_ai and the last two views are skipped.
    missingId: {
      id = R.id.cl_multi_function_layout;
      ConstraintLayout clMultiFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMultiFunctionLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_ai_text_ai;
      TextView tvAiTextAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTextAi == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      id = R.id.tv_function_sub_name;
      TextView tvFunctionSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionSubName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; anything else throws ClassCastException here.
      return new ItemAiAgentTextAiBinding((ConstraintLayout) rootView, clMultiFunctionLayout,
          ivIcon, tvAiTextAi, tvFunctionName, tvFunctionSubName);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
