/*
 * Turns a list of direct-message conversation entries into chat rows. Messages whose isSelf() is
 * true use the right-hand layout, and all others use the left-hand one. getRealView picks or
 * reuses a ViewHolder for the row's kind, then both kinds pass through doSwitchSelf, which fills
 * avatar, relative time and content. Content starting with the image prefix becomes a thumbnail
 * that opens a larger preview when tapped. Any other content is escaped, wrapped in a span, parsed
 * as HTML and given link handling.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.MyLinkMovementMethod;
import com.lenovo.club.app.widget.MyURLSpan;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.directmessage.PCConversationMg;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ConversationMsgAdapter extends BaseListAdapter<PCConversationMg> {
    /**
     * The values 0 and 1 are what getItemViewType returns, and they must stay below
     * getViewTypeCount's 2 so the list only hands back recycled rows of the same kind.
     */
    final int TYPE_1 = 0;//发送
    final int TYPE_2 = 1;//收到
    private static final String IMG_URL_PREFIX = "CLUB_DM_IMG://";
    /**
     * Stays 0 until initImageSize runs on the first bound row, then keeps that first value.
     */
    private int rectSize;

    @Override
    protected boolean hasFooterView() {
        return false;
    }

    @Override
    protected boolean loadMoreHasBg() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        if (mDatas.get(position).isSelf()) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ConversationMsgAdapter.ViewHolder vh1 = null;
        ConversationMsgAdapter.ViewHolder vh2 = null;
        // Because rows are split by type, a recycled convertView always comes from the same layout
        // as this position, so its tag can be cast back to that layout's holder.
        if (convertView == null) {
            if (type == TYPE_1) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_chat_msg_right, parent, false);
                vh1 = new ViewHolder(convertView);
                convertView.setTag(vh1);
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_chat_msg_left, parent, false);
                vh2 = new ViewHolder(convertView);
                convertView.setTag(vh2);
            }
        } else {
            if (type == TYPE_1) {
                vh1 = (ConversationMsgAdapter.ViewHolder) convertView.getTag();
            } else {
                vh2 = (ConversationMsgAdapter.ViewHolder) convertView.getTag();
            }
        }
        // Only the holder for this row's type was set above; the other stays null and is never
        // passed on.
        if (type == TYPE_1) {
            doSwitchSelf(parent.getContext(), vh1, position);
        } else {
            doSwitchOther(parent.getContext(), vh2, position);
        }
        initImageSize(parent.getContext());
        return convertView;
    }

    private void doSwitchSelf(Context context, ViewHolder vh, int position) {
        PCConversationMg msg = mDatas.get(position);
        if (msg != null) {
            User user = msg.getAuthor();
            String face = null;
            if (user != null) {
                // The author's avatar URL is tried first; if it resolves to empty, a 70-size path
                // is built from uid and avatar. With no author, face stays null and that null is
                // what setAvatarUrl receives.
                face = StringUtils.getImgUrl(user.getAvatarUrl());
                if (TextUtils.isEmpty(face)) {
                    face = ImageUtils.getImagePath(user.getUid(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70);
                }
                vh.userFace.setUserInfo(user.getUid(), user.getNickname(), user.getAvatar());
            }
            vh.userFace.setAvatarUrl(face);
            vh.time.setText(StringUtils.friendly_time(StringUtils.getDateString(msg.getCreateedAt())));
            final String content = msg.getContent();
            Logger.debug("DM_CONTENT", content);

            // The image branch hides the text view and the text branch shows it and hides the
            // image, so a recycled row never shows both.
            if (content.startsWith(IMG_URL_PREFIX)) {
                displayImgCont(vh, content, context);
            } else {
                vh.img.setVisibility(View.GONE);
                vh.content.setVisibility(View.VISIBLE);
                // Content of one or two characters, such as "ok", is centered in the bubble;
                // longer content is aligned left.
                if (!StringUtils.isEmpty(content) && content.length() <= 2) {
                    vh.content.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                } else {
                    vh.content.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }
                vh.content.setMovementMethod(new MyLinkMovementMethod().getInstance());
                // Tags are replaced and line breaks escaped by HTMLUtil before the text is wrapped
                // in a span and parsed by Html.fromHtml; parseLinkText then works on the same view
                // and parsed text.
                String msgContent = "<span>" + HTMLUtil.htmlEscapeEnter(HTMLUtil.replaceTag(content)) + "</span>";
                Spanned span = Html.fromHtml(msgContent);
                vh.content.setText(span);
                MyURLSpan.parseLinkText(vh.content, span);
            }
        }
    }

    /**
     * Received messages reuse the sent-message binding; only the inflated layout differs between
     * the two.
     */
    private void doSwitchOther(Context context, ViewHolder vh, int position) {
        doSwitchSelf(context, vh, position);
    }

    private void displayImgCont(ViewHolder vh, String content, final Context context) {
        String imgSrc = content.substring(IMG_URL_PREFIX.length());
        String displayUrl = UrlPath.IMG_DISPLAY_API + "?url=https://" + imgSrc + "&size=200";
        final String largeSizeImgUrl = UrlPath.IMG_DISPLAY_API + "?url=https://" + imgSrc + "&size=600";


        vh.content.setVisibility(View.GONE);
        vh.img.setVisibility(View.VISIBLE);

        // Setting a new listener replaces the one left by an earlier binding of a recycled row, so
        // the preview always opens this message's image.
        vh.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showImagePreview(context, new String[]{largeSizeImgUrl});
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ImageLoaderUtils.displayLocalImage(displayUrl, vh.img, R.drawable.color_img_default);
    }


    /**
     * Runs on every bind but only assigns while rectSize is 0: the space_100 dimension when a
     * context exists, otherwise 300.
     */
    private void initImageSize(Context context) {
        if (context != null && rectSize == 0) {
            rectSize = (int) context.getResources().getDimension(R.dimen.space_100);
        } else if (rectSize == 0) {
            rectSize = 300;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Holds one row's avatar, time, text and image views; the constructor binds them through
     * ButterKnife.
     */
    static class ViewHolder {

        @BindView(R.id.iv_avatar)
        AvatarView userFace;
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_content)
        TweetTextView content;
        @BindView(R.id.iv_img_content)
        ImageView img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
