/*
 * Forwards broadcasts with the article-delete action to the owning RecommendFragmentV2, which
 * removes that article from its list. Any other action is ignored.
 */
package com.lenovo.club.app.page.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiajixin.nuwa.Hack;

class ArticleDeleteReceiver extends BroadcastReceiver {
    final RecommendFragmentV2 fragment;

    ArticleDeleteReceiver(RecommendFragmentV2 fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The same action string is the one the fragment registers its filter with and also uses
        // as the extra key for the article id.
        if (intent.getAction().equals("com.lenovo.club.action.ARTICLE_DETETE")) {
            fragment.reciveAction(intent);
        }
    }
}
