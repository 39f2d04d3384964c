/*
 * Holds typed references to the views of the goods parameter selection layout: a RelativeLayout
 * root with a server container, an arrow image, and title and content texts. Both inflate methods
 * end in bind, and bind can also be called on a view tree that already exists. bind finds each
 * required child by id and throws at the first one it cannot find, so every public field of a
 * returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ModuleGoodsParamSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSelectServerContainer;

  @NonNull
  public final RelativeLayout rlSelectSku;

  @NonNull
  public final ImageView tvSelectArrow;

  @NonNull
  public final TextView tvSelectContent;

  @NonNull
  public final TextView tvSelectTitle;

  private ModuleGoodsParamSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSelectServerContainer, @NonNull RelativeLayout rlSelectSku,
      @NonNull ImageView tvSelectArrow, @NonNull TextView tvSelectContent,
      @NonNull TextView tvSelectTitle) {
    this.rootView = rootView;
    this.llSelectServerContainer = llSelectServerContainer;
    this.rlSelectSku = rlSelectSku;
    this.tvSelectArrow = tvSelectArrow;
    this.tvSelectContent = tvSelectContent;
    this.tvSelectTitle = tvSelectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsParamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params from any container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsParamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the inflater returns the layout root itself rather than
    // the parent, and attaching is done by hand below. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.module_goods_param_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsParamSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the first view
    // that was not found, and the message after the block reports that view.
    missingId: {
      id = R.id.ll_select_server_container;
      LinearLayout llSelectServerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectServerContainer == null) {
        break missingId;
      }

      // There is no lookup here because rlSelectSku is the root view itself, so rootView must be a
      // RelativeLayout or this cast throws ClassCastException.
      RelativeLayout rlSelectSku = (RelativeLayout) rootView;

      id = R.id.tv_select_arrow;
      ImageView tvSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArrow == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      TextView tvSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectContent == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      return new ModuleGoodsParamSelectBinding((RelativeLayout) rootView, llSelectServerContainer,
          rlSelectSku, tvSelectArrow, tvSelectContent, tvSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
