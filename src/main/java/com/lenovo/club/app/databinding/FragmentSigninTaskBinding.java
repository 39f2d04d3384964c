/*
 * Binds the fragment_signin_task layout to seven typed views under a CustomerScrollView root. The
 * inflate overloads inflate the layout and forward the root to bind. bind looks up four
 * LinearLayouts and three TextViews in order. It returns a binding holding all of them, or throws
 * a NullPointerException naming the first id it could not find.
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
import com.lenovo.club.app.widget.CustomerScrollView;

public final class FragmentSigninTaskBinding implements ViewBinding {
  /**
   * Typed as the app's CustomerScrollView, so getRoot hands back that class without a cast by the
   * caller.
   */
  @NonNull
  private final CustomerScrollView rootView;

  @NonNull
  public final LinearLayout llHeadDesc;

  @NonNull
  public final LinearLayout llShake;

  @NonNull
  public final LinearLayout llTaskList;

  @NonNull
  public final LinearLayout llTaskWay;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTimeOutTime;

  /**
   * Only bind calls this constructor, after every view has been checked for null.
   */
  private FragmentSigninTaskBinding(@NonNull CustomerScrollView rootView,
      @NonNull LinearLayout llHeadDesc, @NonNull LinearLayout llShake,
      @NonNull LinearLayout llTaskList, @NonNull LinearLayout llTaskWay,
      @NonNull TextView tvRuleDesc, @NonNull TextView tvTaskDesc, @NonNull TextView tvTimeOutTime) {
    this.rootView = rootView;
    this.llHeadDesc = llHeadDesc;
    this.llShake = llShake;
    this.llTaskList = llTaskList;
    this.llTaskWay = llTaskWay;
    this.tvRuleDesc = tvRuleDesc;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTimeOutTime = tvTimeOutTime;
  }

  @Override
  @NonNull
  public CustomerScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout's root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.fragment_signin_task, parent, false);
    // Callers that pass true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if ll_head_desc is found but ll_shake is
      // missing, the exception names ll_shake, even if later ids are missing too.
      id = R.id.ll_head_desc;
      LinearLayout llHeadDesc = ViewBindings.findChildViewById(rootView, id);
      if (llHeadDesc == null) {
        break missingId;
      }

      id = R.id.ll_shake;
      LinearLayout llShake = ViewBindings.findChildViewById(rootView, id);
      if (llShake == null) {
        break missingId;
      }

      id = R.id.ll_task_list;
      LinearLayout llTaskList = ViewBindings.findChildViewById(rootView, id);
      if (llTaskList == null) {
        break missingId;
      }

      id = R.id.ll_task_way;
      LinearLayout llTaskWay = ViewBindings.findChildViewById(rootView, id);
      if (llTaskWay == null) {
        break missingId;
      }

      id = R.id.tv_rule_desc;
      TextView tvRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_out_time;
      TextView tvTimeOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOutTime == null) {
        break missingId;
      }

      // Reached only if all seven views were found. The cast requires the layout's root to be a
      // CustomerScrollView.
      return new FragmentSigninTaskBinding((CustomerScrollView) rootView, llHeadDesc, llShake,
          llTaskList, llTaskWay, tvRuleDesc, tvTaskDesc, tvTimeOutTime);
    }
    // The id left by the last failed lookup is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
