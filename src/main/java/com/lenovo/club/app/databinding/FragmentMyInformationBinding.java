/*
 * Binds the personal-information layout: a FrameLayout root holding an EmptyLayout, six
 * MeItemLayout entries and an inner LinearLayout with id rootview. Both inflate methods finish in
 * bind, which resolves the eight children by id in a fixed order. It builds the binding only if
 * all of them exist, and otherwise throws with the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MeItemLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentMyInformationBinding implements ViewBinding {
  /**
   * The outer FrameLayout returned by getRoot; this is not the same view as the public rootview
   * field, which is the LinearLayout found by R.id.rootview under it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public fields are final and non-null on any built instance, since bind rejects a layout that
   * is missing any of them.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final MeItemLayout itemMyDevices;

  @NonNull
  public final MeItemLayout itemMyLottery;

  @NonNull
  public final MeItemLayout itemMyMsg;

  @NonNull
  public final MeItemLayout itemMyPacture;

  @NonNull
  public final MeItemLayout itemMyVerify;

  @NonNull
  public final MeItemLayout itemMyYanbao;

  /**
   * Differs from rootView only by letter case; this one is a child LinearLayout, so edits must not
   * mix the two up.
   */
  @NonNull
  public final LinearLayout rootview;

  /**
   * Private, so bind is the single entry point that creates instances.
   */
  private FragmentMyInformationBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull MeItemLayout itemMyDevices,
      @NonNull MeItemLayout itemMyLottery, @NonNull MeItemLayout itemMyMsg,
      @NonNull MeItemLayout itemMyPacture, @NonNull MeItemLayout itemMyVerify,
      @NonNull MeItemLayout itemMyYanbao, @NonNull LinearLayout rootview) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.itemMyDevices = itemMyDevices;
    this.itemMyLottery = itemMyLottery;
    this.itemMyMsg = itemMyMsg;
    this.itemMyPacture = itemMyPacture;
    this.itemMyVerify = itemMyVerify;
    this.itemMyYanbao = itemMyYanbao;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated FrameLayout; when attachToParent
    // is true, addView attaches it, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInformationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break out of this block leaves id holding the id of the
    // absent view.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.item_my_devices;
      MeItemLayout itemMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (itemMyDevices == null) {
        break missingId;
      }

      id = R.id.item_my_lottery;
      MeItemLayout itemMyLottery = ViewBindings.findChildViewById(rootView, id);
      if (itemMyLottery == null) {
        break missingId;
      }

      id = R.id.item_my_msg;
      MeItemLayout itemMyMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemMyMsg == null) {
        break missingId;
      }

      id = R.id.item_my_pacture;
      MeItemLayout itemMyPacture = ViewBindings.findChildViewById(rootView, id);
      if (itemMyPacture == null) {
        break missingId;
      }

      id = R.id.item_my_verify;
      MeItemLayout itemMyVerify = ViewBindings.findChildViewById(rootView, id);
      if (itemMyVerify == null) {
        break missingId;
      }

      id = R.id.item_my_yanbao;
      MeItemLayout itemMyYanbao = ViewBindings.findChildViewById(rootView, id);
      if (itemMyYanbao == null) {
        break missingId;
      }

      id = R.id.rootview;
      // Found under the outer root like the other views; the result becomes the rootview field,
      // which is distinct from rootView.
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentMyInformationBinding((FrameLayout) rootView, errorLayout, itemMyDevices,
          itemMyLottery, itemMyMsg, itemMyPacture, itemMyVerify, itemMyYanbao, rootview);
    }
    // For example, if item_my_msg is absent, id is R.id.item_my_msg at the break and its resource
    // name ends the NullPointerException message; later ids such as item_my_pacture are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
