/*
 * Binds the activity_bind_account layout's bind button, agreement CheckBox, username text field
 * and its LinearLayout, round user photo and tips text to typed fields under a ScrollView root.
 * Both inflate overloads end in bind. bind looks up the six children in a fixed order and returns
 * a complete binding, or throws a NullPointerException naming the first id it did not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RoundImageView;

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final CheckBox cbxAgreeDeclaration;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final RoundImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TextView tvUseTips;

  private ActivityBindAccountBinding(@NonNull ScrollView rootView, @NonNull Button btnBind,
      @NonNull CheckBox cbxAgreeDeclaration, @NonNull AppCompatEditText etUsername,
      @NonNull RoundImageView ivUserPhoto, @NonNull LinearLayout llUsername,
      @NonNull TextView tvUseTips) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.cbxAgreeDeclaration = cbxAgreeDeclaration;
    this.etUsername = etUsername;
    this.ivUserPhoto = ivUserPhoto;
    this.llUsername = llUsername;
    this.tvUseTips = tvUseTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs. Passing the
    // parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    // Attaching is done by hand. A null parent with attachToParent true throws at addView; the
    // one-argument overload never does that because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup so that, after a break, it holds the id of the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      // The lookups run in field order. For example, if both cbx_agree_declaration and tv_use_tips
      // are absent, the break happens here, and only the checkbox id is reported.
      id = R.id.cbx_agree_declaration;
      CheckBox cbxAgreeDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (cbxAgreeDeclaration == null) {
        break missingId;
      }

      id = R.id.et_username;
      AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      RoundImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.tv_use_tips;
      TextView tvUseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTips == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView. Any other root type throws
      // ClassCastException even though all six children were found.
      return new ActivityBindAccountBinding((ScrollView) rootView, btnBind, cbxAgreeDeclaration,
          etUsername, ivUserPhoto, llUsername, tvUseTips);
    }
    // Only a break reaches this line. getResourceName converts the stored id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
