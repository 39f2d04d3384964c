/*
 * Binds the reminder-notice dialog layout: four text views for the title, the content, a cancel
 * action and a go-to-push action. Inflate creates the view tree and passes its root to bind. Bind
 * looks up the four ids in order and builds the binding only when each one is found.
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

public final class DialogReminderNoticeBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts to that type without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoPush;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so a binding always holds four views that bind has already
   * verified.
   */
  private DialogReminderNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvGoPush, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvGoPush = tvGoPush;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but not attaching lets it size the root for that container,
    // while the returned view is still the inflated root. Attaching happens afterwards by hand,
    // and only if asked.
    View root = inflater.inflate(R.layout.dialog_reminder_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks tv_cancel, tv_content, tv_go_push and tv_title in that order. If tv_go_push is
    // missing, id is left as R.id.tv_go_push and tv_title is never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_push;
      TextView tvGoPush = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPush == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogReminderNoticeBinding((LinearLayout) rootView, tvCancel, tvContent, tvGoPush,
          tvTitle);
    }
    // The resource name gives the full identifier string for the id, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
