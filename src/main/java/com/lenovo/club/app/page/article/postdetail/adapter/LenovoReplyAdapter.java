/*
 * Fills each row of a post's reply list from a Reply: avatar, name, group, floor, time, device,
 * like state and count, the reply text, and a picture grid. It also shows either a delete or a
 * report button, depending on whether the logged-in user wrote the reply. getRealView decodes the
 * content by unescaping HTML once and decoding UBB. From that it both takes img src values for the
 * grid and strips img tags for the text. User actions go out through the OnReplyItem passed to the
 * constructor. After a like, notifyDataSetChangedAfterPraise copies the new state into the stored
 * item and redraws.
 */
package com.lenovo.club.app.page.article.postdetail.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.ReplayTagHandler;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UBBDecoder;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.ComeFromTextView;
import com.lenovo.club.app.widget.ExpandableTextView;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.MyLinkMovementMethod;
import com.lenovo.club.app.widget.MyURLSpan;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LenovoReplyAdapter extends BaseListAdapter<Reply> {

    /**
     * May be null; every click handler checks it before calling, so the list works without a
     * listener.
     */
    private OnReplyItem onReplyItem;
    private String type = "";
    /**
     * Overwritten on each getRealView call before it is read, so it only ever holds the pictures
     * of the row currently being bound.
     */
    String[] pics = null;

    public LenovoReplyAdapter(OnReplyItem onReplyItem) {
        super();
        this.onReplyItem = onReplyItem;
    }


    @Override
    protected boolean loadMoreHasBg() {
        return false;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A recycled row is reused only when it carries a ViewHolder tag; otherwise a fresh
        // list_cell_reply row is inflated and its holder stored as the tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(
                    R.layout.list_cell_reply, null);
            vh = new ViewHolder(convertView);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final Reply reply = mDatas.get(position);
        final User user = reply.getUser();
        // When there is no user, the name, avatar, group and "self" badge are cleared so a
        // recycled view does not keep what it last showed.
        if (user != null) {
            // A non-empty URL from the user's avatar URL wins; when it is empty, a path is built
            // from uid and avatar at AVATAR70 size.
            String url = StringUtils.getImgUrl(user.getAvatarUrl());
            String avatarUrl = TextUtils.isEmpty(url) ?
                    ImageUtils.getImagePath(user.getUid(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70) :
                    url;

            vh.face.setUserInfo(reply.getAuthorId(), reply.getUser().getNickname(), reply.getUser().getAvatar());
            vh.face.setAvatarUrl(avatarUrl);
            vh.author.setText(user.getNickname());
            vh.tvGroup.setText(TextUtils.isEmpty(user.getGroup()) ? "" : user.getGroup());
            // Here the reply's user is known to be non-null, which isAuthorSelf relies on when it
            // reads the reply user's uid.
            if (isAuthorSelf(reply)) {
                vh.tvSelf.setVisibility(View.VISIBLE);
            } else {
                vh.tvSelf.setVisibility(View.GONE);
            }
        } else {
            vh.face.setUserInfo(0, null, null);
            vh.face.setAvatarUrl("");
            vh.author.setText("");
            vh.tvGroup.setText("");
            vh.tvSelf.setVisibility(View.GONE);
        }

        vh.tvReplyType.setText(reply.getFloor());

        // These settings are made on every bind, since a recycled row may come from any earlier
        // position.
        vh.title.setMovementMethod(MyLinkMovementMethod.getInstance());
        vh.title.setFocusable(false);
        vh.title.setDispatchToParent(true);
        vh.title.setLongClickable(false);

        List<String> picUrls = null;
        boolean isHtmlPic = false;

        // The chain is: unescape HTML once, decode UBB, filter UBB, then collect the src of each
        // img tag in order, dropping empty and repeated ones. For example, tags with src a.jpg,
        // a.jpg and b.jpg yield [a.jpg, b.jpg].
        picUrls = fiterHtmlTag(UBBDecoder.filterUbb(UBBDecoder.decode(HTMLUtil.htmlUnEscapeOnce(reply.getContent()))), "img");
        Logger.debug("ReplyTxt:-->", UBBDecoder.filterUbb(deleteImgtag(UBBDecoder.decode(HTMLUtil.htmlUnEscapeOnce(reply.getContent())))));
        // Inline images take priority and go to the grid as ready URLs (isHtmlPic true). Only when
        // there are none are the reply's picIds used, which ReplyImgAdapter turns into image paths
        // itself.
        if (picUrls != null && picUrls.size() > 0) {
            String pic[] = new String[picUrls.size()];
            for (int i = 0; i < picUrls.size(); i++) {
                pic[i] = picUrls.get(i);
            }
            pics = pic;
            isHtmlPic = true;
        } else {
            pics = reply.getPicIds();
        }

        // The grid shows only with at least one picture. A touch on a grid spot with no cell is
        // treated like the reply button: it calls onReplyItem with this row's position and reply,
        // and returns true.
        if (pics != null && pics.length > 0) {
            vh.hlvImgListview.setVisibility(View.VISIBLE);
            vh.hlvImgListview.setAdapter(new ReplyImgAdapter(parent.getContext(), pics, isHtmlPic));
            vh.hlvImgListview.setOnTouchInvalidPositionListener(new MyGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(View v, int pos) {
                    if (onReplyItem != null)
                        onReplyItem.onReplyItem(v, position, reply);
                    return true;
                }
            });
        } else {
            vh.hlvImgListview.setVisibility(View.GONE);
            // Clearing the listener keeps a recycled row from firing callbacks for the reply it
            // showed before.
            vh.hlvImgListview.setOnTouchInvalidPositionListener(null);
        }
        Logger.debug("LenovoReplyAdapter:1-->", reply.getContent());
        // The text takes the same unescape and UBB decode, this time with a ReplayTagHandler and
        // argument 1. Img tags are then removed and UBB filtered. Any run of "<br/>" tags, each
        // followed by optional whitespace, collapses to one. For example, "a<br/> <br/>\n<br/>b"
        // becomes "a<br/>b" before it is wrapped in a span and parsed by Html.fromHtml.
        Spanned r = Html.fromHtml("<span>" + UBBDecoder.filterUbb(deleteImgtag(UBBDecoder.decode(HTMLUtil.htmlUnEscapeOnce(reply.getContent()), new ReplayTagHandler(), 1))).replaceAll("(<br/>[\\s]*)+", "<br/>") + "</span>");
        vh.expand_text_view.setText(r);

        Logger.debug("LenovoReplyAdapter:2-->", vh.title.getText().toString());
        MyURLSpan.parseLinkText(vh.title, r);


        // createAt becomes a date string first, then a relative time text for display.
        vh.time.setText(StringUtils.friendlyTime1(StringUtils.getDateString(reply.getCreateAt())));
        final String deviceShowName = reply.getDeviceShowName();
        vh.tvClientFrom.setClickableText(deviceShowName, reply.getDeviceUrl(), R.color.come_from_device_clickable, 1);

        // Click listeners are set again on every bind so they capture this row's current position
        // and reply, not those from the view's earlier use.
        vh.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyItem != null)
                    onReplyItem.onReport(v, position, reply);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Exactly one of delete and report is visible: delete for the logged-in user's own
        // replies, report for everyone else's.
        if (isSelf(reply)) {
            vh.tvDelete.setVisibility(View.VISIBLE);
            vh.tvReport.setVisibility(View.GONE);
        } else {
            vh.tvDelete.setVisibility(View.GONE);
            vh.tvReport.setVisibility(View.VISIBLE);
        }
        vh.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyItem != null)
                    onReplyItem.onDelete(v, position, reply);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A liked reply shows selected and disabled, so the praise button cannot be tapped again.
        // A count of 0 shows empty text rather than "0".
        vh.tvReplyPraise.setSelected(reply.isLiked());
        vh.tvReplyPraise.setEnabled(!reply.isLiked());
        int likeCount = reply.getLikeCount();
        if (likeCount == 0) {
            vh.tvReplyPraise.setText("");
        } else {
            vh.tvReplyPraise.setText(String.valueOf(likeCount));
        }

        vh.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyItem != null) {
                    onReplyItem.onReplyItem(v, position, reply);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        vh.tvReplyPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyItem != null) {
                    onReplyItem.onPraiseItem(v, position, reply);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    /**
     * Finds the stored item by id and copies over the liked flag and like count from the passed
     * reply. Only the first match is updated and the list is redrawn once. If no id matches,
     * nothing changes and no redraw happens.
     */
    public void notifyDataSetChangedAfterPraise(Reply reply) {
        for (Reply item : mDatas) {
            if (item.getId() == reply.getId()) {
                item.setLiked(reply.isLiked());
                item.setLikeCount(reply.getLikeCount());
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Reads through getArticle().getUser() and getUser(), so it expects the reply to carry an
     * article with a user and its own user. getRealView calls it only after checking the reply
     * user.
     */
    private boolean isAuthorSelf(Reply reply) {
        return reply.getArticle().getUser().getUid() == (reply.getUser().getUid());
    }

    /**
     * Returns false when no one is logged in or the reply has no user. Otherwise the reply uid,
     * written in decimal, must equal the login uid string: login "12345" and uid 12345 give
     * "12345".equals("12345"), which is true.
     */
    private boolean isSelf(Reply reply) {
        String lenovoId = AppContext.getInstance().getLoginUid();
        if (TextUtils.isEmpty(lenovoId)) {
            return false;
        }
        if (reply.getUser() == null) {
            return false;
        }
        long replyUserId = reply.getUser().getUid();

        Logger.debug("lenovoId", "lenovoId---> " + lenovoId);
        Logger.debug("LenovoReplyAdapter", "getUser lenovoId---> " + reply.getUser().toString());
        // 帖子回复人的Id和当前登录用户id相同，见删除按钮
        return lenovoId.equals(replyUserId + "");
    }

    /**
     * Keeps the first occurrence of each non-empty string in its original order, using the fact
     * that HashSet.add returns false for a repeat. For example, [a, "", b, a] gives [a, b].
     */
    private List<String> removeDuplicateWithOrder(List<String> list) {
        Set<String> set = new HashSet<>();
        List<String> newList = new ArrayList<>();
        for (Iterator<String> iter = list.iterator(); iter.hasNext(); ) {
            String element = iter.next();
            if (TextUtils.isEmpty(element)) {
                continue;
            } else if (set.add(element)) {
                newList.add(element);
            }
        }
        return newList;
    }

    /**
     * The pattern needs the tag name followed by whitespace and attributes up to the first '>'. It
     * matches "<img src='x'>" but not a bare "<img>". Each match goes through getImgSrc; a tag
     * without a quoted src yields "", which removeDuplicateWithOrder then drops.
     */
    private List<String> fiterHtmlTag(String str, String tagName) {
        ArrayList<String> sourceList = new ArrayList<String>(1);
        String regxpForTag = "<\\s*" + tagName + "\\s+([^>]*)\\s*>";
        Pattern patternForTag = Pattern.compile(regxpForTag);
        Matcher matcherForTag = patternForTag.matcher(str);
        StringBuffer sb = new StringBuffer();
        boolean result = matcherForTag.find();
        while (result) {
            matcherForTag.appendReplacement(sb, Matcher.quoteReplacement(matcherForTag.group()));
            String g = matcherForTag.group();
            sourceList.add(getImgSrc(g));
            result = matcherForTag.find();
        }
        matcherForTag.appendTail(sb);
        return removeDuplicateWithOrder(sourceList);
    }

    /**
     * Returns str with every matching tag of tagName removed and the rest unchanged; each removed
     * tag is logged.
     */
    private String deleteHtmlTag(String str, String tagName) {
        String regxpForTag = "<\\s*" + tagName + "\\s+([^>]*)\\s*>";
        Pattern patternForTag = Pattern.compile(regxpForTag);
        Matcher matcherForTag = patternForTag.matcher(str);
        StringBuffer sb = new StringBuffer();
        boolean result = matcherForTag.find();
        while (result) {
            matcherForTag.appendReplacement(sb, "");
            String g = matcherForTag.group();
            Logger.debug("FileTag", g);
            result = matcherForTag.find();
        }
        matcherForTag.appendTail(sb);
        return sb.toString();
    }

    //去除img标签
    private String deleteImgtag(String content) {
        // Null or empty content is returned as is. Otherwise every img tag with attributes is
        // removed, using the same pattern as fiterHtmlTag.
        if (!TextUtils.isEmpty(content)) {
            return content.replaceAll("<\\s*img\\s+([^>]*)\\s*>", "");
        }
        return content;
    }

    /**
     * The src value must be in single or double quotes. If str holds several matching img tags,
     * the last one's src is kept; with none, "" is returned. For example, "<img class=a
     * src=\"p.png\">" gives p.png.
     */
    private String getImgSrc(String str) {
        Pattern p = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
        Matcher m = p.matcher(str);
        String quote = "";

        while (m.find()) {
            quote = m.group(1);
        }
        return quote;
    }

    private String[] concat(final String[] A, final String[] B) {
        /*
        String[] A = {"one","two","three"};
        String[] B = {"four","five","six"};
        concat(A,B) 相当于 javascript:[].concat(A,B)

         */
        String[] C = new String[A.length + B.length];
        System.arraycopy(A, 0, C, 0, A.length);
        System.arraycopy(B, 0, C, A.length, B.length);
        return C;
    }

    /**
     * Besides the bound views, it sets the praise icon once per inflated row instead of on every
     * bind.
     */
    static class ViewHolder {
        @BindView(R.id.iv_tweet_face)
        AvatarView face;
        @BindView(R.id.tv_tweet_name)
        TextView author;
        @BindView(R.id.tv_self)
        TextView tvSelf;
        @BindView(R.id.tv_tweet_time)
        TextView time;
        @BindView(R.id.tv_title)
        TweetTextView title;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_reply_type)
        TextView tvReplyType;
        @BindView(R.id.tv_report)
        TextView tvReport;
        @BindView(R.id.tv_reply_praise)
        TextView tvReplyPraise;
        @BindView(R.id.tv_group_name)
        TextView tvGroup;
        @BindView(R.id.tv_client_from)
        ComeFromTextView tvClientFrom;
        @BindView(R.id.hlv_img_listview)
        MyGridView hlvImgListview;
        @BindView(R.id.expand_text_view)
        ExpandableTextView expand_text_view;

        public ViewHolder(View view) {
            // Binding must come first, so that tvReplyPraise is non-null below.
            ButterKnife.bind(this, view);
            Drawable drawable = view.getResources().getDrawable(R.drawable.club_praise_selector);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set first,
            // to space_16 on both sides.
            drawable.setBounds(0, 0, view.getContext().getResources().getDimensionPixelOffset(R.dimen.space_16),
                    view.getContext().getResources().getDimensionPixelOffset(R.dimen.space_16));
            tvReplyPraise.setCompoundDrawables(null, null, drawable, null);

        }
    }

    /**
     * position is the row's adapter position at bind time, and reply is that row's Reply.
     * onReplyItem fires both from the reply button and from touches on empty grid space.
     */
    public static interface OnReplyItem {
        void onReplyItem(View view, int position, Reply reply);

        void onReport(View view, int position, Reply reply);

        void onDelete(View v, int position, Reply reply);

        void onPraiseItem(View view, int position, Reply reply);
    }
}
