/*
 * Serves the article detail actions: loading an article and its replies, adding and removing
 * favorites, deleting the article and casting votes, each through a service class and the caller's
 * listener. Only articleShow uses the file cache. It may answer from the cache first, then always
 * requests fresh data, and stores the fresh article under the key when a cache key is given. Every
 * other method returns without doing anything when the listener is null. saveDataToCache sets the
 * cache manager to a CacheFile before delegating, so writes through it go to the file cache.
 */
package com.lenovo.club.app.core.article.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.article.DetailAction;
import com.lenovo.club.app.core.cache.CacheFile;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.ArticleDetail;
import com.lenovo.club.app.service.article.DeleteArticle;
import com.lenovo.club.app.service.favorite.AsyncFavoriteAdd;
import com.lenovo.club.app.service.favorite.AsyncFavoriteDel;
import com.lenovo.club.app.service.reply.LoadReplyList;
import com.lenovo.club.app.service.reply.LoadReplyListByPage;
import com.lenovo.club.app.service.vote.H5OptionVote;
import com.lenovo.club.app.service.vote.OptionVote;
import com.lenovo.club.article.Article;
import com.lenovo.club.favorite.Favorite;
import com.lenovo.club.reply.Replys;

import java.util.List;

public class DetailActionImpl extends BaseActionImpl implements DetailAction {

    public DetailActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {

    }

    @Override
    public void articleShow(final ActionCallbackListner<Article> resultListner, int uid, long aid, boolean readAsCache, final String cacheKey) {
        // An article id of 0 ends the call with no request and no callback.
        if (aid == 0) {
            return;
        }
        // The cache is read only when readAsCache is false and a key exists. A hit is delivered
        // with action 0 and the method carries on, so the listener can get onSuccess twice: first
        // the cached article, then the fresh one.
        if (!readAsCache && !TextUtils.isEmpty(cacheKey)) {
            cacheManager.setCache(new CacheFile());
            Article cacheObject = cacheManager.getDataFromCache(mContext, cacheKey, Article.class);
            if (cacheObject != null) {
                resultListner.onSuccess(cacheObject, 0);
            }
        }
        // When a key is given, the listener is wrapped so the fresh article is passed on first and
        // then written to the cache. Without a key, the caller's listener gets the result
        // directly.
        ActionCallbackListner<Article> targetLisner = !TextUtils.isEmpty(cacheKey) ? new ActionCallbackListner<Article>() {
            public void onSuccess(Article data, int type) {
                resultListner.onSuccess(data, type);
                getCacheManager().setCache(new CacheFile());
                saveDataToCache(cacheKey, data);
            }

            public void onFailure(ClubError error) {
                resultListner.onFailure(error);
            }
        } : resultListner;
        // The service takes aid before uid, the reverse of this method's parameters.
        new ArticleDetail().articleShow(aid, uid, targetLisner);
    }

    @Override
    public void replyList(int pageIndex, long articleIdL, long replyIdL, long replyId3, int pageSize, boolean buttonAsCache, String cacheKey, ActionCallbackListner<Replys> resultListner) {
        if (resultListner == null) {
            return;
        }
        // pageSize goes to the LoadReplyList constructor, not to getReplyList, and the three ids
        // follow pageIndex in the order given.
        new LoadReplyList(pageSize).getReplyList(pageIndex, articleIdL, replyIdL, replyId3, resultListner);
    }

    @Override
    public void replyListByPage(long articleIdL, int pageIndex, int pageSize, int position, String url, ActionCallbackListner<Replys> resultListner, int replyType) {
        if (resultListner == null) {
            return;
        }
        // The parameters are set by buildRequestparams first, then the request runs with the
        // listener.
        new LoadReplyListByPage().buildRequestparams(articleIdL, pageIndex, pageSize, position, replyType).executRequest(resultListner);
    }

    @Override
    public void addFavorite(long articleIdL, ActionCallbackListner<Favorite> resultListner) {
        if (resultListner == null) {
            return;
        }
        new AsyncFavoriteAdd().executRequest(resultListner, articleIdL);
    }

    @Override
    public void delFavorite(long fid, ActionCallbackListner<Boolean> resultListner) {
        if (resultListner == null) {
            return;
        }
        // Removal is keyed by the favorite id fid, not by an article id.
        new AsyncFavoriteDel().executRequest(resultListner, fid);
    }

    @Override
    public void delArticle(ActionCallbackListner<Boolean> resultListner, long articleIdL) {
        if (resultListner == null) {
            return;
        }
        new DeleteArticle(0).deletePost(resultListner, articleIdL);
    }

    @Override
    public void optionVote(ActionCallbackListner<Boolean> resultListner, long id, List<Long> ids) {
        if (resultListner == null) {
            return;
        }
        // id and the list of chosen option ids go to OptionVote as they are, and an empty list is
        // not rejected here.
        new OptionVote(0).optionVote(resultListner, id, ids);
    }

    @Override
    public void h5OptionVote(ActionCallbackListner<Boolean> resultListner, long postId, List<Long> voteIds) {
        if (resultListner == null) {
            return;
        }
        // This takes the same shape as optionVote but goes through H5OptionVote, keyed by postId.
        new H5OptionVote(0).h5OptionVote(resultListner, postId, voteIds);
    }

    @Override
    public void saveDataToCache(String cacheKey, Object data) {
        // Setting the file cache here means callers such as the wrapped listener in articleShow
        // write to the file cache, whatever backend was set before.
        getCacheManager().setCache(new CacheFile());
        super.saveDataToCache(cacheKey, data);
    }
}
