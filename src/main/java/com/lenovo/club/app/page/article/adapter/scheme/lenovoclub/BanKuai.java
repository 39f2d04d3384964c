/*
 * Opens the forum menu page with a title Bundle built from a string resource. The Uri is ignored
 * and the result is always true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

public class BanKuai extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String threadId) {
        return openAllPlate(context);
    }

    private boolean openAllPlate(Context context) {
        Bundle params = getBundle(context, R.string.lenovo_plate_title);
        UIHelper.showSimpleBack(context, SimpleBackPage.FORUM_MENU_PAGE, params);
        return true;
    }

    /**
     * Looks up res_id in the Context resources and stores the text under the title key. An unknown
     * resource id throws Resources.NotFoundException.
     */
    private Bundle getBundle(Context context, int res_id) {
        Bundle bundle;
        String title = context.getResources().getString(res_id);
        bundle = new Bundle();
        bundle.putString("app.club.lenovo_TITLE_PARAMS", title);
        return bundle;
    }

}
