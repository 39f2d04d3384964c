package host.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.widget.TextView;

import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.AppStart;
import com.lenovo.club.app.R;
import com.lenovo.club.app.jpush.receiver.MyReceiver;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface;
import com.lenovo.club.app.start.HandleModel;
import com.lenovo.club.app.start.PrivacyModel;
import com.lenovo.club.app.start.handle.NoneMainPageScene;
import com.lenovo.club.app.widget.dialog.SafeAgreementDialog;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import play.club.gallery.ImageSelectActivity;
import com.lenovo.pickerview.view.WheelView;
import com.lenovo.tracking.point.TrackingPointManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.StartApp;
import stubserver.StubServer;

/**
 * The account's screens from the Me tab: personal info (nickname, birthday, residence) changed,
 * kept and shown again on the page and the Me tab; the notification settings' items and a switch
 * kept; the device risk token the app's start gets from the risk service and binds to the user; a
 * new user's register gift package shown once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSnCode.class)
public class AccountRouteTest {

    /** One port for every test of the JVM: the app's request clients keep their first host. */
    private static int port;
    private StubServer server;
    private Context context;
    private Activity main;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StubServer.start(port);
        port = server.port();
        StartApp.pointAt(context, server);
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Me tab → the name → personal info: a nickname another user has is refused (the page tells
     * why and keeps the old one); a new nickname, a birthday picked (March 15) and a residence typed
     * show on the page and the nickname on the Me tab; the page opened anew and a new main screen's
     * Me tab show them again.
     */
    @Test
    public void personalInfoIsKeptAndShownOnTheMeTab() throws Exception {
        StartApp.signInAtServer(server, "13800007102");
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.signInOnTheMeTab(main, server, "13800007101");
        Activity info = StartApp.open(main, R.id.personal_user_name);
        assertNotNull(StartApp.awaitText(info, "用户7101"));

        editNickname(info, "用户7102");
        // The page's message bar tells why.
        assertTrue("refused", await(() -> StartApp.text(info.getWindow().getDecorView(), "该昵称已被使用") != null
                || StartApp.text(main.getWindow().getDecorView(), "该昵称已被使用") != null));
        assertEquals("用户7101", ((TextView) info.findViewById(R.id.nick_tv)).getText().toString());

        editNickname(info, "山海7101");
        assertNotNull(StartApp.awaitText(info, "山海7101"));

        info.findViewById(R.id.birthday_rl).performClick();
        StartApp.settle(300);
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((WheelView) birthday.findViewById(R.id.month)).setCurrentItem(2);
        ((WheelView) birthday.findViewById(R.id.day)).setCurrentItem(14);
        birthday.findViewById(R.id.tv_submit).performClick();
        assertNotNull(StartApp.awaitText(info, "03-15"));

        info.findViewById(R.id.residence_rl).performClick();
        StartApp.settle(300);
        Dialog residence = ShadowDialog.getLatestDialog();
        ((EditText) residence.findViewById(R.id.et_residence)).setText("杭州");
        residence.findViewById(R.id.btn_ok).performClick();
        assertNotNull(StartApp.awaitText(info, "杭州"));
        // The avatar: a picture picked from the album, cropped (the crop screen writes its output),
        // uploaded; the page tells it changed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picked = new File(context.getCacheDir(), "face.png");
        writePicture(picked, Color.rgb(40, 120, 200));
        info.findViewById(R.id.avatar_rl).performClick();
        StartApp.settle(300);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, 0, 0);
        StartApp.settle(300);
        Intent pick = StartApp.next(info);
        Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                ImageSelectActivity.RESULT_URIS, new ArrayList<>(List.of(Uri.fromFile(picked)))));
        StartApp.settle(300);
        Intent crop = StartApp.next(info);
        Uri cropped = crop.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        writePicture(new File(cropped.getPath()), Color.rgb(200, 80, 40));
        Shadows.shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", cropped));
        assertNotNull("avatar changed", StartApp.awaitText(info, "更换头像成功"));
        StartApp.show(info, "account-personal-info");
        assertTrue(await(() -> "山海7101".contentEquals(((TextView) main.findViewById(R.id.personal_user_name)).getText())));

        info.finish();
        Activity again = StartApp.open(main, R.id.personal_user_name);
        assertNotNull(StartApp.awaitText(again, "山海7101"));
        assertEquals("03-15", ((TextView) again.findViewById(R.id.birthday_tv)).getText().toString());
        assertEquals("杭州", ((TextView) again.findViewById(R.id.residence_tv)).getText().toString());

        String session = StartApp.signInAtServer(server, "13800007101");
        assertTrue("the avatar uploaded is the user's", StartApp.post(server, "/users/show", session).contains("/img/pic/"));

        Activity reopened = StartApp.launch(new Intent(context, MainActivity.class));
        meTab(reopened);
        assertTrue(await(() -> "山海7101".contentEquals(((TextView) reopened.findViewById(R.id.personal_user_name)).getText())));
    }

    /**
     * The app's start (its scene after the start screen) gets the risk service's key and the
     * device's token, once: the token that a web page asks the app for is that one, and the
     * service holds it; signed in, the Me tab's settings → notification settings list the user's
     * items; one switched off stays off when the page is opened anew; account and security → the
     * mobile changed with the code sent to the new one.
     */
    @Test
    public void startGetsTheDeviceTokenAndSettingsAreKept() throws Exception {
        Activity startScreen = Robolectric.buildActivity(AppStart.class).create().get();
        new NoneMainPageScene(true).execute(startScreen);
        // It asks anew at each start: a token kept from an earlier test's server is replaced.
        assertTrue("the device token", await(() -> server.deviceTokenHeld(TrackingPointManager.INSTANCE.getToken())));
        String token = TrackingPointManager.INSTANCE.getToken();
        main = StartApp.launch(StartApp.next(startScreen));
        StartApp.settle(1500);
        assertEquals("the key is asked for once", 1, server.riskKeyAsks());
        assertEquals(token, new JavaScriptInterface(new WebView(main), main, null, null).doAppDeviceToken());

        StartApp.signInOnTheMeTab(main, server, "13800007103");
        Activity settings = StartApp.open(main, R.id.img_personal_toolbar_setting);
        Activity notices = StartApp.open(settings, R.id.notification_setting_cl);
        assertNotNull(StartApp.awaitText(notices, "订阅通知"));
        StartApp.show(notices, "account-notification-settings");
        ToggleButton subscribe = switchOf(notices, "订阅通知");
        subscribe.performClick();
        StartApp.settle(1200);

        notices.finish();
        Activity again = StartApp.open(settings, R.id.notification_setting_cl);
        assertNotNull(StartApp.awaitText(again, "订阅通知"));
        assertTrue(switchOf(again, "交易物流").isToggle());
        assertTrue("kept off", !switchOf(again, "订阅通知").isToggle());

        // Account and security → the mobile: changed to another with the code sent to it; the page
        // opened anew shows the new one.
        Activity security = StartApp.open(settings, R.id.account_and_security_cl);
        Activity verify = StartApp.open(security, R.id.mobile_ver);
        assertNotNull(StartApp.awaitText(verify, "13800007103"));
        verify.findViewById(R.id.tv_change_mobile).performClick();
        StartApp.settle(300); // the page takes one tap at a time (its clicks are debounced)
        ((EditText) verify.findViewById(R.id.et_user_mobile)).setText("13900007103");
        verify.findViewById(R.id.tv_get_verifycode).performClick();
        assertTrue("code sent", await(() -> server.lastCodeFor("13900007103") != null));
        String code = server.lastCodeFor("13900007103");
        ((EditText) verify.findViewById(R.id.et_verifycode)).setText(code);
        StartApp.settle(300); // the code may arrive before the get-code tap is let go
        verify.findViewById(R.id.btn_finish).performClick();
        assertTrue("changed", await(verify::isFinishing));
        Activity verifyAgain = StartApp.open(security, R.id.mobile_ver);
        assertNotNull(StartApp.awaitText(verifyAgain, "13900007103"));
    }

    /**
     * Settings → account and security → the bound accounts: no WeChat or QQ account bound (the
     * sign-in services' stand-in binds none), no Weibo or national ID row shown.
     */
    @Test
    public void accountAndSecurityShowsNoAccountBound() throws Exception {
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.signInOnTheMeTab(main, server, "13800007104");
        Activity settings = StartApp.open(main, R.id.img_personal_toolbar_setting);
        Activity security = StartApp.open(settings, R.id.account_and_security_cl);
        Activity bound = StartApp.open(security, R.id.account_binding);
        String none = context.getString(R.string.tv_unbind_account);
        assertTrue("the list arrived", await(() -> none.contentEquals(((TextView) bound.findViewById(R.id.tv_wechat_bind_status)).getText())));
        StartApp.show(bound, "account-bound-accounts");
        // Each row shows its account's name beside whether it is bound.
        View wechatRow = bound.findViewById(R.id.wechat_page_rl);
        assertNotNull("WeChat's row named", StartApp.text(wechatRow, "WeChat"));
        assertNotNull("QQ's row named", StartApp.text(bound.findViewById(R.id.qq_page_rl), "QQ"));
        assertEquals("Not bound", none);
        assertEquals(none, ((TextView) bound.findViewById(R.id.tv_qq_bind_status)).getText().toString());
        assertEquals(View.GONE, bound.findViewById(R.id.sina_page_rl).getVisibility());
        assertEquals(View.GONE, bound.findViewById(R.id.national_cer_page_rl).getVisibility());
    }

    /**
     * The privacy policy: its operator publishes a new version; the app's start (its privacy step,
     * run on the start screen as AppStart runs it behind its check) asks to agree to the updated
     * agreement; agreed, the agreement is kept at the server and the start goes on; the
     * next start asks no more and goes on by itself.
     */
    @Test
    public void privacyPolicyUpdateIsAgreedOnce() throws Exception {
        server.publishPrivacyPolicy("<p>隐私政策已更新：新增设备标识的说明。</p>");
        Activity startScreen = Robolectric.buildActivity(AppStart.class).create().get();
        // The SDK client sends a release build's /mapi/touch/v3 paths (the agreement's record) to
        // the shop's own host; in the pre-release environment they go to the configured host, this server.
        String env = System.setProperty(LenovoHttpClientFactory.SDKProperties.appENV.key(), "pre");
        try {
            agreeOnceAtTheStart(startScreen);
        } finally {
            if (env != null) System.setProperty(LenovoHttpClientFactory.SDKProperties.appENV.key(), env);
        }
    }

    private void agreeOnceAtTheStart(Activity startScreen) throws Exception {
        new PrivacyModel(new HandleModel(false, null), false, null).execute(startScreen);
        assertTrue("the updated agreement asked", await(() -> agreementShown() != null));
        Dialog agreement = agreementShown();
        agreement.findViewById(R.id.dialog_safe_agree).performClick();
        assertTrue("kept at the server", await(() -> server.privacyAgreements().stream().anyMatch(a -> a.contains(" update "))));
        List<Intent> started = new ArrayList<>();
        assertTrue("the start goes on", await(() -> startedFrom(startScreen, started)));
        int asked = server.privacyPolicyAsks();

        Activity second = Robolectric.buildActivity(AppStart.class).create().get();
        new PrivacyModel(new HandleModel(false, null), false, null).execute(second);
        started.clear();
        assertTrue("the next start goes on", await(() -> startedFrom(second, started)));
        assertEquals("the next start asked for the policy", asked + 1, server.privacyPolicyAsks());
        assertTrue("not asked again", agreementShown() == null);
    }

    /**
     * A user signed in with an account that is no mobile number (none bound) replies to a post: the app asks to bind
     * a mobile first; the bind page refuses a wrong code (its toast tells why) and binds the mobile
     * with the code sent to it; the reply then opens the reply box.
     */
    @Test
    public void replyAsksToBindAMobileFirst() throws Exception {
        String other = StartApp.signInAtServer(server, "13800007107");
        String added = StartApp.post(server, "/articles/add", other, "forum_id", "101", "subject", "周末的骑行路线", "content", "求推荐");
        assertTrue(added, added.contains("\"id\""));
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.signInOnTheMeTab(main, server, "2800007106");
        Activity detail = openPost("综合讨论", "周末的骑行路线");

        detail.findViewById(R.id.tv_reply).performClick();
        String ask = context.getString(R.string.lenovo_internal_dialog_verify_mobile);
        assertTrue("asked to bind a mobile", await(() -> StartApp.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ask) != null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.settle(500);
        Activity bind = StartApp.launch(StartApp.next(detail));
        StartApp.settle(1000);
        StartApp.show(bind, "account-bind-mobile");
        ((EditText) bind.findViewById(R.id.et_user_mobile)).setText("13900007106");
        bind.findViewById(R.id.tv_get_verifycode).performClick();
        assertTrue("code sent", await(() -> server.lastCodeFor("13900007106") != null));
        String code = server.lastCodeFor("13900007106");
        ((EditText) bind.findViewById(R.id.et_verifycode)).setText(code.equals("000000") ? "111111" : "000000");
        StartApp.settle(1200); // the app shows one message a second: the code-sent one first
        bind.findViewById(R.id.btn_finish).performClick();
        // The page's message bar tells why.
        assertTrue("a wrong code refused", await(() -> StartApp.text(
                AppManager.getAppManager().currentActivity().getWindow().getDecorView(), "验证码错误") != null));
        assertTrue(!bind.isFinishing());
        ((EditText) bind.findViewById(R.id.et_verifycode)).setText(code);
        StartApp.settle(300);
        bind.findViewById(R.id.btn_finish).performClick();
        assertTrue("bound", await(bind::isFinishing));

        detail.findViewById(R.id.tv_reply).performClick();
        assertTrue("the reply box opens", await(() -> replyBox(detail) != null));
    }

    /**
     * The push id: the push service registers the device (its broadcast to the app's receiver);
     * signing in on the Me tab binds that id to the user at the server; settings → sign out
     * unbinds it. No screen shows the binding: the stand-in's is checked.
     */
    @Test
    public void pushIdBoundAtSignInAndUnboundAtSignOut() throws Exception {
        String rid = "1a0018970b8e3c7d";
        new MyReceiver().onReceive(context, new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", rid));
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.signInOnTheMeTab(main, server, "13800007108");
        assertTrue("bound at sign-in", await(() -> rid.equals(server.pushIdOf("13800007108"))));

        Activity settings = StartApp.open(main, R.id.img_personal_toolbar_setting);
        settings.findViewById(R.id.exit_rl).performClick();
        StartApp.settle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue("unbound at sign-out", await(() -> server.pushIdOf("13800007108") == null));
    }

    /** The community tab → all boards → the board → the post of the subject: its detail. */
    private Activity openPost(String board, String subject) throws Exception {
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(0).getTab()).findViewById(R.id.rl_root).performClick();
        TextView community = StartApp.awaitText(main, "社区");
        assertNotNull("the home's community tab", community);
        ((View) community.getParent()).performClick();
        TextView link = StartApp.awaitText(main, "全部版块");
        assertNotNull("the community page's boards", link);
        StartApp.clickable(link).performClick();
        StartApp.settle(500);
        Activity boards = StartApp.launch(StartApp.next(main));
        assertTrue("the boards", await(() -> StartApp.text(boards.getWindow().getDecorView(), board) != null));
        ListView list = boards.findViewById(R.id.classify_morelist);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (StartApp.text(row, board) == null) continue;
            int position = list.getFirstVisiblePosition() + i;
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            break;
        }
        StartApp.settle(500);
        Activity forum = StartApp.launch(StartApp.next(boards));
        TextView post = StartApp.awaitText(forum, subject);
        assertNotNull("the board lists " + subject, post);
        StartApp.clickable(post).performClick();
        StartApp.settle(500);
        Activity detail = StartApp.launch(StartApp.next(forum));
        assertTrue("the post's detail", await(() -> StartApp.text(detail.getWindow().getDecorView(), subject) != null));
        return detail;
    }

    /** The post detail's reply box (its fast reply dialog), shown, or null. */
    private static Fragment replyBox(Activity detail) {
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            Fragment box = f.isAdded() ? f.getChildFragmentManager().findFragmentByTag("fastReply") : null;
            if (box != null && box.isAdded()) return box;
        }
        return null;
    }

    /** Whether the screen started another (kept in started). */
    private static boolean startedFrom(Activity screen, List<Intent> started) {
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        if (next != null) started.add(next);
        return !started.isEmpty();
    }

    /** The privacy agreement dialog showing, or null. */
    private static Dialog agreementShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SafeAgreementDialog && d.isShowing()) return d;
        }
        return null;
    }

    /**
     * A new user registers (Me tab → the sign-in page's more dialog → password sign-in → register,
     * the mobile's code typed): the main screen's next start shows the register gift package the
     * operator placed, its title and its gifts; the registration's ask made again shows none at the
     * start after.
     */
    @Test
    public void newUserGetsTheRegisterGiftPackageOnce() throws Exception {
        server.placeRegisterGift("新人注册礼包", "满减券", "50元", "乐豆", "200个");
        main = StartApp.launch(new Intent(context, MainActivity.class));
        meTab(main);
        Activity login = StartApp.open(main, R.id.personal_user_name);
        login.findViewById(R.id.tv_login_more).performClick();
        StartApp.settle(700);
        Dialog more = ShadowDialog.getLatestDialog();
        ListView ways = (ListView) StartApp.find(more.getWindow().getDecorView(), ListView.class).get(0);
        int normal = -1;
        for (int i = 0; i < ways.getAdapter().getCount(); i++) {
            if (Integer.valueOf(R.string.tv_normal_login).equals(ways.getAdapter().getItem(i))) normal = i;
        }
        ways.performItemClick(ways.getAdapter().getView(normal, null, ways), normal, normal);
        Activity password = StartApp.opened(login);
        Activity register = StartApp.open(password, R.id.tv_titleBar_text_right);
        ((EditText) register.findViewById(R.id.et_user_mobile)).setText("13800007131");
        register.findViewById(R.id.tv_get_verifycode).performClick();
        StartApp.settle(1400);
        ((EditText) register.findViewById(R.id.et_vercode)).setText(server.lastCodeFor("13800007131"));
        ((EditText) register.findViewById(R.id.et_password)).setText("abc12345");
        ((android.widget.CheckBox) register.findViewById(R.id.cbx_agree_declaration)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        StartApp.settle(3000);
        assertTrue("registered and signed in", register.isFinishing());
        // The main screen's dialogs wait for its home's first load after the sign-in (the AI
        // perception step): the next start gets the package and keeps it for the home tab, which
        // shows it when the user comes back to it from the Me tab.
        Activity next = StartApp.launch(new Intent(context, MainActivity.class));
        assertTrue("gift package kept", await(() -> !com.lenovo.club.app.AppContext.get("KEY_REGISTER_GIFTS_CACHE", "").isEmpty()
                || !giftDialogs().isEmpty()));
        if (giftDialogs().isEmpty()) {
            meTab(next);
            BottomNavigator navigator = next.findViewById(R.id.navigator_bottom);
            ((View) navigator.getTabList().get(0).getTab()).findViewById(R.id.rl_root).performClick();
        }
        assertTrue("gift package shown", await(() -> !giftDialogs().isEmpty()));
        Dialog gift = giftDialogs().get(0);
        View shown = gift.getWindow().getDecorView();
        assertEquals("新人注册礼包", ((TextView) gift.findViewById(R.id.tv_dialog_title)).getText().toString());
        for (String text : new String[] {"满减券", "50元", "乐豆", "200个"}) assertNotNull(text, StartApp.text(shown, text));
        gift.findViewById(R.id.iv_dialog_cancel).performClick();

        // The registration's ask made again (as the register page sends it) and the next start
        // that runs it: none, the package is had.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("com.lenovo.club.action.REGISTER_GIFTS"));
        StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(4000);
        assertEquals(1, giftDialogs().size());
    }

    /** The register gift dialogs shown so far. */
    private static List<Dialog> giftDialogs() {
        List<Dialog> gifts = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.lenovo.club.app.page.user.RegisterGiftsDialog) gifts.add(d);
        }
        return gifts;
    }

    private void editNickname(Activity info, String nickname) throws Exception {
        info.findViewById(R.id.nick_rl).performClick();
        StartApp.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nickname)).setText(nickname);
        dialog.findViewById(R.id.btn_ok).performClick();
        StartApp.settle(500);
    }

    /** A small PNG of one colour at the file. */
    private static void writePicture(File file, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The switch of the notification item that shows the name. */
    private static ToggleButton switchOf(Activity page, String name) {
        TextView title = StartApp.text(page.getWindow().getDecorView(), name);
        assertNotNull(name, title);
        return ((View) title.getParent()).findViewById(R.id.btn_switch);
    }

    private static void meTab(Activity main) throws InterruptedException {
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(4).getTab()).findViewById(R.id.rl_root).performClick();
        StartApp.settle(1500);
    }

    /** Waits up to 40 s for the condition while the app's work goes on (its requests queue longer on a busy machine). */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 160 && !condition.getAsBoolean(); i++) StartApp.settle(250);
        return condition.getAsBoolean();
    }
}
