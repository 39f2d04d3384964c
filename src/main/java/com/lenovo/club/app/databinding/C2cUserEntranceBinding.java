/*
 * Binds the c2c_user_entrance layout, a LinearLayout root holding one required TextView exposed as
 * c2cEntranceName. The inflate overloads create the view tree and pass it to bind. bind looks the
 * child up by ID and builds the binding only if it is present, otherwise it throws an exception
 * naming the missing ID.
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

public final class C2cUserEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView c2cEntranceName;

  private C2cUserEntranceBinding(@NonNull LinearLayout rootView, @NonNull TextView c2cEntranceName
      ) {
    this.rootView = rootView;
    this.c2cEntranceName = c2cEntranceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C2cUserEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C2cUserEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the addView below rather than by the inflater. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.c2c_user_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C2cUserEntranceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.c2c_entrance_name;
      TextView c2cEntranceName = ViewBindings.findChildViewById(rootView, id);
      if (c2cEntranceName == null) {
        break missingId;
      }

      return new C2cUserEntranceBinding((LinearLayout) rootView, c2cEntranceName
          );
    }
    // This is reached only by a break, so id still holds the ID that was not found.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
