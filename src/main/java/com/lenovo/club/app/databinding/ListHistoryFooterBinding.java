/*
 * Binds the list footer layout to typed fields for its loading bar and text view. The inflate
 * overloads inflate the layout and pass the root to bind, which looks up each required child once
 * and throws if one is absent, so a built instance never holds a null child reference.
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
import com.lenovo.club.app.widget.LoadingBar;

public final class ListHistoryFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView text;

  private ListHistoryFooterBinding(@NonNull LinearLayout rootView, @NonNull LoadingBar loadingBar,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root instead of the parent, which
    // bind needs; attaching is done by hand below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.list_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryFooterBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the shared error below.
    int id;
    // id keeps the last id tried, so after a break it names the absent child, e.g. R.id.text when
    // only the text view is missing.
    missingId: {
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ListHistoryFooterBinding((LinearLayout) rootView, loadingBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
