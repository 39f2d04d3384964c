/*
 * Connects code to the dialog_image_menu layout, whose RelativeLayout root holds a divider view
 * and two text entries, tvQr and tvSave. inflate creates the tree and bind checks three ids in
 * order, returning a binding only when all of them resolve. The first id that fails becomes the
 * text of a NullPointerException.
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

public final class DialogImageMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind accepts any widget class that carries the id line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvSave;

  private DialogImageMenuBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvQr, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.line = line;
    this.tvQr = tvQr;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the caller gets a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView by hand keeps the returned view the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_image_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run line, then tvQr, then tvSave. The first null leaves the block with id still set
    // to that view's id.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvQr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails if the root is not a
      // RelativeLayout.
      return new DialogImageMenuBinding((RelativeLayout) rootView, line, tvQr, tvSave);
    }
    // Resolves the numeric id to its resource name, so the exception shows a readable entry name
    // instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
