/*
 * Wraps the dialog_signin_liwu_tips layout, a FrameLayout root with three text views, in a holder
 * of non-null fields. Both inflate overloads create the tree and pass it to bind. bind can also be
 * given a tree built elsewhere, and it throws rather than return a partly filled holder.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSigninLiwuTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvTipsFirst;

  @NonNull
  public final TextView tvTipsTitle;

  private DialogSigninLiwuTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView tvTipsFirst, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvTipsFirst = tvTipsFirst;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninLiwuTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attachment, so the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninLiwuTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_signin_liwu_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninLiwuTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Looks up btn_ok, tvTips_first and tv_tipsTitle in turn. Each ID must match the layout
    // exactly, because the first one not found ends the search.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvTips_first;
      TextView tvTipsFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFirst == null) {
        break missingId;
      }

      id = R.id.tv_tipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // All three views were found. The cast requires the bound view to be a FrameLayout.
      return new DialogSigninLiwuTipsBinding((FrameLayout) rootView, btnOk, tvTipsFirst,
          tvTipsTitle);
    }
    // The message names the first missing resource, for example tvTips_first if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
