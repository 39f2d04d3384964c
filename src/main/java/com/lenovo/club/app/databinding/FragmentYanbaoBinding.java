/*
 * Binds the fragment_yanbao layout to fourteen typed fields. These are the RelativeLayout root
 * plus thirteen children: a MyGridView, a nested RelativeLayout, a CustomerScrollView, eight
 * TextViews, a MySeekBar and one further View. The inflate overloads expand the layout without
 * attaching, optionally add it to the parent, and delegate to bind. bind looks up each child by ID
 * in a fixed order and returns a binding only when every lookup succeeds. The first absent ID ends
 * the search and is named in the thrown NullPointerException.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CustomerScrollView;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.MySeekBar;

public final class FragmentYanbaoBinding implements ViewBinding {
  /**
   * The layout's top-level view; getRoot exposes it with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup in bind is generic, so if the view under gv_devices is a different class, the
   * assignment there fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final MyGridView gvDevices;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final CustomerScrollView svContainer;

  @NonNull
  public final TextView tv12month;

  @NonNull
  public final TextView tv3month;

  @NonNull
  public final TextView tv6month;

  @NonNull
  public final TextView tvCountDays;

  @NonNull
  public final TextView tvDeviceDesc;

  @NonNull
  public final TextView tvDoExchange;

  @NonNull
  public final TextView tvDurDays;

  @NonNull
  public final TextView tvYanbaoDescTitle;

  @NonNull
  public final View v;

  @NonNull
  public final MySeekBar yanbaoSeekProgresss;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentYanbaoBinding(@NonNull RelativeLayout rootView, @NonNull MyGridView gvDevices,
      @NonNull RelativeLayout rlBottom, @NonNull CustomerScrollView svContainer,
      @NonNull TextView tv12month, @NonNull TextView tv3month, @NonNull TextView tv6month,
      @NonNull TextView tvCountDays, @NonNull TextView tvDeviceDesc, @NonNull TextView tvDoExchange,
      @NonNull TextView tvDurDays, @NonNull TextView tvYanbaoDescTitle, @NonNull View v,
      @NonNull MySeekBar yanbaoSeekProgresss) {
    this.rootView = rootView;
    this.gvDevices = gvDevices;
    this.rlBottom = rlBottom;
    this.svContainer = svContainer;
    this.tv12month = tv12month;
    this.tv3month = tv3month;
    this.tv6month = tv6month;
    this.tvCountDays = tvCountDays;
    this.tvDeviceDesc = tvDeviceDesc;
    this.tvDoExchange = tvDoExchange;
    this.tvDurDays = tvDurDays;
    this.tvYanbaoDescTitle = tvYanbaoDescTitle;
    this.v = v;
    this.yanbaoSeekProgresss = yanbaoSeekProgresss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYanbaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYanbaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the call returns the layout root rather than the parent; the
    // explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_yanbao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYanbaoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run in declaration order and id is updated first each time. So if both gv_devices
    // and tv_dur_days are missing, only gv_devices is reported.
    missingId: {
      id = R.id.gv_devices;
      MyGridView gvDevices = ViewBindings.findChildViewById(rootView, id);
      if (gvDevices == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.sv_container;
      CustomerScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tv_12month;
      TextView tv12month = ViewBindings.findChildViewById(rootView, id);
      if (tv12month == null) {
        break missingId;
      }

      id = R.id.tv_3month;
      TextView tv3month = ViewBindings.findChildViewById(rootView, id);
      if (tv3month == null) {
        break missingId;
      }

      id = R.id.tv_6month;
      TextView tv6month = ViewBindings.findChildViewById(rootView, id);
      if (tv6month == null) {
        break missingId;
      }

      id = R.id.tv_count_days;
      TextView tvCountDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDays == null) {
        break missingId;
      }

      id = R.id.tv_device_desc;
      TextView tvDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_doExchange;
      // The ID name mixes camelCase into snake_case; the lookup must use R.id.tv_doExchange
      // exactly as declared in the layout.
      TextView tvDoExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvDoExchange == null) {
        break missingId;
      }

      id = R.id.tv_dur_days;
      TextView tvDurDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDurDays == null) {
        break missingId;
      }

      id = R.id.tv_yanbao_desc_title;
      TextView tvYanbaoDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYanbaoDescTitle == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.yanbao_seek_progresss;
      MySeekBar yanbaoSeekProgresss = ViewBindings.findChildViewById(rootView, id);
      if (yanbaoSeekProgresss == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; the arguments
      // follow the constructor's parameter order.
      return new FragmentYanbaoBinding((RelativeLayout) rootView, gvDevices, rlBottom, svContainer,
          tv12month, tv3month, tv6month, tvCountDays, tvDeviceDesc, tvDoExchange, tvDurDays,
          tvYanbaoDescTitle, v, yanbaoSeekProgresss);
    }
    // Reached only through a break, when id holds the unresolved ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
