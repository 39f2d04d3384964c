/*
 * Binds the fragment_privatecustomc layout, whose root is a RelativeLayout, to ten typed view
 * fields. The inflate overloads create the tree and delegate to bind, which looks up each child id
 * in turn and builds the object only if all ten are present. A tree that lacks any of these ids
 * makes bind throw instead of returning a partly filled binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.customize.view.CustomizeCInputView;
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView;
import com.lenovo.club.app.page.shopcart.view.IconFontTextView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentPrivatecustomcBinding implements ViewBinding {
  /**
   * The top view of the bound tree, returned by getRoot. It is the same object that was passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PrivateCustomBottomView bottomView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final CustomizeCInputView inputView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout linBaseView;

  @NonNull
  public final RelativeLayout relativeBg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final IconFontTextView tvBlack;

  @NonNull
  public final IconFontTextView tvGray;

  /**
   * Only bind calls this constructor, after every argument has been checked for null, so no field
   * can hold null.
   */
  private FragmentPrivatecustomcBinding(@NonNull RelativeLayout rootView,
      @NonNull PrivateCustomBottomView bottomView, @NonNull EmptyLayout emptyLayout,
      @NonNull CustomizeCInputView inputView, @NonNull ImageView ivBg,
      @NonNull LinearLayout linBaseView, @NonNull RelativeLayout relativeBg,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout topView,
      @NonNull IconFontTextView tvBlack, @NonNull IconFontTextView tvGray) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.emptyLayout = emptyLayout;
    this.inputView = inputView;
    this.ivBg = ivBg;
    this.linBaseView = linBaseView;
    this.relativeBg = relativeBg;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topView = topView;
    this.tvBlack = tvBlack;
    this.tvGray = tvGray;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, so the returned root is detached and has
   * no parent-derived layout params.
   */
  @NonNull
  public static FragmentPrivatecustomcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivatecustomcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added to parent
    // in a separate step, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_privatecustomc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivatecustomcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result at any step breaks out of this labelled block with id still set to the id
    // being searched for. Lookups run in declaration order, so an earlier missing view hides any
    // later ones.
    missingId: {
      id = R.id.bottom_view;
      PrivateCustomBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.input_view;
      CustomizeCInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lin_base_view;
      LinearLayout linBaseView = ViewBindings.findChildViewById(rootView, id);
      if (linBaseView == null) {
        break missingId;
      }

      id = R.id.relative_bg;
      RelativeLayout relativeBg = ViewBindings.findChildViewById(rootView, id);
      if (relativeBg == null) {
        break missingId;
      }

      id = R.id.swipe_refreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_black;
      IconFontTextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_gray;
      IconFontTextView tvGray = ViewBindings.findChildViewById(rootView, id);
      if (tvGray == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. If rootView is not a RelativeLayout, the cast
      // fails with ClassCastException rather than the NullPointerException used for missing views.
      return new FragmentPrivatecustomcBinding((RelativeLayout) rootView, bottomView, emptyLayout,
          inputView, ivBg, linBaseView, relativeBg, swipeRefreshLayout, topView, tvBlack, tvGray);
    }
    // Converts the failing id to its full resource name. For example, a missing relative_bg gives
    // a name of the form package:id/relative_bg in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
