/*
 * Holds typed references to the fourteen child views of personal_device_layout, a CardView root.
 * Several ids come in plain and New variants (title frames, title relative layouts, iv_red images,
 * more-name texts), alongside two RecyclerViews, an add-device row and a mall container. inflate
 * turns the resource into a view tree and passes the root to bind. bind resolves each id in a
 * fixed order and stops at the first one it cannot find. A binding is built only after all
 * fourteen lookups succeed, so every public field is non-null once callers receive it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PersonalDeviceLayoutBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind and is returned by getRoot; it must be a CardView or the
   * cast in bind fails.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flTitleDeviceNew;

  @NonNull
  public final FrameLayout flTitleDeviceOld;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivRedNew;

  @NonNull
  public final TextView personalDeviceMoreName;

  @NonNull
  public final TextView personalDeviceMoreNameNew;

  @NonNull
  public final RecyclerView personalDeviceTools;

  @NonNull
  public final RecyclerView personalDevices;

  @NonNull
  public final LinearLayout personalMallContainer;

  @NonNull
  public final RelativeLayout rlAddDeviceNew;

  @NonNull
  public final RelativeLayout rlTitleDeviceNew;

  @NonNull
  public final RelativeLayout rlTitleDeviceOld;

  @NonNull
  public final TextView tvAddDeviceNew;

  @NonNull
  public final TextView tvDeviceTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument it
   * passes in.
   */
  private PersonalDeviceLayoutBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flTitleDeviceNew, @NonNull FrameLayout flTitleDeviceOld,
      @NonNull ImageView ivRed, @NonNull ImageView ivRedNew,
      @NonNull TextView personalDeviceMoreName, @NonNull TextView personalDeviceMoreNameNew,
      @NonNull RecyclerView personalDeviceTools, @NonNull RecyclerView personalDevices,
      @NonNull LinearLayout personalMallContainer, @NonNull RelativeLayout rlAddDeviceNew,
      @NonNull RelativeLayout rlTitleDeviceNew, @NonNull RelativeLayout rlTitleDeviceOld,
      @NonNull TextView tvAddDeviceNew, @NonNull TextView tvDeviceTitle) {
    this.rootView = rootView;
    this.flTitleDeviceNew = flTitleDeviceNew;
    this.flTitleDeviceOld = flTitleDeviceOld;
    this.ivRed = ivRed;
    this.ivRedNew = ivRedNew;
    this.personalDeviceMoreName = personalDeviceMoreName;
    this.personalDeviceMoreNameNew = personalDeviceMoreNameNew;
    this.personalDeviceTools = personalDeviceTools;
    this.personalDevices = personalDevices;
    this.personalMallContainer = personalMallContainer;
    this.rlAddDeviceNew = rlAddDeviceNew;
    this.rlTitleDeviceNew = rlTitleDeviceNew;
    this.rlTitleDeviceOld = rlTitleDeviceOld;
    this.tvAddDeviceNew = tvAddDeviceNew;
    this.tvDeviceTitle = tvDeviceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is needed as a non-null argument only when
    // attachToParent is true, since addView is called on it then.
    View root = inflater.inflate(R.layout.personal_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDeviceLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field declaration order. If, say, iv_red is absent, the block breaks with id
    // still equal to R.id.iv_red, iv_red_new and every later id are never searched, and the thrown
    // message names iv_red.
    missingId: {
      id = R.id.fl_title_device_new;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // If an id occurs twice, it returns the first match in child order.
      FrameLayout flTitleDeviceNew = ViewBindings.findChildViewById(rootView, id);
      if (flTitleDeviceNew == null) {
        break missingId;
      }

      id = R.id.fl_title_device_old;
      FrameLayout flTitleDeviceOld = ViewBindings.findChildViewById(rootView, id);
      if (flTitleDeviceOld == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_red_new;
      ImageView ivRedNew = ViewBindings.findChildViewById(rootView, id);
      if (ivRedNew == null) {
        break missingId;
      }

      id = R.id.personal_device_more_name;
      TextView personalDeviceMoreName = ViewBindings.findChildViewById(rootView, id);
      if (personalDeviceMoreName == null) {
        break missingId;
      }

      id = R.id.personal_device_more_name_new;
      TextView personalDeviceMoreNameNew = ViewBindings.findChildViewById(rootView, id);
      if (personalDeviceMoreNameNew == null) {
        break missingId;
      }

      id = R.id.personal_device_tools;
      RecyclerView personalDeviceTools = ViewBindings.findChildViewById(rootView, id);
      if (personalDeviceTools == null) {
        break missingId;
      }

      id = R.id.personal_devices;
      RecyclerView personalDevices = ViewBindings.findChildViewById(rootView, id);
      if (personalDevices == null) {
        break missingId;
      }

      // personal_mall_container is also bound by PersonalMallLayoutBinding; each binding resolves
      // it only inside its own tree, so the two fields never share a view.
      id = R.id.personal_mall_container;
      LinearLayout personalMallContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalMallContainer == null) {
        break missingId;
      }

      id = R.id.rl_add_device_new;
      RelativeLayout rlAddDeviceNew = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDeviceNew == null) {
        break missingId;
      }

      id = R.id.rl_title_device_new;
      RelativeLayout rlTitleDeviceNew = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleDeviceNew == null) {
        break missingId;
      }

      id = R.id.rl_title_device_old;
      RelativeLayout rlTitleDeviceOld = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleDeviceOld == null) {
        break missingId;
      }

      id = R.id.tv_add_device_new;
      TextView tvAddDeviceNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceNew == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      // Every local here was null-checked above, which is what lets the constructor's parameters
      // be marked NonNull.
      return new PersonalDeviceLayoutBinding((CardView) rootView, flTitleDeviceNew,
          flTitleDeviceOld, ivRed, ivRedNew, personalDeviceMoreName, personalDeviceMoreNameNew,
          personalDeviceTools, personalDevices, personalMallContainer, rlAddDeviceNew,
          rlTitleDeviceNew, rlTitleDeviceOld, tvAddDeviceNew, tvDeviceTitle);
    }
    // getResourceName turns the int id back into its full resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
