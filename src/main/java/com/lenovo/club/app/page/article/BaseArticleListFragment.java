/*
 * Base for article lists that can delete a post and keep every open list in step. deletePost asks
 * for confirmation, and execDeleteArticle calls the delete action. On success, sendDeleteMsg
 * broadcasts the post id locally. Each instance registers its receiver in onCreate and unregisters
 * it in onDestroy, and passes matching broadcasts to the subclass's reciveAction. The sending
 * fragment is registered too, so it receives its own broadcast.
 */
package com.lenovo.club.app.page.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.core.article.impl.DetailActionImpl;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.article.Article;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public abstract class BaseArticleListFragment extends LenovoBaseListFragment<Article> {

    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals("com.lenovo.club.action.ARTICLE_DETETE")) {
                reciveAction(intent);
            }
        }


    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerDeteteBroadcastReciver();
    }

    private void registerDeteteBroadcastReciver() {
        if (getContext() != null) {
            IntentFilter filter = new IntentFilter("com.lenovo.club.action.ARTICLE_DETETE");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }


    /**
     * Nothing is deleted until the user confirms; the analytics call records the dialog click
     * afterwards.
     */
    public void deletePost(final long postid) {
        DialogHelp.getConfirmDialog(getActivity(), "确认删除该帖?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                execDeleteArticle(postid);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    private void execDeleteArticle(final long postid) {
        showWaitDialog();
        // Resolved before the asynchronous request starts, while the fragment is attached, because
        // the callback may run after it has detached.
        final String deleteOkMsg = getString(R.string.delete_ok);
        new DetailActionImpl(getActivity()).delArticle(new ActionCallbackListner<Boolean>() {
            @Override
            public void onSuccess(Boolean data, int errorCode) {
                hideWaitDialog();
                sendDeleteMsg(postid);
                AppContext.showToast(deleteOkMsg);
            }

            @Override
            public void onFailure(ClubError exception) {
                hideWaitDialog();
                AppContext.showToast("删除失败," + exception.getErrorMessage());
            }
        }, postid);
    }

    /**
     * The action and the extra key share one string, and receivers read the long stored under it.
     * If the fragment has no context, no broadcast is sent and other lists keep the row until they
     * reload.
     */
    private void sendDeleteMsg(long postid) {
        if (getContext() != null) {
            Intent intent = new Intent("com.lenovo.club.action.ARTICLE_DETETE");
            intent.putExtra("com.lenovo.club.action.ARTICLE_DETETE", postid);
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    /**
     * Called on the main thread for each delete broadcast; the intent carries the post id as a
     * long extra.
     */
    protected abstract void reciveAction(Intent intent);
}
