/*
 * Receives callbacks from the WeChat Open SDK, turns them into in-app actions, and then closes.
 * onCreate passes the launching intent to the SDK, and onNewIntent passes later ones. The SDK
 * answers through onReq for messages opened from WeChat, or through onResp for results of sharing,
 * login and mini-program launches. A successful login hands its code to a presenter, which replies
 * through showResult or showError; these broadcast or open a binding page before finishing. When
 * no app id is configured, onCreate returns without creating the api or finishing.
 */
package com.lenovo.club.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.lenovo.club.app.AppStart;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.wx.WxUserInfoContract;
import com.lenovo.club.app.core.wx.impl.WxUserInfoPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.wx.bean.WxUserInfoResult;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, WxUserInfoContract.View {

    /**
     * Only created when an app id is configured; it otherwise stays null, which is why onNewIntent
     * checks it.
     */
    private IWXAPI api;
    private static final String TAG = "WXEntryActivity";
    /**
     * Created on the first successful login response and attached with this activity as its view;
     * released in onDestroy.
     */
    private WxUserInfoContract.Presenter  mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opens a performance trace node for this screen; the first recordNodeEnd in onResume uses
        // the same ids.
        ApmNodeManager.INSTANCE.recordNodeStart(1005,-996,200,"com/lenovo/club/app/wxapi/WXEntryActivity","onCreate","(Landroid/os/Bundle;)V",this);
        super.onCreate(savedInstanceState);
        String wechatAppid = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        // Without an app id the SDK object cannot be built, so the intent is never dispatched and
        // api stays null.
        if (TextUtils.isEmpty(wechatAppid)) return;
        api = WXAPIFactory.createWXAPI(this, wechatAppid, false);
        api.handleIntent(getIntent(), this);
    }

    //接受信息
    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls see it, then lets the SDK dispatch it
        // to onReq or onResp on this instance.
        setIntent(intent);
        if(api != null) {
            api.handleIntent(intent, this);
        }
    }

    //请求回调
    @Override
    public void onReq(BaseReq baseReq) {
        Logger.debug(TAG,"onReq==");
        // Only show-message requests are handled: their app-extend object's extInfo goes to the
        // start activity under a fixed action and extra key. Every request type, handled or not,
        // ends by closing this screen.
        if(baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX){
            ShowMessageFromWX.Req req = (ShowMessageFromWX.Req)baseReq;
            WXAppExtendObject obj = (WXAppExtendObject) req.message.mediaObject;
            String miniProgramType = obj.extInfo;
            Log.i(TAG,"onReq=="+miniProgramType);
            Intent request=new Intent(WXEntryActivity.this,AppStart.class);
            request.setAction("BUNDLE_KEY_MINIPROGRAM_TYPE");
            request.putExtra("BUNDLE_KEY_MINIPROGRAM_TYPE",miniProgramType);
            startActivity(request);
        }
        finish();
    }

    //返回回调
    @Override
    public void onResp(BaseResp baseResp) {
        Logger.debug(TAG, "onResp type== " + baseResp.getType());
        Logger.debug(TAG, "onResp errCode== " + baseResp.errCode);
        Logger.debug(TAG, "onResp errStr== " + baseResp.errStr);
        // Share results close the screen whatever their error code.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) { //微信分享
            finish();
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) { //微信登录
            // A canceled or failed login closes immediately; only ERR_OK is treated as carrying an
            // authorization code.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                //登录成功
                SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                String code = authResp.code;
                getAccessToken(code);
            } else {
                finish();
            }
        }else if(baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) { //小程序回调
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData =launchMiniProResp.extMsg;
            Logger.debug(TAG, "onResp  extraData== " + extraData);
            try {
                if(!TextUtils.isEmpty(extraData)){
                    // Single quotes are replaced with double quotes so that text such as
                    // {'type':0} parses as JSON. If parsing throws MatrixException, the broadcast
                    // is skipped but the screen still closes.
                    extraData = extraData.replaceAll("'","\"");
                    JsonWrapper jsonWrapper =  new JsonWrapper(extraData);
                    int  type = jsonWrapper.getInt("type");
                    jsonWrapper.getString("status");
                    if(type==0) {
                        Intent intent2 = new Intent("com.lenovo.club.action.STUDENT_AUTHENTICATION");
                        intent2.setPackage("com.lenovo.club.app");
                        Logger.debug(TAG, "onResp  extraData== " + extraData);
                        // Type 0 triggers a local broadcast restricted to the app's package. The
                        // extra carries the original extMsg, not the quote-replaced copy.
                        intent2.putExtra("KEY_LE_STUDENT_AUTHENTICATION_DATA", launchMiniProResp.extMsg);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent2);
                    }
                }
            } catch (MatrixException e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * Builds the presenter on first use and sends it the login code; the outcome arrives later
     * through showResult or showError.
     */
    private void getAccessToken(String code) {
        if(mPresenter == null) {
            mPresenter = new WxUserInfoPresenterImpl();
            mPresenter.attachView(this);
        }
        mPresenter.tokenUserInfo(code);
    }

    @Override
    public void showResult(WxUserInfoResult result) {

        // A result counts as valid only when it exists and has neither an error code nor an error
        // message.
        if(result != null
                && StringUtils.isEmpty(result.getErrcode())
                && StringUtils.isEmpty(result.getErrmsg())) {
            Bundle bundle = new Bundle();
            bundle.putString("unionid", result.getUnionid());
            bundle.putString("name", result.getNickname());
            bundle.putString("iconurl", result.getHeadimgurl());
            // The avatar URL is stored under both iconurl and profile_image_url in the same
            // bundle.
            bundle.putString("profile_image_url", result.getHeadimgurl());
            //绑定
            if(LoginUtils.isLogined(this)){
                Intent intent = new Intent("com.lenovo.club.action.INTENT_ACTION_BIND_WECHAT");
                intent.setPackage("com.lenovo.club.app");
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else {
                UIHelper.showSimpleBack(this, SimpleBackPage.BIND_WECHAT,bundle);
            }
        }
        // Runs for both valid and invalid results, so the screen never waits after a reply.
        finish();
    }

    @Override
    public void showError(ClubError error, int ticket) {
        // Any presenter error closes the screen without a message.
        finish();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A presenter exists only if a login code was received; it is detached and dropped so this
        // activity is no longer referenced as its view.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the trace node opened in onCreate, plus a second node with different ids that is
        // not opened in this class.
        ApmNodeManager.INSTANCE.recordNodeEnd(1005,-996,"com/lenovo/club/app/wxapi/WXEntryActivity","onResume","()V",this);
        ApmNodeManager.INSTANCE.recordNodeEnd(1001,-998,"com/lenovo/club/app/wxapi/WXEntryActivity","onResume","()V",this);
    }
}
