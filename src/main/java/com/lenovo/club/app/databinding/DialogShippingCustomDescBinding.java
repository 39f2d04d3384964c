/*
 * Gives typed access to the dialog_shipping_custom_desc layout: its LinearLayout root, a
 * ScrollView and three TextViews. inflate creates the tree and passes the root to bind. bind looks
 * up each child by id in a fixed order and either builds the binding or throws a
 * NullPointerException that names the first id it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogShippingCustomDescBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of any other type throws a
   * ClassCastException at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  private DialogShippingCustomDescBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView scContent, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.scContent = scContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippingCustomDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout_* attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingCustomDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own root, whatever the flag.
    // Attaching happens only through addView, which throws a NullPointerException if the flag is
    // true and parent is null.
    View root = inflater.inflate(R.layout.dialog_shipping_custom_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingCustomDescBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id naming the missing view, so the exception below reports
    // exactly which id failed.
    missingId: {
      id = R.id.sc_content;
      ScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Only reached once all four children exist.
      return new DialogShippingCustomDescBinding((LinearLayout) rootView, scContent, tvContent,
          tvTitle, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
