/*
 * Binds R.layout.fragment_reply_listview to a RelativeLayout root with two children, an
 * EmptyLayout and a FlipPagerListView. inflate creates the tree, and bind checks both ids before
 * constructing. A missing id raises a NullPointerException carrying its resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.postdetail.helper.FlipPagerListView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentReplyListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final FlipPagerListView listview;

  private FragmentReplyListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull FlipPagerListView listview) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.listview = listview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the RelativeLayout root is what gets returned and bound.
    // Attaching, if requested, is a separate addView call on a parent that must be non-null.
    View root = inflater.inflate(R.layout.fragment_reply_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // error_layout is checked before listview, so if both are missing only error_layout is named.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      FlipPagerListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's top element to be of that type.
      return new FragmentReplyListviewBinding((RelativeLayout) rootView, errorLayout, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
