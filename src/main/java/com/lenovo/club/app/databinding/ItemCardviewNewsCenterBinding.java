/*
 * Binds a news card made of a placeholder-capable image view, three placeholder-capable text views
 * and one plain text view, all under a CardView root. inflate builds the tree and calls bind. bind
 * finds the five children in a fixed order and stops at the first missing one, throwing with that
 * view's resource name. The fields are final, so one instance stays tied to one view tree.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.shimmerview.LoaderImageView;
import com.lenovo.club.app.widget.shimmerview.LoaderTextView;

public final class ItemCardviewNewsCenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LoaderImageView ivNewsImg;

  @NonNull
  public final LoaderTextView tvNewsTime;

  @NonNull
  public final LoaderTextView tvNewsTitle;

  /**
   * This is the only child typed as a plain TextView rather than the loader variant.
   */
  @NonNull
  public final TextView tvRedirectNews;

  @NonNull
  public final LoaderTextView tvStub;

  private ItemCardviewNewsCenterBinding(@NonNull CardView rootView,
      @NonNull LoaderImageView ivNewsImg, @NonNull LoaderTextView tvNewsTime,
      @NonNull LoaderTextView tvNewsTitle, @NonNull TextView tvRedirectNews,
      @NonNull LoaderTextView tvStub) {
    this.rootView = rootView;
    this.ivNewsImg = ivNewsImg;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvRedirectNews = tvRedirectNews;
    this.tvStub = tvStub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardviewNewsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and stays detached, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardviewNewsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens afterwards through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cardview_news_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardviewNewsCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.iv_news_img;
      // The result is assigned to the declared subclass type. A view with this id but a different
      // type therefore fails with ClassCastException, not with the missing-view exception.
      LoaderImageView ivNewsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsImg == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      LoaderTextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      LoaderTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_redirect_news;
      TextView tvRedirectNews = ViewBindings.findChildViewById(rootView, id);
      if (tvRedirectNews == null) {
        break missingId;
      }

      id = R.id.tvStub;
      LoaderTextView tvStub = ViewBindings.findChildViewById(rootView, id);
      if (tvStub == null) {
        break missingId;
      }

      return new ItemCardviewNewsCenterBinding((CardView) rootView, ivNewsImg, tvNewsTime,
          tvNewsTitle, tvRedirectNews, tvStub);
    }
    // id is reassigned before each lookup, so it holds the id that was not found. For example, a
    // card missing only tvStub reports the tvStub id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
