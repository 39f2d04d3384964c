/*
 * Declares the home page loaders for recommended articles, banners and buttons. Each one reports
 * through an ActionCallbackListner and takes a flag that says whether to skip cached data.
 */
package com.lenovo.club.app.core.article;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.article.Articles;
import com.lenovo.club.banners.IdxBanners;

public interface HomeAction extends BaseAction {

    /**
     * Here the String cacheKey names the cache entry, while the banner methods take an int
     * cacheKey that is passed back to the listener.
     */
    public void getRecommedArticleList(ActionCallbackListner<Articles> listner, int pageNumber, long topId, long btmId, int pageSize, boolean isServiceData, boolean isAll, String cacheKey);

    public void getBannerList(ActionCallbackListner<IdxBanners> listner, int cacheKey, boolean isServiceData, String dataId);

    public void getButtonList(ActionCallbackListner<IdxBanners> listner, int cacheKey, boolean isServiceData, String dataId);
}
