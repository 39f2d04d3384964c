/*
 * Binds item_notice_style, whose RelativeLayout root doubles as contentMain and holds a
 * LooperStickView found by id. Callers inflate or bind, then read stickView and contentMain.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.forum.view.LooperStickView;

public final class ItemNoticeStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed as a separate public field.
   */
  @NonNull
  public final RelativeLayout contentMain;

  @NonNull
  public final LooperStickView stickView;

  private ItemNoticeStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentMain, @NonNull LooperStickView stickView) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.stickView = stickView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens next when requested.
    View root = inflater.inflate(R.layout.item_notice_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeStyleBinding bind(@NonNull View rootView) {
    // The root cast runs before any lookup, so a wrong root type throws ClassCastException even
    // when stickView exists.
    RelativeLayout contentMain = (RelativeLayout) rootView;

    int id;
    // Only stickView is searched; if it is absent, id still holds R.id.stickView when the block is
    // left.
    missingId: {
      id = R.id.stickView;
      LooperStickView stickView = ViewBindings.findChildViewById(rootView, id);
      if (stickView == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as contentMain.
      return new ItemNoticeStyleBinding((RelativeLayout) rootView, contentMain, stickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
