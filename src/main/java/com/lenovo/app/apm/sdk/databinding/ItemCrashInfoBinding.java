/*
 * Inflates or binds the crash row and holds its two text views. Both inflate overloads end in
 * bind, which resolves each required view by id inside the given root. It throws
 * NullPointerException with the resource name of the first id it cannot find.
 */
package com.lenovo.app.apm.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lenovo.app.apm.sdk.R;

/**
 * Binding of the APM crash row (layout item_crash_info): the time and the crash stack.
 */
public final class ItemCrashInfoBinding implements ViewBinding {
  private final View rootView;

  public final TextView tvTimeContent;

  public final TextView tvCrashStackContent;

  /**
   * Private, so instances come only from bind, and every field is therefore non-null.
   */
  private ItemCrashInfoBinding(View rootView, TextView tvTimeContent, TextView tvCrashStackContent) {
    this.rootView = rootView;
    this.tvTimeContent = tvTimeContent;
    this.tvCrashStackContent = tvCrashStackContent;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemCrashInfoBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  public static ItemCrashInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params; the
    // root is added by hand when asked. A null parent with attachToParent true throws here.
    View root = inflater.inflate(R.layout.item_crash_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, and the first missing view aborts the bind.
   */
  public static ItemCrashInfoBinding bind(View rootView) {
    TextView tvTimeContent = rootView.findViewById(R.id.tv_time_content);
    if (tvTimeContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_time_content)));
    }
    TextView tvCrashStackContent = rootView.findViewById(R.id.tv_crash_stack_content);
    if (tvCrashStackContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_crash_stack_content)));
    }

    return new ItemCrashInfoBinding(rootView, tvTimeContent, tvCrashStackContent);
  }
}
