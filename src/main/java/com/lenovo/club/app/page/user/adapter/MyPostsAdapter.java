/*
 * Shows the user's own posts as rows of title, forum, time, reply count and read count, reusing
 * each row's ViewHolder from the view tag. removeData drops a post by id and refreshes the list.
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
import com.lenovo.club.article.Article;
import com.lenovo.club.forums.Forum;

public class MyPostsAdapter extends BaseListAdapter<Article> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_my_post, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Article item = mDatas.get(position);

        // The subject is HTML-unescaped once and then parsed by Html.fromHtml, so markup in the
        // title is rendered rather than shown as text.
        holder.postTitle.setText(Html.fromHtml(HTMLUtil.htmlUnEscapeOnceWithoutDBC(item.getSubject())));
        Forum forum = item.getForum();
        // Posts without a forum show the fixed placeholder text instead of a name.
        holder.postForum.setText(forum != null ? forum.getName() : "无");
        holder.postTime.setText(StringUtils.friendly_time(StringUtils.getDateString(item.getCreateAt())));
        // Counts are turned into strings by concatenation, so setText receives text rather than an
        // int that it would treat as a resource id.
        holder.replyCount.setText(item.getRelyCount() + "");
        holder.readCount.setText(item.getReadCount() + "");

        return convertView;
    }

    /**
     * Removes only the first article whose id equals pId; no match leaves both the list and the
     * display unchanged.
     */
    public void removeData(long pId){
        Article temp = null;
        for(Article item : mDatas){
            long articleId = item.getId();
            if(articleId == pId){
                temp = item;
                break;
            }
        }
        if(temp != null){
            mDatas.remove(temp);
            notifyDataSetChanged();
        }
    }
    class ViewHolder {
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
