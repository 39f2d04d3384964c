/*
 * Binds the donut progress layout, exposing an ImageView, a DonutProgress view and two TextViews
 * as final fields on a RelativeLayout root. The inflate overloads produce the root and always end
 * in bind. bind looks the four children up in order and either constructs the binding or throws
 * naming the first absent id. A binding instance therefore never holds a null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mallweb.view.DonutProgress;

public final class ViewMydonutProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLabel1;

  /**
   * The lookup returns this custom progress view already typed, so callers use it without a cast.
   */
  @NonNull
  public final DonutProgress pbDonut;

  @NonNull
  public final TextView shader;

  @NonNull
  public final TextView tvLoadingText;

  private ViewMydonutProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLabel1,
      @NonNull DonutProgress pbDonut, @NonNull TextView shader, @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.ivLabel1 = ivLabel1;
    this.pbDonut = pbDonut;
    this.shader = shader;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMydonutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMydonutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root even when parent is
    // supplied, which is what bind needs. Attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_mydonut_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMydonutProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is overwritten just before each lookup, so after a break it holds the failing id. If only
    // shader is missing, id is R.id.shader and tv_loading_text is never checked.
    missingId: {
      id = R.id.iv_label1;
      ImageView ivLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel1 == null) {
        break missingId;
      }

      id = R.id.pb_donut;
      DonutProgress pbDonut = ViewBindings.findChildViewById(rootView, id);
      if (pbDonut == null) {
        break missingId;
      }

      id = R.id.shader;
      TextView shader = ViewBindings.findChildViewById(rootView, id);
      if (shader == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other root type throws
      // ClassCastException.
      return new ViewMydonutProgressBinding((RelativeLayout) rootView, ivLabel1, pbDonut, shader,
          tvLoadingText);
    }
    // Converts id to its resource name so the thrown message points at the view absent from the
    // inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
