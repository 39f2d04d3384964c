/*
 * Callbacks for showing the author, delete button and favorite controls.
 */
package com.lenovo.club.app.page.article.postdetail;

public interface IShowViewListener {
    void showAuthor();

    void showDeleteBtn(boolean isShow);

    void showFavorite(boolean isShow);
}
