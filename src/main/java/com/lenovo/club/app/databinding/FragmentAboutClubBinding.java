/*
 * Gathers the views of the fragment_about_club layout into one object of final, typed fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * each required child id in a fixed order and throws on the first one it cannot find. The root
 * ScrollView is kept privately for getRoot and is exposed again as root1.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class FragmentAboutClubBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as root1 because both
   * come from the same rootView argument in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout beianAlgorithmLayout;

  @NonNull
  public final LinearLayout beianLayout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout childRl;

  @NonNull
  public final RelativeLayout eCommerceRuleRl;

  @NonNull
  public final EditText etHost;

  @NonNull
  public final RelativeLayout idPhotoRl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final RelativeLayout privacyRl;

  /**
   * Unlike root1, this LinearLayout is found by id among rootView's descendants, not the top-level
   * view itself.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView root1;

  @NonNull
  public final RelativeLayout softwareLicenseRl;

  @NonNull
  public final RelativeLayout sourceLicenseRl;

  @NonNull
  public final RelativeLayout thirdInfoShareListRl;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked for null and does no checks of its own.
   */
  private FragmentAboutClubBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout beianAlgorithmLayout, @NonNull LinearLayout beianLayout,
      @NonNull Button btnSave, @NonNull RelativeLayout childRl,
      @NonNull RelativeLayout eCommerceRuleRl, @NonNull EditText etHost,
      @NonNull RelativeLayout idPhotoRl, @NonNull ImageView ivIcon, @NonNull LinearLayout llHost,
      @NonNull RelativeLayout privacyRl, @NonNull LinearLayout root, @NonNull ScrollView root1,
      @NonNull RelativeLayout softwareLicenseRl, @NonNull RelativeLayout sourceLicenseRl,
      @NonNull RelativeLayout thirdInfoShareListRl, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.beianAlgorithmLayout = beianAlgorithmLayout;
    this.beianLayout = beianLayout;
    this.btnSave = btnSave;
    this.childRl = childRl;
    this.eCommerceRuleRl = eCommerceRuleRl;
    this.etHost = etHost;
    this.idPhotoRl = idPhotoRl;
    this.ivIcon = ivIcon;
    this.llHost = llHost;
    this.privacyRl = privacyRl;
    this.root = root;
    this.root1 = root1;
    this.softwareLicenseRl = softwareLicenseRl;
    this.sourceLicenseRl = sourceLicenseRl;
    this.thirdInfoShareListRl = thirdInfoShareListRl;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params, and
   * the result is attached nowhere until the caller adds it.
   */
  @NonNull
  public static FragmentAboutClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; inflating with attach set to true
    // would return the parent instead, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_about_club, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout of the wrong shape fails here either through the exception at the end or through a
   * ClassCastException when a found view, or the root, has a different class than its field.
   */
  @NonNull
  public static FragmentAboutClubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.beian_algorithm_layout;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null when rootView is not a ViewGroup, so that case breaks out at this first
      // check.
      LinearLayout beianAlgorithmLayout = ViewBindings.findChildViewById(rootView, id);
      if (beianAlgorithmLayout == null) {
        break missingId;
      }

      id = R.id.beian_layout;
      LinearLayout beianLayout = ViewBindings.findChildViewById(rootView, id);
      if (beianLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.child_rl;
      RelativeLayout childRl = ViewBindings.findChildViewById(rootView, id);
      if (childRl == null) {
        break missingId;
      }

      id = R.id.eCommerce_rule_rl;
      RelativeLayout eCommerceRuleRl = ViewBindings.findChildViewById(rootView, id);
      if (eCommerceRuleRl == null) {
        break missingId;
      }

      id = R.id.et_host;
      EditText etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.id_photo_rl;
      RelativeLayout idPhotoRl = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoRl == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_host;
      LinearLayout llHost = ViewBindings.findChildViewById(rootView, id);
      if (llHost == null) {
        break missingId;
      }

      id = R.id.privacy_rl;
      RelativeLayout privacyRl = ViewBindings.findChildViewById(rootView, id);
      if (privacyRl == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The root is the ScrollView itself, so it is taken by cast instead of lookup; a root of
      // another class fails here with ClassCastException.
      ScrollView root1 = (ScrollView) rootView;

      id = R.id.software_license_rl;
      RelativeLayout softwareLicenseRl = ViewBindings.findChildViewById(rootView, id);
      if (softwareLicenseRl == null) {
        break missingId;
      }

      id = R.id.source_license_rl;
      RelativeLayout sourceLicenseRl = ViewBindings.findChildViewById(rootView, id);
      if (sourceLicenseRl == null) {
        break missingId;
      }

      id = R.id.third_info_share_list_rl;
      RelativeLayout thirdInfoShareListRl = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfoShareListRl == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; otherwise control jumps past this
      // return to the throw.
      return new FragmentAboutClubBinding((ScrollView) rootView, beianAlgorithmLayout, beianLayout,
          btnSave, childRl, eCommerceRuleRl, etHost, idPhotoRl, ivIcon, llHost, privacyRl, root,
          root1, softwareLicenseRl, sourceLicenseRl, thirdInfoShareListRl, tvVersion);
    }
    // For example, if the layout lacks btn_save but has both earlier ids, id still holds
    // R.id.btn_save, and the message ends with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
