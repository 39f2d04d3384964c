/*
 * Wraps the view tree of the dialog_ai_page_city_wheel layout, exposing three text views and two
 * WheelView pickers as typed fields. The inflate methods inflate the layout and pass the root to
 * bind. bind looks each child up by id and constructs the object only when all five are present,
 * otherwise it throws naming the first missing id.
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
import com.lenovo.pickerview.view.WheelView;

public final class DialogAiPageCityWheelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires a ConstraintLayout root and throws
   * ClassCastException for any other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTopCancel;

  @NonNull
  public final TextView tvTopConfirm;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final WheelView wvCity;

  @NonNull
  public final WheelView wvProvince;

  /**
   * Private, so only bind creates instances, after its null checks.
   */
  private DialogAiPageCityWheelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTopCancel, @NonNull TextView tvTopConfirm, @NonNull TextView tvTopTitle, @NonNull WheelView wvCity, @NonNull WheelView wvProvince) {
    this.rootView = rootView;
    this.tvTopCancel = tvTopCancel;
    this.tvTopConfirm = tvTopConfirm;
    this.tvTopTitle = tvTopTitle;
    this.wvCity = wvCity;
    this.wvProvince = wvProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageCityWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, with no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageCityWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The addView below does it when attachToParent is true, and
    // that call requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_page_city_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageCityWheelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_top_cancel, tv_top_confirm, tv_top_title, wv_city, wv_province. id is assigned
    // before each one, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.tv_top_cancel;
      TextView tvTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCancel == null) {
        break missingId;
      }

      id = R.id.tv_top_confirm;
      TextView tvTopConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTopConfirm == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.wv_city;
      WheelView wvCity = ViewBindings.findChildViewById(rootView, id);
      if (wvCity == null) {
        break missingId;
      }

      id = R.id.wv_province;
      WheelView wvProvince = ViewBindings.findChildViewById(rootView, id);
      if (wvProvince == null) {
        break missingId;
      }

      return new DialogAiPageCityWheelBinding((ConstraintLayout) rootView, tvTopCancel, tvTopConfirm, tvTopTitle, wvCity, wvProvince);
    }
    // If wv_province is absent while the four earlier lookups succeeded, the message ends with
    // package:id/wv_province.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
