/*
 * Gives typed access to vh_discount_national_subsidy_card_bj_guide_item, a layout that is just one
 * ImageView, so no child fields exist and getRoot returns it typed as ImageView. inflate loads the
 * layout and bind casts its root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

/**
 * Holds the views of R.layout.vh_discount_national_subsidy_card_bj_guide_item.
 */
public final class VhDiscountNationalSubsidyCardBjGuideItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private VhDiscountNationalSubsidyCardBjGuideItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardBjGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardBjGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_discount_national_subsidy_card_bj_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardBjGuideItemBinding bind(@NonNull View rootView) {
    // An explicit check, because there is no child lookup that would otherwise fail on a null
    // root; the message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the root is not an ImageView.
    return new VhDiscountNationalSubsidyCardBjGuideItemBinding((ImageView) rootView);
  }
}
