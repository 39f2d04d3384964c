/*
 * Loads home page articles, banners and buttons by reading the cache first and then the network.
 * Unless server data is demanded, a cached copy stored under dataId goes to the listener at once,
 * and a network request is then made every time. Its result is passed on and, when a dataId is
 * given, written back to the cache through saveDataToCache. A listener may therefore be called
 * twice, first with cached data and then with fresh data. Buttons also fall back to a bundled
 * asset file when nothing is cached.
 */
package com.lenovo.club.app.core.article.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.article.HomeAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.article.LoadArticleList;
import com.lenovo.club.app.service.banner.BannersApiService;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.article.Articles;
import com.lenovo.club.banners.IdxBanners;
import com.lenovo.club.commons.model.BasicInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HomeActionImpl extends BaseActionImpl implements HomeAction {


    public HomeActionImpl(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        // Sets the PageInfo extra property on the shared SDK request config to HomePage.
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", "HomePage");
    }

    @Override
    public void getBannerList(final ActionCallbackListner<IdxBanners> listner, int cacheKey, final boolean isServiceData, final String dataId) {
        if (listner == null)
            return;
        // The cache is read only when server data is not demanded and a dataId is given. The int
        // cacheKey tags only this cached result, while the network result carries the key the
        // service supplies.
        if (!isServiceData && !TextUtils.isEmpty(dataId)) {
            IdxBanners idxBanner = cacheManager.getDataFromCache(mContext, dataId, IdxBanners.class);
            if (null != idxBanner) {
                listner.onSuccess(idxBanner, cacheKey);
            }
        }
        ActionCallbackListner<IdxBanners> newCallbackListner = null;
        // Without a dataId there is nowhere to cache, so the caller's listener gets the service
        // callbacks directly.
        if (!TextUtils.isEmpty(dataId)) {
            newCallbackListner = new ActionCallbackListner<IdxBanners>() {

                @Override
                public void onSuccess(IdxBanners data, int cacheKey) {
                    listner.onSuccess(data, cacheKey);
                    saveDataToCache(dataId, data);
                }

                @Override
                public void onFailure(ClubError error) {
                    listner.onFailure(error);
                }
            };
        } else {
            newCallbackListner = listner;
        }
        BannersApiService bannersService = new BannersApiService(1);
        bannersService.executRequest(newCallbackListner);
    }

    @Override
    public void getButtonList(final ActionCallbackListner<IdxBanners> listner, int cacheKey, final boolean isServiceData, final String dataId) {
        if (listner == null)
            return;
        if (!isServiceData && !TextUtils.isEmpty(dataId)) {
            IdxBanners idxBanner = cacheManager.getDataFromCache(mContext, dataId, IdxBanners.class);
            if (null != idxBanner) {
                listner.onSuccess(idxBanner, cacheKey);
            } else {
                // fall back to the buttons bundled in the assets
                try {
                    // On a cache miss, the bundled asset button/custom_button supplies default
                    // buttons before the network request runs.
                    InputStream is = mContext.getAssets().open("button" + File.separator + "custom_button");
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    // Only the first line is read, so the asset's JSON must sit on a single line.
                    // Read or parse errors are printed, and the listener hears nothing from this
                    // fallback.
                    String jsonStr = br.readLine();
                    IdxBanners idxBanners = IdxBanners.format(jsonStr);
                    is.close();
                    listner.onSuccess(idxBanners, cacheKey);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ActionCallbackListner<IdxBanners> newCallbackListner = null;
        if (!TextUtils.isEmpty(dataId)) {
            newCallbackListner = new ActionCallbackListner<IdxBanners>() {

                @Override
                public void onSuccess(IdxBanners data, int cacheKey) {
                    // Unlike banners, a null result is dropped here, so it neither reaches the
                    // listener nor overwrites the cache.
                    if (data != null) {
                        listner.onSuccess(data, cacheKey);
                        saveDataToCache(dataId, data);
                    }
                }

                @Override
                public void onFailure(ClubError error) {
                    listner.onFailure(error);
                }
            };
        } else {
            newCallbackListner = listner;
        }
        BannersApiService bannersService = new BannersApiService(2);
        bannersService.executRequest(newCallbackListner);
    }

    @Override
    public void getRecommedArticleList(final ActionCallbackListner<Articles> listner,
                                       int pageNumber, long topId, long btmId, int pageSize, final boolean isServiceData, boolean isAll, final String dataId) {
        if (listner == null) {
            return;
        }
        Logger.info("sdk:---" +isServiceData);
        if (!isServiceData && !TextUtils.isEmpty(dataId)) {
            Articles articles = cacheManager.getDataFromCache(mContext, dataId, Articles.class);
            if (null != articles) {
                // Cached articles are reported with pageNumber in the cacheKey slot.
                listner.onSuccess(articles, pageNumber);
            }
        }
        ActionCallbackListner<Articles> newListner = null;
        if (!TextUtils.isEmpty(dataId)) {
            newListner = new ActionCallbackListner<Articles>() {
                @Override
                public void onSuccess(Articles data, int cacheKey) {
                    listner.onSuccess(data, cacheKey);
                    saveDataToCache(dataId, data);
                }
                @Override
                public void onFailure(ClubError error) {
                    listner.onFailure(error);
                }
            };
        } else {
            newListner = listner;
        }
        // The request is built with pageSize and isAll, then run with pageNumber, topId, btmId and
        // pageSize.
        LoadArticleList articleListRequest = new LoadArticleList(100, pageSize, isAll);
        articleListRequest.executRequest(newListner, pageNumber, topId, btmId, pageSize);
    }


    @Override
    public void saveDataToCache(String dataId, Object data) {
        cacheManager.saveDataToCache(mContext, dataId, data);
    }
}
