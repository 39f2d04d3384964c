/*
 * Binds the dialog_discount layout, whose root is a ConstraintLayout, to four required children: a
 * nested ConstraintLayout, a RecyclerView and two TextViews. inflate creates the tree and passes
 * its root to bind. bind resolves each child by id before calling the private constructor, so a
 * returned instance has all fields set. If the layout lacks any of the four ids, bind throws
 * rather than return.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This nested footer ConstraintLayout is a child found by id, separate from the root
   * ConstraintLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout clDiscountFooter;

  @NonNull
  public final RecyclerView rvDiscountList;

  @NonNull
  public final TextView tvDiscountFooterDesc;

  @NonNull
  public final TextView tvDiscountFooterRule;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private DialogDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDiscountFooter, @NonNull RecyclerView rvDiscountList,
      @NonNull TextView tvDiscountFooterDesc, @NonNull TextView tvDiscountFooterRule) {
    this.rootView = rootView;
    this.clDiscountFooter = clDiscountFooter;
    this.rvDiscountList = rvDiscountList;
    this.tvDiscountFooterDesc = tvDiscountFooterDesc;
    this.tvDiscountFooterRule = tvDiscountFooterRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself, and layout_ attributes
    // on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies LayoutParams, and the
    // manual addView below does the attaching. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // When several ids are missing, cl_discount_footer is reported because it is looked up
      // first.
      id = R.id.cl_discount_footer;
      ConstraintLayout clDiscountFooter = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountFooter == null) {
        break missingId;
      }

      id = R.id.rv_discount_list;
      RecyclerView rvDiscountList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountList == null) {
        break missingId;
      }

      id = R.id.tv_discount_footer_desc;
      TextView tvDiscountFooterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountFooterDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount_footer_rule;
      TextView tvDiscountFooterRule = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountFooterRule == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new DialogDiscountBinding((ConstraintLayout) rootView, clDiscountFooter, rvDiscountList,
          tvDiscountFooterDesc, tvDiscountFooterRule);
    }
    // Builds the message from the resource name of the id that failed, for example one ending in
    // ":id/tv_discount_footer_rule" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
