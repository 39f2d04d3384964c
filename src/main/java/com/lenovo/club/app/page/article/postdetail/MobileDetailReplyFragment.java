/*
 * Fills the header of a post-detail reply list with the article held in mDetail. The header shows
 * the title, counts, author, the decoded body, an image grid, and optional vote and goods panels.
 * initHeaderView inflates the layout and binds its widgets to fields from the base class.
 * onViewCreated then fills them, and the overridden displayDetai(Article) adds the vote and goods
 * sections before running the same fill. Each fill also sends a content-view analytics event. Vote
 * submission posts the ids of the selected options; on success it updates the vote view and caches
 * the article.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.VoteSelect;
import com.lenovo.club.app.core.article.DetailAction;
import com.lenovo.club.app.core.article.impl.DetailActionImpl;
import com.lenovo.club.app.page.article.postdetail.adapter.ReplyImgAdapter;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UBBDecoder;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.ComeFromTextView;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.MyLinkMovementMethod;
import com.lenovo.club.app.widget.MyURLSpan;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Product;
import com.lenovo.club.vote.VoteOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能： 手机详情页
 */
public class MobileDetailReplyFragment extends BaseDetailReplyListFragment {

    /**
     * Header widgets are assigned in initHeader; displayDetai uses them without null checks, so
     * the header must be inflated before any fill runs.
     */
    TweetTextView tvDetailDesc;
    MyGridView hlvImgListview;
    /**
     * 投票 容器
     */
    FrameLayout fl_vote;

