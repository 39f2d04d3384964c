/*
 * Wraps the module_goods_service layout in typed fields so callers reach its views without their
 * own id lookups. Callers get an instance from inflate, which builds the layout and hands it to
 * bind, or from bind on a view already inflated. bind uses the root itself as llSelectServerView
 * and looks up the two other views by id. If a view is not found, bind fails with the resource
 * name of the first missing id.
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

public final class ModuleGoodsServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root to fill both fields.
   */
  @NonNull
  public final LinearLayout llSelectServerView;

  @NonNull
  public final LinearLayout llServiceContainer;

  @NonNull
  public final TextView tvSelectServiceTitle;

  private ModuleGoodsServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectServerView, @NonNull LinearLayout llServiceContainer,
      @NonNull TextView tvSelectServiceTitle) {
    this.rootView = rootView;
    this.llSelectServerView = llSelectServerView;
    this.llServiceContainer = llServiceContainer;
    this.tvSelectServiceTitle = tvSelectServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching happens
    // below instead. attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.module_goods_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsServiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Lookups run in order and the first null stops them. For example, if ll_service_container is
    // missing, id still holds that id and the title is never searched for.
    missingId: {
      LinearLayout llSelectServerView = (LinearLayout) rootView;

      id = R.id.ll_service_container;
      LinearLayout llServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llServiceContainer == null) {
        break missingId;
      }

      id = R.id.tv_select_service_title;
      TextView tvSelectServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectServiceTitle == null) {
        break missingId;
      }

      return new ModuleGoodsServiceBinding((LinearLayout) rootView, llSelectServerView,
          llServiceContainer, tvSelectServiceTitle);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
