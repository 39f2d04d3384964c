/*
 * Wraps the view tree of the dialog_ai_edu_real_name_list layout and exposes seven of its child
 * views as typed fields. Callers either use an inflate method, which inflates the layout and then
 * calls bind, or pass an existing tree straight to bind. bind looks up every child by id in a
 * fixed order and builds the object only once all seven are found, so a returned instance never
 * holds a null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiEduRealNameListBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the given root to ConstraintLayout, so a root of
   * any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final RecyclerView rvRealNameList;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogAiEduRealNameListBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout, @NonNull ImageView ivTopClose, @NonNull RecyclerView rvRealNameList, @NonNull TextView tvBottomBtn, @NonNull TextView tvIdCard, @NonNull TextView tvRealName, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivTopClose = ivTopClose;
    this.rvRealNameList = rvRealNameList;
    this.tvBottomBtn = tvBottomBtn;
    this.tvIdCard = tvIdCard;
    this.tvRealName = tvRealName;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiEduRealNameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left detached and its layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiEduRealNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view, and parent only supplies layout params here.
    // Attaching happens below through addView, so passing attachToParent as true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_ai_edu_real_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiEduRealNameListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view not found, tried from error_layout through tv_top_tip.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.rv_real_name_list;
      RecyclerView rvRealNameList = ViewBindings.findChildViewById(rootView, id);
      if (rvRealNameList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      return new DialogAiEduRealNameListBinding((ConstraintLayout) rootView, errorLayout, ivTopClose, rvRealNameList, tvBottomBtn, tvIdCard, tvRealName, tvTopTip);
    }
    // If tv_id_card is absent, id holds R.id.tv_id_card and the message ends with its full name in
    // package:id/tv_id_card form. The local missingId does not clash with the label, because
    // labels and variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
