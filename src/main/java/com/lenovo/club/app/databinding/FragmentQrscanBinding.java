/*
 * Holds a typed reference to the single TextView qrscanTv of the fragment_qrscan layout, whose
 * root is a LinearLayout. inflate creates the view tree and passes its root to bind, which finds
 * the TextView by id and builds the holder, or throws a NullPointerException naming qrscan_tv if
 * it is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentQrscanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qrscanTv;

  private FragmentQrscanBinding(@NonNull LinearLayout rootView, @NonNull TextView qrscanTv) {
    this.rootView = rootView;
    this.qrscanTv = qrscanTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrscanBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.qrscan_tv;
      TextView qrscanTv = ViewBindings.findChildViewById(rootView, id);
      if (qrscanTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentQrscanBinding((LinearLayout) rootView, qrscanTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
