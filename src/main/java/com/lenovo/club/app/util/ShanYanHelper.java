/*
 * Drives one-key phone-number login setup from server switch settings. The constructor wires a
 * presenter to a view whose showSwitch receives the settings. initShanYanLogin clears appSwitch
 * and requests them; showSwitch then stores all switches and, when the login switch is on with an
 * app id, starts SDK init. On code 1022 that init schedules number prefetch. appSwitch is static
 * and shared by every instance, and each failed step before prefetch sets it back to false.
 */
package com.lenovo.club.app.util;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.lenovo.club.allswitch.CheckOutSwitch;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.allswitch.CheckOutSwitchContract;
import com.lenovo.club.app.core.allswitch.impl.CheckOutSwitchPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;

import play.club.gallery.utils.HandlerUtils;

public class ShanYanHelper {

    private static final String TAG = "ShanYanHelper";

    /**
     * app开关 (默认：false)
     */
    public static boolean appSwitch = false;

    /**
     * 是否已读取闪验 (默认：false)
     */
    public static boolean readShanyan = false;
    /**
     * 闪验电话号码
     */
    public static final String SHANYAN_NUMBER_KEY = "SHANYAN_NUMBER_KEY";
    /**
     * Created in init; the presenter reports back only through the view attached there.
     */
    private CheckOutSwitchContract.Presenter mPresenter;

    public ShanYanHelper(){
        init();
    }

    private void init(){
        mPresenter = new CheckOutSwitchPresenterImpl();
        mPresenter.attachView(new CheckOutSwitchContract.View() {
            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showError(ClubError error, int requestCode) {
                Logger.debug(TAG,"showError");
            }

            @Override
            public void showSwitch(CheckOutSwitch result) {

                //添加乐ai相关开关
                HomeBottomJsonButtonHelper.getInstance().download(result.getLeAiTabbarFileVersion(),result.getLeAiTabbarLink());
                Switch.setAllSwitchResult(result);

                Logger.debug(TAG,"result--> " + result);
                // The switch counts only together with an app id. Without one it is forced back to
                // false, so initShanYan never runs with an empty id.
                appSwitch = result.isOauthSwitchStatus();
                if (appSwitch) {
                    String oauthAppId = result.getOauthAppid();
                    if (!StringUtils.isEmpty(oauthAppId)) {
                        initShanYan(oauthAppId);
                    } else {
                        appSwitch = false;
                    }
                }
            }
        });
    }

    public void initShanYanLogin(){
        // Cleared first so that, until the new settings arrive, code reading appSwitch sees login
        // as off.
        appSwitch = false;
        mPresenter.checkoutSwitch();
    }

    private void initShanYan(String appId){
        Logger.debug(TAG,"initShanYan--> " + appId);
        try {
            OneKeyLoginManager.getInstance().init(AppContext.context(), appId, new InitListener() {
                @Override
                public void getInitStatus(int code, String result) {
                    Logger.debug(TAG,"init：code=" + code + " result==" + result);
                    // Only code 1022 goes on to prefetch, 1001 ms later on the main handler; any
                    // other code turns the switch off.
                    if (code == 1022) {
                        HandlerUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPhoneInfo();
                            }
                        },1001);
                    } else {
                        appSwitch = false;
                    }
                }
            });
        } catch (NoSuchMethodError e){
            // A missing SDK method at run time is caught as an Error and also turns the switch off
            // instead of crashing.
            appSwitch = false;
        }
    }

    private void getPhoneInfo(){
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Logger.debug(TAG,"预取号：code=" + code + " result==" + result);
                // The number is stored only for code 1022 with a non-empty result; any other
                // result leaves an earlier stored value as it was.
                if (code == 1022) {
                    if (!StringUtils.isEmpty(result)) {
                        AppContext.set(SHANYAN_NUMBER_KEY, result);
                    }
                }
            }
        });
    }
}
