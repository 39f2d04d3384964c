/*
 * Renders a user's posts as list rows, each showing the post subject decoded from escaped HTML,
 * its creation date, and its read and reply counts. Row views are inflated once and then reused
 * through a ViewHolder kept in the view tag. The data list mDatas comes from the BaseListAdapter
 * superclass.
 */
package com.lenovo.club.app.page.user.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.article.Article;

public class HisPostAdapter extends BaseListAdapter<Article> {

    public HisPostAdapter() {
        Class<Hack> hackClass = Hack.class;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated when there is no view to reuse or the recycled view carries no
        // holder tag. Otherwise the tagged holder supplies the child views it already bound.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_cell_his_post, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Article post = mDatas.get(position);
        // The subject is unescaped once by HTMLUtil and then parsed by Html.fromHtml into styled
        // text.
        vh.body.setText(Html.fromHtml(HTMLUtil.htmlUnEscapeOnceWithoutDBC(post.getSubject())));
        vh.time.setText(StringUtils.getDateString3(post.getCreateAt()));
        // Appending an empty string turns each count into text, so setText does not receive an
        // int, which TextView would treat as a string resource id.
        vh.readCount.setText(post.getReadCount() + "");
        vh.commentCount.setText(post.getRelyCount() + "");

        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.tv_post_time)
        TextView time;

        @InjectView(R.id.tv_post_read_count)
        TextView readCount;

        @InjectView(R.id.tv_post_comment_count)
        TextView commentCount;

        @InjectView(R.id.post_item)
        TweetTextView body;

        public ViewHolder(View view) {
            // ButterKnife fills the four annotated fields from the row view.
            ButterKnife.inject(this, view);
            Class<Hack> hackClass = Hack.class;
        }
    }
}
