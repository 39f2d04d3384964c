/*
 * Builds and fills the header of a post detail list. initHeaderView inflates a layout with a
 * WebView for the post body, the title, author and counter views, a goods card, a vote container
 * and a praise/reward bar. It also registers a download-complete receiver, which onDestroy
 * unregisters after tearing down the WebView. displayDetai(Article) builds the vote view when
 * there is a poll, then the goods card, then the rest. The no-argument displayDetai sends a
 * content-view analytics event, fills the author row and, only when the article has a user, loads
 * the body HTML into the WebView. Vote submission sends the selected option ids; on success it
 * caches the article and sends a content-active event.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.bean.VoteSelect;
import com.lenovo.club.app.core.article.DetailAction;
import com.lenovo.club.app.core.article.impl.DetailActionImpl;
import com.lenovo.club.app.page.article.postdetail.helper.DownLoadCompleteReceiver;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.EmojiHelper;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.HtmlFactroy;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UBBDecoder;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.ComeFromTextView;
import com.lenovo.club.app.widget.PraiseUsersView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Product;
import com.lenovo.club.gift.PresenterUsers;
import com.lenovo.club.user.User;
import com.lenovo.club.vote.VoteOption;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Works on state inherited from the base list fragment, such as mDetail, mCommentCount and the
 * header view fields; mDetail must be set before any display, click or vote method here reads it.
 */
public class PcDetailReplyFragment extends BaseDetailReplyListFragment  {
    /**
     * Null until initHeaderView runs, which is why the lifecycle callbacks check it before use.
     */
    private WebView mWebView;

    private View ivPraise;
    private TextView tvPraise;
    private View ivReward;
    private TextView tvReward;
    private View viewPraiseReward;
    private TextView tvRewardNum;
    private View viewPraiseRewardChart;
    private View viewPraiseRewardLine;
    private PraiseUsersView pvPhoto;
    /**
     * Built around the WebView and registered on the context in initHeaderView; onDestroy
     * unregisters it only if it was created.
     */
    private DownLoadCompleteReceiver completeReceiver;
    /**
     * addVoteView empties this container before adding, so it holds at most one vote view.
     */
    FrameLayout fl_vote;



    /**
     * Reads the starting comment count from the host activity's intent, defaulting to 0, then
     * binds the header views. Clicks on the praise icon, reward icon and reward avatar strip are
     * routed to this fragment's onClick.
     */
    @Override
    protected View initHeaderView() {
        mCommentCount = getActivity().getIntent().getIntExtra("comment_count", 0);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_news_detail, null);
        mWebView = (WebView) findHeaderView(headerView, R.id.webview);
        fl_vote = headerView.findViewById(R.id.fl_vote);
        tvFroum = headerView.findViewById(R.id.tv_froum);
        tvDetailTitle = (SuperTextView) headerView.findViewById(R.id.tv_detail_title);
        ivDetailFace = (AvatarView) headerView.findViewById(R.id.iv_detail_face);
        tvDetailUserName = (SuperTextView) headerView.findViewById(R.id.tv_detail_user_name);
        tvReport = headerView.findViewById(R.id.tv_report);
        tvDetailUserTime = (TextView) headerView.findViewById(R.id.tv_detail_user_time);
        tvDetailFromClient = (ComeFromTextView) headerView.findViewById(R.id.tv_detail_from_client);
        tvDetailCommentCount = (TextView) headerView.findViewById(R.id.tv_detail_comment_count);
        tvDetailReadCount = (TextView) headerView.findViewById(R.id.tv_detail_read_count);

        ViewFlGoods = headerView.findViewById(R.id.fl_goods_view);
        ivGoodsSrc = (ImageView) headerView.findViewById(R.id.ivGoodsSrc);

        tvGoodsTitle = (TextView) headerView.findViewById(R.id.tvGoodsTitle);
        tvGoodsDesc = (TextView) headerView.findViewById(R.id.tvGoodsDesc);
        tvGoodsPrice = (TextView) headerView.findViewById(R.id.tvGoodsPrice);

