/*
 * Holds the state shared by presenters: the attached view, an error tag, an optional failure
 * callback, a Context and a CacheManager. Only attachViewWithContext creates the cache manager, so
 * saveCacheData throws and getCacheData returns null until it has been called. detachView clears
 * the view and Context.
 */
package com.lenovo.club.app.core;

import android.content.Context;

import com.lenovo.club.app.core.cache.CacheManager;

public abstract class BasePresenterImpl<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {
    /**
     * -1 marks that setTag was never called; some subclasses pass tag straight to showError.
     */
    private static final int TAG_DEFAULT = -1;
    /**
     * 给子类使用的 mView对象
     */
    protected T mView;
    protected int tag = TAG_DEFAULT;
    protected BaseContract.Callback mCallback;
    protected Context mContext;
    private CacheManager mCacheManager;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void attachViewWithContext(T view, Context context) {
        this.mView = view;
        mContext = context;
        mCacheManager = new CacheManager();
    }

    @Override
    public void detachView() {
        // Subclass callbacks test mView for null, so responses arriving after this point are
        // dropped.
        this.mView = null;
        mContext = null;
    }

    @Override
    public void resultCallback(BaseContract.Callback callback) {
        mCallback = callback;
    }

    public void saveCacheData(String key, Object toBeCached) {
        if(mCacheManager == null){
            throw new RuntimeException("没有初始化缓存管理器，您须调用 attachViewWithContext 方法绑定缓存上下文");
        }
        mCacheManager.saveDataToCache(mContext, key, toBeCached);
    }

    /**
     * This method's own type parameter T shadows the class's view type T; here it only ties the
     * return type to clazz.
     */
    public <T> T getCacheData(String key, Class<T> clazz){
        if(mCacheManager != null){
            return mCacheManager.getDataFromCache(mContext, key, clazz);
        }
        return null;
    }
    public boolean isCacheAvaliable(){
        return mCacheManager != null;
    }
    /**
     * 给支持多个接口请求调用的 setTag<br/>
     * 用于区分请求错误码
     * @param tag
     */
    public void setTag(int tag){
        this.tag = tag;
    }

}
