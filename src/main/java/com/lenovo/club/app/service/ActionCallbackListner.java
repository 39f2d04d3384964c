package com.lenovo.club.app.service;

/**
 * requestTag tells apart several requests that share one listener.
 */
public interface ActionCallbackListner<T> {
    /**
     * 请求成功回调
     * @param data
     */
    void onSuccess(T data,int requestTag);

    /**
     * 请求失败回调
     * @param errorEvent
     */
    void onFailure(ClubError errorEvent);
}
