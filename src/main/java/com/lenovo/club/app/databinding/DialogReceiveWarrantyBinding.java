/*
 * Binds the dialog_receive_warranty layout to a LinearLayout root and four TextViews. The inflate
 * overloads build the tree detached, add it to a parent only when asked, and always finish in
 * bind. bind resolves tv_cancel, tv_content, tv_go and tv_title in that order. It constructs the
 * binding only after all four are found and throws at the first one that is not.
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

public final class DialogReceiveWarrantyBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  private DialogReceiveWarrantyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvGo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent means no parent layout params and nothing to add the view
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach option stays off, so the returned view is always the layout root
    // that bind searches. Any attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_receive_warranty, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveWarrantyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogReceiveWarrantyBinding((LinearLayout) rootView, tvCancel, tvContent, tvGo,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id local always holds the id of the lookup that just failed. For example, a missing
    // tv_go gives a message naming tv_go, and tv_title is left unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
