/*
 * Callbacks for page setup with next/previous flags, reward, praise and replaced Article data.
 */
package com.lenovo.club.app.page.article.postdetail.helper;

import com.lenovo.club.article.Article;

public interface OnResponseListener {

    void onInitVerticalPage(int page, boolean hasNext, boolean hasPrev);

    void onReward();

    void onPraise();

    void onChangeData(Article article);
}
