/*
 * Binds a category item whose root is a ClassifyLinearLayout holding a RecyclerView. inflate
 * creates the tree and passes it to bind. bind finds the RecyclerView by id and returns the
 * holder, or throws naming the id when the view is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.ClassifyLinearLayout;

public final class ItemClassifyBinding implements ViewBinding {
  @NonNull
  private final ClassifyLinearLayout rootView;

  /**
   * This is the same object as the root, exposed under a second name.
   */
  @NonNull
  public final ClassifyLinearLayout classifyItemContainer;

  @NonNull
  public final RecyclerView classifyItemRv;

  private ItemClassifyBinding(@NonNull ClassifyLinearLayout rootView,
      @NonNull ClassifyLinearLayout classifyItemContainer, @NonNull RecyclerView classifyItemRv) {
    this.rootView = rootView;
    this.classifyItemContainer = classifyItemContainer;
    this.classifyItemRv = classifyItemRv;
  }

  @Override
  @NonNull
  public ClassifyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the throw below.
    int id;
    missingId: {
      // The root is reused rather than looked up, so this cast runs before any id is assigned. A
      // root of another type throws ClassCastException, not the missing-view exception.
      ClassifyLinearLayout classifyItemContainer = (ClassifyLinearLayout) rootView;

      id = R.id.classify_item_rv;
      RecyclerView classifyItemRv = ViewBindings.findChildViewById(rootView, id);
      if (classifyItemRv == null) {
        break missingId;
      }

      return new ItemClassifyBinding((ClassifyLinearLayout) rootView, classifyItemContainer,
          classifyItemRv);
    }
    // Only the RecyclerView is looked up, so this always reports its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
