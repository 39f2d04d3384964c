/*
 * Puts an article and its push flag into a bundle and picks the detail fragment. Articles with a
 * non-empty want-to-buy product list get the mobile seed fragment when they have picture ids and
 * the PC seed fragment otherwise; all other articles get ArticleDetailFragment.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.os.Bundle;

import com.lenovo.club.app.page.article.postdetail.buy.MobileSeedDetailFragmentV2;
import com.lenovo.club.app.page.article.postdetail.buy.PcSeedDetailFragmentV2;
import com.lenovo.club.article.Article;

public class DetailFragmentFactory {

    public static AbsDetailFragment createDetail(Article cluArticle, boolean isFromPush) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("article", cluArticle);
        bundle.putBoolean("isPush", isFromPush);

        AbsDetailFragment fragment;
        // The article must be non-null because its lists are read directly; a null list counts the
        // same as an empty one.
        if (cluArticle.getWantoBuyProductList() != null && cluArticle.getWantoBuyProductList().size() > 0) {
            if (cluArticle.getPicIds() != null && cluArticle.getPicIds().length > 0) {
                fragment = new MobileSeedDetailFragmentV2();
            } else {
                fragment = new PcSeedDetailFragmentV2();
            }
        } else {
            fragment = new ArticleDetailFragment();
        }

        fragment.setArguments(bundle);
        return fragment;
    }


}
