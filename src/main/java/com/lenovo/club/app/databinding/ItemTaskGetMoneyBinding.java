/*
 * Binds a LinearLayout task row to its icon and two text views. bind checks iv_task,
 * tv_task_content and tv_task_subject in that order. It stops at the first absent one, so the
 * NullPointerException names exactly one id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemTaskGetMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskSubject;

  private ItemTaskGetMoneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTask,
      @NonNull TextView tvTaskContent, @NonNull TextView tvTaskSubject) {
    this.rootView = rootView;
    this.ivTask = ivTask;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskSubject = tvTaskSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskGetMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskGetMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the new root itself. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_task_get_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskGetMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      // Reached only after iv_task resolved; a failure here leaves id at R.id.tv_task_content.
      TextView tvTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_subject;
      TextView tvTaskSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSubject == null) {
        break missingId;
      }

      // The constructor is private, so this call is the only place an instance is created, and
      // every factory reaches it through bind.
      return new ItemTaskGetMoneyBinding((LinearLayout) rootView, ivTask, tvTaskContent,
          tvTaskSubject);
    }
    // Runs only after a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
