package com.lenovo.club.app.common.baseloadmore;

/**
 * 加载更多监听
 */
public interface OnLoadMoreListener {
    /**
     * @param isReload true when the load is retried from the failed footer
     */
    void onLoadMore(boolean isReload);
}
