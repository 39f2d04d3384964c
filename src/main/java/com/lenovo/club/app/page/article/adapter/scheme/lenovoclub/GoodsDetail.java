/*
 * Opens a goods detail page from query parameters, choosing between the urlPath web page and the
 * native page for code. The first rule that matches wins and returns true. False means no rule
 * matched or something threw.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.util.UIHelper;

public class GoodsDetail extends AbsEvent {


    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object mark, String type) {
        try {

            String code = uri.getQueryParameter("code");
            String urlPath = uri.getQueryParameter("urlPath");
            String monitorCode = uri.getQueryParameter("monitorCode");
            String isForceToUrl = uri.getQueryParameter("isForceToUrl");
            Logger.debug(TAG, String.format("code, urlPath, monitorCode, force: %s, %s, %s, %s", code, urlPath, monitorCode, isForceToUrl));
            // isForceToUrl "1" together with a non-empty urlPath overrides every other rule and
            // passes true as the extra flag to openGoodsDetailByUrl.
            if("1".equals(isForceToUrl)  && !StringUtils.isEmpty(urlPath)){
                UIHelper.openGoodsDetailByUrl(context, urlPath, true);
                return true;
            }

            // With the switch off, code takes priority over urlPath: code "A1" with urlPath "p"
            // opens by code. When only urlPath is set, the last branch still opens it by URL.
            if (Switch.wapOpenSwitch && !StringUtils.isEmpty(urlPath)) {
                UIHelper.openGoodsDetailByUrl(context, urlPath);
                return true;
            } else if (!StringUtils.isEmpty(code)) {
                UIHelper.openGoodsDetailByCode(context, code, monitorCode);
                return true;
            }

            else if(!StringUtils.isEmpty(urlPath)){
                UIHelper.openGoodsDetailByUrl(context, urlPath);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
