/*
 * Connects code to the dialog_input_sn layout: a RelativeLayout root with a FrameLayout container,
 * a close icon, a ListView and three TextViews. A caller either inflates the layout through one of
 * the inflate overloads or hands an existing root to bind. bind resolves six ids in the order they
 * are declared and stops at the first one that is absent, reporting it by name. All fields are
 * final and set once, so a binding always reflects the tree it was built from.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogInputSnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A container inside the root; it is distinct from rootView, which is the object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout dialogViewContainer;

  @NonNull
  public final ImageView ivCloseBtn;

  /**
   * Only the ListView reference is kept here. Its adapter and rows are not touched by this
   * binding.
   */
  @NonNull
  public final ListView lvSn;

  @NonNull
  public final TextView tvSnDesc;

  @NonNull
  public final TextView tvSnTips;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes all seven views already checked by bind; the argument order must match the order in the
   * new-expression inside bind.
   */
  private DialogInputSnBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogViewContainer, @NonNull ImageView ivCloseBtn,
      @NonNull ListView lvSn, @NonNull TextView tvSnDesc, @NonNull TextView tvSnTips,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.dialogViewContainer = dialogViewContainer;
    this.ivCloseBtn = ivCloseBtn;
    this.lvSn = lvSn;
    this.tvSnDesc = tvSnDesc;
    this.tvSnTips = tvSnTips;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputSnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be created; attachToParent is handled
    // by the addView call that follows, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_input_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputSnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups, each guarded. On the first null, control jumps past the return to the
    // exception, so partially built bindings never escape.
    missingId: {
      id = R.id.dialog_view_container;
      FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.lv_sn;
      ListView lvSn = ViewBindings.findChildViewById(rootView, id);
      if (lvSn == null) {
        break missingId;
      }

      id = R.id.tv_sn_desc;
      TextView tvSnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSnDesc == null) {
        break missingId;
      }

      id = R.id.tv_sn_tips;
      TextView tvSnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTips == null) {
        break missingId;
      }

      // R.id.tv_submit is the same int wherever that name is used in the app's R class. The lookup
      // is scoped only by the root it searches, so the root must be this layout's root.
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogInputSnBinding((RelativeLayout) rootView, dialogViewContainer, ivCloseBtn,
          lvSn, tvSnDesc, tvSnTips, tvSubmit);
    }
    // id holds the last id tried, which is the missing one, because every earlier lookup
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
