/*
 * Renders articles from a search as recycled list_cell_post rows and highlights the current search
 * keyword in each title. getRealView reuses the ViewHolder kept in a row's tag, or inflates a new
 * row whose holder binds its views through ButterKnife. The keyword set by setHotkey is read by
 * getCustomSubject on every bind, so changing it refreshes all rows. removeData deletes an article
 * by id from mDatas and refreshes the list.
 */
package com.lenovo.club.app.page.article.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.article.Article;

public class SearchResultAdapter extends BaseListAdapter<Article> {
    /**
     * Starts empty, so titles are not highlighted until a keyword is set. setHotkey must not be
     * given null, because String.contains throws on a null argument.
     */
    private String hotKey = "";

    public SearchResultAdapter() {
        // Nuwa hotfix class reference
        Class<Hack> c = Hack.class;
    }

    static class ViewHolder {
        @InjectView(value = R.id.tv_tweet_name)
        TextView author;
        @InjectView(value = R.id.tv_tweet_time)
        TextView time;
        @InjectView(value = R.id.tv_title)
        TweetTextView title;
        @InjectView(value = R.id.tv_tweet_comment_count)
        TextView comment_count;
        @InjectView(value = R.id.iv_tweet_face)
        AvatarView face;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Nuwa hotfix class reference
            Class<Hack> c = Hack.class;
        }
    }


    @Override
    protected View getRealView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled row with no tag gets no holder to reuse, so a fresh row is inflated instead.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_cell_post, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Article art = mDatas.get(position);
        // Builds the 70-size avatar URL from the user's uid and avatar before it is handed to the
        // AvatarView.
        String avatarUrl = ImageUtils.getImagePath(art.getUser().getUid(), art
                .getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
        holder.face.setUserInfo(art.getAuthorId(), art.getUser().getNickname(),
                art.getUser().getAvatar());
        holder.face.setAvatarUrl(avatarUrl);
        // The subject is unescaped once, then the keyword is wrapped in a red font tag, and
        // Html.fromHtml turns that markup into styled text.
        holder.title.setText(Html.fromHtml(getCustomSubject(HTMLUtil
                .htmlUnEscapeOnceWithoutDBC(art.getSubject()))));
        holder.author.setText(art.getUser().getNickname());
        holder.time.setText(StringUtils.friendly_time(StringUtils.getDateString(art.getCreateAt())));
        holder.comment_count.setText(art.getRelyCount() + "");
        return convertView;
    }

    public void setHotkey(String hotkey) {
        this.hotKey = hotkey;
        // Notifying a change makes every visible row rebind, so titles pick up the new highlight.
        notifyDataSetChanged();
    }

    private String getCustomSubject(String subject) {
        // For example, with hotKey "phone" the subject "New phone" becomes "New <font
        // color='#e2231a'>phone</font>". Matching is case-sensitive, and every occurrence of the
        // keyword is replaced.
        if (subject.contains(hotKey) && !TextUtils.isEmpty(hotKey)) {
            String hotword = "<font color='#e2231a'>" + hotKey + "</font>";
            subject = subject.replace(hotKey, hotword);
        }
        return subject;
    }

    public void removeData(long id) {
        for (Article art : mDatas) {
            // Only the first article with this id is removed. The break also ends the for-each
            // loop right after the removal, before the list's iterator could step past the change.
            if (art.getId() == id) {
                mDatas.remove(art);
                break;
            }
        }
        notifyDataSetChanged();
    }

}
