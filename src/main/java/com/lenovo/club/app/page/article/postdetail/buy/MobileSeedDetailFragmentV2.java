/*
 * Renders the header of a post detail page from an Article using native text views and an image
 * grid, and sends analytics events when the post is viewed or reported. initHeaderView binds the
 * views and then fills them through displayDetail using the shared mArticle. showDetail and
 * updateHeaderCommentAmount later write to the same fields, so they depend on initHeaderView
 * having run first. Each displayDetail call tracks an SQContentView event. The report button opens
 * ReportDialog and tracks an SQContentActive event through onActivePoint.
 */
package com.lenovo.club.app.page.article.postdetail.buy;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.postdetail.adapter.ReplyImgAdapter;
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
import com.lenovo.club.app.widget.dialog.ReportDialog;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Product;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MobileSeedDetailFragmentV2 extends AbsSeedDetailFragmentV2 {
    private SuperTextView tvDetailTitle;
    private AvatarView ivDetailFace;
    private SuperTextView tvDetailUserName;
    private TextView tvDetailUserTime;
    private TextView tvReport;
    private ComeFromTextView tvDetailFromClient;
    private TextView tvDetailReadCount;
    private MyGridView hlvImgListview;
    private TweetTextView tvDetailDesc;
    private TextView tvCommentAmount;

    /**
     * Looks up every header view in the given root and sends report-button clicks to this
     * fragment's onClick; it must run before any display method, because those dereference these
     * fields without null checks.
     */
    private void init(View v) {
        tvDetailTitle = v.findViewById(R.id.tv_detail_title);
        ivDetailFace = v.findViewById(R.id.iv_detail_face);
        tvDetailUserName = v.findViewById(R.id.tv_detail_user_name);
        tvReport = v.findViewById(R.id.tv_report);
        tvReport.setOnClickListener(this);
        tvDetailUserTime = v.findViewById(R.id.tv_detail_user_time);
        tvDetailFromClient = v.findViewById(R.id.tv_detail_from_client);
        tvDetailReadCount = v.findViewById(R.id.tv_detail_read_count);
        tvDetailDesc = v.findViewById(R.id.tv_detail_desc);
        hlvImgListview = v.findViewById(R.id.hlv_img_listview);
        tvCommentAmount = v.findViewById(R.id.tv_comment_amount);
        /**
         * 阅读数Drawable
         */
        Drawable drawableReadCount = getResources().getDrawable(R.drawable.club_ic_read_count);
        // setCompoundDrawables draws the drawable at its own bounds rather than its intrinsic
        // size, so the icon needs these bounds to have any size at all; here it becomes a square
        // of the space_12 dimension.
        drawableReadCount.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_12), getResources()
                .getDimensionPixelOffset(R.dimen.space_12));
        tvDetailReadCount.setCompoundDrawables(drawableReadCount, null, null, null);
    }

    /**
     * Fills the views from mArticle, then gives the description a link movement method so the URL
     * spans set by displayDetail react to taps, while focus and long-click are turned off.
     */
    private void initHeaderData() {
        displayDetail(mArticle);
        tvDetailDesc.setMovementMethod(new MyLinkMovementMethod().getInstance());
        tvDetailDesc.setFocusable(false);
        tvDetailDesc.setDispatchToParent(true);
        tvDetailDesc.setLongClickable(false);
    }

    @Override
    protected void initHeaderView(View v) {
        init(v);
        initHeaderData();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; the report branch below only adds to that.
        super.onClick(v);
        if (v.getId() == R.id.tv_report) {
            Bundle bundle = new Bundle();
            // The dialog receives a type value under DATA_KEY_TYPY and the whole article, which is
            // put in as a Serializable.
            bundle.putSerializable("DATA_KEY_TYPY", 1);
            bundle.putSerializable("DATA_KEY_ARTICLE", mArticle);
            new ReportDialog(getActivity(), bundle).show();
            // Tracks the report action with content type 种草, while the view event in displayDetail
            // uses 帖子.
            onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.种草.name(), PropertyID.VALUE_ACTIVE_TYPE.举报.name(),
                    PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
        }
        // Runs for every click that reaches this method, not only for the report button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the SQContentActive property map from the article plus the given type, action and
     * detail strings. forum, send_person and send_person_level are added only when those objects
     * exist; the goods lists are always added, and are empty when the article has no products. The
     * parameter shadows the field and must not be null.
     */
    private void onActivePoint(Article mArticle, String contentType, String activeType, String activeDetail) {
        //神策统计
        HashMap<String, Object> properties = new HashMap<>();
        if (mArticle.getForum() != null) {
            properties.put("forum", mArticle.getForum().getName());
        }
        properties.put("content_id", String.valueOf(mArticle.getId()));
        properties.put("content_type", contentType);
        List<Product> relatedGoods = mArticle.getWantoBuyProductList();
        // 相关商品
        List<String> rgIds = new ArrayList<>();
        List<String> rgNames = new ArrayList<>();
        // Ids and names are appended at the same index, so the two lists stay parallel: products
        // with ids 5 and 9 give related_goods_id ["5","9"], with their names in the same order.
        if (relatedGoods != null && relatedGoods.size() > 0) {
            for (int i = 0; i < relatedGoods.size(); i++) {
                // 商品ID
                rgIds.add(String.valueOf(relatedGoods.get(i).getId()));
                // 商品名称
                rgNames.add(relatedGoods.get(i).getSubject());
            }
        }
        properties.put("related_goods_id", rgIds);
        properties.put("related_goods_name", rgNames);
        // 内容标题
        properties.put("content_name", mArticle.getSubject());
        // 发送人
        if (mArticle.getUser() != null) {
            properties.put("send_person", mArticle.getUser().getNickname());
            // 发送人等级
            properties.put("send_person_level", mArticle.getUser().getGroup());
        }
        // 浏览数
        properties.put("view_number", mArticle.getReadCount());
        // 点赞数
        properties.put("like_number", mArticle.getLikeCount());
        // 评论数
        properties.put("comment_number", mArticle.getRelyCount());
        properties.put("active_type", activeType);
        properties.put("active_detail", activeDetail);
        // 主动点击"举报"按钮，activeType=举报，activeDetail=内容互动
        ShenCeHelper.track("SQContentActive", properties);
    }

    /**
     * Writes the article into the header views and tracks one SQContentView event per call, so
     * every showDetail refresh counts as another view. A null article returns before any view is
     * touched or any event is sent. Unlike onActivePoint, this map carries no forum entry.
     */
    private void displayDetail(Article article) {
        if (null == article) {
            return;
        }
        tvDetailTitle.setText(Html.fromHtml(HTMLUtil.htmlUnEscapeOnce(article.getSubject())));
        // The title is first set as plain spanned text and then passed again, with the same
        // unescaped subject, to mxlineInsertImageCenter along with the digest and hot flags.
        tvDetailTitle.mxlineInsertImageCenter(Html.fromHtml(HTMLUtil.htmlUnEscapeOnce(article.getSubject())), article.isDigest(), article.isHot());
        tvDetailReadCount.setText(StringUtils.int2WanStr(article.getReadCount()));

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("content_id", String.valueOf(article.getId()));
        properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
        List<Product> relatedGoods = article.getWantoBuyProductList();
        // 相关商品
        List<String> rgIds = new ArrayList<>();
        List<String> rgNames = new ArrayList<>();
        if (relatedGoods != null && relatedGoods.size() > 0) {
            for (int i = 0; i < relatedGoods.size(); i++) {
                // 商品ID
                rgIds.add(String.valueOf(relatedGoods.get(i).getId()));
                // 商品名称
                rgNames.add(relatedGoods.get(i).getSubject());
            }
        }
        properties.put("related_goods_id", rgIds);
        properties.put("related_goods_name", rgNames);
        // 内容标题
        properties.put("content_name", article.getSubject());
        // 发送人
        if (article.getUser() != null) {
            properties.put("send_person", article.getUser().getNickname());
            // 发送人等级
            properties.put("send_person_level", article.getUser().getGroup());
        }
        // 浏览数
        properties.put("view_number", article.getReadCount());
        // 点赞数
        properties.put("like_number", article.getLikeCount());
        // 评论数
        properties.put("comment_number", article.getRelyCount());
        ShenCeHelper.track("SQContentView", properties);

        String sourceContent = article.getContent();
        // Author time, device, name and avatar are written only when the article has a user;
        // otherwise those views keep whatever they showed before.
        if (null != article.getUser()) {
            tvDetailUserTime.setText(StringUtils.friendlyTime1(StringUtils.getDateString(article.getCreateAt())));
            String deviceName = article.getDeviceShowName();
            tvDetailFromClient.setClickableText(deviceName, article.getDeviceUrl(), R.color.come_from_device_clickable,
                    1);
            tvDetailUserName.setText(article.getUser().getNickname());
            tvDetailUserName.vTypeTextImageWithOther(shortUserName(article.getUser().getNickname()),
                    article.getUser().getvType(), article.getUser().getGroup());
            String customAvatarUrl = StringUtils.getImgUrl(article.getUser().getAvatarUrl());
            // A non-empty custom avatar URL wins; when getImgUrl yields null or "", the path is
            // built from the author id and avatar at AVATAR70 size.
            String url = TextUtils.isEmpty(customAvatarUrl) ? ImageUtils.getImagePath(article.getAuthorId(),
                    article.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70) : customAvatarUrl;
            ivDetailFace.setUserInfo(article.getAuthorId(), article.getUser().getNickname(),
                    article.getUser().getAvatar());
            ivDetailFace.setAvatarUrl(url);
        }
        tvCommentAmount.setText(String.format(getString(R.string.tv_comment_amount),
                StringUtils.int2WanStr(article.getRelyCount())));
        // The body is HTML-unescaped once and UBB-decoded, then any remaining UBB is filtered out,
        // before Html.fromHtml turns it into spans.
        String content = UBBDecoder.decode(HTMLUtil.htmlUnEscapeOnce(sourceContent));
        content = UBBDecoder.filterUbb(content);
        Spanned sp = Html.fromHtml("<span>" + content + "</span>");
        tvDetailDesc.setText(sp);
        // 针对文章里可以直接跳转的url取链接
        MyURLSpan.parseLinkText(tvDetailDesc, sp);
        hlvImgListview.setVisibility(View.VISIBLE);
        // Each call creates a new adapter from the article's picture ids, so a refresh replaces
        // the previous grid contents.
        hlvImgListview.setAdapter(new ReplyImgAdapter(getActivity(), article.getPicIds()));

    }

    @Override
    protected int getDetailLayoutResource() {
        return R.layout.layout_mobile_seed_detail;
    }

    @Override
    protected void showDetail(Article article) {
        displayDetail(article);
    }

    @Override
    protected void updateHeaderCommentAmount(int total) {
        // Uses the same format string and number conversion as displayDetail, so a count pushed in
        // later looks the same as the initial one.
        tvCommentAmount.setText(String.format(getString(R.string.tv_comment_amount), StringUtils.int2WanStr(total)));
    }
}
