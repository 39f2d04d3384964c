/*
 * Loads a page of articles for one forum, from the cache when allowed and otherwise from the
 * network. getArticleList answers from the cache and stops on a hit. On a miss it wraps the
 * caller's listener so that a successful response is passed on and then stored under the same
 * cache key. It then starts a LoadArticleList request with the paging values.
 */
package com.lenovo.club.app.core.article.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.article.PostAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.LoadArticleList;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.article.Articles;

public class PostActionImpl extends BaseActionImpl implements PostAction {


    public PostActionImpl(Context mContext) {
        super(mContext);
    }

    @Override
    protected void initBasicInfo() {
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo",getClass().getSimpleName());
    }

    @Override
    public void getArticleList(final ActionCallbackListner<Articles> resultListner, final int page,final int forumId, final long cd,
                               final long offset, final int pageSize, boolean fronceRefresh, boolean ignoreCache,
                               final String cacheKey) {

        if(resultListner==null){
            return;
        }

        // The cache is read only when ignoreCache is false and a key is given; a null result from
        // the cache falls through to the network request.
        if(!ignoreCache && !TextUtils.isEmpty(cacheKey)){
            Articles articles= cacheManager.getDataFromCache(mContext,cacheKey,Articles.class);
            if(articles!=null){
                resultListner.onSuccess(articles,page);
                return;
            }
        }

        // Without a key, the caller's listener is used directly and nothing is saved; with a key,
        // each result reaches the caller before it is cached.
        final ActionCallbackListner<Articles> listner= TextUtils.isEmpty(cacheKey)?
                resultListner
                :
                new ActionCallbackListner<Articles>() {
                    @Override
                    public void onSuccess(Articles data, int tag) {
                        resultListner.onSuccess(data,tag);
                        saveDataToCache(cacheKey, data);

                    }

                    @Override
                    public void onFailure(ClubError error) {
                        resultListner.onFailure(error);
                    }
                };

        LoadArticleList loadArticleList;




        loadArticleList= new LoadArticleList(101, pageSize, fronceRefresh);
        loadArticleList.setForum_id(forumId);
        loadArticleList.executRequest(listner,page,cd,offset,pageSize);


    }


}
