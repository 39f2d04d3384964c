/*
 * Fetches recommended forums for the view, showing a cached copy first when one may be used and
 * then always asking the network. The cache key is built from the class's simple name, so every
 * instance of this class reads and writes the same entry. Each successful response replaces that
 * entry when caching is available.
 */
package com.lenovo.club.app.core.article.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.article.ClubRecommendForumsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.ClubRecommendForumApiService;
import com.lenovo.club.article.ClubHomeModes;

public class RecommendForumPresenterImpl extends BasePresenterImpl<ClubRecommendForumsContract.View> implements ClubRecommendForumsContract.Presenter, ActionCallbackListner<ClubHomeModes> {

    private final String  RECOMMEND_FORUMS_CACHE_KEY=this.getClass().getSimpleName()+"RECOMMEND_FORUMS_CACHE_KEY";
    private ClubRecommendForumApiService forumApiService;

    @Override
    public void getClubRecommendForums(boolean ignoreCache) {
        if(mView!=null){
            // A cache hit does not return, so the view can receive showClubForums twice: first
            // with the cached copy and then with the response.
            if(isCacheAvaliable() && !ignoreCache){
                ClubHomeModes modes= getCacheData(RECOMMEND_FORUMS_CACHE_KEY,ClubHomeModes.class);
                if(modes!=null){
                    mView.showClubForums(modes);
                }
            }

            forumApiService= new ClubRecommendForumApiService();
            forumApiService.executRequest(this);
        }
    }

    @Override
    public void onSuccess(ClubHomeModes data, int tag) {
        if(mView!=null){
            mView.showClubForums(data);
            if(isCacheAvaliable()){
                    saveCacheData(RECOMMEND_FORUMS_CACHE_KEY,data);
            }
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if(mView!=null){
            mView.showError(error,tag);
        }
    }
}
