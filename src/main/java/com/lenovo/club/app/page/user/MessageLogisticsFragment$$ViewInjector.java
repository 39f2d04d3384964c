/*
 * Binds the seven view fields of MessageLogisticsFragment to views in its layout by resource id,
 * and clears them again. inject looks up each required view in source and casts it to the type of
 * its field. reset sets every one of those fields back to null, so the fragment keeps no views
 * once its layout is gone.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

public class MessageLogisticsFragment$$ViewInjector<T extends MessageLogisticsFragment> implements ButterKnife.Injector<T> {
  /**
   * Each field is found first and then cast. findRequiredView fails with the quoted field
   * description when an id is absent, so each of these ids must exist in the inflated layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.message_title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.message_logistics_loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.message_logistics_loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tv_message_title'");
    target.tv_message_title = finder.castView(view, R.id.tv_message_title, "field 'tv_message_title'");
    view = finder.findRequiredView(source, R.id.img_message_back, "field 'img_message_back'");
    target.img_message_back = finder.castView(view, R.id.img_message_back, "field 'img_message_back'");
    view = finder.findRequiredView(source, R.id.empty_logistics_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_logistics_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.empty_layout_logistics_image, "field 'mEmptyImg'");
    target.mEmptyImg = finder.castView(view, R.id.empty_layout_logistics_image, "field 'mEmptyImg'");
    view = finder.findRequiredView(source, R.id.empty_layout_logistics_tv, "field 'mEmptyTv'");
    target.mEmptyTv = finder.castView(view, R.id.empty_layout_logistics_tv, "field 'mEmptyTv'");
  }

  /**
   * Nulls the same seven fields that inject assigned, in the same order, so no field is left
   * pointing at an old view.
   */
  @Override public void reset(T target) {
    target.titleLayout = null;
    target.mLoadingLayout = null;
    target.tv_message_title = null;
    target.img_message_back = null;
    target.mEmptyLayout = null;
    target.mEmptyImg = null;
    target.mEmptyTv = null;
  }
}
