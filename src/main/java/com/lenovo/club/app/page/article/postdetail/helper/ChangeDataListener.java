/*
 * Callback contract that passes an Article to whatever implements onChangeData.
 */
package com.lenovo.club.app.page.article.postdetail.helper;

import com.lenovo.club.article.Article;

public interface ChangeDataListener {
    void onChangeData(Article article);
}
