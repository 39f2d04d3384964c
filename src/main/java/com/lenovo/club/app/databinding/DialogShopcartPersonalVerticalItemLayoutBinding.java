/*
 * Binds the vertical personal-column item layout, whose LinearLayout root holds a single TextView.
 * Both inflate methods end in bind. bind looks that TextView up by id and either returns a new
 * binding wrapping the root and the view, or throws with the missing id's resource name.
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

public final class DialogShopcartPersonalVerticalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPersonalColumnTv;

  private DialogShopcartPersonalVerticalItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPersonalColumnTv) {
    this.rootView = rootView;
    this.itemPersonalColumnTv = itemPersonalColumnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopcartPersonalVerticalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartPersonalVerticalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root its layout parameters.
    // Attaching, if asked, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shopcart_personal_vertical_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartPersonalVerticalItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_personal_column_tv;
      TextView itemPersonalColumnTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalColumnTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes bind throw
      // ClassCastException instead of the missing-view exception.
      return new DialogShopcartPersonalVerticalItemLayoutBinding((LinearLayout) rootView,
          itemPersonalColumnTv);
    }
    // Reached only by break, so id still holds the one lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
