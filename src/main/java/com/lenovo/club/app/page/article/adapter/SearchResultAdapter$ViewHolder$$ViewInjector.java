/*
 * Binds the five views of a search-result row to a SearchResultAdapter.ViewHolder by resource id,
 * and can clear them again. inject looks up each id in source through the finder, requires it to
 * be present and casts it to the field's declared type. reset nulls the same fields.
 */
package com.lenovo.club.app.page.article.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;

public class SearchResultAdapter$ViewHolder$$ViewInjector<T extends SearchResultAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  public SearchResultAdapter$ViewHolder$$ViewInjector() {
    // Nuwa hotfix class reference
    Class<Hack> c = Hack.class;
  }

  /**
   * Every lookup is required, so the row layout must contain all five ids. The quoted text names
   * the field when an id is missing.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.author = finder.castView((View) finder.findRequiredView(source, R.id.tv_tweet_name, "field 'author'"), R.id.tv_tweet_name, "field 'author'");
    target.time = finder.castView((View) finder.findRequiredView(source, R.id.tv_tweet_time, "field 'time'"), R.id.tv_tweet_time, "field 'time'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.comment_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_tweet_comment_count, "field 'comment_count'"), R.id.tv_tweet_comment_count, "field 'comment_count'");
    target.face = finder.castView((View) finder.findRequiredView(source, R.id.iv_tweet_face, "field 'face'"), R.id.iv_tweet_face, "field 'face'");
  }

  /**
   * Nulls exactly the fields that inject set, dropping the holder's references to the row views.
   */
  @Override public void reset(T target) {
    target.author = null;
    target.time = null;
    target.title = null;
    target.comment_count = null;
    target.face = null;
  }
}
