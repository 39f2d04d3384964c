/*
 * Binds a layout whose root is itself a TextView, exposing that one view both as the root and as
 * csCodeTv.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ArrayCscodeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, as bind passes the one cast view for both arguments.
   */
  @NonNull
  public final TextView csCodeTv;

  private ArrayCscodeItemBinding(@NonNull TextView rootView, @NonNull TextView csCodeTv) {
    this.rootView = rootView;
    this.csCodeTv = csCodeTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrayCscodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrayCscodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.array_cscode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrayCscodeItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here because @NonNull is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the text view is the root; a root of any other class throws
    // ClassCastException on this cast.
    TextView csCodeTv = (TextView) rootView;

    return new ArrayCscodeItemBinding((TextView) rootView, csCodeTv);
  }
}
