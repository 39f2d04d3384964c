/*
 * Binds view_select_text_operate: a LinearLayout root with three TextViews that bind finds under
 * it_cancel, it_copy and it_select_all. inflate builds the tree and passes it to bind, which
 * constructs the binding only after all three lookups succeed. The llItAll field is the root
 * itself, so getRoot and llItAll return the same view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewSelectTextOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itCancel;

  @NonNull
  public final TextView itCopy;

  @NonNull
  public final TextView itSelectAll;

  /**
   * Assigned in bind from the cast root rather than found by id, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout llItAll;

  private ViewSelectTextOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView itCancel,
      @NonNull TextView itCopy, @NonNull TextView itSelectAll, @NonNull LinearLayout llItAll) {
    this.rootView = rootView;
    this.itCancel = itCancel;
    this.itCopy = itCopy;
    this.itSelectAll = itSelectAll;
    this.llItAll = llItAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectTextOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectTextOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.view_select_text_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectTextOperateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ids are checked in the listed order. A missing it_copy is reported even if it_select_all is
    // also absent.
    missingId: {
      id = R.id.it_cancel;
      TextView itCancel = ViewBindings.findChildViewById(rootView, id);
      if (itCancel == null) {
        break missingId;
      }

      id = R.id.it_copy;
      TextView itCopy = ViewBindings.findChildViewById(rootView, id);
      if (itCopy == null) {
        break missingId;
      }

      id = R.id.it_select_all;
      TextView itSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (itSelectAll == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the three children
      // were found.
      LinearLayout llItAll = (LinearLayout) rootView;

      return new ViewSelectTextOperateBinding((LinearLayout) rootView, itCancel, itCopy, itSelectAll,
          llItAll);
    }
    // For example, a missing copy view gives a message ending in ":id/it_copy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
