package host.user;

import static host.StartApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.user.ApplyEnterpriseMemberFragment;
import com.lenovo.club.app.page.user.ConversationFragment;
import com.lenovo.club.app.page.user.MyLotteryFragment;
import com.lenovo.club.app.page.user.MyMsgFragment;
import com.lenovo.club.app.page.user.UserFindPasswordStepTwoFragment;
import com.lenovo.club.app.page.user.UserVerifyPhoneFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import host.StartApp;
import host.mall.Shop;
import host.user.ShadowSnCode;
import stubserver.StubServer;

/**
 * The user pages routes, apart from UserRouteTest because the app's statics (request
 * clients bound to the first stand-in, a sign-in kept after its test) outlive that class's routes:
 * the club messages' private messages and a conversation, the password change, the account
 * cancellation's notice, verification, rights, reason and result pages, the lottery of the publish
 * menu and the more services of the service tab, each opened along the app's route from MainActivity;
 * the user information's enterprise membership and account and security's phone page and
 * find-password step two.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSnCode.class)
// The password change first: after the other routes of the class its request (the app's own
// OkHttp client, which keeps its connections and host across the class's stand-ins) did not come
// back within 13 s; first in the process it comes back at once.
// The routes user... and verify... last: run before the publish menu's, that route's home tab
// did not show its top tabs (cause not found; the class's routes pass in this order).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UserPagesRouteTest {

    /** One port for every test of the JVM: the app's request clients keep their first host. */
    private static int port;
    private StubServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = StubServer.start(port);
        port = server.port();
        StartApp.pointAt(context, server);
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        main = (MainActivity) StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(1500);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Another user's private message: home tab → 社区 → 消息 → club messages (MyMsgFragment, its
     * private messages tab) lists it; a tap opens the conversation (ConversationFragment) with it.
     */
    @Test
    public void clubMessagesOpenAPrivateConversation() throws Exception {
        String mine = StartApp.signInAtServer(server, "13800007101");
        String uid = StartApp.post(server, "/users/show", mine).replaceAll(".*?\"uid\":(\\d+).*", "$1");
        String other = StartApp.signInAtServer(server, "13800007102");
        StartApp.post(server, "/pm/send", other, "to_uid", uid, "content", "周末一起看发布会");
        StartApp.signInOnTheMeTab(main, server, "13800007101");
        Shop.tapTab(main, 0);
        tap(main, "社区");
        Activity messages = tap(main, "消息");
        Activity club = open(messages, messages.findViewById(R.id.message_center_header_club));
        assertTrue(shows(club, MyMsgFragment.class));
        StartApp.show(club, "user-pages-club-messages");
        Activity conversation = tap(club, "周末一起看发布会");
        StartApp.show(conversation, "user-pages-conversation");
        assertTrue(shows(conversation, ConversationFragment.class));
        assertFalse("the conversation shows the message", Shop.shown(Shop.decor(conversation), "周末一起看发布会").isEmpty());
    }

    /** Me tab → settings → account and security → change password: the new password is set, and the page says so. */
    @Test
    public void accountPasswordChangeSetsTheNewPassword() throws Exception {
        StartApp.signInOnTheMeTab(main, server, "13800007111");
        Activity password = open(security(), R.id.change_password);
        ((EditText) password.findViewById(R.id.et_old_password)).setText("old12345");
        ((EditText) password.findViewById(R.id.et_new_password)).setText("abc12345");
        ((EditText) password.findViewById(R.id.et_confirm_password)).setText("abc12345");
        password.findViewById(R.id.btn_confirm).performClick();
        StartApp.settle(3000);
        // The wait dialog stays while the change is on its way.
        for (int i = 0; i < 10 && ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog; i++) StartApp.settle(1000);
        StartApp.show(password, "user-pages-change-password");
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull("the success dialog", done);
        assertFalse(Shop.shown(done.getWindow().getDecorView(), password.getString(R.string.password_has_been_updated)).isEmpty());
        assertTrue(StartApp.post(server, "/mapi/v2/lenovoid/password/login", null,
                "account", "13800007111", "password", "abc12345").contains("\"ret\":\"0\""));
    }

    /**
     * Account and security → cancellation: the notice lists what the account holds; the password
     * typed verifies the account; the rights page (agreed) leads to the reasons; a reason chosen
     * cancels the account and the result page says so.
     */
    @Test
    public void cancellationWalksFromTheNoticeToTheResult() throws Exception {
        String session = StartApp.signInAtServer(server, "13800007121");
        StartApp.post(server, "/users/settingPwd", session, "newPwd", "abc12345");
        StartApp.signInOnTheMeTab(main, server, "13800007121");
        Activity notice = open(security(), R.id.cancel_account_cl);
        StartApp.show(notice, "user-pages-cancel-notice");
        assertFalse(Shop.shown(Shop.decor(notice), "账号 13800007121").isEmpty());
        Activity verify = open(notice, notice.findViewById(R.id.nullify_account_btn));
        ((EditText) verify.findViewById(R.id.et_password)).setText("abc12345");
        Activity rights = open(verify, verify.findViewById(R.id.btn_next));
        StartApp.show(rights, "user-pages-cancel-rights");
        assertFalse(Shop.shown(Shop.decor(rights), "放弃的权益").isEmpty());
        ((CheckBox) rights.findViewById(R.id.nullify_account_agreement_cb)).setChecked(true);
        Activity reason = open(rights, rights.findViewById(R.id.nullify_account_btn));
        View item = (View) Shop.shown(Shop.decor(reason), "不再使用").get(0).getParent();
        item.findViewById(R.id.cancel_order_reason_check).performClick();
        Activity result = open(reason, reason.findViewById(R.id.btn_yes));
        StartApp.show(result, "user-pages-cancel-result");
        assertFalse(Shop.shown(Shop.decor(result), "账号 13800007121 已注销").isEmpty());
        assertTrue(StartApp.post(server, "/mapi/v2/lenovoid/password/login", null,
                "account", "13800007121", "password", "abc12345").contains("\"ret\":\"1\""));
    }

    /** Home tab → 社区 → 官方社区 → its post button's publish menu → 摇一摇: the lottery with the user's shakes. */
    @Test
    public void publishMenuOpensTheLottery() throws Exception {
        StartApp.signInOnTheMeTab(main, server, "13800007131");
        Shop.tapTab(main, 0);
        tap(main, "社区");
        Activity club = tap(main, "官方社区");
        Activity menu = open(club, club.findViewById(R.id.fab));
        Activity lottery = open(menu, menu.findViewById(R.id.publish_multi_shark));
        StartApp.settle(3000);
        StartApp.show(lottery, "user-pages-lottery");
        assertTrue(shows(lottery, MyLotteryFragment.class));
        assertEquals(lottery.getString(R.string.yao_content) + "0" + lottery.getString(R.string.yao_content2),
                ((TextView) lottery.findViewById(R.id.tv_content)).getText().toString());
    }

    /** The service tab's 更多服务 link opens the more services with the user's counts. */
    @Test
    public void serviceTabMoreLinkOpensTheMoreServices() throws Exception {
        String session = StartApp.signInAtServer(server, "13800007141");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "更多服务帖", "content", "正文");
        StartApp.signInOnTheMeTab(main, server, "13800007141");
        Shop.tapTab(main, 2);
        Activity more = tap(main, "更多服务");
        StartApp.show(more, "user-pages-more-service");
        assertFalse(Shop.shown(Shop.decor(more), "我的帖子 1").isEmpty());
    }

    /**
     * Account and security → the phone row: the phone page shows the bound mobile; change password →
     * forgot password: the signed-in mobile goes straight to the find-password step two, which shows it.
     */
    @Test
    public void verifyPhoneAndFindPasswordStepTwoOpenFromAccountSecurity() throws Exception {
        StartApp.signInOnTheMeTab(main, server, "13800008101");
        Activity security = security();
        Activity phone = open(security, R.id.mobile_ver);
        StartApp.show(phone, "user-pages-verify-phone");
        assertTrue(shows(phone, UserVerifyPhoneFragment.class));
        assertEquals("13800008101", ((TextView) phone.findViewById(R.id.tv_mobile)).getText().toString());
        Activity password = open(security, R.id.change_password);
        Activity two = open(password, R.id.tv_forget_password);
        StartApp.show(two, "user-pages-find-password-two");
        assertTrue(shows(two, UserFindPasswordStepTwoFragment.class));
        assertEquals("13800008101", ((TextView) two.findViewById(R.id.tv_account)).getText().toString());
    }

    /**
     * Me tab → the name row (my information) → enterprise member: the application typed and sent is
     * kept by the server, and the page says the verification email went out.
     */
    @Test
    public void userInformationEnterpriseMemberSendsTheApplication() throws Exception {
        String session = StartApp.signInAtServer(server, "13800008111");
        StartApp.signInOnTheMeTab(main, server, "13800008111");
        Activity info = open(main, R.id.personal_user_name);
        Activity apply = open(info, R.id.member_enterprise_rl);
        assertTrue(shows(apply, ApplyEnterpriseMemberFragment.class));
        ((EditText) apply.findViewById(R.id.et_enterprise_name)).setText("联企科技");
        ((EditText) apply.findViewById(R.id.et_enterprise_account)).setText("hr@lianqi.com");
        ((EditText) apply.findViewById(R.id.et_enterprise_tax_number)).setText("91110000123456789X");
        apply.findViewById(R.id.btn_apply).performClick();
        StartApp.settle(3000);
        StartApp.show(apply, "user-pages-enterprise-member");
        assertNotNull(StartApp.text(Shop.decor(apply), apply.getString(R.string.tv_sending_email_success)));
        assertTrue(StartApp.post(server, "/users/getEnterpriseInfo", session).contains("联企科技"));
    }

    // ---- steps

    /** Me tab → settings → account and security. */
    private Activity security() throws Exception {
        Activity settings = open(main, main.findViewById(R.id.img_personal_toolbar_setting));
        return open(settings, settings.findViewById(R.id.account_and_security_cl));
    }

    /** Taps the shown text's nearest view that takes clicks; the screen it opened, or null. */
    private static Activity tap(Activity from, String text) throws Exception {
        View v = null;
        for (int i = 0; i < 8 && v == null; i++) {
            for (TextView t : Shop.shown(Shop.decor(from), text)) if (text.contentEquals(t.getText())) v = t;
            if (v == null) StartApp.settle(700);
        }
        if (v == null) StartApp.show(from);
        assertNotNull("shows " + text, v);
        StartApp.clickable(v).performClick();
        StartApp.settle(1500);
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return null;
        Activity a = StartApp.launch(next);
        StartApp.settle(1500);
        return a;
    }

    /** Whether the screen holds a fragment of the type. */
    private static boolean shows(Activity a, Class<?> type) {
        for (Object f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return true;
        }
        return false;
    }
}
