/*
 * Binds the living entry layout by inflating it directly into a required parent, then treating
 * that parent as the root view. bind resolves an animation ImageView, two TextViews and a
 * background View. It builds the binding only when all four are present and otherwise throws with
 * the missing id's resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewLivingEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivEntryAnim;

  @NonNull
  public final TextView tvEntryDesc;

  @NonNull
  public final TextView tvEntryTitle;

  /**
   * Kept as plain View, so any view type carrying v_background matches.
   */
  @NonNull
  public final View vBackground;

  private ViewLivingEntryBinding(@NonNull View rootView, @NonNull ImageView ivEntryAnim,
      @NonNull TextView tvEntryDesc, @NonNull TextView tvEntryTitle, @NonNull View vBackground) {
    this.rootView = rootView;
    this.ivEntryAnim = ivEntryAnim;
    this.tvEntryDesc = tvEntryDesc;
    this.tvEntryTitle = tvEntryTitle;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLivingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front because inflation adds the views into parent, and parent becomes the
    // bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaches the inflated views to parent; the result is discarded and parent is bound instead.
    inflater.inflate(R.layout.view_living_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLivingEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is iv_entry_anim, tv_entry_desc, tv_entry_title, v_background. For example, with
    // the first two found and tv_entry_title missing, id ends as R.id.tv_entry_title and
    // v_background is never searched.
    missingId: {
      id = R.id.iv_entry_anim;
      ImageView ivEntryAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivEntryAnim == null) {
        break missingId;
      }

      id = R.id.tv_entry_desc;
      TextView tvEntryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryDesc == null) {
        break missingId;
      }

      id = R.id.tv_entry_title;
      TextView tvEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryTitle == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // The root is passed through uncast because it is the caller's parent.
      return new ViewLivingEntryBinding(rootView, ivEntryAnim, tvEntryDesc, tvEntryTitle,
          vBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
