/*
 * Binds scanner_toolbar, a LinearLayout with back and more ImageViews and a title TextView.
 * inflate delegates to bind, which checks the three children in order and throws on the first one
 * absent. The toolbar field holds the root itself, so toolbar and getRoot() return the same
 * LinearLayout. If the layout's root type changes, both casts in bind fail.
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

public final class ScannerToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scannerToolbarBack;

  @NonNull
  public final ImageView scannerToolbarMore;

  @NonNull
  public final TextView scannerToolbarTitle;

  @NonNull
  public final LinearLayout toolbar;

  private ScannerToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scannerToolbarBack, @NonNull ImageView scannerToolbarMore,
      @NonNull TextView scannerToolbarTitle, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.scannerToolbarBack = scannerToolbarBack;
    this.scannerToolbarMore = scannerToolbarMore;
    this.scannerToolbarTitle = scannerToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching by hand lets the root get layout params suited to that
    // parent, even when attachToParent is false.
    View root = inflater.inflate(R.layout.scanner_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run back, more, then title. When several are absent, only the first in this order
      // appears in the exception.
      id = R.id.scanner_toolbar_back;
      ImageView scannerToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (scannerToolbarBack == null) {
        break missingId;
      }

      id = R.id.scanner_toolbar_more;
      ImageView scannerToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (scannerToolbarMore == null) {
        break missingId;
      }

      id = R.id.scanner_toolbar_title;
      TextView scannerToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (scannerToolbarTitle == null) {
        break missingId;
      }

      // The root itself is the toolbar
      LinearLayout toolbar = (LinearLayout) rootView;

      // rootView is passed twice, once as the root and once as toolbar, so the toolbar is cast
      // without any id lookup.
      return new ScannerToolbarBinding((LinearLayout) rootView, scannerToolbarBack,
          scannerToolbarMore, scannerToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
