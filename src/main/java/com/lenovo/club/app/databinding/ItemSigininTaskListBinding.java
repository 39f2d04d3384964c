/*
 * Binds the views of the item_siginin_task_list layout to typed fields: four TextViews and a
 * ProgressBar under a LinearLayout root. Callers either inflate the layout through an inflate
 * overload, which always ends in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent. A binding
 * instance therefore exists only when all five children were found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * 签到任务～～～
 */
public final class ItemSigininTaskListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot(); the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView signTaskCost;

  @NonNull public final TextView signTaskDesc;

  @NonNull public final TextView signTaskGift;

  @NonNull public final ProgressBar signTaskPb;

  @NonNull public final TextView signTaskTag;

  private ItemSigininTaskListBinding(@NonNull LinearLayout rootView, @NonNull TextView signTaskCost,
      @NonNull TextView signTaskDesc, @NonNull TextView signTaskGift,
      @NonNull ProgressBar signTaskPb, @NonNull TextView signTaskTag) {
    this.rootView = rootView;
    this.signTaskCost = signTaskCost;
    this.signTaskDesc = signTaskDesc;
    this.signTaskGift = signTaskGift;
    this.signTaskPb = signTaskPb;
    this.signTaskTag = signTaskTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigininTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigininTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while attaching is left to the lines
    // below; parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_siginin_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigininTaskListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was
    // missing. For example, if sign_task_cost is found but sign_task_desc is not, id holds
    // R.id.sign_task_desc when control leaves the block.
    missingId: {
      id = R.id.sign_task_cost;
      TextView signTaskCost = ViewBindings.findChildViewById(rootView, id);
      if (signTaskCost == null) {
        break missingId;
      }

      id = R.id.sign_task_desc;
      TextView signTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (signTaskDesc == null) {
        break missingId;
      }

      id = R.id.sign_task_gift;
      TextView signTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (signTaskGift == null) {
        break missingId;
      }

      id = R.id.sign_task_pb;
      ProgressBar signTaskPb = ViewBindings.findChildViewById(rootView, id);
      if (signTaskPb == null) {
        break missingId;
      }

      id = R.id.sign_task_tag;
      TextView signTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (signTaskTag == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemSigininTaskListBinding((LinearLayout) rootView, signTaskCost, signTaskDesc,
          signTaskGift, signTaskPb, signTaskTag);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
