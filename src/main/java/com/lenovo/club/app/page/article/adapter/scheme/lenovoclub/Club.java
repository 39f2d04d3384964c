/*
 * Opens the club home page through showSimpleBack. The Uri and the other arguments are not read,
 * and the result is always true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

public class Club  extends  AbsEvent{

    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String threadId) {
        return openClubHome(context);
    }

    private boolean openClubHome(Context context) {
        UIHelper.showSimpleBack(context, SimpleBackPage.CLUB_HOME_PAGE);
        return true;
    }
}
