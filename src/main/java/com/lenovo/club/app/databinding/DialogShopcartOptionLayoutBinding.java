/*
 * Binds the option dialog layout, a RelativeLayout root holding eleven required children,
 * including a RecyclerView, a LoadingBar, an EmptyLayout and a bottom LinearLayout with a text
 * view. Callers go through either inflate overload, both ending in bind, which looks the children
 * up one by one in a fixed order. The first missing child aborts the lookup and produces a
 * NullPointerException with its resource name. The root is cast rather than searched for and is
 * reachable both as getRoot and as dialogContainer.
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
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogShopcartOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView dialogShopcartCloseIv;

  @NonNull
  public final RelativeLayout dialogShopcartCloseIvLayout;

  @NonNull
  public final TextView dialogShopcartOptionBottomTv;

  @NonNull
  public final RecyclerView dialogShopcartOptionRv;

  @NonNull
  public final TextView dialogShopcartOptionSubmit;

  /**
   * App widget class; bind requires a view of exactly this type under R.id.loadingBar, the same ID
   * the gift dialog binding uses.
   */
  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout shopcartDailogLoading;

  @NonNull
  public final EmptyLayout shopcartDialogEmptylayout;

  @NonNull
  public final LinearLayout shopcartOptionBottom;

  @NonNull
  public final View shopcartOptionLine;

  @NonNull
  public final RelativeLayout shopcartOptionTitle;

  private DialogShopcartOptionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull ImageView dialogShopcartCloseIv,
      @NonNull RelativeLayout dialogShopcartCloseIvLayout,
      @NonNull TextView dialogShopcartOptionBottomTv,
      @NonNull RecyclerView dialogShopcartOptionRv, @NonNull TextView dialogShopcartOptionSubmit,
      @NonNull LoadingBar loadingBar, @NonNull RelativeLayout shopcartDailogLoading,
      @NonNull EmptyLayout shopcartDialogEmptylayout, @NonNull LinearLayout shopcartOptionBottom,
      @NonNull View shopcartOptionLine, @NonNull RelativeLayout shopcartOptionTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogShopcartCloseIv = dialogShopcartCloseIv;
    this.dialogShopcartCloseIvLayout = dialogShopcartCloseIvLayout;
    this.dialogShopcartOptionBottomTv = dialogShopcartOptionBottomTv;
    this.dialogShopcartOptionRv = dialogShopcartOptionRv;
    this.dialogShopcartOptionSubmit = dialogShopcartOptionSubmit;
    this.loadingBar = loadingBar;
    this.shopcartDailogLoading = shopcartDailogLoading;
    this.shopcartDialogEmptylayout = shopcartDialogEmptylayout;
    this.shopcartOptionBottom = shopcartOptionBottom;
    this.shopcartOptionLine = shopcartOptionLine;
    this.shopcartOptionTitle = shopcartOptionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopcartOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no container to apply to; the
    // three-argument overload avoids that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the dialog root, not parent; bind
    // depends on receiving that root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shopcart_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartOptionLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById inspects only descendants; the cast
      // throws ClassCastException unless the layout root is a RelativeLayout.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.dialog_shopcart_close_iv;
      // The generic result is cast to ImageView on assignment, so a view with this ID but another
      // class throws ClassCastException rather than reaching the missing-view message.
      ImageView dialogShopcartCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_shopcart_close_iv_layout;
      RelativeLayout dialogShopcartCloseIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartCloseIvLayout == null) {
        break missingId;
      }

      id = R.id.dialog_shopcart_option_bottom_tv;
      TextView dialogShopcartOptionBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartOptionBottomTv == null) {
        break missingId;
      }

      id = R.id.dialog_shopcart_option_rv;
      RecyclerView dialogShopcartOptionRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartOptionRv == null) {
        break missingId;
      }

      id = R.id.dialog_shopcart_option_submit;
      TextView dialogShopcartOptionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartOptionSubmit == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.shopcart_dailog_loading;
      RelativeLayout shopcartDailogLoading = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDailogLoading == null) {
        break missingId;
      }

      id = R.id.shopcart_dialog_emptylayout;
      EmptyLayout shopcartDialogEmptylayout = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogEmptylayout == null) {
        break missingId;
      }

      // Looked up by its own ID like every other child; the bottom text view found earlier is not
      // searched for inside this container.
      id = R.id.shopcart_option_bottom;
      LinearLayout shopcartOptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (shopcartOptionBottom == null) {
        break missingId;
      }

      id = R.id.shopcart_option_line;
      View shopcartOptionLine = ViewBindings.findChildViewById(rootView, id);
      if (shopcartOptionLine == null) {
        break missingId;
      }

      id = R.id.shopcart_option_title;
      RelativeLayout shopcartOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopcartOptionTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned non-null; the first two arguments are the same
      // root view.
      return new DialogShopcartOptionLayoutBinding((RelativeLayout) rootView, dialogContainer,
          dialogShopcartCloseIv, dialogShopcartCloseIvLayout, dialogShopcartOptionBottomTv,
          dialogShopcartOptionRv, dialogShopcartOptionSubmit, loadingBar, shopcartDailogLoading,
          shopcartDialogEmptylayout, shopcartOptionBottom, shopcartOptionLine,
          shopcartOptionTitle);
    }
    // Example: if the views through shopcart_dialog_emptylayout exist but shopcart_option_bottom
    // does not, id still holds that ID and the message carries its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
