/*
 * Holds typed references to the two lists in the forum_view layout, a plain ListView and a
 * PinnedHeaderListView. inflate builds the view tree and hands it to bind, which looks up each
 * list by ID and throws if either is absent. The constructor is called only from bind after both
 * checks, so a returned binding never has a null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.pinnedlist.PinnedHeaderListView;

public final class ForumViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView classifyMainlist;

  public final PinnedHeaderListView classifyMorelist;

  private ForumViewBinding(LinearLayout rootView, ListView classifyMainlist,
      PinnedHeaderListView classifyMorelist) {
    this.rootView = rootView;
    this.classifyMainlist = classifyMainlist;
    this.classifyMorelist = classifyMorelist;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ForumViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ForumViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.forum_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ForumViewBinding bind(View rootView) {
    // ID of the first required child view that could not be found.
    int id;

    // A failed lookup stores its ID and breaks out of the block, and the return at its end is
    // reached only when both lists were found. If both are missing, the main list's ID is the one
    // reported.
    missingId: {
      ListView classifyMainlist = ViewBindings.findChildViewById(rootView, R.id.classify_mainlist);
      if (classifyMainlist == null) {
        id = R.id.classify_mainlist;
        break missingId;
      }

      PinnedHeaderListView classifyMorelist = ViewBindings.findChildViewById(rootView,
          R.id.classify_morelist);
      if (classifyMorelist == null) {
        id = R.id.classify_morelist;
        break missingId;
      }

      return new ForumViewBinding((LinearLayout) rootView, classifyMainlist, classifyMorelist);
    }

    // Turns the numeric ID saved by the failed check into its resource name, which goes into the
    // exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
