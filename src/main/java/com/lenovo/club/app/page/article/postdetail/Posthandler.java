/*
 * Actions a post detail host provides: share, favorite toggle, delete, ownership check, author
 * data display.
 */
package com.lenovo.club.app.page.article.postdetail;

public interface Posthandler {
    void handleShare();

    void handleFavoriteOrNot();

    void deletePost();

    boolean isSelf();

    void showAuthorData(boolean showAuthorData);
}
