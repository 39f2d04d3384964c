/*
 * Wraps view_ai_bottom_share_panel, a ConstraintLayout root with two TextViews whose ids name a
 * cancel action and a share-image action. inflate passes the root to bind. bind finds both views
 * by id and either returns the holder or throws a NullPointerException naming the missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ViewAiBottomSharePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBottomCancel;

  @NonNull
  public final TextView tvBottomGenShareImg;

  private ViewAiBottomSharePanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBottomCancel, @NonNull TextView tvBottomGenShareImg) {
    this.rootView = rootView;
    this.tvBottomCancel = tvBottomCancel;
    this.tvBottomGenShareImg = tvBottomGenShareImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiBottomSharePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached, for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiBottomSharePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ai_bottom_share_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiBottomSharePanelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup skip the return and reach the shared throw while
    // id still holds the id that failed. The cancel view is checked first.
    missingId: {
      id = R.id.tv_bottom_cancel;
      TextView tvBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCancel == null) {
        break missingId;
      }

      id = R.id.tv_bottom_gen_share_img;
      TextView tvBottomGenShareImg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomGenShareImg == null) {
        break missingId;
      }

      return new ViewAiBottomSharePanelBinding((ConstraintLayout) rootView, tvBottomCancel, tvBottomGenShareImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
