/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so that parent
 * serves as the root. Only one image view is looked up. Unlike the other bindings, there is no
 * parent-less inflate, no cast of the root, and getRoot returns a plain View.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class WidgetGiveALikeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView oriBtn;

  private WidgetGiveALikeViewBinding(@NonNull View rootView, @NonNull ImageView oriBtn) {
    this.rootView = rootView;
    this.oriBtn = oriBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGiveALikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are attached to it, and it is also the
    // view bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and its return value is
    // discarded. Bind then searches parent, so a matching id among children the parent already had
    // can be found as well.
    inflater.inflate(R.layout.widget_give_a_like_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetGiveALikeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ori_btn;
      ImageView oriBtn = ViewBindings.findChildViewById(rootView, id);
      if (oriBtn == null) {
        break missingId;
      }

      // Keeps rootView as the given View with no cast, so any container type is accepted.
      return new WidgetGiveALikeViewBinding(rootView, oriBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
