/*
 * Shows the detail of one reply. onCreate reads a serialized Reply from the arguments, and
 * onCreateView inflates the layout, binds the views, renders the reply and makes the article title
 * clickable so it opens that article. Rendering fills in the author avatar and name, a relative
 * timestamp, the reply body and the article subject. A second block with a nested reply's content
 * appears only when the reply carries one. Both bodies go through the same pipeline: unescape
 * HTML, decode UBB, strip image tags, then parse into linkified Spanned text.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.ReplayTagHandler;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UBBDecoder;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.MyURLSpan;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 回复详情
 */
public class ReplyDetailedFragment extends BaseFragment {

    /**
     * 动态key
     */
    public static final String DYNAMIC_KEY = "DYNAMIC_KEY";
    private Unbinder unbinder;
    @BindView(R.id.iv_tweet_face)
    AvatarView mIvTweetFace;
    @BindView(R.id.tv_tweet_time)
    TextView mTvTweetTime;
    @BindView(R.id.tv_tweet_name)
    TextView mTvTweeName;
    @BindView(R.id.tv_article_title)
    TextView mTvArticleTitle;
    @BindView(R.id.tv_reply_content)
    TextView mTvReplyContent;
    @BindView(R.id.ll_my_reply_view)
    View mLlMyReplyView;
    @BindView(R.id.tv_my_reply_content)
    TextView mTvMyReplyContent;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * Set only from the arguments in onCreate; showReplyDetailed and onClick dereference it, so
     * the fragment has to be created with a Reply stored under DYNAMIC_KEY.
     */
    private Reply reply;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            reply = (Reply) bundle.getSerializable(DYNAMIC_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_reply_detailed, container, false);
        // initView binds the views before showReplyDetailed uses them, and setListener has to come
        // after it because it needs mTvArticleTitle to be bound.
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        showReplyDetailed(reply);
    }

    private void setListener() {
        mTvArticleTitle.setOnClickListener(this);
    }

    /**
     * Removes every lowercase img tag, allowing spaces after "<", so "a<img src=x>b" becomes "ab";
     * null or empty input is returned unchanged.
     */
    private String deleteImgtag(String pAttachTweet) {
        if (!TextUtils.isEmpty(pAttachTweet)) {
            String regex = "<\\s*img\\s+([^>]*)\\s*>";
            return pAttachTweet.replaceAll(regex, "");
        }
        return pAttachTweet;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the article title is handled; if the reply has no article, the tap gets only the
        // base class handling and the analytics tracking.
        if (v.getId() == R.id.tv_article_title) {
            Article article = reply.getArticle();
            if (article != null) {
                UIHelper.showPostDetail(getActivity(), article);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        KeyboardHelper.hideKeyboard(getContext());
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /***
     * 回复详情渲染
     * @param reply 回复
     */
    private void showReplyDetailed(Reply reply) {
        // The reply is already in hand from the arguments, so the empty/error overlay is hidden
        // right away.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        User user = reply.getUser();
        if (user != null) {
            // Uses the user's avatar URL first; if that comes back empty, an image path is built
            // from uid and avatar at the AVATAR70 size.
            String strPortrait = StringUtils.getImgUrl(user.getAvatarUrl());
            if (TextUtils.isEmpty(strPortrait)) {
                strPortrait = ImageUtils.getImagePath(user.getUid(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70);
            }
            mIvTweetFace.setUserInfo(user.getUid(), user.getNickname(), user.getAvatar());
            mIvTweetFace.setAvatarUrl(strPortrait);

            // The nickname is inserted into the tv_reply_detailed_reply format string instead of
            // being shown bare.
            String name = getResources().getString(R.string.tv_reply_detailed_reply, user.getNickname());
            mTvTweeName.setText(name);
        }
        // The creation time is converted to a date string and then to a relative time text.
        mTvTweetTime.setText(StringUtils.friendly_time(StringUtils.getDateString(reply.getCreateAt())));
        // Order matters: unescaping once turns encoded markup into real tags before UBB decoding
        // with ReplayTagHandler. Image tags are then dropped so only text remains, leftover UBB is
        // filtered, and the result is wrapped in a span and parsed as HTML.
        Spanned tweet = Html.fromHtml("<span>" + UBBDecoder.filterUbb(
                deleteImgtag(UBBDecoder.decode(HTMLUtil.htmlUnEscapeOnce(reply.getContent()), new ReplayTagHandler(), 1)))
                + "</span>");
        mTvReplyContent.setText(tweet);
        // The parsed text is passed together with its view to MyURLSpan.parseLinkText for link
        // handling.
        MyURLSpan.parseLinkText(mTvReplyContent, tweet);

        Article article = reply.getArticle();
        if (article != null) {
            mTvArticleTitle.setText(article.getSubject());
        }
        // When there is no nested reply, the whole block is hidden so no earlier content stays
        // visible.
        if (reply.getReply() != null) {
            mLlMyReplyView.setVisibility(View.VISIBLE);
            Spanned myReplyTweet = Html.fromHtml("<span>" + UBBDecoder.filterUbb(
                    deleteImgtag(UBBDecoder.decode(HTMLUtil.htmlUnEscapeOnce(reply.getReply().getContent()), new ReplayTagHandler(), 1)))
                    + "</span>");
            mTvMyReplyContent.setText(myReplyTweet);
            MyURLSpan.parseLinkText(mTvMyReplyContent, myReplyTweet);
        } else {
            mLlMyReplyView.setVisibility(View.GONE);
        }
    }

}
