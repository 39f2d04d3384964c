/*
 * Feeds a chat-style list where each Question's type picks one of two row layouts: right-side for
 * the user's asks and left-side for answers. getRealView inflates a row or recycles one, reusing
 * the holder kept in the view tag. It then hands the row to doSwitchAsk or doSwitchAnswer, which
 * fill it from mDatas at that position.
 */
package com.lenovo.club.app.page.extendfunc.robot;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.MyLinkMovementMethod;
import com.lenovo.club.app.widget.MyURLSpan;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.robot.Question;

import java.util.Date;

public class QuestionsAdapter extends BaseListAdapter<Question> {
    /**
     * Type 0 on a Question means a user ask. Every other value, not only 1, is drawn as an answer
     * row.
     */
    public static final int ASK_TYPE = 0; //提问类型
    public static final int ANSWER_TYPE = 1;//回答类型
    final int askType = 0;//提问类型
    final int answerType = 1;

    @Override
    protected boolean hasFooterView() {
        return false;
    }

    /**
     * Returns only 0 or 1, which must stay below getViewTypeCount. This lets the list hand back a
     * recycled row of the same type, so the tag cast in getRealView holds.
     */
    @Override
    public int getItemViewType(int position) {
        final Question question = mDatas.get(position);
        return question.getType() == ASK_TYPE ? askType : answerType;

    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolderAsk vh1 = null;
        ViewHolderAnswer vh2 = null;
        final int viewType = getItemViewType(position);
        // A new row is inflated with the layout for its type and gets a holder in its tag. A
        // recycled row already carries the holder of the matching type.
        if (convertView == null) {
            if(viewType==askType){
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_chat_msg_right, parent, false);
                vh1 = new ViewHolderAsk(convertView);
                convertView.setTag(vh1);
            }else{
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_chat_msg_left, parent, false);
                vh2 = new ViewHolderAnswer(convertView);
                convertView.setTag(vh2);
            }

        } else {
            if(viewType==askType){
                vh1 = (ViewHolderAsk) convertView.getTag();
            }else{
                vh2 = (ViewHolderAnswer) convertView.getTag();
            }
        }
        if(viewType==askType){
            doSwitchAsk(parent.getContext(),vh1,position);
        }else{
            doSwitchAnswer(parent.getContext(),vh2,position);
        }
        return convertView;
    }


    @Override
    protected boolean loadMoreHasBg() {
        return false;
    }

    private void doSwitchAsk(Context context, ViewHolderAsk vh, int position) {
        final Question question = mDatas.get(position);
        vh.time.setVisibility(View.VISIBLE);
        // getTime is read as epoch milliseconds and formatted to a date string, then turned into
        // friendly_time's display text.
        vh.time.setText(StringUtils.friendly_time(StringUtils.getDateString(new Date(question.getTime()))));
        // Logged-in users see their own avatar. It uses getImgUrl's result when that is non-empty;
        // otherwise the path is built from uid and avatar at AVATAR70 size. Logged-out users get a
        // fixed drawable.
        if (LoginUtils.isLogined(context)) {
            String searchUrl = StringUtils.getImgUrl(AppContext.getInstance().getLoginUser().getAvatarUrl());
            String url = !TextUtils.isEmpty(searchUrl) ? searchUrl : ImageUtils.getImagePath(AppContext.getInstance().getLoginUser().getUid(),
                    AppContext.getInstance().getLoginUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
            vh.userFace.setAvatarUrl(url);
        } else {
            vh.userFace.setImageResource(R.drawable.iv_mobile_user_photo);
        }
        String content = question.getContent();
        // Non-empty content of one or two characters, such as "OK", is centered. Anything longer,
        // or empty, is left-aligned and vertically centered.
        if (!StringUtils.isEmpty(content) && content.length() <= 2) {
            vh.content.setGravity(Gravity.CENTER);
        } else {
            vh.content.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        new MyLinkMovementMethod();
        vh.content.setMovementMethod(MyLinkMovementMethod.getInstance());
        // Content is unescaped once, passed through htmlEscapeEnter, wrapped in a span and parsed
        // by Html.fromHtml, so markup shows as styled text rather than tags.
        String body = "<span>" + HTMLUtil.htmlEscapeEnter(HTMLUtil.htmlUnEscapeOnce(content)) + "</span>";
        Spanned span = Html.fromHtml(body);
        vh.content.setText(span);
        // Runs after setText with the same Spanned, so link handling works on the text already in
        // the view.
        MyURLSpan.parseLinkText(vh.content, span);
    }

    /**
     * Answer rows hide the time entirely (GONE frees its space) and show the fixed robot drawable.
     * Their content is rendered the same way as in doSwitchAsk.
     */
    private void doSwitchAnswer(Context context, ViewHolderAnswer val, int position) {
        final Question question = mDatas.get(position);
        val.time.setVisibility(View.GONE);
        val.userFace.setImageResource(R.drawable.iv_mobile_photo);
        String content = question.getContent();
        if (!StringUtils.isEmpty(content) && content.length() <= 2) {
            val.content.setGravity(Gravity.CENTER);
        } else {
            val.content.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        new MyLinkMovementMethod();
        val.content.setMovementMethod(MyLinkMovementMethod.getInstance());
        String body = "<span>" + HTMLUtil.htmlEscapeEnter(HTMLUtil.htmlUnEscapeOnce(content)) + "</span>";
        Spanned span = Html.fromHtml(body);
        val.content.setText(span);
        MyURLSpan.parseLinkText(val.content, span);
    }


    class ViewHolderAsk {
        @BindView(R.id.iv_avatar)
        AvatarView userFace;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_content)
        TweetTextView content;
        int type;

        public ViewHolderAsk(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolderAnswer {
        @BindView(R.id.iv_avatar)
        AvatarView userFace;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_content)
        TweetTextView content;
        int type;

        public ViewHolderAnswer(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
