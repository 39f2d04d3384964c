/*
 * Binds ImageCommentsAdapter.ViewHolder's four views for ButterKnife: inject looks up the avatar
 * and the name, time and reply-content text views by id in the row and stores them in the holder,
 * and reset sets each field back to null.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;

public class ImageCommentsAdapter$ViewHolder$$ViewInjector<T extends ImageCommentsAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    public ImageCommentsAdapter$ViewHolder$$ViewInjector() {
        // Hook for the Nuwa hotfix framework
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when an id is not in the inflated row, so list_cell_image_reply
        // must contain all four ids.
        target.mIvTweetFace = (AvatarView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tweet_face, "field 'mIvTweetFace'"), R.id.iv_tweet_face, "field 'mIvTweetFace'");
        target.mTvTweetName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tweet_name, "field 'mTvTweetName'"), R.id.tv_tweet_name, "field 'mTvTweetName'");
        target.mTvReplyTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_time, "field 'mTvReplyTime'"), R.id.tv_reply_time, "field 'mTvReplyTime'");
        target.mTvReplyContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_replyContent, "field 'mTvReplyContent'"), R.id.tv_replyContent, "field 'mTvReplyContent'");
    }

    @Override
    public void reset(T target) {
        target.mIvTweetFace = null;
        target.mTvTweetName = null;
        target.mTvReplyTime = null;
        target.mTvReplyContent = null;
    }
}
