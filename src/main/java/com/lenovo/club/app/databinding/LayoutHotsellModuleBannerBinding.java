/*
 * Gives typed references to the views of the layout_hotsell_module_banner layout, so callers don't
 * repeat id lookups. Either inflate overload builds the view tree from that layout and passes its
 * root to bind. bind looks up eight child views by id in a fixed order and stops with a
 * NullPointerException naming the first id it cannot find. On success the private constructor
 * stores the root and every view it found in final fields, so a returned binding holds ten
 * non-null references. The LinearLayout root also serves as the banner container.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding points at the same views for its whole lifetime.
 */
public final class LayoutHotsellModuleBannerBinding implements ViewBinding {
  /**
   * Callers outside the class reach this field only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotsellItemMaintitle;

  @NonNull
  public final TextView hotsellItemSubtitle;

  @NonNull
  public final RelativeLayout hotsellItemTitleLayout;

  @NonNull
  public final ImageView hotsellNextIv;

  @NonNull
  public final LinearLayout hotsellNextLayout;

  @NonNull
  public final TextView hotsellNextTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewBar;

  /**
   * This is not a separate child view: bind passes the same object as rootView, so any change made
   * through one is seen through the other.
   */
  @NonNull
  public final LinearLayout rlBannerContainer;

  /**
   * Only stores the references and does no lookup or checking, so bind must null-check every
   * argument before calling it.
   */
  private LayoutHotsellModuleBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotsellItemMaintitle, @NonNull TextView hotsellItemSubtitle,
      @NonNull RelativeLayout hotsellItemTitleLayout, @NonNull ImageView hotsellNextIv,
      @NonNull LinearLayout hotsellNextLayout, @NonNull TextView hotsellNextTv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout recyclerViewBar,
      @NonNull LinearLayout rlBannerContainer) {
    this.rootView = rootView;
    this.hotsellItemMaintitle = hotsellItemMaintitle;
    this.hotsellItemSubtitle = hotsellItemSubtitle;
    this.hotsellItemTitleLayout = hotsellItemTitleLayout;
    this.hotsellNextIv = hotsellNextIv;
    this.hotsellNextLayout = hotsellNextLayout;
    this.hotsellNextTv = hotsellNextTv;
    this.recyclerView = recyclerView;
    this.recyclerViewBar = recyclerViewBar;
    this.rlBannerContainer = rlBannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotsellModuleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotsellModuleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root rather than the
    // parent, and bind needs that root. The parent is still used to build matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_hotsell_module_banner, parent, false);
    // When this is true, parent must be non-null because addView is called on it. The root is
    // appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotsellModuleBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return to the throw below, and id still holds the id just tried.
    // Example: if hotsell_next_iv is absent, the three earlier lookups succeed, id is
    // R.id.hotsell_next_iv, and the four later lookups never run.
    missingId: {
      id = R.id.hotsell_item_maintitle;
      // findChildViewById returns null when no view with this id is found under rootView, which
      // leads to the break.
      TextView hotsellItemMaintitle = ViewBindings.findChildViewById(rootView, id);
      if (hotsellItemMaintitle == null) {
        break missingId;
      }

      id = R.id.hotsell_item_subtitle;
      TextView hotsellItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (hotsellItemSubtitle == null) {
        break missingId;
      }

      id = R.id.hotsell_item_title_layout;
      RelativeLayout hotsellItemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotsellItemTitleLayout == null) {
        break missingId;
      }

      id = R.id.hotsell_next_iv;
      ImageView hotsellNextIv = ViewBindings.findChildViewById(rootView, id);
      if (hotsellNextIv == null) {
        break missingId;
      }

      id = R.id.hotsell_next_layout;
      LinearLayout hotsellNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotsellNextLayout == null) {
        break missingId;
      }

      id = R.id.hotsell_next_tv;
      TextView hotsellNextTv = ViewBindings.findChildViewById(rootView, id);
      if (hotsellNextTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_bar;
      LinearLayout recyclerViewBar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBar == null) {
        break missingId;
      }

      // The banner container is the root view itself.
      LinearLayout rlBannerContainer = (LinearLayout) rootView;

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all eight
      // lookups have succeeded.
      return new LayoutHotsellModuleBannerBinding((LinearLayout) rootView, hotsellItemMaintitle,
          hotsellItemSubtitle, hotsellItemTitleLayout, hotsellNextIv, hotsellNextLayout,
          hotsellNextTv, recyclerView, recyclerViewBar, rlBannerContainer);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/hotsell_next_iv, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
