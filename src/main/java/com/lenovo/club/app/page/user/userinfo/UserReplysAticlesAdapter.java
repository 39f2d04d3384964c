/*
 * Binds one reply to a list_my_replys row: a title built from the replied article's subject, the
 * reply text with its quoted parts removed, and a relative time. The subject is HTML-unescaped,
 * placed into the tv_my_article_replay string and rendered with Html.fromHtml.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.reply.Reply;

import java.util.List;

public class UserReplysAticlesAdapter extends BaseRecyclerAdapter<Reply>{
    public UserReplysAticlesAdapter(Context context, List<Reply> list, boolean hasFooterView) {
        super(context, list, hasFooterView);
    }

    @Override
    protected void convert(SuperViewHolder holder, Reply item) {
        // The title is set only when the reply carries an article.
        if(item.getArticle()!=null){
            TextView tvTitle = (TextView) holder.getView(R.id.tv_post_title);
            tvTitle.setText(Html.fromHtml(mContext.getResources().getString(
                    R.string.tv_my_article_replay, HTMLUtil.htmlUnEscapeOnceWithoutDBC(item.getArticle().getSubject()))));
        }
        String replyBody = item.getContent();
        if(StringUtils.isEmpty(replyBody)){
            // An empty body becomes "" so the trim below always has a string to work on.
            replyBody = "";
        }else if(replyBody.contains("[quote]")&&replyBody.contains("[/quote]")){
            // (?s) lets the match cross line breaks, and the lazy .*? runs from each [quote]
            // to the next [/quote], so "a[quote]x[/quote]b[quote]y[/quote]c" becomes "abc".
            replyBody = replyBody.replaceAll("\\[quote\\](?s).*?\\[/quote\\]","");
        }
        // Trimming drops whitespace left by removed quotes: "[quote]x[/quote]\nthanks" leaves
        // "\nthanks", shown as "thanks".
        holder.setText(R.id.tv_reply_content,replyBody.trim());
        // createAt is formatted to a date string and then to a friendly relative time.
        holder.setText(R.id.tv_reply_time,StringUtils.friendly_time(StringUtils.getDateString(item.getCreateAt())));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_my_replys;
    }
}
