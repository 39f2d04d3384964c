package host.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.AdActivity;
import com.lenovo.club.app.OpenClickActivity;
import com.lenovo.club.app.PermissionActivity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.RequirePermissionActivity;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.postdetail.DetailActivity;
import com.lenovo.club.app.push.PushReceiver;
import com.lenovo.club.app.split.SplitPlaceHolderActivity;
import com.lenovo.club.app.update.DownloadService;
import com.lenovo.club.app.util.permission.PermissionManageCenter;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.widget.dialog.BrowseAgreementDialog;
import com.lenovo.club.app.widget.dialog.SafeAgreementDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import host.StartApp;
import stubserver.StubServer;

/**
 * The start-up's screens behind AppStart's check (the splash ad), the update check with its
 * download and install permission, pushes opened, and the permission screen, along the app's
 * routes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRouteTest {

    private static int port;
    private StubServer server;
    private Context context;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StubServer.start(port);
        port = server.port();
        StartApp.pointAt(context, server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The ad screen that the start's scene opens (AdScene, behind the check) shows the ad the
     * server places, with its countdown; skipping it opens the main screen.
     */
    @Test
    public void adScreenShowsTheServersAdThenMain() throws Exception {
        Activity ad = adShown("https://club.example/activity/spring");
        TextView jump = ad.findViewById(R.id.tv_jump);
        // The countdown from the ad's 3 seconds.
        String left = jump.getText().toString();
        assertTrue(left, left.matches(ad.getString(R.string.lenovo_app_active_jump, 9).replace("9", "[123]")));
        assertNotNull("the ad's picture", ((android.widget.ImageView) ad.findViewById(R.id.iv_ad_content)).getDrawable());
        jump.performClick();
        StartApp.settle(500);
        assertNotNull("skipping opens the main screen", next(ad, MainActivity.class));
        assertTrue(ad.isFinishing());
    }

    /** An ad placed for no time at all moves on to the main screen by itself. */
    @Test
    public void adOfNoTimeMovesOnToMain() throws Exception {
        Activity ad = adShown("https://club.example/activity/spring", 0);
        StartApp.settle(500);
        assertNotNull("the main screen opens", next(ad, MainActivity.class));
        assertTrue(ad.isFinishing());
    }

    /**
     * An ad linking to the service record, tapped: the main screen asks a signed-out user to sign
     * in; signed in, the link opens the record's Flutter page (an empty stand-in: no engine here).
     */
    @Test
    public void adLinkOpensTheServiceRecordOnceSignedIn() throws Exception {
        Activity ad = adShown("lenovoclub://com.lenovo.app/serviceRecord");
        ad.findViewById(R.id.iv_do_page).performClick();
        StartApp.settle(500);
        Intent toMain = next(ad, MainActivity.class);
        assertNotNull("the ad opens the main screen", toMain);
        Activity main = StartApp.launch(toMain);
        StartApp.settle(1000);
        Intent toLogin = next(main, com.lenovo.club.app.page.SimpleBackActivity.class);
        assertNotNull("signed out, the sign-in page opens", toLogin);
        StartApp.signIn(StartApp.launch(toLogin), server, "13800008888");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, toMain);
        StartApp.settle(500);
        Intent toFlutter = next(main, com.lenovo.club.app.flutter.FlutterMainActivity.class);
        assertNotNull("the service record opens", toFlutter);
        assertEquals("/serviceRecord", toFlutter.getStringExtra("BUNDLE_KEY_ENTRYPOINT_FLUTTER"));
        Activity record = StartApp.launch(toFlutter);
        StartApp.show(record);
        assertTrue(record.getWindow().getDecorView().isShown());
    }

    /** The Flutter screen opened with no listed entry point gets no engine and still opens. */
    @Test
    public void flutterScreenWithoutEntryPointOpens() throws Exception {
        Activity page = StartApp.launch(new Intent(context, com.lenovo.club.app.flutter.FlutterMainActivity.class));
        assertTrue(page.getWindow().getDecorView().isShown());
    }

    /**
     * A small coupon window shows the coupon that expires first; a pushed coupon that expires
     * later leaves it alone, with no second small window over it.
     */
    @Test
    public void laterCouponLeavesOneSmallCouponWindow() throws Exception {
        launchMain();
        com.lenovo.club.app.AppContext.set("KEY_COUPON_WINDOW_STYLE", "[{\"smallPopupBgImage\":\"https://club.example/small.png\"}]");
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        com.lenovo.club.notice.Coupon first = new com.lenovo.club.notice.Coupon();
        first.id = "c1";
        first.totime = at.format(new java.util.Date(System.currentTimeMillis() + 2 * 3600_000L));
        com.lenovo.club.notice.Coupon later = new com.lenovo.club.notice.Coupon();
        later.id = "c2";
        later.totime = at.format(new java.util.Date(System.currentTimeMillis() + 5 * 3600_000L));
        com.lenovo.club.app.notice.CouponWindowHelper helper = com.lenovo.club.app.notice.CouponWindowHelper.Companion.getInstance();
        int windows = windows();
        helper.saveCouponWindowData(java.util.Collections.singletonList(first));
        helper.showSmartCouponWindow();
        StartApp.settle(500);
        assertEquals("the small window shows", windows + 1, windows());
        helper.saveCouponWindowData(java.util.Collections.singletonList(later));
        helper.showBigCouponWindow(false, later);
        StartApp.settle(500);
        assertEquals("one small window", windows + 1, windows());
    }

    private static int windows() {
        return android.view.WindowManagerGlobal.getInstance().getViewRootNames().length;
    }

    /**
     * The main screen's update check finds the release the server published (newer than the app's
     * version, and required); its download runs in DownloadService, and installing asks for the
     * install permission in RequirePermissionActivity.
     */
    @Test
    public void updateDownloadsAndAsksToInstall() throws Exception {
        int mine = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        // The next release, which every version below it must take.
        server.publishRelease(mine + 1, "9.0.0", mine + 1, "<p>新版本：更快的首页</p>");
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            Activity main = launchMain();
            StartApp.settle(1500);
            Dialog update = ShadowDialog.getLatestDialog();
            assertNotNull("the update dialog", update);
            StartApp.show(main);
            TextView msg = update.findViewById(R.id.tv_msg);
            assertEquals("新版本：更快的首页", msg.getText().toString().trim());
            update.findViewById(R.id.btn_right).performClick();
            Dialog progress = null;
            for (int i = 0; i < 10; i++) {
                StartApp.settle(500);
                progress = ShadowDialog.getLatestDialog();
                if (progress != update && progress.findViewById(R.id.btn_button).isShown()) break;
            }
            StartApp.show(main);
            assertEquals(context.getString(R.string.tv_app_update_success),
                    ((TextView) progress.findViewById(R.id.tv_title)).getText().toString());
            progress.findViewById(R.id.btn_button).performClick();
            StartApp.settle(500);
            Intent next = next(main, RequirePermissionActivity.class);
            assertNotNull("installing asks for the permission", next);
            String apk = next.getStringExtra(RequirePermissionActivity.KEY_ARGUMENT);
            assertTrue(apk, new java.io.File(apk).length() > 0);
            Activity ask = StartApp.launch(next);
            StartApp.show(ask);
            assertEquals(Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    Shadows.shadowOf(ask).getLastRequestedPermission().requestedPermissions[0]);
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    /**
     * A push of a post (the push service's broadcast to PushReceiver) posts a notification; opening
     * it reaches the main screen, which opens the post.
     */
    @Test
    public void pushNotificationOpensThePost() throws Exception {
        long id = publishedPost("推送里的帖子");
        Activity main = launchMain();
        String payload = new JSONObject().put("type", "1").put("title", "新帖").put("content", "推送里的帖子")
                .put("extInfo", new JSONObject().put("params", id)).toString();
        new PushReceiver().onReceive(context, new Intent(context, PushReceiver.class)
                .putExtra("action", 10001).putExtra("payload", payload.getBytes(StandardCharsets.UTF_8)));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(nm).size());
        Notification n = Shadows.shadowOf(nm).getAllNotifications().get(0);
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, open);
        openedPost(main, "推送里的帖子");
    }

    /**
     * A notification tapped on a vendor channel opens OpenClickActivity with the push's data; it
     * hands the push on and the running app opens the post.
     */
    @Test
    public void vendorPushClickOpensThePost() throws Exception {
        long id = publishedPost("厂商通道的帖子");
        Activity main = launchMain();
        String alert = new JSONObject().put("articleId", String.valueOf(id)).put("title", "新帖").toString();
        String data = new JSONObject().put("msg_id", "m1").put("rom_type", 2).put("n_title", "新帖")
                .put("n_content", "厂商通道的帖子").put("n_extras", alert).toString();
        Activity relay = Robolectric.buildActivity(OpenClickActivity.class,
                new Intent(context, OpenClickActivity.class).putExtra("JMessageExtra", data)).setup().get();
        assertTrue("the relay closes", relay.isFinishing());
        openedPost(main, "厂商通道的帖子");
    }

    /**
     * A request for a permission the app lacks opens PermissionActivity, which explains it; a
     * refusal reaches the requester and closes the screen.
     */
    @Test
    public void permissionScreenExplainsAndReportsRefusal() throws Exception {
        Activity main = launchMain();
        final boolean[] denied = {false};
        PermissionManageCenter.INSTANCE.requestPermissionForActivity(main, new Integer[]{0},
                new PermissionManageCenter.PermissionCallback() {
                    @Override
                    public void onPermissionDenied(Integer[] codes) {
                        denied[0] = true;
                    }
                });
        Intent next = next(main, PermissionActivity.class);
        assertNotNull("the permission screen", next);
        Activity ask = StartApp.launch(next);
        StartApp.show(ask);
        androidx.appcompat.app.AlertDialog explain = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the explanation shows", explain.isShowing());
        explain.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        StartApp.settle(500);
        assertTrue("the requester hears the refusal", denied[0]);
        assertTrue(ask.isFinishing());
    }

    /**
     * The split placeholder, as a wide window opens it beside the home screen, shows the home feed.
     */
    @Test
    public void splitPlaceholderShowsTheHomeFeed() throws Exception {
        Intent placeholder = new Intent(context, SplitPlaceHolderActivity.class);
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        Activity split = StartApp.launch(placeholder);
        StartApp.settle(1500);
        StartApp.show(split);
        androidx.recyclerview.widget.RecyclerView feed = split.findViewById(R.id.rv_recommend);
        assertTrue("the home feed", feed.isShown() && feed.getAdapter().getItemCount() > 0);
    }

    /**
     * App Startup's provider (the manifest's InitializationProvider, found by its authority) runs
     * SplitInitializer, which its meta-data names: the split rules of res/xml (a device without a
     * hinge takes the tablet's) are in force, the placeholder beside the main screen among them.
     * A device starts the manifest's providers with the process; Robolectric 4.18 on first use.
     */
    @Test
    public void splitRulesAreInForceFromTheStart() {
        context.getContentResolver().acquireContentProviderClient("com.lenovo.club.app.androidx-startup").close();
        java.util.Set<androidx.window.embedding.EmbeddingRule> rules =
                androidx.window.embedding.RuleController.getInstance(context).getRules();
        String placeholder = null;
        for (androidx.window.embedding.EmbeddingRule r : rules) {
            if (r instanceof androidx.window.embedding.SplitPlaceholderRule) {
                placeholder = ((androidx.window.embedding.SplitPlaceholderRule) r).getPlaceholderIntent()
                        .getComponent().getClassName();
            }
        }
        assertEquals("pair, placeholder and expand rules", 3, rules.size());
        assertEquals(SplitPlaceHolderActivity.class.getName(), placeholder);
    }

    /**
     * A notice the operator pushed to everyone: the counters on the server's answers (PUSH-GLOBAL)
     * rise, the main screen fetches the new notice and shows it in its notice window.
     */
    @Test
    public void pushedNoticeShowsInItsWindow() throws Exception {
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        // Pushed as the main screen opens: its first answers carry the raised counter.
        server.pushNotice(null, "新品首发", "轻薄笔记本今日开售", "https://club.example/activity/new");
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(3000);
        StartApp.show(main);
        boolean shown = false;
        for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(main.getWindowManager())).getViews()) {
            for (View v : StartApp.find(root, TextView.class)) {
                if ("新品首发".contentEquals(((TextView) v).getText())) shown = true;
            }
        }
        assertTrue("the notice's window shows its title", shown);
    }

    /**
     * WeChat opens the payment entry with a result (a bundle of a payment response that says paid,
     * not sent by WeChat); the app, given its WeChat app id by the server's keys (getAppSecret),
     * hands it to the WeChat SDK, which takes no result that WeChat did not sign: never paid.
     */
    @Test
    public void weChatPayEntryNeverReportsPaid() throws Exception {
        server.setSdkKey("wechat_APPID", "wx00000000stand1n");
        launchMain();
        com.lenovo.club.app.util.ThirdSDKHelper keys = com.lenovo.club.app.util.ThirdSDKHelper.Companion.getInstance();
        for (int i = 0; i < 20 && keys.getWechatAPPID().isEmpty(); i++) StartApp.settle(500);
        assertEquals("the server's WeChat app id", "wx00000000stand1n", keys.getWechatAPPID());
        final boolean[] paid = {false};
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(
                new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent i) {
                        paid[0] = true;
                    }
                }, new android.content.IntentFilter("INTENT_ACTION_PAY_SUCCESS"));
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = 0;
        android.os.Bundle result = new android.os.Bundle();
        resp.toBundle(result);
        Activity entry = StartApp.launch(new Intent(context, com.lenovo.club.app.wxapi.WXPayEntryActivity.class).putExtras(result));
        StartApp.show(entry);
        assertTrue("not reported paid", !paid[0]);
    }

    /**
     * The consent dialog, made and shown as AppStart shows it to a new user (here on the settings
     * screen that the Me tab opens): its agree and cancel buttons show their words below the
     * message; cancel, as AppStart's listener does, brings the browse dialog, whose browse, cancel
     * and agree buttons show theirs.
     */
    @Test
    public void consentDialogsShowTheirButtons() throws Exception {
        Activity main = launchMain();
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(4).getTab()).findViewById(R.id.rl_root).performClick();
        StartApp.settle(2000);
        Activity settings = StartApp.open(main, R.id.img_personal_toolbar_setting);
        final Dialog[] browse = {null};
        final SafeAgreementDialog safe = new SafeAgreementDialog(settings, R.style.AwakenDialog);
        safe.setOnSafeAgreementClickListener(new SafeAgreementDialog.OnSafeAgreementClickListener() {
            @Override
            public void clickCancel() {
                safe.dismiss();
                browse[0] = new BrowseAgreementDialog(settings, R.style.AwakenDialog);
                browse[0].show();
            }

            @Override
            public void clickAgree() {
                safe.dismiss();
            }
        });
        safe.show();
        StartApp.settle(500);
        StartApp.show(settings, "start-consent");
        View msg = safe.findViewById(R.id.safe_msg);
        assertTrue("the message shows", msg.isShown() && msg.getHeight() > 0);
        for (int id : new int[]{R.id.dialog_safe_agree, R.id.dialog_safe_cancel}) {
            TextView button = showsItsWord(safe, id);
            assertTrue("below the message", button.getTop() >= msg.getBottom());
        }
        safe.findViewById(R.id.dialog_safe_cancel).performClick();
        StartApp.settle(500);
        assertNotNull("cancel brings the browse dialog", browse[0]);
        StartApp.show(settings, "start-browse");
        for (int id : new int[]{R.id.dialog_browse, R.id.dialog_cancel, R.id.dialog_safe_agree}) {
            showsItsWord(browse[0], id);
        }
    }

    // ------------------------------------------------------------------ steps

    /** The ad screen that AdScene opens, once the ad the server placed (linking to link) shows. */
    private Activity adShown(String link) throws Exception {
        return adShown(link, 3);
    }

    /** The ad screen, once the ad the server placed for the given seconds shows. */
    private Activity adShown(String link, int seconds) throws Exception {
        server.placeSplashAd(1, link, seconds);
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        Activity ad = StartApp.launch(new Intent(context, AdActivity.class));
        TextView jump = ad.findViewById(R.id.tv_jump);
        // The ad and its picture arrive before the screen's 5 s timeout: the main looper runs
        // what is due without moving its clock on meanwhile.
        for (int i = 0; i < 50 && !jump.isShown(); i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(200);
        }
        StartApp.show(ad);
        assertTrue("the countdown shows once the ad's picture is in", jump.isShown());
        return ad;
    }

    /** The next activity of the type that the activity started. */
    private static Intent next(Activity from, Class<?> type) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        while (i != null && (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName()))) {
            i = Shadows.shadowOf(from).getNextStartedActivity();
        }
        return i;
    }

    /** A post another user published at the server; its id. */
    private long publishedPost(String subject) throws Exception {
        String session = StartApp.signInAtServer(server, "13800007777");
        String answer = StartApp.post(server, "/articles/add", session, "forum_id", "102", "subject", subject, "content", "正文");
        return Long.parseLong(answer.replaceAll("(?s).*\"res\":\\{\"id\":(\\d+).*", "$1"));
    }

    /** The post's detail, started from the main screen, shows the post. */
    private void openedPost(Activity main, String subject) throws Exception {
        StartApp.settle(1000);
        Intent next = next(main, DetailActivity.class);
        assertNotNull("the post opens", next);
        Activity detail = StartApp.launch(next);
        StartApp.settle(3000);
        StartApp.show(detail);
        boolean shown = false;
        for (View v : StartApp.find(detail.getWindow().getDecorView(), TextView.class)) {
            if (subject.contentEquals(((TextView) v).getText())) shown = true;
        }
        assertTrue("the post's detail shows its subject", shown);
    }

    /** The dialog's button of that id, asserted to show its word. */
    private static TextView showsItsWord(Dialog dialog, int id) {
        TextView button = dialog.findViewById(id);
        String name = dialog.getContext().getResources().getResourceEntryName(id);
        assertTrue(name + " has its word", button.getText().length() > 0);
        assertTrue(name + " shows", button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
        return button;
    }

    private Activity launchMain() throws Exception {
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        Activity main = StartApp.launch(new Intent().setClassName(context, "com.lenovo.club.app.page.MainActivity"));
        StartApp.settle(500);
        return main;
    }

}
