/*
 * Lists a user's article activity entries, each row showing the user's name and avatar, a leading
 * text, the article title and optional trailing content. A time label is shown above an entry only
 * when it is far enough from the previous entry, based on the two entries' creation times.
 * getCount also picks the text for the base list's end-of-list footer from how many entries there
 * are.
 */
package com.lenovo.club.app.page.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.article.ArticleDynamic;

public class MyArticleDynamicAdapter extends BaseListAdapter<ArticleDynamic> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A convertView without a tag is inflated anew instead of being cast, so views that carry
        // no holder of this class are never cast.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (MyArticleDynamicAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_article_dynamic, null);
            viewHolder = new MyArticleDynamicAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        final ArticleDynamic dynamic = mDatas.get(position);

        long lastTime = 0; // 上一条动态发布的时间
        if (position > 0) {
            // The first entry keeps a previous time of 0, so for any positive timestamp the gap is
            // negative and its time label always shows.
            lastTime = getTimestamp(mDatas.get(position - 1));
        }
        long currentTime = getTimestamp(dynamic);
        if (displayTime(lastTime, currentTime)) {
            viewHolder.mTimeTv.setVisibility(View.VISIBLE);
            viewHolder.mTimeTv.setText(DateUtils.getTimeStr(currentTime));
        } else {
            viewHolder.mTimeTv.setVisibility(View.GONE);
        }
        viewHolder.mTvPostUserName.setText(dynamic.getUserName());
        viewHolder.mTvChangeState.setText(dynamic.getStartContent().trim());
        viewHolder.mTvChangeTitle.setText(dynamic.getTitle().trim());
        viewHolder.mAvatar.setAvatarUrl(dynamic.getAvatar());
        // The trailing content is HTML-decoded and trimmed, and the content view is hidden when
        // nothing is left, so blank or whitespace-only content takes no space.
        String content = StringUtils.HtmlDiscode(dynamic.getEndContent()).trim();
        if(StringUtils.isEmpty(content)){
            viewHolder.mTvDynamic.setVisibility(View.GONE);
        }else {
            viewHolder.mTvDynamic.setVisibility(View.VISIBLE);
            viewHolder.mTvDynamic.setText(content);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        int size = super.getCount();
        // More than 6 entries gives the no-more footer text; 6 or fewer gives the empty-string
        // resource.
        if (size > 6) {
            setLoadFinishText(R.string.loading_no_more_new);
        } else {
            setLoadFinishText(R.string.loading_no_more_empty_string);
        }
        return size;
    }

    private String deleteImgtag(String content) {
        if (!TextUtils.isEmpty(content)) {
            content = content.replaceAll("<\\s*img\\s+([^>]*)\\s*>|<br/>", "");
            Logger.debug("ReplyInfo",content);
        }
        return content;
    }

    class ViewHolder {
        @BindView(R.id.tv_post_username)
        TextView mTvPostUserName;
        @BindView(R.id.tv_change_state)
        TweetTextView mTvChangeState;
        @BindView(R.id.tv_change_title)
        TextView mTvChangeTitle;
        @BindView(R.id.tv_msg_time)
        TextView mTimeTv;
        @BindView(R.id.iv_contact_avatar)
        AvatarView mAvatar;
        @BindView(R.id.tv_dynamic)
        TweetTextView mTvDynamic;
        @BindView(R.id.tv_new)
        TextView mTvNew;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private long getTimestamp(ArticleDynamic dynamic) {
        // An entry without a creation date counts as time 0.
        return dynamic.getCreateAt() != null ?dynamic.getCreateAt().getTime():0;
    }

    private boolean displayTime(long lastTime, long currentTime) {
        // 180,000 ms: if the previous entry is at 10:05 and this one at 10:03, the 120,000 ms gap
        // hides the label, while 10:01 gives 240,000 and shows it.
        long interval = 1000 * 60 * 3;
        long intervalTime1 = lastTime - currentTime;
        // A negative gap means this entry is newer than the one above it, so in a newest-first
        // list the label shows wherever the order breaks.
        return intervalTime1 >= interval || intervalTime1 < 0;
    }

}
