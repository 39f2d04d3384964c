/*
 * Binds the three text views of the reply detail layout to the matching fields of a
 * ReplyToMeDetailFragment and clears them again. inject looks up each view by id, with the finder
 * failing if one is absent, and casts it to the field's type. reset nulls all three fields so the
 * views can be released once the fragment's view is destroyed.
 */
package com.lenovo.club.app.page.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

public class ReplyToMeDetailFragment$$ViewInjector<T extends ReplyToMeDetailFragment> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reply_to_me_title, "field 'replyToMeTitle'");
    target.replyToMeTitle = finder.castView(view, R.id.tv_reply_to_me_title, "field 'replyToMeTitle'");
    view = finder.findRequiredView(source, R.id.tv_reply_to_me_time, "field 'replyToMeTime'");
    target.replyToMeTime = finder.castView(view, R.id.tv_reply_to_me_time, "field 'replyToMeTime'");
    view = finder.findRequiredView(source, R.id.tv_reply_to_me_content, "field 'replyToMeContent'");
    target.replyToMeContent = finder.castView(view, R.id.tv_reply_to_me_content, "field 'replyToMeContent'");
  }

  @Override public void reset(T target) {
    target.replyToMeTitle = null;
    target.replyToMeTime = null;
    target.replyToMeContent = null;
  }
}
