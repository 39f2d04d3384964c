/*
 * Routes a tapped push notification to a target page. When there is no Notice, or when
 * ButtonHelper handles neither of its links, it falls back to the message center. A lottery-type
 * notice also triggers a one-key draw after a 500 ms delay, whether or not a link opened. All
 * members are static and keep no state. buildIntent packs a PushContent into a MainActivity intent
 * keyed by its type.
 */
package com.lenovo.club.app.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;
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

public class PushNoticeHandler {

    private static final String TAG = "PushNoticeHandler";

    /**
     * push消息点击打开处理
     */
    public static void openClick(Context context, Notice notice, boolean isNeedDefaultPage) {
        // A null notice goes straight to the fallback, and isNeedDefaultPage then decides whether
        // anything opens at all.
        if (notice == null) {
            //默认推送页
            openMessageCenter(context, isNeedDefaultPage);
            return;
        }
        doJump(context, notice, isNeedDefaultPage);
    }

    // 跳转逻辑
    private static void doJump(Context context, Notice notice, boolean isNeedDefaultPage) {

        // 先尝试智能体链接，再尝试普通链接，都未处理时进入消息中心
        if (!ButtonHelper.doJump(context, null, notice.getIntelligentAgentUrl(), "")&&
                !ButtonHelper.doJump(context, null, notice.getUrl(), "")){
            // The regular url is tried only when the intelligent-agent link was not handled. This
            // fallback runs only if both calls return false.
            openMessageCenter(context, isNeedDefaultPage);
        }

        // 推送一键抽奖，延迟500ms触发
        if (notice.getActivityType() == 1 && !StringUtils.isEmpty(notice.getActivityId())){
            // The Handler binds to the calling thread's Looper, so a Looper must exist on that
            // thread.
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    ClubMonitor.getMonitorInstance().eventAction("collectOneKeyLottery", EventType.COLLECTION, "消息",true);
                    PageTrackingClickHelper.getInstance().push(10004);
                    ActivityResultHelper.getInstance().lotteryDraw(notice.getActivityId());
                    return true;
                }
            }).sendEmptyMessageDelayed(0,500);
        }

    }
    /**
     * Does nothing when isNeedDefaultPage is false, when the user is not logged in, or when there
     * is no current activity. The fragment tagged FLAG_TAG is checked so that a second message
     * center is not stacked on top of the first. Exceptions are printed and swallowed.
     */
    private static void openMessageCenter(Context context, boolean isNeedDefaultPage){
        Logger.debug(TAG, "openMessageCenter-->isNeedDefaultPage"+isNeedDefaultPage);
        // 已登录时进入消息中心，当前已是消息中心则不处理
        if (isNeedDefaultPage) {
            try {
                if (LoginUtils.isLogined(context)) {
                    Logger.debug(TAG, "openMessageCenter--APP已经启动");
                    FragmentActivity curActivity = AppManager.getAppManager().currentActivity();
                    if (curActivity != null) {
                        Fragment currentFragment = curActivity.getSupportFragmentManager().findFragmentByTag("FLAG_TAG");
                        if (currentFragment instanceof MessageCenterHomeFragment) {
                            Logger.debug(TAG, "openMessageCenter-->当前为默认页");
                        } else {//不是消息页就打开
                            Logger.debug(TAG, "openMessageCenter-->打开消息页");
                            UIHelper.showSimpleBack(curActivity, SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static Intent buildIntent(Context context, PushContent content) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP brings an existing
        // MainActivity forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("redirectType", content.getType());
        // Types "1", "4" and "10" attach the whole content object, and only "1" also posts a
        // sticky "JPUSH" event so that a later subscriber still receives it. Other types carry
        // only redirectType.
        if (content.getType().equals("1")) {
            EventBus.getDefault().postSticky("JPUSH");
            bundle.putSerializable("BUNDLE_KEY_PUSH_CONTENT", content);
        } else if (content.getType().equals("4")) {
            bundle.putSerializable("BUNDLE_KEY_PUSH_CONTENT", content);
        } else if (content.getType().equals("10")) {
            bundle.putSerializable("BUNDLE_KEY_PUSH_CONTENT", content);
        }

        // The keys are nested inside this bundle extra, so a reader must fetch the bundle first
        // and then read redirectType and the content from it.
        intent.putExtra("BUNDLE_KEY_REDIRECT_TYPE", bundle);
        return intent;
    }

}
