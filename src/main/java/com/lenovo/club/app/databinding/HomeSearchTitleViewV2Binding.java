/*
 * Binds the second-version home search title bar layout: it inflates the layout, then finds each
 * of its twelve named child views by ID and keeps them in final fields, with the RelativeLayout
 * root held separately. Callers use inflate to create the views, or bind to wrap a view already
 * inflated from this layout. Lookup happens once, and a layout missing any required ID fails
 * immediately with a NullPointerException that names the missing resource.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class HomeSearchTitleViewV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageView imgAct;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final ImageView llParentBg;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvHomeMessageCount;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private so instances come only from bind, which guarantees every argument was found.
   */
  private HomeSearchTitleViewV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView homeLogo, @NonNull ImageView imgAct,
      @NonNull ImageView imgMessage, @NonNull ImageView imgScan, @NonNull ImageView imgSearch,
      @NonNull View line, @NonNull RelativeLayout llParent, @NonNull ImageView llParentBg,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvHomeMessageCount,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.container = container;
    this.homeLogo = homeLogo;
    this.imgAct = imgAct;
    this.imgMessage = imgMessage;
    this.imgScan = imgScan;
    this.imgSearch = imgSearch;
    this.line = line;
    this.llParent = llParent;
    this.llParentBg = llParentBg;
    this.rlSearch = rlSearch;
    this.tvHomeMessageCount = tvHomeMessageCount;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchTitleViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchTitleViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, but attachment is done by hand below; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_search_title_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchTitleViewV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each search the ID is stored in id, so after a break id names the first view that was
    // missing, and the views after it are not searched.
    missingId: {
      id = R.id.container;
      // Searches run in this fixed order, which decides which missing ID is reported when several
      // are absent.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.home_logo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.img_act;
      ImageView imgAct = ViewBindings.findChildViewById(rootView, id);
      if (imgAct == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View, so any view class may carry this ID.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llParent;
      RelativeLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llParent_bg;
      ImageView llParentBg = ViewBindings.findChildViewById(rootView, id);
      if (llParentBg == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_home_message_count;
      TextView tvHomeMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must receive the root of this layout or a
      // RelativeLayout with these children.
      return new HomeSearchTitleViewV2Binding((RelativeLayout) rootView, container, homeLogo,
          imgAct, imgMessage, imgScan, imgSearch, line, llParent, llParentBg, rlSearch,
          tvHomeMessageCount, tvSearch);
    }
    // For example, a layout lacking tv_home_message_count breaks with id equal to
    // R.id.tv_home_message_count, and getResourceName turns that into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
