/*
 * Binds the gift dialog layout, whose RelativeLayout root must hold eleven required child views,
 * among them a RecyclerView, a LoadingBar and an EmptyLayout. Both inflate overloads end in bind,
 * which checks the children in a fixed order and throws a NullPointerException naming the first
 * absent ID. The root itself is never searched for: it is cast and exposed both through getRoot
 * and as dialogContainer. An instance holds only view references, set once by the private
 * constructor.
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

public final class DialogShopcartGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so anything done through either field acts on the one
   * root view.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView dialogShopcartCloseIv;

  @NonNull
  public final RelativeLayout dialogShopcartCloseIvLayout;

  @NonNull
  public final RecyclerView dialogShopcartGiftRv;

  @NonNull
  public final TextView dialogShopcartGiftSubmit;

  /**
   * App widget class; bind only requires a view of this type under R.id.loadingBar.
   */
  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout shopcartDailogLoading;

  @NonNull
  public final LinearLayout shopcartDefaultGift;

  @NonNull
  public final LinearLayout shopcartDefaultGiftList;

  @NonNull
  public final EmptyLayout shopcartDialogEmptylayout;

  @NonNull
  public final View shopcartGiftLine;

  @NonNull
  public final RelativeLayout shopcartGiftTitle;

  private DialogShopcartGiftLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull ImageView dialogShopcartCloseIv,
      @NonNull RelativeLayout dialogShopcartCloseIvLayout,
      @NonNull RecyclerView dialogShopcartGiftRv, @NonNull TextView dialogShopcartGiftSubmit,
      @NonNull LoadingBar loadingBar, @NonNull RelativeLayout shopcartDailogLoading,
      @NonNull LinearLayout shopcartDefaultGift, @NonNull LinearLayout shopcartDefaultGiftList,
      @NonNull EmptyLayout shopcartDialogEmptylayout, @NonNull View shopcartGiftLine,
      @NonNull RelativeLayout shopcartGiftTitle) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogShopcartCloseIv = dialogShopcartCloseIv;
    this.dialogShopcartCloseIvLayout = dialogShopcartCloseIvLayout;
    this.dialogShopcartGiftRv = dialogShopcartGiftRv;
    this.dialogShopcartGiftSubmit = dialogShopcartGiftSubmit;
    this.loadingBar = loadingBar;
    this.shopcartDailogLoading = shopcartDailogLoading;
    this.shopcartDefaultGift = shopcartDefaultGift;
    this.shopcartDefaultGiftList = shopcartDefaultGiftList;
    this.shopcartDialogEmptylayout = shopcartDialogEmptylayout;
    this.shopcartGiftLine = shopcartGiftLine;
    this.shopcartGiftTitle = shopcartGiftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopcartGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container; choose the
    // three-argument overload to keep the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the dialog root itself, which bind must receive; a
    // true attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_shopcart_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartGiftLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root rather than searched for, because findChildViewById looks only below
      // rootView; the cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.dialog_shopcart_close_iv;
      // Each result is cast to the declared type on assignment, so a child with a matching ID but
      // another class fails with ClassCastException instead of the missing-view error.
      ImageView dialogShopcartCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_shopcart_close_iv_layout;
      RelativeLayout dialogShopcartCloseIvLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartCloseIvLayout == null) {
        break missingId;
      }

      id = R.id.dialog_shopcart_gift_rv;
      RecyclerView dialogShopcartGiftRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartGiftRv == null) {
        break missingId;
      }

      id = R.id.dialog_shopcart_gift_submit;
      TextView dialogShopcartGiftSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogShopcartGiftSubmit == null) {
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

      id = R.id.shopcart_default_gift;
      LinearLayout shopcartDefaultGift = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDefaultGift == null) {
        break missingId;
      }

      id = R.id.shopcart_default_gift_list;
      LinearLayout shopcartDefaultGiftList = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDefaultGiftList == null) {
        break missingId;
      }

      id = R.id.shopcart_dialog_emptylayout;
      EmptyLayout shopcartDialogEmptylayout = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogEmptylayout == null) {
        break missingId;
      }

      id = R.id.shopcart_gift_line;
      View shopcartGiftLine = ViewBindings.findChildViewById(rootView, id);
      if (shopcartGiftLine == null) {
        break missingId;
      }

      id = R.id.shopcart_gift_title;
      RelativeLayout shopcartGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopcartGiftTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; dialogContainer and the first
      // argument are the same root view.
      return new DialogShopcartGiftLayoutBinding((RelativeLayout) rootView, dialogContainer,
          dialogShopcartCloseIv, dialogShopcartCloseIvLayout, dialogShopcartGiftRv,
          dialogShopcartGiftSubmit, loadingBar, shopcartDailogLoading, shopcartDefaultGift,
          shopcartDefaultGiftList, shopcartDialogEmptylayout, shopcartGiftLine, shopcartGiftTitle);
    }
    // Example: if every view through loadingBar exists but shopcart_dailog_loading does not, the
    // break leaves id at that ID and getResourceName turns it into a package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
