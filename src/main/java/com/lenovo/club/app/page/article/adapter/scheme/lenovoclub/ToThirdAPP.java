/*
 * Opens an external app from a scheme link. doEvent pulls packageName, appName and androidPath
 * from the URI query. openUPayPay then checks that the package is installed, asks the user to
 * confirm, and launches the URL-decoded androidPath as an ACTION_VIEW intent. Failures show up as
 * toasts or message dialogs rather than exceptions, and the event always reports true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.DialogHelp;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 第三方app的唤醒
 */

public class ToThirdAPP extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View view, Uri uri, Object extra, String pageType) {
        // Any exception while reading or handling the query is only printed, so the method still
        // returns true.
        try {
            String packageName = uri.getQueryParameter("packageName");
            String appName = uri.getQueryParameter("appName");
            String iOSPath = uri.getQueryParameter("IOSPath");
            String androidPath = uri.getQueryParameter("androidPath");
            Logger.debug(TAG,"packageName, appName, IOSPath, androidPath: " + String.format("%s, %s, %s, %s",packageName, appName, iOSPath, androidPath));
            openUPayPay(context, packageName, appName, androidPath);
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    private void openUPayPay(Context context,String packageName, String appName, String androidPath) {
        // The install check runs only when packageName is given. With an empty packageName the
        // confirm dialog opens directly, and whether the launch works depends on the link alone.
        if (!StringUtils.isEmpty(packageName) && !TDevice.isPackageExist(packageName)) {
            AppContext.showToast("您还未安装" + appName + "客户端，请安装后重试!");
        } else {
            DialogHelp.getConfirmDialog(context, "即将跳转到 " + appName + "，是否立即跳转！", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        String url = URLDecoder.decode(androidPath,"UTF-8");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    } catch (UnsupportedEncodingException e) {
                        DialogHelp.getMessageDialog(context, "路径配置错误，请联系客服!").create().show();
                    } catch (Exception e) {
                        // Other failures, such as no installed activity that can handle the link,
                        // show a not-detected message naming appName.
                        DialogHelp.getMessageDialog(context, "未检测到" + appName + "客户端,请安装后重试!").create().show();
                    }
                    // The click is tracked after the launch attempt and any error dialog, and the
                    // cancel button does the same.
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            }).create().show();
        }
    }
}
