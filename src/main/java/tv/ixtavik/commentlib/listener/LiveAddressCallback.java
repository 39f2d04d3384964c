/*
 * Result callback for an address lookup that delivers either one address string or a LiveEntity
 * list, with onError reporting failure.
 */
package tv.ixtavik.commentlib.listener;

import java.util.List;

import tv.ixtavik.commentlib.entity.LiveEntity;

/**
 * @description: 获取当前主题对应的服务器 topic 地址
 */
public interface LiveAddressCallback {

    void onListLiveAddress(String liveAddress);

    void onLiveAddress(List<LiveEntity> list);

    void onError(Exception e);
}
