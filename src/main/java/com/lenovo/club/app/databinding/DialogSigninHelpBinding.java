/*
 * Holds typed references to the four views of the dialog_signin_help layout, under a FrameLayout
 * root, one of them the app's TweetTextView. Inflation through either inflate method leads into
 * bind, which resolves btn_ok, scv, tv_content and tv_title in that order and throws if any is
 * absent. Callers can therefore use every field without null checks.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

public final class DialogSigninHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ScrollView scv;

  /**
   * Declared as the app's TweetTextView rather than a plain TextView, so the layout must use that
   * class under tv_content.
   */
  @NonNull
  public final TweetTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogSigninHelpBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk,
      @NonNull ScrollView scv, @NonNull TweetTextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.scv = scv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but with attach set to false, leaving attachment to
    // the caller's flag. When attachToParent is true the root is added here, and the parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_signin_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.scv;
      ScrollView scv = ViewBindings.findChildViewById(rootView, id);
      if (scv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic lookup returns whatever view carries tv_content and assigns it as a
      // TweetTextView. A plain TextView with that ID would fail with ClassCastException on this
      // assignment.
      TweetTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSigninHelpBinding((FrameLayout) rootView, btnOk, scv, tvContent, tvTitle);
    }
    // Reached only through a break. The ID is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
