/*
 * Binds the list_cell_my_device layout, a RelativeLayout root holding an image, two TweetTextView
 * widgets and a plain text view. inflate builds the tree and bind resolves the four children by id
 * in order: iv_device_img, tv_contact_name, tv_device_guarantee, tv_msg_content. The first one
 * absent stops binding with a NullPointerException that names it; otherwise all four are stored
 * with the root in final fields.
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
import com.lenovo.club.app.widget.TweetTextView;

@SuppressWarnings("ALL")
public final class ListCellMyDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceImg;

  /**
   * Declared as TweetTextView, so the view under tv_contact_name must be that widget or a
   * subclass; a plain TextView there makes bind fail with ClassCastException.
   */
  @NonNull
  public final TweetTextView tvContactName;

  @NonNull
  public final TextView tvDeviceGuarantee;

  @NonNull
  public final TweetTextView tvMsgContent;

  private ListCellMyDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeviceImg,
      @NonNull TweetTextView tvContactName, @NonNull TextView tvDeviceGuarantee,
      @NonNull TweetTextView tvMsgContent) {
    this.rootView = rootView;
    this.ivDeviceImg = ivDeviceImg;
    this.tvContactName = tvContactName;
    this.tvDeviceGuarantee = tvDeviceGuarantee;
    this.tvMsgContent = tvMsgContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cell_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMyDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TweetTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_device_guarantee;
      // Only this child is typed as a plain TextView, so any TextView subclass with this id binds.
      TextView tvDeviceGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuarantee == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TweetTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      return new ListCellMyDeviceBinding((RelativeLayout) rootView, ivDeviceImg, tvContactName,
          tvDeviceGuarantee, tvMsgContent);
    }
    // id holds whichever lookup broke out; for example, it is tv_device_guarantee when the image
    // and contact name were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
