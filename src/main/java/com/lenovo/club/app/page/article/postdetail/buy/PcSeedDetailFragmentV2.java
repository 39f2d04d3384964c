/*
 * Renders the header of a post detail page whose body is HTML shown in a WebView, next to native
 * views for title, author, read count and comment count, and sends analytics events when the post
 * is viewed or reported. initHeaderView binds the views, prepares the WebView and fills everything
 * through displayDetail. It then registers a download-complete receiver built on the WebView.
 * showDetail and updateHeaderCommentAmount reuse the bound fields, so they depend on
 * initHeaderView having run. The lifecycle overrides pause and resume the WebView, and onDestroy
 * tears it down and unregisters the receiver.
 */
package com.lenovo.club.app.page.article.postdetail.buy;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.postdetail.helper.DownLoadCompleteReceiver;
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
import com.lenovo.club.app.widget.dialog.ReportDialog;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Product;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PcSeedDetailFragmentV2 extends AbsSeedDetailFragmentV2 {
    private WebView mWebView;
    private DownLoadCompleteReceiver completeReceiver;
    private SuperTextView tvDetailTitle;
    private AvatarView ivDetailFace;
    private SuperTextView tvDetailUserName;
    private TextView tvDetailUserTime;
    private TextView tvReport;
    private ComeFromTextView tvDetailFromClient;
    private TextView tvDetailReadCount;
    private TextView tvCommentAmount;

    /**
     * Binds the header views, including the WebView, and sends report-button clicks to this
     * fragment's onClick; the display methods dereference these fields without null checks.
     */
    private void init(View v) {
        mWebView = v.findViewById(R.id.webview);
        tvDetailTitle = v.findViewById(R.id.tv_detail_title);
        ivDetailFace = v.findViewById(R.id.iv_detail_face);
        tvDetailUserName = v.findViewById(R.id.tv_detail_user_name);
        tvReport = v.findViewById(R.id.tv_report);
        tvReport.setOnClickListener(this);
        tvDetailUserTime = v.findViewById(R.id.tv_detail_user_time);
        tvDetailFromClient = v.findViewById(R.id.tv_detail_from_client);
        tvDetailReadCount = v.findViewById(R.id.tv_detail_read_count);
        tvCommentAmount = v.findViewById(R.id.tv_comment_amount);
        /**
         * 阅读数Drawable
         */
        Drawable drawableReadCount = getResources().getDrawable(R.drawable.club_ic_read_count);
        // setCompoundDrawables uses the drawable's bounds rather than its intrinsic size, so
        // without these bounds the read-count icon would have no size; here it becomes a square of
        // the space_12 dimension.
        drawableReadCount.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_12), getResources()
                .getDimensionPixelOffset(R.dimen.space_12));
        tvDetailReadCount.setCompoundDrawables(drawableReadCount, null, null, null);
    }

    /**
     * The WebView is configured before displayDetail loads content, so its settings apply from the
     * first page on. The receiver listens for DownloadManager's completion broadcast on the
     * context and holds the WebView; each registration is matched by the unregister in onDestroy.
     */
    private void initHeaderData() {
        UIHelper.initWebView(getActivity(), mWebView);
        displayDetail(mArticle);

        completeReceiver = new DownLoadCompleteReceiver(mWebView);
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        getContext().registerReceiver(completeReceiver, filter);
    }

    @Override
    protected void initHeaderView(View v) {
        init(v);
        initHeaderData();
    }

    @Override
    protected void updateHeaderCommentAmount(int total) {
        // Uses the same format string and number conversion as displayDetail, so later counts look
        // the same as the initial one.
        tvCommentAmount.setText(String.format(getString(R.string.tv_comment_amount), StringUtils.int2WanStr(total)));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles its own clicks first. The report branch passes the dialog a type
        // value and the whole article, then tracks the action with content type 种草, while the view
        // event in displayDetail uses 帖子.
        if (v.getId() == R.id.tv_report) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA_KEY_TYPY", 1);
            bundle.putSerializable("DATA_KEY_ARTICLE", mArticle);
            new ReportDialog(getActivity(), bundle).show();
            onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.种草.name(), PropertyID.VALUE_ACTIVE_TYPE.举报.name(),
                    PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
        }
        // Runs for every click that reaches this method, not only for the report button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mWebView is assigned only in init, so this check covers lifecycle calls that come before
        // the header is built.
        if (mWebView != null) {
            mWebView.onResume();
            // resumeTimers and pauseTimers act on every WebView in the process, not just this one.
            mWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent before it is stopped and cleared, so the
            // view tree no longer holds it when destroy runs.
            ViewParent viewParent = mWebView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            // destroy is wrapped so that a failure in it still lets the receiver be unregistered
            // and super.onDestroy run.
            try {
                mWebView.destroy();
            } catch (Throwable ignored) {
            }
        }
        // getContext can be null once the fragment is detached; in that case the unregister is
        // skipped.
        if (completeReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(completeReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void showDetail(Article article) {
        displayDetail(article);
    }

    @Override
    protected int getDetailLayoutResource() {
        return R.layout.layout_pc_seed_detail;
    }

    /**
     * Writes the article into the native views, loads its body into the WebView, and tracks one
     * SQContentView event per call, including forum when present. A null article returns before
     * anything is touched or sent.
     */
    private void displayDetail(Article article) {
        if (null == article) {
            return;
        }
        tvDetailTitle.setText(Html.fromHtml(HTMLUtil.htmlUnEscapeOnce(article.getSubject())));
        // The same unescaped subject is set as spanned text and then passed to
        // mxlineInsertImageCenter with the digest and hot flags.
        tvDetailTitle.mxlineInsertImageCenter(Html.fromHtml(HTMLUtil.htmlUnEscapeOnce(article.getSubject())), article.isDigest(), article.isHot());
        tvDetailReadCount.setText(StringUtils.int2WanStr(article.getReadCount()));
        HashMap<String, Object> properties = new HashMap<>();
        if (article.getForum() != null) {
            properties.put("forum", article.getForum().getName());
        }
        properties.put("content_id", String.valueOf(article.getId()));
        properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
        List<Product> relatedGoods = article.getWantoBuyProductList();
        // 相关商品
        List<String> rgIds = new ArrayList<>();
        List<String> rgNames = new ArrayList<>();
        // The ids and names lists stay parallel: products with ids 5 and 9 give related_goods_id
        // ["5","9"], with their names in the same order.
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

        // Author time, device, name and avatar are written only when there is a user. For the
        // avatar, a non-empty custom URL wins; otherwise the path is built from the author id and
        // avatar at AVATAR70 size.
        if (null != article.getUser()) {
            tvDetailUserTime.setText(StringUtils.friendlyTime1(StringUtils.getDateString(article.getCreateAt())));
            String deviceName = article.getDeviceShowName();
            tvDetailFromClient.setClickableText(deviceName, article.getDeviceUrl(), R.color.come_from_device_clickable,
                    1);
            tvDetailUserName.setText(article.getUser().getNickname());
            tvDetailUserName.vTypeTextImageWithOther(shortUserName(article.getUser().getNickname()),
                    article.getUser().getvType(), article.getUser().getGroup());
            String customAvatarUrl = StringUtils.getImgUrl(article.getUser().getAvatarUrl());
            String url = TextUtils.isEmpty(customAvatarUrl) ? ImageUtils.getImagePath(article.getAuthorId(),
                    article.getUser().getAvatar(), ImageUtils.ImageSize.AVATAR70) : customAvatarUrl;
            ivDetailFace.setUserInfo(article.getAuthorId(), article.getUser().getNickname(),
                    article.getUser().getAvatar());
            ivDetailFace.setAvatarUrl(url);
        }
        tvCommentAmount.setText(String.format(getString(R.string.tv_comment_amount),
                StringUtils.int2WanStr(article.getRelyCount())));
        // The current article is attached as the WebView's tag before new content loads, replacing
        // the article from any earlier call.
        mWebView.setTag(article);
        String webViewBody = getWebViewBody(article);
        // The page is loaded as inline data, with UTF-8 declared in the MIME type and no separate
        // encoding argument; the same arguments are then handed to JSHookAop.loadData.
        mWebView.loadData(webViewBody, "text/html; charset=UTF-8", null);
        JSHookAop.loadData(mWebView, webViewBody, "text/html; charset=UTF-8", null);
    }

    /**
     * Turns article.content into the final page. The raw text is UBB-decoded, leftover UBB is
     * filtered out, and the result is HTML-unescaped once. It is then given keyword and
     * image-preview handling and emoji replacement, and wrapped by HtmlFactroy.getHtmlData.
     * Finally article ids are replaced using getArticleMap and the whole page is HTML-escaped. As
     * a side effect, the list passed to setHtmlCotentSupportImagePreview is stored on the article
     * through setAllPic, so each call changes the article.
     */
    protected String getWebViewBody(Article article) {
        String keywordContent = UIHelper.setHtmlContentSupportKeyword(
                HTMLUtil.htmlUnEscapeOnce(UBBDecoder.filterUbb(UBBDecoder.decode(article.content))));
        ArrayList<String> lst = new ArrayList<String>();
        // 针对文章里面的图片，采用WebView图片预览进行展示。
        String previewContent = UIHelper.setHtmlCotentSupportImagePreview(keywordContent, lst);
        article.setAllPic(lst);
        String content = HtmlFactroy.getHtmlData(EmojiHelper.replaceEmoji(getActivity(), previewContent));
        // Logs the raw content and the built page at debug level, before the id replacement and
        // escaping.
        Logger.debug("RowSRC", article.getContent());
        Logger.debug("DetailMsg", content);
        return HTMLUtil.htmlEscape(HTMLUtil.repeacArticleId(content, article.getArticleMap()));
    }

    /**
     * Builds the SQContentActive property map from the article plus the given type, action and
     * detail strings. forum and sender fields are added only when present; the goods lists are
     * always added, possibly empty. The parameter shadows the field and must not be null.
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
}
