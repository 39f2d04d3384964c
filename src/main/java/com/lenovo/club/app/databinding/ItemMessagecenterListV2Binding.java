/*
 * Holds the ConstraintLayout root of item_messagecenter_list_v2 with its RecyclerView and title
 * text view. Instances come only from bind, reached directly or through either inflate overload.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemMessagecenterListV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id in bind. Its adapter and layout manager are not set here and are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvMsgCenterList;

  @NonNull
  public final TextView tvMsgCenterTitle;

  private ItemMessagecenterListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMsgCenterList, @NonNull TextView tvMsgCenterTitle) {
    this.rootView = rootView;
    this.rvMsgCenterList = rvMsgCenterList;
    this.tvMsgCenterTitle = tvMsgCenterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagecenterListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and any layout_ attributes on it are ignored by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagecenterListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_messagecenter_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagecenterListV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups run, the list first and then the title. A break from either leaves id on the
    // missing one, for example tv_msg_center_title when only the list exists.
    missingId: {
      id = R.id.rv_msg_center_list;
      RecyclerView rvMsgCenterList = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgCenterList == null) {
        break missingId;
      }

      id = R.id.tv_msg_center_title;
      TextView tvMsgCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCenterTitle == null) {
        break missingId;
      }

      return new ItemMessagecenterListV2Binding((ConstraintLayout) rootView, rvMsgCenterList,
          tvMsgCenterTitle);
    }
    // Only runs after a break, so id always holds a real id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
