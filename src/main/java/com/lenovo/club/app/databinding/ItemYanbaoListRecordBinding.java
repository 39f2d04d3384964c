/*
 * Holds the three TextViews of the item_yanbao_list_record layout under a LinearLayout root.
 * inflate builds the view tree and hands it to bind. bind finds tv_yanbao_des, tv_yanbao_source
 * and tv_yanbao_time in that order and builds the binding only when all three are present.
 * Otherwise it throws a NullPointerException naming the missing id.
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

public final class ItemYanbaoListRecordBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvYanbaoDes;

  @NonNull
  public final TextView tvYanbaoSource;

  @NonNull
  public final TextView tvYanbaoTime;

  private ItemYanbaoListRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvYanbaoDes, @NonNull TextView tvYanbaoSource,
      @NonNull TextView tvYanbaoTime) {
    this.rootView = rootView;
    this.tvYanbaoDes = tvYanbaoDes;
    this.tvYanbaoSource = tvYanbaoSource;
    this.tvYanbaoTime = tvYanbaoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYanbaoListRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYanbaoListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_yanbao_list_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYanbaoListRecordBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the last lookup tried, so the shared throw after the block names exactly the view
    // that came back null.
    missingId: {
      id = R.id.tv_yanbao_des;
      TextView tvYanbaoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvYanbaoDes == null) {
        break missingId;
      }

      id = R.id.tv_yanbao_source;
      TextView tvYanbaoSource = ViewBindings.findChildViewById(rootView, id);
      if (tvYanbaoSource == null) {
        break missingId;
      }

      id = R.id.tv_yanbao_time;
      TextView tvYanbaoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYanbaoTime == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new ItemYanbaoListRecordBinding((LinearLayout) rootView, tvYanbaoDes, tvYanbaoSource,
          tvYanbaoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
