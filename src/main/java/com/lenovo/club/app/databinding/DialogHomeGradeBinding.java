/*
 * Connects code to the views of the dialog_home_grade layout: a LinearLayout root holding a close
 * image, a rating bar and two TextViews. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and either returns a binding
 * holding all four views or throws, naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RatingBar;

public final class DialogHomeGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseDialog;

  /**
   * This is the app's own RatingBar type, not android.widget.RatingBar, so bind only succeeds if
   * the view with id rc_rate is an instance of that class.
   */
  @NonNull
  public final RatingBar rcRate;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSubmit;

  private DialogHomeGradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCloseDialog,
      @NonNull RatingBar rcRate, @NonNull TextView tvGrade, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.imgCloseDialog = imgCloseDialog;
    this.rcRate = rcRate;
    this.tvGrade = tvGrade;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // layout_ attributes on the root are dropped until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root itself; the parent, if given,
    // only supplies layout params. Attaching is done by addView below, so a non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeGradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still names the missing view. For example, a layout lacking tv_grade leaves id =
    // R.id.tv_grade after img_close_dialog and rc_rate were found.
    missingId: {
      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.rc_rate;
      RatingBar rcRate = ViewBindings.findChildViewById(rootView, id);
      if (rcRate == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, for
      // example when bind is handed the root of a different layout.
      return new DialogHomeGradeBinding((LinearLayout) rootView, imgCloseDialog, rcRate, tvGrade,
          tvSubmit);
    }
    // getResourceName returns the full name in package:id/entry form, so the message ends with
    // something like ":id/tv_grade".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
