package com.lenovo.club.app.service;

/**
 * Like IAsyncLoadDataHandler, but with no cache step and no isShowError flag.
 */
public interface IAsyncHandler<T> {
    /**
     * 加载子线程在这里执行
     */
    T asyncLoadNetData(ClubError error);

    /**
     * 验证SSO是否有效
     */
    void checkSsoToken();

    /**
     * 加载成功在主线程执行的
     * @param data
     * @param tag
     */
    void onLoadNetSuccess(T data,int tag);

    /**
     * 加载失败在主线程执行的
     * @param event
     */
    void onLoadNetFailed(ClubError event);
}
