/*
 * Binds the shopcart_service_gift_item layout, whose RelativeLayout root holds two text views, and
 * gives callers typed references to them. The inflate overloads create the tree and pass it to
 * bind, which finds both children or throws.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ShopcartServiceGiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  private ShopcartServiceGiftItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView10, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.textView10 = textView10;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartServiceGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartServiceGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so the returned root is the item
    // view and not the parent.
    View root = inflater.inflate(R.layout.shopcart_service_gift_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartServiceGiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView10;
      // Looked up first, so if both text views are absent the error names textView10.
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast requires the supplied view to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ShopcartServiceGiftItemBinding((RelativeLayout) rootView, textView10, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
