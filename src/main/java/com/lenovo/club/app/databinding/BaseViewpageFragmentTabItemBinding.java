/*
 * Binds a single pager tab item layout, made of a title and a message text, to typed TextView
 * fields. Inflate creates the item and hands it to bind, which looks up both texts by ID and
 * throws if either is absent. The result just holds these references and the RelativeLayout root.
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

public final class BaseViewpageFragmentTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabMes;

  @NonNull
  public final TextView tabTitle;

  /**
   * The constructor is private, so both TextViews are always resolved by bind first.
   */
  private BaseViewpageFragmentTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tabMes, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabMes = tabMes;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewpageFragmentTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewpageFragmentTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so that bind receives the item's root view.
    View root = inflater.inflate(R.layout.base_viewpage_fragment_tab_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewpageFragmentTabItemBinding bind(@NonNull View rootView) {
    int id;
    // tab_mes is checked before tab_title, so if both are missing the message names tab_mes.
    missingId: {
      id = R.id.tab_mes;
      TextView tabMes = ViewBindings.findChildViewById(rootView, id);
      if (tabMes == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast throws unless the item root is a RelativeLayout.
      return new BaseViewpageFragmentTabItemBinding((RelativeLayout) rootView, tabMes, tabTitle);
    }
    // id still holds the failed lookup's ID when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
