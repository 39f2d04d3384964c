/*
 * Binds the item_message_notification_setting layout, whose ConstraintLayout root holds a custom
 * ToggleButton and two text views. Inflating goes through bind, which fetches the three children
 * by id in a fixed order and throws on the first that is absent. The resulting object just holds
 * the references.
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
import com.lenovo.club.app.widget.togglebutton.ToggleButton;

public final class ItemMessageNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the ToggleButton from the app's widget package, not the platform widget, so the view with
   * id btn_switch must be that class.
   */
  @NonNull
  public final ToggleButton btnSwitch;

  @NonNull
  public final TextView tvMainContent;

  @NonNull
  public final TextView tvSubContent;

  private ItemMessageNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton btnSwitch, @NonNull TextView tvMainContent,
      @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.tvMainContent = tvMainContent;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params from it before the
    // optional manual addView below.
    View root = inflater.inflate(R.layout.item_message_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNotificationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks is btn_switch, tv_main_content, tv_sub_content; the first missing one
    // ends the block with its id still in id.
    missingId: {
      id = R.id.btn_switch;
      ToggleButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.tv_main_content;
      TextView tvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMessageNotificationSettingBinding((ConstraintLayout) rootView, btnSwitch,
          tvMainContent, tvSubContent);
    }
    // Looks up the resource name of the failing id, used for a readable NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
