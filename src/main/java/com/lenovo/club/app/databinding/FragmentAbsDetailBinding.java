/*
 * Binds the fragment_abs_detail layout: a RelativeLayout root with a toolbar holding back, delete,
 * favorite and share icons, an author text and a ViewStub for the content. inflate creates the
 * tree without attaching it and hands it to bind. bind resolves seven child IDs in a fixed order
 * and throws on the first one that is missing. The ViewStub is returned unexpanded, so the content
 * it stands for must be inflated later through vsContent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentAbsDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivBack;

  public final RelativeLayout toolbar;

  public final TextView toolbarAuthor;

  public final ImageView toolbarDelete;

  public final ImageView toolbarFavorite;

  public final ImageView toolbarShare;

  /**
   * Placeholder for the detail body. Calling inflate on the stub replaces it with the real
   * content, and after that this field no longer sits in the view tree.
   */
  public final ViewStub vsContent;

  private FragmentAbsDetailBinding(RelativeLayout rootView, ImageView ivBack,
      RelativeLayout toolbar, TextView toolbarAuthor, ImageView toolbarDelete,
      ImageView toolbarFavorite, ImageView toolbarShare, ViewStub vsContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.toolbarAuthor = toolbarAuthor;
    this.toolbarDelete = toolbarDelete;
    this.toolbarFavorite = toolbarFavorite;
    this.toolbarShare = toolbarShare;
    this.vsContent = vsContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentAbsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAbsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so parent only supplies layout params; the view is added to
    // parent separately below when asked.
    View root = inflater.inflate(R.layout.fragment_abs_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAbsDetailBinding bind(View rootView) {
    // ID of the first required child view that could not be found.
    int id;

    // Checks run in field order from ivBack to vsContent, and the first null lookup decides which
    // ID the exception names. For example, if toolbar and vsContent are both absent, the message
    // names toolbar.
    missingId: {
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      TextView toolbarAuthor = ViewBindings.findChildViewById(rootView, R.id.toolbar_author);
      if (toolbarAuthor == null) {
        id = R.id.toolbar_author;
        break missingId;
      }

      ImageView toolbarDelete = ViewBindings.findChildViewById(rootView, R.id.toolbar_delete);
      if (toolbarDelete == null) {
        id = R.id.toolbar_delete;
        break missingId;
      }

      ImageView toolbarFavorite = ViewBindings.findChildViewById(rootView, R.id.toolbar_favorite);
      if (toolbarFavorite == null) {
        id = R.id.toolbar_favorite;
        break missingId;
      }

      ImageView toolbarShare = ViewBindings.findChildViewById(rootView, R.id.toolbar_share);
      if (toolbarShare == null) {
        id = R.id.toolbar_share;
        break missingId;
      }

      ViewStub vsContent = ViewBindings.findChildViewById(rootView, R.id.vs_content);
      if (vsContent == null) {
        id = R.id.vs_content;
        break missingId;
      }

      // The root cast happens only after all seven children were found. It fails with a
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentAbsDetailBinding((RelativeLayout) rootView, ivBack, toolbar,
          toolbarAuthor, toolbarDelete, toolbarFavorite, toolbarShare, vsContent);
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
