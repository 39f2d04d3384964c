/*
 * Binds the sign_gift_pop tree, a RelativeLayout root with one TextView, tv_cal_gift_pop. inflate
 * builds the tree and calls bind, which either returns the binding or throws, naming the missing
 * id.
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

public final class SignGiftPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCalGiftPop;

  private SignGiftPopBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCalGiftPop) {
    this.rootView = rootView;
    this.tvCalGiftPop = tvCalGiftPop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignGiftPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignGiftPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_gift_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignGiftPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cal_gift_pop;
      // Searches only below rootView, so a root view that itself carries this id does not satisfy
      // the lookup.
      TextView tvCalGiftPop = ViewBindings.findChildViewById(rootView, id);
      if (tvCalGiftPop == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new SignGiftPopBinding((RelativeLayout) rootView, tvCalGiftPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
