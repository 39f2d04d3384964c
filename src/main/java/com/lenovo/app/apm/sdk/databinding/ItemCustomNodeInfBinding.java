/*
 * Inflates or binds the custom-node row and holds its six text views. Both inflate overloads go
 * through bind. bind resolves every required id inside the given root and builds the binding only
 * when all six are found. A missing view throws NullPointerException naming that view's resource.
 */
package com.lenovo.app.apm.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lenovo.app.apm.sdk.R;

/**
 * Binding of the APM custom-node row (layout item_custom_node_inf): time, node type and id, code start/end points and the period.
 */
public final class ItemCustomNodeInfBinding implements ViewBinding {
  private final View rootView;

  public final TextView tvTimeContent;

  public final TextView tvTypeContent;

  public final TextView tvIdInfo;

  public final TextView tvCodeStartContent;

  public final TextView tvCodeEndContent;

  public final TextView tvTimePeriodContent;

  /**
   * Private, so the only instances come from bind, and every view field is non-null.
   */
  private ItemCustomNodeInfBinding(View rootView, TextView tvTimeContent, TextView tvTypeContent, TextView tvIdInfo, TextView tvCodeStartContent, TextView tvCodeEndContent, TextView tvTimePeriodContent) {
    this.rootView = rootView;
    this.tvTimeContent = tvTimeContent;
    this.tvTypeContent = tvTypeContent;
    this.tvIdInfo = tvIdInfo;
    this.tvCodeStartContent = tvCodeStartContent;
    this.tvCodeEndContent = tvCodeEndContent;
    this.tvTimePeriodContent = tvTimePeriodContent;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemCustomNodeInfBinding inflate(LayoutInflater inflater) {
    // With a null parent, layout params declared on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  public static ItemCustomNodeInfBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards only on request, so the
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_custom_node_inf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order of the fields. For example, a layout lacking both tv_id_info and
   * tv_code_end_content fails on tv_id_info.
   */
  public static ItemCustomNodeInfBinding bind(View rootView) {
    // The ids are looked up under this row's root, so the same id name used by the crash row's
    // layout does not clash.
    TextView tvTimeContent = rootView.findViewById(R.id.tv_time_content);
    if (tvTimeContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_time_content)));
    }
    TextView tvTypeContent = rootView.findViewById(R.id.tv_type_content);
    if (tvTypeContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_type_content)));
    }
    TextView tvIdInfo = rootView.findViewById(R.id.tv_id_info);
    if (tvIdInfo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_id_info)));
    }
    TextView tvCodeStartContent = rootView.findViewById(R.id.tv_code_start_content);
    if (tvCodeStartContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_code_start_content)));
    }
    TextView tvCodeEndContent = rootView.findViewById(R.id.tv_code_end_content);
    if (tvCodeEndContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_code_end_content)));
    }
    TextView tvTimePeriodContent = rootView.findViewById(R.id.tv_time_period_content);
    if (tvTimePeriodContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_time_period_content)));
    }

    // Reached only when all six lookups have succeeded.
    return new ItemCustomNodeInfBinding(rootView, tvTimeContent, tvTypeContent, tvIdInfo, tvCodeStartContent, tvCodeEndContent, tvTimePeriodContent);
  }
}
