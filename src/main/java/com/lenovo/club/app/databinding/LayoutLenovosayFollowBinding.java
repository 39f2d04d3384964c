/*
 * Binds R.layout.layout_lenovosay_follow, a RelativeLayout root holding a RecyclerView, a TextView
 * and a LinearLayout. inflate hands the root to bind, which looks up wanttosay_home_follow_rv,
 * wanttosay_home_follow_title and wanttosay_home_follow_title_layout in that order. It returns a
 * binding only if all three are found. Because of the root cast in bind, the layout's top element
 * must be a RelativeLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutLenovosayFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is stored; the binding sets no adapter or layout manager on this
   * RecyclerView, so the caller has to supply both.
   */
  @NonNull
  public final RecyclerView wanttosayHomeFollowRv;

  @NonNull
  public final TextView wanttosayHomeFollowTitle;

  @NonNull
  public final LinearLayout wanttosayHomeFollowTitleLayout;

  private LayoutLenovosayFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView wanttosayHomeFollowRv, @NonNull TextView wanttosayHomeFollowTitle,
      @NonNull LinearLayout wanttosayHomeFollowTitleLayout) {
    this.rootView = rootView;
    this.wanttosayHomeFollowRv = wanttosayHomeFollowRv;
    this.wanttosayHomeFollowTitle = wanttosayHomeFollowTitle;
    this.wanttosayHomeFollowTitleLayout = wanttosayHomeFollowTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLenovosayFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLenovosayFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the RelativeLayout root its layout params. Attaching is done
    // separately so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_lenovosay_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLenovosayFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several ids are absent the exception names the earliest
    // one. Example: if only the title layout is missing, the first two lookups succeed and id is
    // left at R.id.wanttosay_home_follow_title_layout.
    missingId: {
      id = R.id.wanttosay_home_follow_rv;
      RecyclerView wanttosayHomeFollowRv = ViewBindings.findChildViewById(rootView, id);
      if (wanttosayHomeFollowRv == null) {
        break missingId;
      }

      id = R.id.wanttosay_home_follow_title;
      TextView wanttosayHomeFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (wanttosayHomeFollowTitle == null) {
        break missingId;
      }

      id = R.id.wanttosay_home_follow_title_layout;
      LinearLayout wanttosayHomeFollowTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (wanttosayHomeFollowTitleLayout == null) {
        break missingId;
      }

      return new LayoutLenovosayFollowBinding((RelativeLayout) rootView, wanttosayHomeFollowRv,
          wanttosayHomeFollowTitle, wanttosayHomeFollowTitleLayout);
    }
    // getResourceName turns the int id into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
