/*
 * Binds the c2c_user_header layout: a RelativeLayout root and four required children, which are an
 * ImageView, two TextViews and a RoundImageView. inflate builds the tree and delegates to bind.
 * bind resolves each child by ID in a fixed order and either returns a binding holding all four or
 * throws on the first one it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RoundImageView;

public final class C2cUserHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView c2cUserBack;

  @NonNull
  public final TextView c2cUserName;

  @NonNull
  public final TextView c2cUserType;

  @NonNull
  public final RoundImageView personalUserPhoto;

  private C2cUserHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView c2cUserBack,
      @NonNull TextView c2cUserName, @NonNull TextView c2cUserType,
      @NonNull RoundImageView personalUserPhoto) {
    this.rootView = rootView;
    this.c2cUserBack = c2cUserBack;
    this.c2cUserName = c2cUserName;
    this.c2cUserType = c2cUserType;
    this.personalUserPhoto = personalUserPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C2cUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C2cUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only for layout params.
    // Attaching happens through addView, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.c2c_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C2cUserHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // For example, if c2c_user_back is found but c2c_user_name is not, the break leaves id at
    // R.id.c2c_user_name and the message names that view. c2c_user_type and personal_user_photo
    // are then never checked.
    missingId: {
      id = R.id.c2c_user_back;
      ImageView c2cUserBack = ViewBindings.findChildViewById(rootView, id);
      if (c2cUserBack == null) {
        break missingId;
      }

      id = R.id.c2c_user_name;
      TextView c2cUserName = ViewBindings.findChildViewById(rootView, id);
      if (c2cUserName == null) {
        break missingId;
      }

      id = R.id.c2c_user_type;
      TextView c2cUserType = ViewBindings.findChildViewById(rootView, id);
      if (c2cUserType == null) {
        break missingId;
      }

      id = R.id.personal_user_photo;
      RoundImageView personalUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (personalUserPhoto == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new C2cUserHeaderBinding((RelativeLayout) rootView, c2cUserBack, c2cUserName,
          c2cUserType, personalUserPhoto);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name, so the
    // message identifies the view itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
