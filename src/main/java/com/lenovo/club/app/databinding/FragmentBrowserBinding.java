/*
 * Exposes the fragment_browser layout through final fields for its back, forward, refresh and
 * system browser images, a bottom LinearLayout, a ProgressBar and a WebView, all under a
 * RelativeLayout root. The inflate overloads create the tree and bind fills the fields by id,
 * failing fast with the name of the first view it cannot find. No state is shared beyond the views
 * themselves, so any number of bindings may exist for separate inflations.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView browserBack;

  @NonNull
  public final LinearLayout browserBottom;

  @NonNull
  public final ImageView browserForward;

  @NonNull
  public final ImageView browserRefresh;

  @NonNull
  public final ImageView browserSystemBrowser;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  /**
   * Private and fed only from bind, so every field is non-null once an instance exists.
   */
  private FragmentBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView browserBack, @NonNull LinearLayout browserBottom,
      @NonNull ImageView browserForward, @NonNull ImageView browserRefresh,
      @NonNull ImageView browserSystemBrowser, @NonNull ProgressBar progress,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.browserBack = browserBack;
    this.browserBottom = browserBottom;
    this.browserForward = browserForward;
    this.browserRefresh = browserRefresh;
    this.browserSystemBrowser = browserSystemBrowser;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root instead of the parent,
    // which bind depends on.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned just before each search, so after a break it still holds the id that came
    // back null. For example, if everything through browser_system_browser resolves but progress
    // is absent, id is R.id.progress and webview is never searched.
    missingId: {
      id = R.id.browser_back;
      ImageView browserBack = ViewBindings.findChildViewById(rootView, id);
      if (browserBack == null) {
        break missingId;
      }

      id = R.id.browser_bottom;
      LinearLayout browserBottom = ViewBindings.findChildViewById(rootView, id);
      if (browserBottom == null) {
        break missingId;
      }

      id = R.id.browser_forward;
      ImageView browserForward = ViewBindings.findChildViewById(rootView, id);
      if (browserForward == null) {
        break missingId;
      }

      id = R.id.browser_refresh;
      ImageView browserRefresh = ViewBindings.findChildViewById(rootView, id);
      if (browserRefresh == null) {
        break missingId;
      }

      id = R.id.browser_system_browser;
      ImageView browserSystemBrowser = ViewBindings.findChildViewById(rootView, id);
      if (browserSystemBrowser == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only with all seven views present; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new FragmentBrowserBinding((RelativeLayout) rootView, browserBack, browserBottom,
          browserForward, browserRefresh, browserSystemBrowser, progress, webview);
    }
    // Maps the id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
