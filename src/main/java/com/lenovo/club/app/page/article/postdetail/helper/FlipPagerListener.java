/*
 * Callbacks fired when a drag ends past the list's last or first row.
 */
package com.lenovo.club.app.page.article.postdetail.helper;

public interface FlipPagerListener {
    void onNextPage();

    void onPrevPage();
}
