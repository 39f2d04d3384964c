/*
 * Binds the header_detailed_wonderful_reply layout, a LinearLayout root holding one required list
 * view, nlv_listview. inflate inflates the layout and passes the root to bind, which looks the
 * list up by id and throws if it is absent; HeaderDetailForAppBinding also calls bind on its
 * view_wonderful child.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyListView;

public final class HeaderDetailedWonderfulReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyListView, so the view with this id must be that custom type or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final MyListView nlvListview;

  private HeaderDetailedWonderfulReplyBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView nlvListview) {
    this.rootView = rootView;
    this.nlvListview = nlvListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDetailedWonderfulReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDetailedWonderfulReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is set, the parent supplies layout params
    // and addView attaches, so parent must then be non-null.
    View root = inflater.inflate(R.layout.header_detailed_wonderful_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDetailedWonderfulReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nlv_listview;
      MyListView nlvListview = ViewBindings.findChildViewById(rootView, id);
      if (nlvListview == null) {
        break missingId;
      }

      return new HeaderDetailedWonderfulReplyBinding((LinearLayout) rootView, nlvListview);
    }
    // Only one id is checked, so the message always names nlv_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
