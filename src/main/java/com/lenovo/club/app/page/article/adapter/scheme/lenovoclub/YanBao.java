/*
 * Opens the extended-warranty page for logged-in users, passing a title read from a string
 * resource. Signed-out users instead trigger a login request broadcast that carries the page type
 * and source page. The event always returns true, whether or not the page opens.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;

/**
 * 延保
 *
 */
public class YanBao extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View view, Uri uri, Object extra, String sourcePage) {

        return openExtendedWarrantyPlate( context, sourcePage);
    }

    private boolean openExtendedWarrantyPlate(Context context,String sourcePage){
        if (!LoginUtils.isLogined(context)){
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", sourcePage);
            // Unlike the logged-in branch, nothing is opened here; the login flow is left to
            // whatever receives the broadcast.
            LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        }else{
            Bundle bundle = getBundle(context, R.string.lenovo_extendedwarranty);
            UIHelper.showSimpleBack(context, SimpleBackPage.EXTENDED_WARRANTY_PAGE, bundle);
        }
        return true;
    }

    /**
     * Puts the text of resource nameId under the title key; an id that is not in the resources
     * makes getString throw.
     */
    private Bundle getBundle(Context context,int nameId){
        Bundle bundle = new Bundle();
        bundle.putString("app.club.lenovo_TITLE_PARAMS", context.getResources().getString(nameId));
        return bundle;
    }

}
