/*
 * Routes a tap on a pushed coupon notice. openClick sends a null notice straight to the
 * message-center fallback. Otherwise doJump tries the notice's intelligent-agent URL, then its
 * plain URL, and falls back to the message center only when neither jump is handled. Independently
 * of which jump ran, a lottery draw for the notice's activity is scheduled half a second later
 * when the notice marks one.
 */
package com.lenovo.club.app.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.messagecenter.MessageCenterHomeFragment;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.push.model.PushContent;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.ActivityResultHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.PageTrackingClickHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.notice.Notice;

import de.greenrobot.event.EventBus;

public class PushCouponHandler {
    private static final String TAG = "PushNoticeHandler";

    /**
     * isNeedDefaultPage is passed through to openMessageCenter, which opens nothing when it is
     * false.
     */
    public static void openClick(Context context, Notice notice, boolean isNeedDefaultPage) {
        if (notice == null) {
            openMessageCenter(context, isNeedDefaultPage);
        } else {
            doJump(context, notice, isNeedDefaultPage);
        }
    }

    /**
     * 消息中心推送优惠券跳转
     */
    private static void doJump(Context context, Notice notice, boolean isNeedDefaultPage) {
        // ButtonHelper.doJump's boolean result decides the chain: only when it reports false is
        // the next target tried.
        if (!ButtonHelper.doJump(context, null, notice.getIntelligentAgentUrl(), ""))
            if (!ButtonHelper.doJump(context, null, notice.getUrl(), "")){
                openMessageCenter(context, isNeedDefaultPage);
            }

        // This runs after whichever jump was taken, including the message-center fallback, so the
        // draw fires even when no URL opened.
        if (notice.getActivityType() == 1 && !StringUtils.isEmpty(notice.getActivityId())) {
            // The Handler binds to the calling thread's looper; the 500 ms delay lets the jump
            // above start before the draw, tracking event and page-click push (10004) run.
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    ClubMonitor.getMonitorInstance().eventAction("collectOneKeyLottery", EventType.COLLECTION, "消息", true);
                    PageTrackingClickHelper.getInstance().push(10004);
                    ActivityResultHelper.getInstance().lotteryDraw(notice.getActivityId());
                    // Returning true tells the Handler the message was consumed.
                    return true;
                }
            }).sendEmptyMessageDelayed(0, 500);
        }
    }

    private static void openMessageCenter(Context context, boolean isNeedDefaultPage) {
        Logger.debug(TAG, "openMessageCenter-->isNeedDefaultPage" + isNeedDefaultPage);
        // Callers that pass false get only the debug log, so a tap with no usable URL then opens
        // nothing.
        if (!isNeedDefaultPage) {
            return;
        }

        // Any exception from the login check, activity lookup or page opening is printed and
        // swallowed, so a failed fallback never propagates to the push caller.
        try {
            if (LoginUtils.isLogined(context)) {
                Logger.debug(TAG, "openMessageCenter--APP已经启动");
                // With no current activity there is nothing to open the page from, and the method
                // ends silently.
                FragmentActivity fragmentActivity = AppManager.getAppManager().currentActivity();
                if (fragmentActivity != null) {

                    // If the top activity already holds a MessageCenterHomeFragment under
                    // "FLAG_TAG", no second message center is opened.
                    if (fragmentActivity.getSupportFragmentManager().findFragmentByTag("FLAG_TAG")
                            instanceof MessageCenterHomeFragment) {
                        Logger.debug(TAG, "openMessageCenter-->当前为默认页");
                    } else {
                        Logger.debug(TAG, "openMessageCenter-->打开消息页");
                        UIHelper.showSimpleBack(fragmentActivity, SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static Intent buildIntent(Context context, PushContent pushContent) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("redirectType", pushContent.getType());
        if (pushContent.getType().equals("1")) {
            EventBus.getDefault().postSticky("JPUSH");
            bundle.putSerializable("BUNDLE_KEY_PUSH_CONTENT", pushContent);
        } else if (pushContent.getType().equals("4")) {
            bundle.putSerializable("BUNDLE_KEY_PUSH_CONTENT", pushContent);
        }else if (pushContent.getType().equals("10")){
            bundle.putSerializable("BUNDLE_KEY_PUSH_CONTENT", pushContent);
        }
        intent.putExtra("BUNDLE_KEY_REDIRECT_TYPE", bundle);
        return intent;
    }

}
