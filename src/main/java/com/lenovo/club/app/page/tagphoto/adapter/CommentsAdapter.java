/*
 * Binds Comment items into list_cell_image_reply rows on top of BaseRecyclerAdapter, which
 * receives the context, the list and the load-more flag. convert fills in the author's nickname, a
 * friendly form of the creation time, the avatar and the comment body, which is unescaped once and
 * rendered as HTML.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.camera.Comment;

import java.util.List;

public class CommentsAdapter extends BaseRecyclerAdapter<Comment> {

    /**
     * These hold only the views from the latest convert call; they are reassigned for every item.
     */
    private AvatarView mFace;
    private TextView mTvComment;

    public CommentsAdapter(Context context, List<Comment> dataList, boolean isOpenLoadMore) {
        super(context, dataList, isOpenLoadMore);
        // Hook for the Nuwa hotfix framework
        Class<Hack> hackClass = Hack.class;
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.list_cell_image_reply;
    }

    @Override
    protected void convert(SuperViewHolder holder, Comment item) {
        holder.setText(R.id.tv_tweet_name, item.getUser().getNickname());
        // The creation value goes through getDateString before friendly_time formats it.
        holder.setText(R.id.tv_reply_time, StringUtils.friendly_time(StringUtils.getDateString(item.getCreate_at())));
        mFace = (AvatarView) holder.getView(R.id.iv_tweet_face);
        String img = ImageUtils.getImagePath(item.getUser().getUid(),
                item.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
        // The avatar URL is built from the same uid and avatar at the AVATAR70 size.
        mFace.setUserInfo(item.getUser().getUid(), item.getUser().getNickname(),
                item.getUser().getAvatar());
        mFace.setAvatarUrl(img);
        mTvComment = (TextView) holder.getView(R.id.tv_replyContent);
        mTvComment.setText(Html.fromHtml(HTMLUtil.htmlUnEscapeOnceWithoutDBC(item.getContent())));
    }

}
