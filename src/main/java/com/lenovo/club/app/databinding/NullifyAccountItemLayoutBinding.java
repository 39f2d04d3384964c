/*
 * Wraps the nullify_account_item_layout layout, a LinearLayout holding a content TextView and a
 * title TextView. inflate builds the layout and passes it to bind. bind finds the content view
 * first, then the title, and builds the binding only if both exist. Otherwise it throws with the
 * name of the first id not found.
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

public final class NullifyAccountItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nullifyAccountItemContent;

  @NonNull
  public final TextView nullifyAccountItemTitle;

  private NullifyAccountItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nullifyAccountItemContent, @NonNull TextView nullifyAccountItemTitle) {
    this.rootView = rootView;
    this.nullifyAccountItemContent = nullifyAccountItemContent;
    this.nullifyAccountItemTitle = nullifyAccountItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NullifyAccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NullifyAccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching happens
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nullify_account_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NullifyAccountItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Content is searched before title, so if both are missing the message names
    // nullify_account_item_content.
    missingId: {
      id = R.id.nullify_account_item_content;
      TextView nullifyAccountItemContent = ViewBindings.findChildViewById(rootView, id);
      if (nullifyAccountItemContent == null) {
        break missingId;
      }

      id = R.id.nullify_account_item_title;
      // Both views are TextViews, so only the distinct ids keep content and title apart.
      TextView nullifyAccountItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (nullifyAccountItemTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after both views are found.
      return new NullifyAccountItemLayoutBinding((LinearLayout) rootView, nullifyAccountItemContent,
          nullifyAccountItemTitle);
    }
    // getResourceName gives the readable name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
