/*
 * Binds a LinearLayout root whose single required child, ll_deliver_info, is itself wrapped by
 * ViewDeliverInfoBinding. inflate builds the layout and delegates to bind. bind finds that child
 * and passes it to the nested bind before constructing this object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentSubmitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ViewDeliverInfoBinding, not as a view, so callers use that binding for views inside
   * ll_deliver_info.
   */
  @NonNull
  public final ViewDeliverInfoBinding llDeliverInfo;

  private FragmentSubmitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewDeliverInfoBinding llDeliverInfo) {
    this.rootView = rootView;
    this.llDeliverInfo = llDeliverInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_deliver_info;
      // Kept as a plain View because its only use is as the root handed to the nested bind.
      View llDeliverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverInfo == null) {
        break missingId;
      }
      // Runs only after the view is found, so a missing ll_deliver_info is reported below with
      // this layout's id.
      ViewDeliverInfoBinding binding_llDeliverInfo = ViewDeliverInfoBinding.bind(llDeliverInfo);

      // The root cast happens last; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new FragmentSubmitOrderBinding((LinearLayout) rootView, binding_llDeliverInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
