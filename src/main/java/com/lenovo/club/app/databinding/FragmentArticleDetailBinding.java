/*
 * Binds the article-detail layout, whose root is a FrameLayout, to an error layout, a custom
 * relative layout, a custom view pager and one nested binding for an included sub-layout. Both
 * inflate overloads pass the inflated root to bind, which checks the four required ids in order
 * and throws with the name of the first one absent. The nested binding is built from its found
 * view during this same pass, before the later lookups run.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.postdetail.helper.SuperViewPager;
import com.lenovo.club.app.widget.ScrollHideSoftInputRelativeLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentArticleDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * Holds a binding object, not a view, wrapping the sub-layout found under rl_answer; callers
   * reach that sub-layout's views through it.
   */
  @NonNull
  public final LayoutFastAnswerBinding rlAnswer;

  @NonNull
  public final ScrollHideSoftInputRelativeLayout rlContentview;

  @NonNull
  public final SuperViewPager verticalViewpager;

  private FragmentArticleDetailBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull LayoutFastAnswerBinding rlAnswer,
      @NonNull ScrollHideSoftInputRelativeLayout rlContentview,
      @NonNull SuperViewPager verticalViewpager) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.rlAnswer = rlAnswer;
    this.rlContentview = rlContentview;
    this.verticalViewpager = verticalViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.rl_answer;
      // Looked up as a plain View because it serves only as the root handed to the nested
      // binding's own bind method.
      View rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }
      // Runs before rl_contentview and vertical_viewpager are looked up, so a failure inside the
      // nested bind surfaces first and the remaining lookups never run.
      LayoutFastAnswerBinding binding_rlAnswer = LayoutFastAnswerBinding.bind(rlAnswer);

      id = R.id.rl_contentview;
      ScrollHideSoftInputRelativeLayout rlContentview = ViewBindings.findChildViewById(rootView, id);
      if (rlContentview == null) {
        break missingId;
      }

      id = R.id.vertical_viewpager;
      SuperViewPager verticalViewpager = ViewBindings.findChildViewById(rootView, id);
      if (verticalViewpager == null) {
        break missingId;
      }

      // Passes the nested binding rather than the raw view, and casts the root to FrameLayout,
      // which throws if the root is some other class.
      return new FragmentArticleDetailBinding((FrameLayout) rootView, errorLayout, binding_rlAnswer,
          rlContentview, verticalViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
