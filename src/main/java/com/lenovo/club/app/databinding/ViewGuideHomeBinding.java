/*
 * Binds the home guide layout, resolving one ImageView and one RelativeLayout child into typed
 * fields over a RelativeLayout root. A binding is built only through bind, which either finds both
 * children or throws. The inflate overloads only create the view tree and pass it on to bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewGuideHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideMsg;

  @NonNull
  public final RelativeLayout rlMsgLayout;

  private ViewGuideHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideMsg,
      @NonNull RelativeLayout rlMsgLayout) {
    this.rootView = rootView;
    this.guideMsg = guideMsg;
    this.rlMsgLayout = rlMsgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root while still using parent
    // for its layout params. parent.addView then attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_guide_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If guide_msg is absent, the block exits with id still R.id.guide_msg and rl_msg_layout is
    // never searched. Lookups cover rootView's descendants, not rootView itself.
    missingId: {
      id = R.id.guide_msg;
      ImageView guideMsg = ViewBindings.findChildViewById(rootView, id);
      if (guideMsg == null) {
        break missingId;
      }

      id = R.id.rl_msg_layout;
      RelativeLayout rlMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgLayout == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a RelativeLayout for the cast
      // to succeed.
      return new ViewGuideHomeBinding((RelativeLayout) rootView, guideMsg, rlMsgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
