/*
 * Holds typed references to the ten required child views of the service_page_device_view layout,
 * whose root is a ConstraintLayout. Both inflate overloads build the view tree and pass it to
 * bind, and bind can also take a tree inflated elsewhere. bind looks up every child before it
 * calls the private constructor, so every field of a returned object is non-null, and the fields
 * never change afterwards.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ServicePageDeviceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedNew;

  @NonNull
  public final CardView posterContainer;

  @NonNull
  public final RelativeLayout rlDeviceTitle;

  @NonNull
  public final RelativeLayout rlNoDevice;

  @NonNull
  public final RecyclerView serviceDevices;

  @NonNull
  public final LinearLayout serviceModuleContainer;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final TextView tvNoHaveDevice;

  /**
   * Private, so bind is the only way to get an instance and no field can be null.
   */
  private ServicePageDeviceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedNew, @NonNull CardView posterContainer,
      @NonNull RelativeLayout rlDeviceTitle, @NonNull RelativeLayout rlNoDevice,
      @NonNull RecyclerView serviceDevices, @NonNull LinearLayout serviceModuleContainer,
      @NonNull TextView tvAddDevice, @NonNull TextView tvDeviceTitle, @NonNull TextView tvMoreTitle,
      @NonNull TextView tvNoHaveDevice) {
    this.rootView = rootView;
    this.ivRedNew = ivRedNew;
    this.posterContainer = posterContainer;
    this.rlDeviceTitle = rlDeviceTitle;
    this.rlNoDevice = rlNoDevice;
    this.serviceDevices = serviceDevices;
    this.serviceModuleContainer = serviceModuleContainer;
    this.tvAddDevice = tvAddDevice;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvMoreTitle = tvMoreTitle;
    this.tvNoHaveDevice = tvNoHaveDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePageDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePageDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build the root's
    // layout params from it, while the attach itself is done by the addView below. With
    // attachToParent true and a null parent, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.service_page_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ServicePageDeviceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the first absent id. If
      // iv_red_new and poster_container are found but rl_device_title is not, the message names
      // rl_device_title and the seven later ids are not checked. findChildViewById searches below
      // rootView, not rootView itself.
      id = R.id.iv_red_new;
      ImageView ivRedNew = ViewBindings.findChildViewById(rootView, id);
      if (ivRedNew == null) {
        break missingId;
      }

      id = R.id.poster_container;
      CardView posterContainer = ViewBindings.findChildViewById(rootView, id);
      if (posterContainer == null) {
        break missingId;
      }

      id = R.id.rl_device_title;
      RelativeLayout rlDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceTitle == null) {
        break missingId;
      }

      id = R.id.rl_no_device;
      RelativeLayout rlNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDevice == null) {
        break missingId;
      }

      id = R.id.service_devices;
      RecyclerView serviceDevices = ViewBindings.findChildViewById(rootView, id);
      if (serviceDevices == null) {
        break missingId;
      }

      id = R.id.service_module_container;
      LinearLayout serviceModuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceModuleContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_title;
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_have_device;
      TextView tvNoHaveDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHaveDevice == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new ServicePageDeviceViewBinding((ConstraintLayout) rootView, ivRedNew, posterContainer,
          rlDeviceTitle, rlNoDevice, serviceDevices, serviceModuleContainer, tvAddDevice,
          tvDeviceTitle, tvMoreTitle, tvNoHaveDevice);
    }
    // getResourceName gives the full package:type/entry name of the id for the message. An id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
