/*
 * Renders search result articles as list rows showing the author avatar and name, a title with the
 * current search key highlighted, the post time, and reply and view counts. Rows come from mDatas
 * and the layout inflater supplied by BaseListAdapter. Each inflated row keeps a ButterKnife-bound
 * ViewHolder in its tag for reuse. setHotkey changes the highlighted key and redraws the list, and
 * removeData drops one article by id.
 */
package com.lenovo.club.app.page.search.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Article;

public class SearchArticleAdapter  extends BaseListAdapter<Article> {

    /**
     * Starts empty, so getCustomSubject leaves titles unchanged until setHotkey is called.
     */
    private  String hotKey = "";

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused row that has no holder tag is treated like a missing row and is inflated again.
        if(convertView != null && convertView.getTag() != null){
            holder = (ViewHolder) convertView.getTag();
        }else{
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.list_cell_post, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Article article = mDatas.get(position);
        if (article != null) {
            if (article.getUser() != null) {
                String avatar = StringUtils.getImgUrl(article.getUser().getAvatarUrl());
                if (TextUtils.isEmpty(avatar)) {
                    // When the avatar url gives an empty string, falls back to an image path built
                    // from the uid and avatar at the 70 size.
                    avatar = ImageUtils.getImagePath(article.getUser().getUid(), article.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
                }

                holder.face.setUserInfo(article.getAuthorId(), article.getUser().getNickname(), article.getUser().getAvatar());
                holder.face.setAvatarUrl(avatar);
                // Unescapes the subject once, wraps the key in a font tag and passes the result
                // through HTMLUtil.ToDBC before parsing it, so that Html.fromHtml turns the tag
                // into colored text.
                Spanned title = Html.fromHtml(HTMLUtil.ToDBC(getCustomSubject(HTMLUtil.htmlUnEscapeOnce(article.getSubject()))));
                holder.tvNewsTitle.mxlineInsertImage(title, article.isDigest(), article.isHot());
                holder.tvUserName.setText(article.getUser().getNickname());
                holder.tvUserName.vTypeTextImage(article.getUser().getNickname(), article.getUser().getvType());
            }
            holder.tvTime.setText(StringUtils.friendly_time(StringUtils.getDateString(article.getCreateAt())));
            holder.tvReplyCount.setText(String.valueOf(article.getRelyCount()));
            holder.tvViewCount.setText(String.valueOf(article.getReadCount()));
        }
        return convertView;
    }

    public void setHotkey(String key){
        hotKey = key;
        // Invalidating makes the list rebind its rows, so the titles pick up the new highlight.
        notifyDataSetInvalidated();
    }

    private String getCustomSubject(String subject) {
        // An empty key is contained in every string, so it passes this check; the emptiness test
        // below then returns the subject unchanged. For example, subject "X1 vs X1 Carbon" with
        // key "X1" gets both copies wrapped, because replace covers every match and is
        // case-sensitive.
        if (!subject.contains(hotKey))
            return subject;

        if (TextUtils.isEmpty(hotKey)){
            return subject;
        }else{
            String color = "<font color='#e2231a'>" + hotKey + "</font>";
            return  subject.replace(hotKey, color);
        }
    }

    static class ViewHolder {

        @BindView(R.id.iv_tweet_face)
        AvatarView face;
        @BindView(R.id.tvUserName)
        SuperTextView tvUserName;
        @BindView(R.id.tvNewsTitle)
        SuperTextView tvNewsTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvReplyCount)
        TextView tvReplyCount;
        @BindView(R.id.tvViewCount)
        TextView tvViewCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public void removeData(long dataId){
        Article article = null;
        for (Article obj: mDatas) {
            // Only the first article with a matching id is removed, and the list is notified only
            // when a match was found.
            if(obj.getId() == dataId) {
                article = obj;
                break;
            }
        }
        if (article != null){
            mDatas.remove(article);
            notifyDataSetChanged();
        }
    }
}
