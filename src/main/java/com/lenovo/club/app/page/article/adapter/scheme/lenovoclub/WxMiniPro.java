/*
 * Launches a WeChat mini program from a URI that carries a path, an optional lenovoid and an
 * optional uid. With a uid, a presenter looks up the mapping from numeric uids to mini program
 * ids, and the launch happens inside its callback. Without a uid, the app's configured WeChat
 * original id is used directly. toWxMiniPro then checks that WeChat is installed and an app id is
 * configured, builds the launch request and sends it through the WeChat open SDK. It shows a toast
 * when WeChat is missing, the id is empty or the launch throws.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.general.WxMiniIdContract;
import com.lenovo.club.app.core.general.impl.WxMiniIdPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.home.MappingData;
import com.lenovo.club.home.ProtocolMapping;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WxMiniPro extends AbsEvent {
    //小程序不使用appId 使用小程序id 唯一标识
    private static final String OPEN_UID = "uid";
    private static final String PATH_URL = "path";
    private static final String PATH_LENOVOID = "lenovoid";
    //国补小程序uid
    private static final String UID_NATIONAL_SUBSIDY_HUBEI = "5";
    private static final String UID_NATIONAL_SUBSIDY_JING_TONG = "9";
    @Override
    public boolean doEvent(Context context, View parent, Uri uri, Object data, String sourceActionLog) {
        String path = uri.getQueryParameter(PATH_URL);
        String lenovoId = uri.getQueryParameter(PATH_LENOVOID);
        String uid = uri.getQueryParameter(OPEN_UID);
        // The uid must parse as an integer, because it is the key into the mapping returned by
        // getWxMiniId. A uid with no entry still calls toWxMiniPro with an empty id, which ends in
        // a toast. A null mapping or a presenter error produces nothing at all.
        if (!StringUtils.isEmpty(uid)) {
            WxMiniIdContract.Presenter presenter = new WxMiniIdPresenterImpl();
            presenter.attachView(new WxMiniIdContract.View() {
                @Override
                public void showResult(ProtocolMapping protocolMapping) {
                    if (protocolMapping != null) {
                        boolean isNationalSubsidy = TextUtils.equals(uid,UID_NATIONAL_SUBSIDY_HUBEI) || TextUtils.equals(uid,UID_NATIONAL_SUBSIDY_JING_TONG) ;
                        HashMap<Integer, MappingData> data = protocolMapping.getData();
                        if (data.get(Integer.parseInt(uid)) != null) {
                            toWxMiniPro(context, path, lenovoId, sourceActionLog, data.get(Integer.parseInt(uid)).getId(),parent,isNationalSubsidy);
                        } else {
                            toWxMiniPro(context, path, lenovoId, sourceActionLog, "",parent,isNationalSubsidy);
                        }
                    }
                }

                @Override
                public void showWaitDailog() {

                }

                @Override
                public void hideWaitDailog() {

                }

                @Override
                public void showError(ClubError error, int code) {

                }
            });
            presenter.getWxMiniId();
        } else {
            // Without a uid, false is returned only when no original id is configured. Otherwise
            // the default mini program is launched with the national-subsidy flag off.
            String wxOriginalId = ThirdSDKHelper.Companion.getInstance().getWechatORIGINALAPPID();
            if(TextUtils.isEmpty(wxOriginalId)){
                return false;
            }
            toWxMiniPro(context, path, lenovoId, sourceActionLog, wxOriginalId,parent,false);
        }
        return true;
    }

    private void toWxMiniPro(Context context,String path,String lenovoId,String sourceActionLog,String userName,View parent,boolean isNationalSubsidy) {
        boolean packageExist = TDevice.isPackageExist("com.tencent.mm");
        if(!packageExist){
            AppContext.showToast(parent, context.getResources().getString(R.string.tv_uninstall_wechat), Gravity.CENTER);
            return;
        }
        String wxAppId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if(TextUtils.isEmpty(wxAppId)){
            return;
        }
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // The empty-id check runs after the API object is created, so WeChat and an app id
            // must both be present before this toast can appear.
            if (StringUtils.isEmpty(userName)) {
                AppContext.showToast(parent, "暂不支持该小程序的跳转", Gravity.CENTER);
                return;
            }
            req.userName = userName;
            // lenovoid is appended only when both it and path are non-empty; for example, path
            // "pages/a?x=1" with lenovoid "42" gives "pages/a?x=1&lenovoid=42". In the other case
            // the path is kept as given.
            if (!StringUtils.isEmpty(lenovoId) && !StringUtils.isEmpty(path)) {
                    req.path = path + "&lenovoid=" + lenovoId;
            } else {
                req.path = path;
            }
            // In the WeChat open SDK, type 0 selects the release build of the mini program.
            req.miniprogramType = 0;
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            AppContext.showToast(parent, "唤起小程序异常", Gravity.CENTER);
        }
    }
}