    /**
     * The base class runs first, then the header is filled from mDetail, which is read unchecked
     * and so must already be set.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        displayDetai();
    }

    @Override
    protected View initHeaderView() {
        // The comment count comes from the launching intent and falls back to 0 when the extra is
        // absent.
        mCommentCount = getActivity().getIntent().getIntExtra("comment_count", 0);
        // With a null parent, the layout params of the XML root are not applied; the list attaches
        // the returned view later.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_detail_for_app, null);
        initHeader(header);
        return header;
    }

    private void initHeader(View headerview) {
        tvFroum = (TextView) headerview.findViewById(R.id.tv_froum);
        tvDetailTitle = (SuperTextView) headerview.findViewById(R.id.tv_detail_title);

        ivDetailFace = (AvatarView) headerview.findViewById(R.id.iv_detail_face);
        tvDetailUserName = (SuperTextView) headerview.findViewById(R.id.tv_detail_user_name);
        tvReport = (TextView) headerview.findViewById(R.id.tv_report);
        tvDetailUserTime = (TextView) headerview.findViewById(R.id.tv_detail_user_time);
        tvDetailFromClient = (ComeFromTextView) headerview.findViewById(R.id.tv_detail_from_client);
        tvDetailCommentCount = (TextView) headerview.findViewById(R.id.tv_detail_comment_count);
        tvDetailReadCount = (TextView) headerview.findViewById(R.id.tv_detail_read_count);
        tvDetailDesc = (TweetTextView) headerview.findViewById(R.id.tv_detail_desc);
        hlvImgListview = (MyGridView) headerview.findViewById(R.id.hlv_img_listview);
        fl_vote = (FrameLayout) headerview.findViewById(R.id.fl_vote);
        ViewFlGoods = headerview.findViewById(R.id.fl_goods_view);
        ivGoodsSrc = (ImageView) headerview.findViewById(R.id.ivGoodsSrc);
        tvGoodsTitle = (TextView) headerview.findViewById(R.id.tvGoodsTitle);
        tvGoodsDesc = (TextView) headerview.findViewById(R.id.tvGoodsDesc);
        tvGoodsPrice = (TextView) headerview.findViewById(R.id.tvGoodsPrice);
        tvPay = (TextView) headerview.findViewById(R.id.tvPay);

        // Links in the body are handled by MyLinkMovementMethod, and the view is kept
        // non-focusable and non-long-clickable so it does not take focus or long presses inside
        // the list.
        tvDetailDesc.setMovementMethod(MyLinkMovementMethod.getInstance());
        tvDetailDesc.setFocusable(false);
        tvDetailDesc.setDispatchToParent(true);
        tvDetailDesc.setLongClickable(false);

        // setCompoundDrawables does not size the icon itself, so the bounds are set to a space_12
        // square before the icon is placed right of the read count.
        Drawable rc = getResources().getDrawable(R.drawable.club_ic_read_count);
        rc.setBounds(0, 0,
                getResources().getDimensionPixelOffset(R.dimen.space_12),
                getResources().getDimensionPixelOffset(R.dimen.space_12));
        tvDetailReadCount.setCompoundDrawables(null, null, rc, null);
        Drawable rc2 = getResources().getDrawable(R.drawable.club_ic_reply_count);
        rc2.setBounds(0, 0,
                getResources().getDimensionPixelOffset(R.dimen.space_12),
                getResources().getDimensionPixelOffset(R.dimen.space_12));
        tvDetailCommentCount.setCompoundDrawables(null, null, rc2, null);

    }

    /*帖子头部信息*/
    private void displayDetai() {
        tvDetailTitle.setText(Html.fromHtml(HTMLUtil.htmlUnEscapeOnce(mDetail.getSubject())));
        tvDetailTitle.mxlineInsertImageCenter(Html.fromHtml(HTMLUtil.htmlUnEscapeOnce(mDetail.getSubject())),
                mDetail.isDigest(),
                mDetail.isHot());
        // String concatenation turns each count into text, because a bare int passed to setText
        // would be read as a string resource id.
        tvDetailReadCount.setText(mDetail.getReadCount() + ""); //阅读量
        tvDetailCommentCount.setText(mDetail.getRelyCount() + ""); //评论量
        // The creation timestamp is first formatted as a date string, then turned into a relative
        // time.
        tvDetailUserTime.setText(StringUtils.friendlyTime1(StringUtils.getDateString(mDetail.getCreateAt()))); //发表时间
        String deviceShowName = mDetail.getDeviceShowName();
        tvDetailFromClient.setClickableText(deviceShowName, mDetail.getDeviceUrl(),
                R.color.come_from_device_clickable,
                1);
        // Without a user, the name, avatar and sender analytics keys are all skipped.
        if (mDetail.getUser() != null) {
            tvDetailUserName.vTypeTextImageWithOther(shortUserName(mDetail.getUser().getNickname()),
                    mDetail.getUser().getvType(), mDetail.getUser().getGroup());
        }

        //用户信息
        if (mDetail.getUser() != null) {
            String avatarUrl = StringUtils.getImgUrl(mDetail.getUser().getAvatarUrl());
            // TextUtils.isEmpty covers both null and empty, so in either case the avatar path is
            // built from the author id and avatar field at AVATAR70 size.
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = ImageUtils.getImagePath(mDetail.getAuthorId(),
                        mDetail.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70);
            }
            ivDetailFace.setUserInfo(mDetail.getAuthorId(), mDetail.getUser().getNickname(), mDetail.getUser().getAvatar());
            ivDetailFace.setAvatarUrl(avatarUrl);
        }

        // 内容展示
        String html = "<span>" + UBBDecoder.filterUbb(UBBDecoder.decode(HTMLUtil.htmlUnEscapeOnce(mDetail.getContent()))) + "</span>";
        // The content is unescaped once, UBB-decoded and filtered, and wrapped in a span element
        // before being parsed into styled text.
        Spanned span = Html.fromHtml(html);
        tvDetailDesc.setText(span);
        // This runs after setText, so the link parsing works on the text already shown in the
        // view.
        MyURLSpan.parseLinkText(tvDetailDesc, span);

