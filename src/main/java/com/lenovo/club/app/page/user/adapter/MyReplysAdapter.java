/*
 * Shows the user's replies, each row holding the replied-to post's title, the reply text with
 * quoted blocks removed, and a friendly time. Rows reuse their ViewHolder from the view tag.
 */
package com.lenovo.club.app.page.user.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.reply.Reply;

public class MyReplysAdapter extends BaseListAdapter<Reply> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_my_replys, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Reply replyInfo = mDatas.get(position);

        // The title line is filled only when the reply carries its article. The subject is
        // unescaped, put into the tv_my_article_replay format string, then rendered as HTML.
        if (replyInfo.getArticle() != null) {
            holder.tv_post_title.setText(Html.fromHtml(parent.getContext().getResources().getString(R.string.tv_my_article_replay,
                    HTMLUtil.htmlUnEscapeOnceWithoutDBC(replyInfo.getArticle().getSubject()))));
        }
        String content = replyInfo.getContent();
        if (StringUtils.isEmpty(content)) {
            content = "";
        } else if (content.contains("[quote]") && content.contains("[/quote]")) {
            // Each [quote]...[/quote] block is removed, with the shortest match taken and line
            // breaks matched because of (?s). For example, "[quote]a\nb[/quote] ok" becomes " ok",
            // which is trimmed below to "ok".
            content = content.replaceAll("\\[quote\\](?s).*?\\[/quote\\]", "");
        }
        holder.tv_reply_content.setText(content.trim());
        holder.tv_reply_time.setText(StringUtils.friendly_time(StringUtils.getDateString(replyInfo.getCreateAt())));

        return convertView;
    }

    /**
     * Strips <img ...> tags and literal <br/> from s and logs the result; empty or null input is
     * returned unchanged.
     */
    private String deleteImgtag(String s) {
        if(!TextUtils.isEmpty(s))
        {
            java.util.regex.Pattern p = java.util.regex.Pattern.compile("<\\s*img\\s+([^>]*)\\s*>|<br/>");
            java.util.regex.Matcher m = p.matcher(s);
            s = m.replaceAll("");
            Logger.debug("ReplyInfo",s);
        }
        return s;
    }

    class ViewHolder {
        @BindView(R.id.tv_post_title)
        TextView tv_post_title;
        @BindView(R.id.tv_reply_content)
        TextView tv_reply_content;
        @BindView(R.id.tv_reply_time)
        TextView tv_reply_time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
