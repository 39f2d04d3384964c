/*
 * Maps the dialog_receive_reward_layout tree onto a LinearLayout root and three TextViews, one of
 * them the field btnGo. Callers get an instance from an inflate overload, which inflates detached,
 * optionally attaches, and then delegates to bind, or from bind directly on an existing view. bind
 * either finds all three children or throws a NullPointerException that names the first missing
 * one.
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

public final class DialogReceiveRewardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnGo is looked up and stored as a TextView, so it is bound as such, not as a Button.
   */
  @NonNull
  public final TextView btnGo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogReceiveRewardLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGo,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root, not the parent, which bind relies on.
    View root = inflater.inflate(R.layout.dialog_receive_reward_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because it is used here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveRewardLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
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

      // Casting requires the layout's root element to be a LinearLayout.
      return new DialogReceiveRewardLayoutBinding((LinearLayout) rootView, btnGo, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_go resolves but tv_content is missing, the message names tv_content, and
    // tv_title is never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
