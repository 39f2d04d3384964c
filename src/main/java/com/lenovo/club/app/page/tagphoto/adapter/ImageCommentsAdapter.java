/*
 * List adapter for comments built on BaseListAdapter: getRealView either inflates a fresh row and
 * tags it with a new ViewHolder or reuses a tagged row's holder, and the holder gets its views
 * through ButterKnife.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.camera.Comment;

/**
 * @Description: 作品评论适配器
 */
public class ImageCommentsAdapter extends BaseListAdapter<Comment> {


    public ImageCommentsAdapter() {
        // Hook for the Nuwa hotfix framework
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled view is reused only if it carries the ViewHolder tag set below; an untagged
        // view is inflated afresh.
        if (convertView == null || convertView.getTag() == null) {
            // Inflating with a null parent leaves the layout params from the XML root unapplied.
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_image_reply, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_tweet_face)
        AvatarView mIvTweetFace;
        @InjectView(R.id.tv_tweet_name)
        TextView mTvTweetName;
        @InjectView(R.id.tv_reply_time)
        TextView mTvReplyTime;
        @InjectView(R.id.tv_replyContent)
        TextView mTvReplyContent;

        public ViewHolder(View view) {
            // Fills the @InjectView fields through ImageCommentsAdapter$ViewHolder$$ViewInjector.
            ButterKnife.inject(this, view);
            // Hook for the Nuwa hotfix framework
            Class<Hack> hackClass = Hack.class;
        }
    }
}
