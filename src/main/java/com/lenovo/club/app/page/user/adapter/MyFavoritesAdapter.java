/*
 * Shows the user's favorite posts, each row with the unescaped title, forum name, friendly post
 * time, and reply and read counts, and lets callers drop one favorite by article id. Rows are
 * recycled through a ButterKnife ViewHolder in the view tag. Every field is read through
 * getArticle, so each favorite must carry an article.
 */
package com.lenovo.club.app.page.user.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.favorite.Favorite;
import com.lenovo.club.forums.Forum;

public class MyFavoritesAdapter extends BaseListAdapter<Favorite> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_my_favorite, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Favorite data = mDatas.get(position);
        // The subject is HTML-unescaped once and then parsed by Html.fromHtml, so markup in it is
        // rendered rather than shown as text.
        holder.postTitle.setText(Html.fromHtml(HTMLUtil.htmlUnEscapeOnceWithoutDBC(data.getArticle().getSubject())));

        Forum forum = data.getArticle().getForum();
        // A favorite whose article has no forum shows a fixed placeholder instead of failing.
        holder.postForum.setText(forum != null ? forum.getName() : "无");
        holder.postTime.setText(StringUtils.friendly_time(StringUtils.getDateString(data.getArticle().getCreateAt())));
        holder.replyCount.setText("" + data.getArticle().getRelyCount());
        holder.readCount.setText("" + data.getArticle().getReadCount());
        return convertView;
    }

    /**
     * Removes only the first favorite whose article id matches, and refreshes only when one was
     * found. Removal waits until after the loop because changing mDatas inside the for-each could
     * throw ConcurrentModificationException.
     */
    public void removeData(long id) {
        Favorite tmp = null;
        for (Favorite onLineFlag : mDatas) {
            if (onLineFlag.getArticle().getId() == id) {
                tmp = onLineFlag;
                break;
            }
        }
        if (tmp != null) {
            mDatas.remove(tmp);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView postTitle;
        @BindView(R.id.tv_post_forum)
        TextView postForum;
        @BindView(R.id.tv_post_time)
        TextView postTime;
        @BindView(R.id.tv_reply_count)
        TextView replyCount;
        @BindView(R.id.tv_read_count)
        TextView readCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
