/*
 * Turns club web URLs into article detail screens. subArticleId matches a set of URL prefixes and
 * extracts an id. Ids from API article URLs are tagged and opened directly, while the rest are
 * sent to IdMappingActionImpl for conversion. The conversion result comes back to this instance,
 * given to the mapper as its IdMapView, through showSwapMap, which opens the mapped id, or
 * showLoadFailMsg, which only logs. mArticleId and mContext carry the pending request from the
 * open call to that callback.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.core.idmap.impl.IdMappingActionImpl;
import com.lenovo.club.app.core.idmap.view.IdMapView;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.idmapping.IdMap;

/**
 * 检测URL根据Id跳转到对应的详情
 */
public class DetailType implements IdMapView {
    /**
     * Marks ids that need no mapping; openDetailWithArticleUrl strips it before opening.
     */
    private static final String APP_ARTICLE_ID = "APP_ARTICLE_ID:";

    /**
     * Returns null for an empty URL or an unknown prefix. Thread URLs yield the second
     * '-'-separated segment, e.g. "...thread-1234-1-1.html" gives "1234". Details, article and bbs
     * URLs yield exactly 7 characters after the prefix, or null if fewer remain. API article URLs
     * yield the leading digits of the remainder, tagged with APP_ARTICLE_ID, or null if none.
     */
    private static String subArticleId(String articleUrl) {
        String articleId = null;
        if (!TextUtils.isEmpty(articleUrl)) {
            if (articleUrl.startsWith(UrlPath.CLUB_URL_THREAD_HTTP)
                    || articleUrl.startsWith(UrlPath.CLUB_URL_THREAD_HTTPS)
                    || articleUrl.startsWith(UrlPath.CLUB_URL_COM_THREAD_HTTP)
                    || articleUrl.startsWith(UrlPath.CLUB_URL_COM_THREAD_HTTPS)) {
                articleId = articleUrl.split("-")[1];
            } else if (articleUrl.startsWith(UrlPath.CLUB_URL_DETAILS_HTTP)) {
                // For example, a remainder of "1234567.html" gives "1234567", and a remainder of
                // "12345" gives null.
                int index = UrlPath.CLUB_URL_DETAILS_HTTP.length();
                articleId = articleUrl.length() >= index + 7 ? articleUrl.substring(index, index + 7) : null;
            } else if (articleUrl.startsWith(UrlPath.CLUB_URL_DETAILS_HTTPS)) {
                int index = UrlPath.CLUB_URL_DETAILS_HTTPS.length();
                articleId = articleUrl.length() >= index + 7 ? articleUrl.substring(index, index + 7) : null;
            } else if (articleUrl.startsWith(UrlPath.CLUB_ARTICLE_HTTP_PREFIX)) {
                int index = UrlPath.CLUB_ARTICLE_HTTP_PREFIX.length();
                articleId = articleUrl.length() >= index + 7 ? articleUrl.substring(index, index + 7) : null;
            } else if (articleUrl.startsWith(UrlPath.CLUB_ARTICLE_HTTPS_PREFIX)) {
                int index = UrlPath.CLUB_ARTICLE_HTTPS_PREFIX.length();
                articleId = articleUrl.length() >= index + 7 ? articleUrl.substring(index, index + 7) : null;
            } else if (articleUrl.startsWith(UrlPath.CLUB_BBS_HTTP_PREFIX)) {
                int index = UrlPath.CLUB_BBS_HTTP_PREFIX.length();
                articleId = articleUrl.length() >= index + 7 ? articleUrl.substring(index, index + 7) : null;

            } else if (articleUrl.startsWith(UrlPath.CLUB_BBS_HTTPS_PREFIX)) {
                int index = UrlPath.CLUB_BBS_HTTPS_PREFIX.length();
                articleId = articleUrl.length() >= index + 7 ? articleUrl.substring(index, index + 7) : null;

            } else if (articleUrl.startsWith(UrlPath.CLUB_API_ARTICLE_HTTP_PREFIX)) {
                int index = UrlPath.CLUB_API_ARTICLE_HTTP_PREFIX.length();
                // The regex drops everything from the first non-digit on, so "5678?a=1" gives
                // "5678".
                String digits = articleUrl.substring(index).replaceFirst("\\D.*", "");
                articleId = digits.isEmpty() ? null : APP_ARTICLE_ID + digits;
            } else if (articleUrl.startsWith(UrlPath.CLUB_API_ARTICLE_HTTPS_PREFIX)) {
                int index = UrlPath.CLUB_API_ARTICLE_HTTPS_PREFIX.length();
                String digits = articleUrl.substring(index).replaceFirst("\\D.*", "");
                articleId = digits.isEmpty() ? null : APP_ARTICLE_ID + digits;
            }
        }

        return articleId;
    }

    public static boolean isArticleDetailUrl(String url) {
        // True when any recognised prefix yields an id, whether tagged or not.
        return !TextUtils.isEmpty(subArticleId(url));
    }

    public void openDetailWithArticleUrl(Context context, String url) {
        mContext = context;

        String articleId = subArticleId(url);
        if (!TextUtils.isEmpty(articleId)) {
            // Tagged ids open at once with no mapping request.
            if (articleId.startsWith(APP_ARTICLE_ID)) {
                openDetailWithArticle(context, articleId.substring(APP_ARTICLE_ID.length()));
            } else {
                mArticleId = articleId;
                // The callback later reads mArticleId, so it holds the id from the latest call.
                mMappingAction.idConvert(articleId, 0, 1);
            }

        }
    }

    /**
     * Same mapping path as an untagged URL, for an id already known.
     */
    public void openDetailWithOldArticleId(Context context,String articleId) {
        mContext = context;

        if (!TextUtils.isEmpty(articleId)) {
            mArticleId = articleId;
            mMappingAction.idConvert(articleId, 0, 1);
        }
    }

    private void openDetailWithArticle(Context context, String articleId) {
        mContext = context;

        Article article = new Article();
        // Only digits reach here, but a digit run too long for a long makes parseLong throw
        // NumberFormatException.
        article.setId(Long.parseLong(articleId));
        // A fixed subject is used because only the id is known at this point.
        article.setSubject("帖子详情");
        UIHelper.showPostDetail(mContext, article);
    }

    private IdMappingActionImpl mMappingAction;
    private String mArticleId;
    private Context mContext;

    public DetailType() {
        // The mapper is given this instance, so its results arrive through the IdMapView methods
        // below.
        mMappingAction = new IdMappingActionImpl(this);
    }

    @Override
    public void showLoadFailMsg(String errMsg) {
        Logger.debug(mArticleId + "error=" + errMsg);
    }

    @Override
    public void showSwapMap(IdMap idMap) {
        // Any exception, including one from parsing the mapped id, is logged, and nothing
        // opens.
        try {
            if (mContext == null || TextUtils.isEmpty(mArticleId)) return;

            if (idMap != null) {
                // The mapped id is looked up under the same old id that was sent for conversion.
                String newArticleId = idMap.idMap.get(mArticleId);

                // A missing, empty, zero or negative mapped id is only logged.
                if (TextUtils.isEmpty(newArticleId) || Long.parseLong(newArticleId) <= 0) {
                    Logger.debug(mArticleId + "不存在");
                } else {
                    Article article = new Article();
                    article.setId(Long.parseLong(newArticleId));
                    article.setSubject("帖子详情");
                    UIHelper.showPostDetail(mContext, article);
                }
            }
        } catch (Exception e) {
            Logger.debug(mArticleId + "error=" + e.getMessage());
        }
    }

}