        tvPay = (TextView) headerView.findViewById(R.id.tvPay);
        ivPraise = headerView.findViewById(R.id.iv_praise);
        ivPraise.setOnClickListener(this);
        tvPraise = (TextView) headerView.findViewById(R.id.tv_praise);
        ivReward = headerView.findViewById(R.id.iv_reward);
        ivReward.setOnClickListener(this);
        tvReward = (TextView) headerView.findViewById(R.id.tv_reward);
        tvReward.setText(getResources().getString(R.string.tv_detailed_reward));
        viewPraiseReward = headerView.findViewById(R.id.view_praise_reward);
        viewPraiseRewardLine = headerView.findViewById(R.id.view_praise_reward_line);
        viewPraiseRewardChart = headerView.findViewById(R.id.view_praise_reward_chart);
        tvRewardNum = (TextView) headerView.findViewById(R.id.tv_reward_num);
        pvPhoto = (PraiseUsersView) headerView.findViewById(R.id.pv_photo);
        pvPhoto.setOnClickListener(this);
        UIHelper.initWebView(getActivity(), mWebView);


        // Registered through getContext(), so onDestroy must unregister it through the same
        // context.
        completeReceiver = new DownLoadCompleteReceiver(mWebView);
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        getContext().registerReceiver(completeReceiver, filter);

