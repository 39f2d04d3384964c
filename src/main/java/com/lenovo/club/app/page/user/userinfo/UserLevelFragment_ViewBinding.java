/*
 * Fills UserLevelFragment's nine @BindView fields with views from the inflated layout and clears
 * them again on unbind. The constructor looks up each id in source and casts it to the field's
 * type. findRequiredViewAsType fails at once if a view is missing or has the wrong type. unbind
 * works once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.forum.view.ProgressView;
import com.lenovo.club.app.widget.StepHorizontalView;

public class UserLevelFragment_ViewBinding implements Unbinder {
  private UserLevelFragment target;

  public UserLevelFragment_ViewBinding(UserLevelFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when the view is missing or of the
    // wrong type.
    target.mTvUserlevel = Utils.findRequiredViewAsType(source, R.id.tvUserlevel, "field 'mTvUserlevel'", TextView.class);
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'mStepView'", StepHorizontalView.class);
    target.mTvLoginCount = Utils.findRequiredViewAsType(source, R.id.tvLoginCount, "field 'mTvLoginCount'", TextView.class);
    target.mTvDigestCount = Utils.findRequiredViewAsType(source, R.id.tvDigestCount, "field 'mTvDigestCount'", TextView.class);
    target.mTvArticleCount = Utils.findRequiredViewAsType(source, R.id.tvArticleCount, "field 'mTvArticleCount'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'mTvLevel'", TextView.class);
    target.mLoginProgress = Utils.findRequiredViewAsType(source, R.id.loginProgress, "field 'mLoginProgress'", ProgressView.class);
    target.mArticleProgress = Utils.findRequiredViewAsType(source, R.id.articleProgress, "field 'mArticleProgress'", ProgressView.class);
    target.mDigestProgress = Utils.findRequiredViewAsType(source, R.id.digestProgress, "field 'mDigestProgress'", ProgressView.class);
  }

  @Override
  public void unbind() {
    UserLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the fragment reference before clearing the fields, so the binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling the fields lets the fragment's old views be garbage-collected after onDestroyView.
    target.mTvUserlevel = null;
    target.mStepView = null;
    target.mTvLoginCount = null;
    target.mTvDigestCount = null;
    target.mTvArticleCount = null;
    target.mTvLevel = null;
    target.mLoginProgress = null;
    target.mArticleProgress = null;
    target.mDigestProgress = null;
  }
}
