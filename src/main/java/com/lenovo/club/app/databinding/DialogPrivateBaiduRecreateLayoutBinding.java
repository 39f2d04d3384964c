/*
 * Gives typed access to the dialog_private_baidu_recreate_layout view tree: a LinearLayout root
 * and three TextViews. The inflate overloads inflate the layout detached, add it to a parent on
 * request, and pass the root to bind. bind looks up the three ids in a fixed order and builds the
 * binding only if all are found. Otherwise it throws a NullPointerException naming the first id
 * that failed.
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

public final class DialogPrivateBaiduRecreateLayoutBinding implements ViewBinding {
  /**
   * Private root. getRoot narrows it to LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baiduDialogRecreateKnowTv;

  @NonNull
  public final TextView baiduDialogRecreateMsg;

  @NonNull
  public final TextView baiduDialogRecreateTv;

  private DialogPrivateBaiduRecreateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baiduDialogRecreateKnowTv, @NonNull TextView baiduDialogRecreateMsg,
      @NonNull TextView baiduDialogRecreateTv) {
    this.rootView = rootView;
    this.baiduDialogRecreateKnowTv = baiduDialogRecreateKnowTv;
    this.baiduDialogRecreateMsg = baiduDialogRecreateMsg;
    this.baiduDialogRecreateTv = baiduDialogRecreateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateBaiduRecreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateBaiduRecreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root view itself, which is what bind
    // must receive. The parent argument only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_private_baidu_recreate_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateBaiduRecreateLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.baidu_dialog_recreate_know_tv;
      TextView baiduDialogRecreateKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (baiduDialogRecreateKnowTv == null) {
        break missingId;
      }

      id = R.id.baidu_dialog_recreate_msg;
      TextView baiduDialogRecreateMsg = ViewBindings.findChildViewById(rootView, id);
      if (baiduDialogRecreateMsg == null) {
        break missingId;
      }

      id = R.id.baidu_dialog_recreate_tv;
      TextView baiduDialogRecreateTv = ViewBindings.findChildViewById(rootView, id);
      if (baiduDialogRecreateTv == null) {
        break missingId;
      }

      // A root element of any other type than LinearLayout fails this cast with ClassCastException
      // after all three lookups have succeeded.
      return new DialogPrivateBaiduRecreateLayoutBinding((LinearLayout) rootView,
          baiduDialogRecreateKnowTv, baiduDialogRecreateMsg, baiduDialogRecreateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if baidu_dialog_recreate_know_tv is found but baidu_dialog_recreate_msg is not,
    // id still holds the msg id. The exception reports that name, and baidu_dialog_recreate_tv is
    // not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
