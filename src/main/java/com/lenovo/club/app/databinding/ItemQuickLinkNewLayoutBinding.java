/*
 * Wraps the quick-link item layout, whose root is a LinearLayout holding a top half and a bottom
 * half, each a RelativeLayout with an ImageView and a TextView. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by ID and creates the binding only when
 * all six are found; otherwise it throws, naming the first ID it could not find. Every field is
 * final, so one binding always refers to the same view tree.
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

public final class ItemQuickLinkNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView quickLinkDownDesc;

  @NonNull
  public final RelativeLayout quickLinkDownLl;

  @NonNull
  public final ImageView quickLinkDownPic;

  @NonNull
  public final TextView quickLinkTopDesc;

  @NonNull
  public final RelativeLayout quickLinkTopLl;

  @NonNull
  public final ImageView quickLinkTopPic;

  private ItemQuickLinkNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView quickLinkDownDesc,
      @NonNull RelativeLayout quickLinkDownLl, @NonNull ImageView quickLinkDownPic,
      @NonNull TextView quickLinkTopDesc, @NonNull RelativeLayout quickLinkTopLl,
      @NonNull ImageView quickLinkTopPic) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.quickLinkDownDesc = quickLinkDownDesc;
    this.quickLinkDownLl = quickLinkDownLl;
    this.quickLinkDownPic = quickLinkDownPic;
    this.quickLinkTopDesc = quickLinkTopDesc;
    this.quickLinkTopLl = quickLinkTopLl;
    this.quickLinkTopPic = quickLinkTopPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickLinkNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickLinkNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater itself never attaches the view; a given parent only supplies
    // layout params for the root. Attaching happens below through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_link_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickLinkNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // was not found. When all six views are present the block returns and the throw below is not
    // reached.
    missingId: {
      // The root itself is llContent; this cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.quick_link_down_desc;
      TextView quickLinkDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (quickLinkDownDesc == null) {
        break missingId;
      }

      id = R.id.quick_link_down_ll;
      RelativeLayout quickLinkDownLl = ViewBindings.findChildViewById(rootView, id);
      if (quickLinkDownLl == null) {
        break missingId;
      }

      id = R.id.quick_link_down_pic;
      ImageView quickLinkDownPic = ViewBindings.findChildViewById(rootView, id);
      if (quickLinkDownPic == null) {
        break missingId;
      }

      id = R.id.quick_link_top_desc;
      TextView quickLinkTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (quickLinkTopDesc == null) {
        break missingId;
      }

      id = R.id.quick_link_top_ll;
      RelativeLayout quickLinkTopLl = ViewBindings.findChildViewById(rootView, id);
      if (quickLinkTopLl == null) {
        break missingId;
      }

      id = R.id.quick_link_top_pic;
      ImageView quickLinkTopPic = ViewBindings.findChildViewById(rootView, id);
      if (quickLinkTopPic == null) {
        break missingId;
      }

      return new ItemQuickLinkNewLayoutBinding((LinearLayout) rootView, llContent,
          quickLinkDownDesc, quickLinkDownLl, quickLinkDownPic, quickLinkTopDesc, quickLinkTopLl,
          quickLinkTopPic);
    }
    // Converts the numeric ID into its full resource name so the message says which view is
    // absent. The lookups run from the bottom-half views to the top-half views, so only the first
    // missing one in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