        // setCompoundDrawables draws nothing unless bounds are set, so each icon is sized to a
        // space_12 square before being placed at the end of its text.
        Drawable view_read_count = getResources().getDrawable(R.drawable.club_ic_read_count);
        view_read_count.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_12), getResources().getDimensionPixelOffset(R.dimen.space_12));
        tvDetailReadCount.setCompoundDrawables(null, null, view_read_count, null);
        Drawable view_reply_count = getResources().getDrawable(R.drawable.club_ic_reply_count);
        view_reply_count.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_12), getResources().getDimensionPixelOffset(R.dimen.space_12));
        tvDetailCommentCount.setCompoundDrawables(null, null, view_reply_count, null);
        return headerView;
    }

    /**
     * Base handling runs first. Praise and reward are handed to changePageListener only when one
     * is attached, and the avatar strip opens the reward chart page for the current article.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_praise:
                if (changePageListener != null) {
                    changePageListener.onPraise();
                }
                break;
            case R.id.pv_photo:
                Bundle bundleReward = getRewardBundle();
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.REWARD_CHART, bundleReward);
                break;
            case R.id.iv_reward:
                if (changePageListener != null) {
                    changePageListener.onReward();
                }
                break;
            default:
                break;
        }
        // Runs for every click, including ids that only the base class handles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Puts the whole article under BUNDLE_KEY for the reward chart page; if mDetail is still null,
     * that page receives null.
     */
    @NonNull
    private Bundle getRewardBundle() {
        Bundle bundleReward = new Bundle();
        bundleReward.putSerializable("BUNDLE_KEY", mDetail);
        return bundleReward;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }

    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, so onResume has to
     * call resumeTimers to undo it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    /**
     * The WebView is removed from its parent before destroy(), because a WebView still in the view
     * hierarchy should not be destroyed. Anything destroy() throws is swallowed, so the receiver
     * is still unregistered and super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
            }
        }
        if (completeReceiver != null) {
            getContext().unregisterReceiver(completeReceiver);
        }

        super.onDestroy();
    }


    /**
     * Fills the title with its digest and hot markers, the read and reply counts, and the author
     * row from mDetail. It then refreshes the praise and reward bar.
     */
    private void displayDetai() {
        Spanned spanned = Html.fromHtml(HTMLUtil.htmlUnEscapeOnce(mDetail.getSubject()));
        tvDetailTitle.setText(spanned);
        tvDetailTitle.mxlineInsertImageCenter(Html.fromHtml(HTMLUtil.htmlUnEscapeOnce(mDetail.getSubject())), mDetail.isDigest(), mDetail.isHot());
        tvDetailReadCount.setText(String.valueOf(mDetail.getReadCount()));
        tvDetailCommentCount.setText(String.valueOf(mDetail.getRelyCount()));

        // The forum and sender keys are left out when the article has no forum or user. With no
        // linked products, both goods lists are sent empty. For example, two products with ids 7
        // and 9 give related_goods_id ["7","9"].
        HashMap<String, Object> sharedParams = new HashMap<>();
        if (mDetail.getForum() != null) {
            sharedParams.put("forum", mDetail.getForum().getName());
        }
        sharedParams.put("content_id", String.valueOf(mDetail.getId()));
        sharedParams.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
        sharedParams.put("content_name", mDetail.getSubject());
        List<Product> wantoBuyProductList = mDetail.getWantoBuyProductList();
        List<String> related_goods_id = new ArrayList<>();
        List<String> related_goods_name = new ArrayList<>();
        if (wantoBuyProductList != null && wantoBuyProductList.size() > 0) {
            for (int i = 0; i < wantoBuyProductList.size(); i++) {
                related_goods_id.add(String.valueOf(wantoBuyProductList.get(i).getId()));
                related_goods_name.add(wantoBuyProductList.get(i).getSubject());
            }
        }
        sharedParams.put("related_goods_id", related_goods_id);
        sharedParams.put("related_goods_name", related_goods_name);
        sharedParams.put("content_name", mDetail.getSubject());
        if (mDetail.getUser() != null) {
            sharedParams.put("send_person", mDetail.getUser().getNickname());
            sharedParams.put("send_person_level", mDetail.getUser().getGroup());
        }
        sharedParams.put("view_number", mDetail.getReadCount());
        sharedParams.put("like_number", mDetail.getLikeCount());
        sharedParams.put("comment_number", mDetail.getRelyCount());
        ShenCeHelper.track("SQContentView", sharedParams);

        // The author row and the WebView body load both need a non-null user. Without one, only
        // the title, the counts and the praise bar are shown.
        if (mDetail.getUser() != null) {
            tvDetailUserTime.setText(StringUtils.friendlyTime1(StringUtils.getDateString(mDetail.getCreateAt())));
            String device = mDetail.getDeviceShowName();
            tvDetailFromClient.setClickableText(device, mDetail.getDeviceUrl(), R.color.come_from_device_clickable, 1);
            tvDetailUserName.setText(mDetail.getUser().getNickname());
            tvDetailUserName.vTypeTextImage((String) shortUserName(mDetail.getUser().getNickname()), mDetail.getUser().getvType());
            tvDetailUserName.vTypeTextImageWithOther(shortUserName(mDetail.getUser().getNickname()), mDetail.getUser().getvType(), mDetail.getUser().getGroup());

            if (mDetail.getUser() != null) {
                // Uses the explicit avatar URL if there is one; when getImgUrl returns empty,
                // builds an AVATAR70 path from the author id and the avatar field.
                String url = StringUtils.getImgUrl(mDetail.getUser().getAvatarUrl());
                if (TextUtils.isEmpty(url)) {
                    url = ImageUtils.getImagePath(mDetail.getAuthorId(), mDetail.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
                }
                ivDetailFace.setUserInfo(mDetail.getAuthorId(), mDetail.getUser().getNickname(), mDetail.getUser().getAvatar());
                ivDetailFace.setAvatarUrl(url);
                executeOnLoadHeaderSuccess(mDetail);
            }
        }
        // Runs whether or not the article has a user.
        refreshPraiseView(mDetail);
    }

    /**
     * Shows the praise and reward bar. Once the article is liked, the praise icon is selected and
     * disabled so it cannot be pressed again. The count texts are skipped when getContext() is
     * null, but visibility and the avatar strip are still updated.
     */
    public void refreshPraiseView(Article article) {
        viewPraiseReward.setVisibility(View.VISIBLE);
        viewPraiseRewardLine.setVisibility(View.VISIBLE);
        viewPraiseRewardChart.setVisibility(View.VISIBLE);
        ivPraise.setSelected(article.isLiked());
        ivPraise.setEnabled(!article.isLiked());
        if (getContext() != null) {
            tvPraise.setText(getContext().getResources().getString(R.string.tv_detailed_praise, article.getLikeCount()));
            tvRewardNum.setText(getContext().getResources().getString(R.string.tv_detailed_reward_praise, article.getTotalRewardCount()));
        }
        List<String> phoneUrls = new ArrayList<>();
        List<User> rewardUsers =article.getRewardUsers();
        // Null users are skipped, so the strip can hold fewer avatars than the list has entries.
        // getRewardUsers must return a list, not null, because size() is called on it.
        for (int i = 0; i < rewardUsers.size(); i++) {
            User user = rewardUsers.get(i);
            if (user != null) {
                String url = StringUtils.getImgUrl(user.getAvatarUrl());
                if (TextUtils.isEmpty(url)) {
                    url = ImageUtils.getImagePath(user.getUid(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70);
                }
                phoneUrls.add(url);
            }

        }
        // The strip is cleared before adding, so avatars replace the old ones instead of piling
        // up.
        pvPhoto.clear();
        pvPhoto.addUrlList(phoneUrls);
    }


    /**
     * flag is the enabled state. true gives an enabled, unselected icon and false a disabled,
     * selected one; refreshPraiseView sets a liked article the same way.
     */
    public void setPraiseBtn(boolean flag) {
        ivPraise.setSelected(!flag);
        ivPraise.setEnabled(flag);
    }

    /**
     * Updates only the reward count and avatar strip from a PresenterUsers result. Entries are not
     * null-checked here, so every user in the list must be non-null.
     */
    public void refreshRewardView(PresenterUsers presenterUsers) {
        if (getContext() != null) {
            tvRewardNum.setText(getContext().getResources().getString(R.string.tv_detailed_reward_praise, presenterUsers.getTotalRewardCount()));
        }


        List<String> phoneUrls = new ArrayList<>();
        List<User> rewardUsers = presenterUsers.getRewardUsers();
        for (int i = 0; i < rewardUsers.size(); i++) {
            User user = rewardUsers.get(i);
            String url = StringUtils.getImgUrl(user.getAvatarUrl());
            if (TextUtils.isEmpty(url)) {
                url = ImageUtils.getImagePath(user.getUid(), user.getAvatar(), ImageUtils.ImageSize.AVATAR70);
            }
            phoneUrls.add(url);
        }

        pvPhoto.clear();
        pvPhoto.addUrlList(phoneUrls);
    }

    /**
     * Ignores its argument and renders mDetail. It stores the article as the WebView tag, then
     * loads the HTML. JSHookAop.loadData is given the same HTML and MIME type as the load.
     */
    @Override
    protected void executeOnLoadHeaderSuccess(Article data) {
        mWebView.setTag(mDetail);
        String htmlData = getWebViewBody(mDetail);
        mWebView.loadData(htmlData, "text/html; charset=UTF-8", null);
        JSHookAop.loadData(mWebView, htmlData, "text/html; charset=UTF-8", null);
    }

    /**
     * Decodes and filters UBB markup in mDetail.content, unescapes HTML once and passes the result
     * through UIHelper keyword handling. It then rewrites images for preview and collects their
     * URLs into mDetail's picture list. Emoji are replaced, the body is wrapped by HtmlFactroy,
     * article ids are replaced from data's article map, and the result is escaped. Because of the
     * picture collection, this must run before anything reads mDetail's pictures.
     */
    protected String getWebViewBody(Article data) {
        String body = UIHelper.setHtmlContentSupportKeyword(HTMLUtil.htmlUnEscapeOnce(UBBDecoder.filterUbb(UBBDecoder.decode(mDetail.content))));
        ArrayList<String> allImages = new ArrayList<>();
        body = UIHelper.setHtmlCotentSupportImagePreview(body, allImages);
        mDetail.setAllPic(allImages);
        body = HtmlFactroy.getHtmlData(EmojiHelper.replaceEmoji(getActivity(), body));
        Logger.debug("RowSRC", data.getContent());
        Logger.debug("DetailMsg", body);
        return HTMLUtil.htmlEscape(HTMLUtil.repeacArticleId(body, data.getArticleMap()));
    }

    /**
     * The vote view is built only when the article has a poll. Goods are filled next and the main
     * fields last.
     */
    @Override
    protected void displayDetai(Article data) {
        //投票
        if (mDetail.getDiscuz_poll() != null) {
            Logger.debug(TAG, "--vote--initVoteView");
            initVoteView(mDetail.getDiscuz_poll());
        }

        displayDetaiGoods(data);
        displayDetai();
    }


    /**
     * Removes any earlier vote view, so repeated vote initialisation does not stack views.
     */
    @Override
    protected void addVoteView(View view) {
        fl_vote.removeAllViews();
        fl_vote.addView(view);
    }

    /**
     * Sends the ids of the selected options, possibly an empty list, together with the article id.
     * A true result updates the vote view, caches mDetail under its id as a string and sends
     * SQContentActive. A false result calls optionVoteFailed() and shows a toast; an error result
     * goes to optionVoteFailed(error) with no toast.
     */
    @Override
    protected void sendRequestOptionVote(final VoteSelect voteSelect) {
        List<VoteOption> optionList = voteSelect.vote.optionList;
        List<Long> selectServerId = new ArrayList<>();
        for (VoteOption voteOption : optionList) {
            if (voteOption.isSelected()) selectServerId.add(Long.valueOf(voteOption.getOptionId()));
        }
        final DetailAction action = new DetailActionImpl(getActivity());
        action.h5OptionVote(new ActionCallbackListner<Boolean>() {
            @Override
            public void onSuccess(Boolean isEnabled, int totalPage) {
                if(isEnabled){
                    optionVoteView(voteSelect);
                    action.saveDataToCache("" + mDetail.getId(), mDetail);
                    onActivePoint(mDetail, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.提交投票.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                }else{
                    optionVoteFailed();
                    AppContext.showToast(R.string.tv_vote_sumit_failure);
                }
            }

            @Override
            public void onFailure(ClubError error) {
                optionVoteFailed(error);
            }
        }, mDetail.getId(), selectServerId);
    }



    /**
     * Sends the same fields as the content-view event plus active_type and active_detail. The
     * third argument fills active_type and the fourth fills active_detail.
     */
    private void onActivePoint(Article article, String contentin, String vote, String detail) {
        HashMap<String, Object> sharedParams = new HashMap<>();
        if (article.getForum() != null) {
            sharedParams.put("forum", article.getForum().getName());
        }
        sharedParams.put("content_id", String.valueOf(article.getId()));
        sharedParams.put("content_type", contentin);
        List<Product> wantoBuyProductList = article.getWantoBuyProductList();
        List<String> related_goods_id = new ArrayList<>();
        List<String> related_goods_name = new ArrayList<>();
        if (wantoBuyProductList != null && wantoBuyProductList.size() > 0) {
            for (int i = 0; i < wantoBuyProductList.size(); i++) {
                related_goods_id.add(String.valueOf(wantoBuyProductList.get(i).getId()));
                related_goods_name.add(wantoBuyProductList.get(i).getSubject());
            }
        }
        sharedParams.put("related_goods_id", related_goods_id);
        sharedParams.put("related_goods_name", related_goods_name);
        sharedParams.put("content_name", (article.getSubject()));
        if (article.getUser() != null) {
            sharedParams.put("send_person", article.getUser().getNickname());
            sharedParams.put("send_person_level", article.getUser().getGroup());
        }
        sharedParams.put("view_number", article.getReadCount());
        sharedParams.put("like_number", article.getLikeCount());
        sharedParams.put("comment_number", article.getRelyCount());
        sharedParams.put("active_type", vote);
        sharedParams.put("active_detail", detail);
        ShenCeHelper.track("SQContentActive", sharedParams);
    }


    /**
     * Returns an empty string for null; otherwise trims the body and passes it to
     * HTMLUtil.delHTMLTag.
     */
    protected String getFilterHtmlBody(String body) {
        if (body == null) {
            return "";
        }
        return HTMLUtil.delHTMLTag(body.trim());
    }
}
