/*
 * Provides hot search keywords and article search. getHotKey may answer from the cache and then
 * always requests fresh keywords, saving each successful response under the given key.
 * searchArticle passes its query straight to a SearchArticleService request with no caching.
 */
package com.lenovo.club.app.core.article.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.article.SarchAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.general.ServiceHotkey;
import com.lenovo.club.app.service.search.SearchArticleService;
import com.lenovo.club.article.Articles;
import com.lenovo.club.general.HotKeys;

public class SearchActionImpl extends BaseActionImpl implements SarchAction {
    public SearchActionImpl(Context mContext) {

        super(mContext);
    }


    @Override
    public void getHotKey(final ActionCallbackListner<HotKeys> resultListner,
                          boolean isRequery,
                          final String cacheKey) {

        if(resultListner==null){
            return;
        }

        // A cache hit does not return, so the listener can get onSuccess twice: first with the
        // cached keywords and tag 0, then with the response.
        if(!isRequery && !TextUtils.isEmpty(cacheKey)){
            HotKeys hotKeys= cacheManager.getDataFromCache(mContext,cacheKey,HotKeys.class);
            if(hotKeys!=null){
                resultListner.onSuccess(hotKeys,0);
            }
        }

        ServiceHotkey hotkey = new ServiceHotkey();

        // With an empty key, the caller's listener is used as is and nothing is stored; otherwise
        // the wrapper forwards each result and then caches it.
        final ActionCallbackListner<HotKeys> listner= TextUtils.isEmpty(cacheKey)?
                resultListner
                :
        new ActionCallbackListner<HotKeys>() {
            @Override
            public void onSuccess(HotKeys data, int tag) {
                resultListner.onSuccess(data,tag);
                saveDataToCache(cacheKey,data);

            }

            @Override
            public void onFailure(ClubError error) {
                resultListner.onFailure(error);
            }
        };
        hotkey.executRequest(listner);
    }


    @Override
    public void searchArticle(final ActionCallbackListner<Articles> resultListner, String keyword,
                              int pageIndex, long forumId,
                              long lastId, int pageSize) {

        if(resultListner==null){
            return;
        }

        // The page size is given both to the service constructor and to executRequest, along with
        // keyword, lastId and forumId.
        SearchArticleService service = new SearchArticleService(pageSize);
        service.executRequest(resultListner,keyword,lastId,forumId,pageSize);
    }


    @Override
    protected void initBasicInfo() {
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo",getClass().getSimpleName());
    }
}
