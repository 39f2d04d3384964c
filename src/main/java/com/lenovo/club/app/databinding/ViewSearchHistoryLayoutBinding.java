/*
 * Binds the view_search_history_layout resource: a RelativeLayout root with a ListView, a
 * MallHotKeysLayout and a TitleBar. inflate builds the tree and passes it to bind. Bind looks up
 * fast_suggest, layout_hot_history and layout_tb_titleBar in that order. It constructs the binding
 * only when all three are found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.MallHotKeysLayout;
import com.lenovo.club.app.widget.TitleBar;

public final class ViewSearchHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView fastSuggest;

  @NonNull
  public final MallHotKeysLayout layoutHotHistory;

  @NonNull
  public final TitleBar layoutTbTitleBar;

  private ViewSearchHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView fastSuggest, @NonNull MallHotKeysLayout layoutHotHistory,
      @NonNull TitleBar layoutTbTitleBar) {
    this.rootView = rootView;
    this.fastSuggest = fastSuggest;
    this.layoutHotHistory = layoutHotHistory;
    this.layoutTbTitleBar = layoutTbTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, which receives the root through addView after
    // inflation.
    View root = inflater.inflate(R.layout.view_search_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHistoryLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fast_suggest;
      ListView fastSuggest = ViewBindings.findChildViewById(rootView, id);
      if (fastSuggest == null) {
        break missingId;
      }

      id = R.id.layout_hot_history;
      // The lookup is typed: if the view under this id has another class, the assignment throws
      // ClassCastException rather than breaking out.
      MallHotKeysLayout layoutHotHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotHistory == null) {
        break missingId;
      }

      id = R.id.layout_tb_titleBar;
      TitleBar layoutTbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTbTitleBar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ViewSearchHistoryLayoutBinding((RelativeLayout) rootView, fastSuggest,
          layoutHotHistory, layoutTbTitleBar);
    }
    // For example, a missing TitleBar gives a message ending in ":id/layout_tb_titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
