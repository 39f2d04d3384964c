/*
 * Binds the item_personal_title layout: a RelativeLayout root with two ImageViews and one TextView
 * held as final fields. Inflation and binding are separate steps. inflate creates the tree and, if
 * asked, attaches it to a parent, then calls bind. bind finds the three children and builds the
 * instance only when all of them exist; otherwise it throws an exception that names the first
 * missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemPersonalTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView personalToolbarSettingDot;

  @NonNull
  public final ImageView personalToolbarSettingImg;

  @NonNull
  public final TextView tvMyMessageCount;

  private ItemPersonalTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView personalToolbarSettingDot,
      @NonNull ImageView personalToolbarSettingImg, @NonNull TextView tvMyMessageCount) {
    this.rootView = rootView;
    this.personalToolbarSettingDot = personalToolbarSettingDot;
    this.personalToolbarSettingImg = personalToolbarSettingImg;
    this.tvMyMessageCount = tvMyMessageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still takes layout params from parent. Attaching happens only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_personal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is assigned before its null check. If personal_toolbar_setting_img is missing, the
    // dot lookup has already succeeded, id has just been set to the image's id, and the break
    // carries that id to the message.
    missingId: {
      id = R.id.personal_toolbar_setting_dot;
      ImageView personalToolbarSettingDot = ViewBindings.findChildViewById(rootView, id);
      if (personalToolbarSettingDot == null) {
        break missingId;
      }

      id = R.id.personal_toolbar_setting_img;
      ImageView personalToolbarSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (personalToolbarSettingImg == null) {
        break missingId;
      }

      id = R.id.tv_my_message_count;
      TextView tvMyMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMessageCount == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemPersonalTitleBinding((RelativeLayout) rootView, personalToolbarSettingDot,
          personalToolbarSettingImg, tvMyMessageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
