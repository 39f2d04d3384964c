/*
 * Binds the item_ai_fix_pay layout, exposing two text views and the RecyclerView field tvPayList.
 * An inflate method builds the tree and passes it to bind. bind resolves the three children in
 * order and throws at the first one not found, naming its id. A returned instance therefore has
 * all three fields set, and getRoot gives back the ConstraintLayout that was bound.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * The private constructor is reached only from bind, so no instance exists with a null view.
 */
public final class ItemAiFixPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivItemTitle;

  @NonNull
  public final TextView tvItemSubTitle;

  @NonNull
  public final RecyclerView tvPayList;

  private ItemAiFixPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivItemTitle,
      @NonNull TextView tvItemSubTitle, @NonNull RecyclerView tvPayList) {
    this.rootView = rootView;
    this.ivItemTitle = ivItemTitle;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvPayList = tvPayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiFixPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiFixPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; attaching is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_ai_fix_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiFixPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_item_title;
      TextView ivItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_sub_title;
      TextView tvItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_list;
      // The lookup is typed by the assignment target, so a view with this id that is not a
      // RecyclerView fails with a ClassCastException rather than the missing-view error.
      RecyclerView tvPayList = ViewBindings.findChildViewById(rootView, id);
      if (tvPayList == null) {
        break missingId;
      }

      return new ItemAiFixPayBinding((ConstraintLayout) rootView, ivItemTitle, tvItemSubTitle,
          tvPayList);
    }
    // A tree with both text views but no tv_pay_list leaves id at R.id.tv_pay_list, so the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
