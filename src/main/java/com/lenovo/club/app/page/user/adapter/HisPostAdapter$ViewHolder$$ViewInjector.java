/*
 * Binds the four views of one HisPostAdapter row holder. For each field it finds the view by id in
 * the source and casts it to the field's type, and the quoted field name goes into the error if
 * the view is missing or has the wrong type. reset sets the same four fields back to null, so the
 * holder no longer refers to those views.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.widget.TweetTextView;

public class HisPostAdapter$ViewHolder$$ViewInjector<T extends HisPostAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    public HisPostAdapter$ViewHolder$$ViewInjector() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // One view variable is reused for every lookup. Each id must exist in the inflated row
        // layout, or the required lookup throws.
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.tv_post_time, "field 'time'");
        target.time = (TextView)finder.castView(view, com.lenovo.club.app.R.id.tv_post_time, "field 'time'");
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.tv_post_read_count, "field 'readCount'");
        target.readCount = (TextView)finder.castView(view, com.lenovo.club.app.R.id.tv_post_read_count, "field 'readCount'");
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.tv_post_comment_count, "field 'commentCount'");
        target.commentCount = (TextView)finder.castView(view, com.lenovo.club.app.R.id.tv_post_comment_count, "field 'commentCount'");
        view = (View)finder.findRequiredView(source, com.lenovo.club.app.R.id.post_item, "field 'body'");
        target.body = (TweetTextView)finder.castView(view, com.lenovo.club.app.R.id.post_item, "field 'body'");
    }

    @Override
    public void reset(T target) {

        target.time = null;
        target.readCount = null;
        target.commentCount = null;
        target.body = null;
    }
}
