/*
 * Gives typed access to vh_discount_national_subsidy_card_bj_special_item: a LinearLayout root
 * holding two TextViews and an EditText. inflate loads the layout and passes its root to bind,
 * which finds the three children by id in a fixed order. An instance exists only when all three
 * are found; otherwise bind throws a NullPointerException naming the first id not found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Holds the views of R.layout.vh_discount_national_subsidy_card_bj_special_item.
 */
public final class VhDiscountNationalSubsidyCardBjSpecialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, whatever its prefix suggests, so it offers only TextView and View
   * methods.
   */
  @NonNull
  public final TextView btnBindCode;

  /**
   * The one editable view here; the binding only holds a reference to it and reads or sets no
   * text.
   */
  @NonNull
  public final EditText etSubsidyCode;

  @NonNull
  public final TextView tvSpecialTitle;

  private VhDiscountNationalSubsidyCardBjSpecialItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBindCode, @NonNull EditText etSubsidyCode, @NonNull TextView tvSpecialTitle) {
    this.rootView = rootView;
    this.btnBindCode = btnBindCode;
    this.etSubsidyCode = etSubsidyCode;
    this.tvSpecialTitle = tvSpecialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardBjSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardBjSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_discount_national_subsidy_card_bj_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardBjSpecialItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Order matters only for the error: if both btn_bind_code and et_subsidy_code are absent,
      // only btn_bind_code is named.
      id = R.id.btn_bind_code;
      TextView btnBindCode = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCode == null) {
        break missingId;
      }

      id = R.id.et_subsidy_code;
      EditText etSubsidyCode = ViewBindings.findChildViewById(rootView, id);
      if (etSubsidyCode == null) {
        break missingId;
      }

      id = R.id.tv_special_title;
      TextView tvSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else ClassCastException.
      return new VhDiscountNationalSubsidyCardBjSpecialItemBinding((LinearLayout) rootView, btnBindCode, etSubsidyCode, tvSpecialTitle);
    }
    // Only reached by a break, so id holds the failing id; getResourceName makes it readable in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
