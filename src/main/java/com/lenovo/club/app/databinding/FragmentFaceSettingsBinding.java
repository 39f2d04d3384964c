/*
 * Binds the fragment_face_settings layout, a ScrollView root with nine required children: a
 * Button, an EmptyLayout, an ImageView, a LoadingBar, two LinearLayouts, a RelativeLayout found
 * under the ID rootview, a ToggleButton and a TextView. inflate creates the tree and passes its
 * root to bind, which resolves each ID in declaration order and throws naming the first one it
 * cannot find. The class only stores references and changes no view state itself.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;

public final class FragmentFaceSettingsBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView. It is not the rootview field, which is a RelativeLayout found
   * by ID under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOpenface;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final LinearLayout openview;

  /**
   * Named like rootView but a separate looked-up view; mixing the two gives a RelativeLayout where
   * the ScrollView root was meant, or the reverse.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final LinearLayout switchview;

  @NonNull
  public final ToggleButton tbFaceSettings;

  @NonNull
  public final TextView tvFaceSettingsStatus;

  private FragmentFaceSettingsBinding(@NonNull ScrollView rootView, @NonNull Button btnOpenface,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView ivFace, @NonNull LoadingBar loadingBar,
      @NonNull LinearLayout openview, @NonNull RelativeLayout rootview,
      @NonNull LinearLayout switchview, @NonNull ToggleButton tbFaceSettings,
      @NonNull TextView tvFaceSettingsStatus) {
    this.rootView = rootView;
    this.btnOpenface = btnOpenface;
    this.errorLayout = errorLayout;
    this.ivFace = ivFace;
    this.loadingBar = loadingBar;
    this.openview = openview;
    this.rootview = rootview;
    this.switchview = switchview;
    this.tbFaceSettings = tbFaceSettings;
    this.tvFaceSettingsStatus = tvFaceSettingsStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attachment happens on the next lines,
    // so bind sees the same tree whether or not the root is attached.
    View root = inflater.inflate(R.layout.fragment_face_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceSettingsBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so on a break id is the first missing ID. If
    // only iv_face is absent, btn_openface and error_layout pass and iv_face is reported.
    missingId: {
      id = R.id.btn_openface;
      Button btnOpenface = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenface == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.openview;
      LinearLayout openview = ViewBindings.findChildViewById(rootView, id);
      if (openview == null) {
        break missingId;
      }

      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.switchview;
      LinearLayout switchview = ViewBindings.findChildViewById(rootView, id);
      if (switchview == null) {
        break missingId;
      }

      id = R.id.tb_face_settings;
      ToggleButton tbFaceSettings = ViewBindings.findChildViewById(rootView, id);
      if (tbFaceSettings == null) {
        break missingId;
      }

      id = R.id.tv_face_settings_status;
      TextView tvFaceSettingsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceSettingsStatus == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order exactly. Swapping openview and
      // switchview, both LinearLayouts, would compile and silently exchange the two fields.
      return new FragmentFaceSettingsBinding((ScrollView) rootView, btnOpenface, errorLayout, ivFace,
          loadingBar, openview, rootview, switchview, tbFaceSettings, tvFaceSettingsStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
