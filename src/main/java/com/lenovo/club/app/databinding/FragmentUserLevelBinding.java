/*
 * Holds typed, non-null references to the views of the fragment_user_level layout: three
 * ProgressView instances, a StepHorizontalView and five TextViews, with a CustomerScrollView as
 * root. inflate builds the tree from the layout and passes it to bind; bind can also be used on a
 * tree inflated elsewhere. bind looks up all nine children by id and only then calls the private
 * constructor, so every public field is set and non-null on any instance returned.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.forum.view.ProgressView;
import com.lenovo.club.app.widget.CustomerScrollView;
import com.lenovo.club.app.widget.StepHorizontalView;

public final class FragmentUserLevelBinding implements ViewBinding {
  @NonNull
  private final CustomerScrollView rootView;

  @NonNull
  public final ProgressView articleProgress;

  @NonNull
  public final ProgressView digestProgress;

  @NonNull
  public final ProgressView loginProgress;

  @NonNull
  public final StepHorizontalView stepView;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvDigestCount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLoginCount;

  @NonNull
  public final TextView tvUserlevel;

  private FragmentUserLevelBinding(@NonNull CustomerScrollView rootView,
      @NonNull ProgressView articleProgress, @NonNull ProgressView digestProgress,
      @NonNull ProgressView loginProgress, @NonNull StepHorizontalView stepView,
      @NonNull TextView tvArticleCount, @NonNull TextView tvDigestCount, @NonNull TextView tvLevel,
      @NonNull TextView tvLoginCount, @NonNull TextView tvUserlevel) {
    this.rootView = rootView;
    this.articleProgress = articleProgress;
    this.digestProgress = digestProgress;
    this.loginProgress = loginProgress;
    this.stepView = stepView;
    this.tvArticleCount = tvArticleCount;
    this.tvDigestCount = tvDigestCount;
    this.tvLevel = tvLevel;
    this.tvLoginCount = tvLoginCount;
    this.tvUserlevel = tvUserlevel;
  }

  /**
   * Returns the root typed as CustomerScrollView, so callers get its own members without a cast.
   */
  @Override
  @NonNull
  public CustomerScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not turned into LayoutParams and nothing
    // is attached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block ends at the first missing view with id still holding that view's id, so
    // leaving the block by break always means failure, while success leaves by the return inside.
    // For example, if articleProgress and digestProgress are found but loginProgress is not, id is
    // R.id.loginProgress and stepView onward are skipped.
    missingId: {
      id = R.id.articleProgress;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id.
      ProgressView articleProgress = ViewBindings.findChildViewById(rootView, id);
      if (articleProgress == null) {
        break missingId;
      }

      id = R.id.digestProgress;
      ProgressView digestProgress = ViewBindings.findChildViewById(rootView, id);
      if (digestProgress == null) {
        break missingId;
      }

      id = R.id.loginProgress;
      ProgressView loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.stepView;
      StepHorizontalView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tvArticleCount;
      TextView tvArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCount == null) {
        break missingId;
      }

      id = R.id.tvDigestCount;
      TextView tvDigestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDigestCount == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLoginCount;
      TextView tvLoginCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCount == null) {
        break missingId;
      }

      id = R.id.tvUserlevel;
      TextView tvUserlevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserlevel == null) {
        break missingId;
      }

      // rootView is cast only once all lookups pass; a root that is not a CustomerScrollView
      // throws ClassCastException instead of the missing-view message.
      return new FragmentUserLevelBinding((CustomerScrollView) rootView, articleProgress,
          digestProgress, loginProgress, stepView, tvArticleCount, tvDigestCount, tvLevel,
          tvLoginCount, tvUserlevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
