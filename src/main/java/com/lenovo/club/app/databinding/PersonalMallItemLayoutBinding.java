/*
 * Binds personal_mall_item_layout, a LinearLayout root that must contain an HListView, a widget
 * from the it.sephiroth library, with id hlist. inflate builds the tree and hands its root to
 * bind. bind returns a binding holding the root and the list, or throws a NullPointerException
 * naming hlist when the lookup finds nothing.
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

import it.sephiroth.android.library.widget.HListView;

public final class PersonalMallItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HListView hlist;

  private PersonalMallItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull HListView hlist) {
    this.rootView = rootView;
    this.hlist = hlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, because the parent is dereferenced
    // there.
    View root = inflater.inflate(R.layout.personal_mall_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMallItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.hlist;
      HListView hlist = ViewBindings.findChildViewById(rootView, id);
      if (hlist == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after hlist was found, so a missing child is
      // reported before a wrong root type.
      return new PersonalMallItemLayoutBinding((LinearLayout) rootView, hlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
