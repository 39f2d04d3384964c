/*
 * Gives typed access to the three child views of the fragment_settlement_page_omo layout, whose
 * root is a ConstraintLayout. The inflate overloads inflate the layout and pass the root to bind.
 * bind builds the object only after tab_top, v_gap0 and vp_content are all found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.SettlementHorizontalSampleTabView;

public final class FragmentSettlementPageOmoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettlementHorizontalSampleTabView tabTop;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View vGap0;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private. Instances come only from bind, so all three fields are non-null.
   */
  private FragmentSettlementPageOmoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettlementHorizontalSampleTabView tabTop, @NonNull View vGap0,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tabTop = tabTop;
    this.vGap0 = vGap0;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettlementPageOmoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettlementPageOmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params. Attachment, if requested, happens on the
    // next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settlement_page_omo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettlementPageOmoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the current lookup, so a break here leaves the first missing
    // view's id for the error message.
    missingId: {
      id = R.id.tab_top;
      SettlementHorizontalSampleTabView tabTop = ViewBindings.findChildViewById(rootView, id);
      if (tabTop == null) {
        break missingId;
      }

      id = R.id.v_gap0;
      View vGap0 = ViewBindings.findChildViewById(rootView, id);
      if (vGap0 == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentSettlementPageOmoBinding((ConstraintLayout) rootView, tabTop, vGap0,
          vpContent);
    }
    // For example, if vp_content is missing, the message names the resource as
    // package:id/vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
