/*
 * Chooses between two guide-to-score screens based on the mark argument. The Uri is not read and
 * the result is always true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.HomeGradeDialog;

public class GuideScore extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String mark) {
        // When mark equals the fixed literal, the message center page opens with a showGuideScore
        // argument. Any other mark, including null or empty, shows the grade dialog.
        if (!StringUtils.isEmpty(mark) && mark.equals("通知")) {
            Bundle bundle = new Bundle();
            bundle.putString("showGuideScore", "showGuideScore");
            UIHelper.showSimpleBack(context, SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2, bundle);
        }else{
            new HomeGradeDialog(context, R.style.dialog_phone).show();
        }
        return true;
    }
}
