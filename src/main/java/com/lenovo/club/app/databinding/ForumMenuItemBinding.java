/*
 * Wraps the forum_menu_item layout, whose root is itself the single text view, so getRoot and
 * mainitemTxt return the same object. Callers either inflate the layout through inflate, which
 * ends in bind, or call bind on a view they already have.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ForumMenuItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView mainitemTxt;

  private ForumMenuItemBinding(TextView rootView, TextView mainitemTxt) {
    this.rootView = rootView;
    this.mainitemTxt = mainitemTxt;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ForumMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ForumMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.forum_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ForumMenuItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView mainitemTxt = (TextView) rootView;

    return new ForumMenuItemBinding((TextView) rootView, mainitemTxt);
  }
}
