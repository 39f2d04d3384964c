/*
 * Callbacks to preview an image by URL and to handle a keyword with its image URL.
 */
package com.lenovo.club.app.common;

public interface OnWebViewImageListener {

    /**
     * 显示图片预览
     */
    void showImagePreview(String imgUrl);

    /**
     * 处理关键词
     */
    void handleKeyword(String word, String imgUrl);
}