        //神策数据（帖子浏览量）
        Map<String, Object> properties = new HashMap<String, Object>();
        // Only the forum key is conditional on the forum; the id, type and counts are always sent.
        if (mDetail.getForum() != null) {
            properties.put("forum", mDetail.getForum().getName());
        }
        properties.put("content_id", String.valueOf(mDetail.getId()));
        properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
        //添加帖子相关的商品的id和名称

        List<Product> pList = mDetail.getWantoBuyProductList();
        // The id and name lists stay index-aligned; products with ids 5 and 9 give ["5","9"] and
        // their subjects in the same order, and no products gives two empty lists.
        List<String> resultGoodId = new ArrayList<>();
        List<String> resultGoodName = new ArrayList<>();
        if (pList != null && pList.size() > 0) {
            for (int i = 0; i < pList.size(); i++) {
                resultGoodId.add(String.valueOf(pList.get(i).getId()));
                resultGoodName.add(pList.get(i).getSubject());
            }
        }
        properties.put("related_goods_id", resultGoodId);
        properties.put("related_goods_name", resultGoodName);
        properties.put("content_name", mDetail.getSubject());
        if (mDetail.getUser() != null) {
            properties.put("send_person", mDetail.getUser().getNickname());
            properties.put("send_person_level", mDetail.getUser().getGroup());
        }
        properties.put("view_number", mDetail.getReadCount());
        properties.put("like_number", mDetail.getLikeCount());
        properties.put("comment_number", mDetail.getRelyCount());
        // Every call to displayDetai sends this event, so it can fire more than once for the same
        // screen.
        ShenCeHelper.track("SQContentView", properties);

        // The grid is shown even when the article has no picture ids; the adapter receives
        // whatever getPicIds returns.
        hlvImgListview.setVisibility(View.VISIBLE);
        hlvImgListview.setAdapter(new ReplyImgAdapter(getActivity(), mDetail.getPicIds()));
    }

    /**
     * The parameter shadows the field. The vote check reads the field, the goods section uses the
     * parameter, and the no-argument fill reads the field again.
     */
    @Override protected void displayDetai(Article mDetail) {
        if (this.mDetail.getVote() != null) {
            initVoteView(this.mDetail.getVote());
        }

        displayDetaiGoods(mDetail);
        displayDetai();
    }

    @Override protected void addVoteView(View voteParserView) {
        // Old children are removed first, so a re-parsed vote view replaces the previous one
        // instead of stacking under it.
        fl_vote.removeAllViews();
        fl_vote.addView(voteParserView);
    }

    @Override protected void executeOnLoadHeaderSuccess(Article article) {

    }

    @Override protected void sendRequestOptionVote(final VoteSelect voteSelect) {
        List<VoteOption> optionList1 = voteSelect.vote.optionList;
        final List<Long> optionIdsMobile = new ArrayList<>();

        // Only selected options are collected; with options 11 (selected), 12, and 13 (selected),
        // the request carries [11, 13].
        for (VoteOption bean : optionList1) {
            if (bean.isSelected()) {
                optionIdsMobile.add(Long.valueOf(bean.getOptionId()));
            }
        }

        // A new action is created per submission and captured by the callback, so the same
        // instance performs the cache write.
        final DetailAction action = new DetailActionImpl(getActivity());
        action.optionVote(new ActionCallbackListner<Boolean>() {
            @Override public void onSuccess(Boolean data, int ret_code) {
                // A false result is reported as a failed vote with a toast, while the vote view
                // stays unchanged.
                if (data) {
                    optionVoteView(voteSelect);
                    // The article is cached under its id as text, after the vote view has been
                    // updated.
                    action.saveDataToCache(mDetail.getId() + "", mDetail);
                } else {
                    optionVoteFailed();
                    AppContext.showToast(R.string.tv_vote_sumit_failure);
                }
            }

            @Override public void onFailure(ClubError e) {
                // Request errors go to the error overload, which receives the ClubError, and this
                // path shows no toast.
                optionVoteFailed(e);
            }
        }, mDetail.getId(), optionIdsMobile);
    }
}
