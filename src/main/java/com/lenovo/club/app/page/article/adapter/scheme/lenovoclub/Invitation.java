/*
 * Handles an invitation link by reading the activity id and group id from the URI and asking a
 * share-invite presenter for that activity. The page is then chosen from the result. doEvent
 * reports the link as handled at once, but the page opens only inside the view callback. Errors
 * surface as a toast.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.share.ShareInviteActivityContract;
import com.lenovo.club.app.core.share.impl.ShareInviteActivityPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.share.InviteActivity;

public class Invitation extends AbsEvent {

    private static final String PARAM_ACTIVITY_ID = "activityId";
    private static final String PARAM_GROUP_ID = "groupId";

    @Override
    public boolean doEvent(final Context context, View parent, Uri uri, Object data, final String sourceActionLog) {
        // Either parameter is null when it is absent from the query; both are passed on unchecked.
        String id = uri.getQueryParameter(PARAM_ACTIVITY_ID);
        String groupId = uri.getQueryParameter(PARAM_GROUP_ID);
        openInvitePage(context, id, groupId);
        return true;
    }



    private void openInvitePage(Context context, final String activityId, final String groupId) {
        final ShareInviteActivityContract.Presenter presenter = new ShareInviteActivityPresenterImpl();
        // The view is attached before getInviteActivity is called so the presenter has somewhere
        // to deliver the result; the wait-dialog hooks are left empty, so no progress is shown.
        presenter.attachView(new ShareInviteActivityContract.View() {
            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showInviteActivity(InviteActivity inviteActivity) {
                // A null activity opens nothing. An activity being joined goes straight to the
                // detail page; otherwise the home page opens with a pageType chosen from validity
                // and groupId.
                if (inviteActivity != null) {
                    if (inviteActivity.isJoining()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("inviteActivity", inviteActivity);
                        UIHelper.showSimpleBack(context, SimpleBackPage.SHARE_INVITE_DETAIL, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("inviteActivity", inviteActivity);
                        // For example, a valid activity with groupId "g1" gets KEY_HELP_PAGE, and
                        // the same activity without a groupId gets KEY_ACTIVITY_HOME. Any invalid
                        // activity gets KEY_ACTIVITY_END whatever the group.
                        if (inviteActivity.isValidActivity()) {
                            if (!StringUtils.isEmpty(groupId)) {
                                bundle.putString("pageType", "KEY_HELP_PAGE");
                            } else {
                                bundle.putString("pageType", "KEY_ACTIVITY_HOME");
                            }
                        } else {
                            bundle.putString("pageType", "KEY_ACTIVITY_END");
                        }
                        bundle.putString("groupId", groupId);
                        bundle.putString("activityId", activityId);
                        UIHelper.showSimpleBack(context, SimpleBackPage.SHARE_INVITE_HOME, bundle);
                    }
                }
            }

            @Override
            public void showError(ClubError error, int code) {
                AppContext.showToast(error.getErrorMessage());
            }
        });
        presenter.getInviteActivity(activityId);
    }
}
