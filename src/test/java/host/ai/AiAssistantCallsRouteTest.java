package host.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.fragment.AiWapFragment;
import com.lenovo.club.app.live.LiveActivity;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.ai.call.AiCallActivity;
import com.lenovo.club.app.ai.call.volcengine.fragment.VolcengineAiVideoCallFragment;
import com.lenovo.club.app.ai.dialog.AiPageCouponBarcodeDialog;
import com.lenovo.club.app.ai.dialog.AiPageVipProfitDialog;
import com.lenovo.club.app.ai.dialog.DialogManager;
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.StartApp;
import play.club.gallery.ImageSelectActivity;
import stubserver.StubServer;

/**
 * The AI assistant's calls, from the AI tab of MainActivity: the voice call's conversation and
 * its voice, kept for the signed-in user by the stand-in; a picture picked for the assistant; the
 * assistant's popup on the home page; a live room's dress-up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPageWebView.class)
public class AiAssistantCallsRouteTest {

    private static int port;
    private StubServer server;
    private Context context;
    private AiRouteTest.AiTab tab;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StubServer.start(port);
        port = server.port();
        StartApp.pointAt(context, server);
    }

    @After
    public void stop() {
        DialogManager.INSTANCE.dismissAllDialogs();
        if (tab != null) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(tab.main);
        server.stop();
    }

    /**
     * The page's voice call (rtcType 0) opens the call screen: the conversation starts on the
     * page's session; the RTC service (a stand-in that refuses every room) lets no room be entered,
     * so the call asks the user to enter again, closes, and stops its conversation.
     */
    @Test
    public void voiceCallStartsAndStopsItsConversation() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity call = call("0");
        assertTrue("closed", await(call::isFinishing));
        assertEquals("started", 1, server.conversationsStarted("13800005678"));
        assertTrue("stopped", await(() -> server.conversationsOnAir("13800005678") == 0));
    }

    /** A call on a session the stand-in does not know is refused: no conversation, the call screen asks to enter again and closes. */
    @Test
    public void aCallOnAnUnknownSessionIsRefused() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity call = call("0", "S-unknown");
        assertTrue("closed", await(call::isFinishing));
        assertEquals("none started", 0, server.conversationsStarted("13800005678"));
    }

    /**
     * The page's video call (rtcType 1) shows the stand-in's voices, the default one chosen;
     * another voice picked shows as chosen; hung up, the video call stops; the next call shows the
     * voice kept.
     */
    @Test
    public void videoCallKeepsTheVoiceChosen() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        // The input's questions for a picture attached, the stand-in's.
        RecyclerView bubbles = tab.input.findViewById(R.id.rv_input_top_bubbles_list);
        assertTrue("the questions for a picture", await(() -> bubbles.getAdapter() != null && bubbles.getAdapter().getItemCount() == 3));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        View video = videoPart(call("1"));
        TextView title = video.findViewById(R.id.tv_voice_change_title);
        assertTrue(title.getText().toString(), await(() -> "温柔女声".equals(title.getText().toString())));
        video.findViewById(R.id.ll_ai_voice_title_area).performClick();
        RecyclerView voices = video.findViewById(R.id.rv_ai_voice_list);
        StartApp.settle(400);
        assertEquals(3, voices.getAdapter().getItemCount());
        tap(voices, 1);
        assertTrue("the voice chosen", await(() -> "沉稳男声".equals(title.getText().toString())));

        video.findViewById(R.id.iv_hang).performClick();
        assertTrue("stopped", await(() -> server.videoCallsStopped("13800005678") == 1));

        TextView kept = videoPart(call("1")).findViewById(R.id.tv_voice_change_title);
        assertTrue(kept.getText().toString(), await(() -> "沉稳男声".equals(kept.getText().toString())));
    }

    /** The video part of the call screen (its own voice list and buttons). */
    private static View videoPart(Activity call) throws InterruptedException {
        VolcengineAiVideoCallFragment[] part = new VolcengineAiVideoCallFragment[1];
        assertTrue("the call's video part", await(() -> (part[0] = AiRouteTest.find(((FragmentActivity) call)
                .getSupportFragmentManager().getFragments(), VolcengineAiVideoCallFragment.class)) != null && part[0].getView() != null));
        return part[0].getView();
    }

    /**
     * With the app's own AI input switched off (the operator's leAiTapSwitch), the page's album
     * tool opens the photo picker: the picture picked is uploaded to the stand-in and goes to the
     * page as the stand-in's address, which serves it.
     */
    @Test
    public void aPicturePickedIsUploadedForThePage() throws Exception {
        server.setSwitch("leAiTapSwitch", "0");
        Activity main = AiRouteTest.launchMain(server);
        StartApp.signInOnTheMeTab(main, server, "13800005678");
        String session = StartApp.signInAtServer(server, "13800005678");
        tab = new AiRouteTest.AiTab();
        tab.main = main;
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(0).getTab()).findViewById(R.id.rl_root).performClick();
        StartApp.settle(1200);
        TextView title = StartApp.awaitText(main, "AI助手");
        assertNotNull("AI tab", title);
        StartApp.clickable(title).performClick();
        StartApp.settle(2400);
        tab.fragment = AiRouteTest.find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), AiWapFragment.class);
        tab.web = (WebView) AiRouteTest.first(tab.fragment.getView(), WebView.class);
        WebViewClient client = Shadows.shadowOf(tab.web).getWebViewClient();
        client.onPageStarted(tab.web, tab.web.getUrl(), null);
        client.onPageFinished(tab.web, tab.web.getUrl());
        StartApp.settle(1200);

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        JavaScriptInterface bridge = (JavaScriptInterface) Shadows.shadowOf(tab.web).getJavascriptInterface("HomeIntent");
        for (String event : AiRouteTest.chatStream(server.baseUrl() + "/leai/chat/stream", "从相册选一张图", session)) {
            if (event.startsWith("{")) bridge.doAppGeneralFunc(event);
        }
        Intent pick = started(ImageSelectActivity.class);
        assertNotNull("photo picker", pick);
        File file = new File(context.getCacheDir(), "desk.png");
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                ImageSelectActivity.RESULT_URIS, new ArrayList<>(List.of(Uri.fromFile(file)))));
        String prefix = server.baseUrl() + "/img/pic/";
        assertTrue("sent to the page", await(() -> AiAccountPanelsRouteTest.lastScript(tab).contains(prefix)));
        String script = AiAccountPanelsRouteTest.lastScript(tab);
        Matcher url = Pattern.compile(Pattern.quote(prefix) + "[0-9]+").matcher(script);
        assertTrue(script, url.find());
        HttpURLConnection c = (HttpURLConnection) new URL(url.group()).openConnection();
        try (InputStream in = c.getInputStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            assertEquals("the picture served", 40, served.getWidth());
        }
    }

    /**
     * The popup the operator placed for the home page shows on the home tab of a signed-in user's
     * MainActivity; tapped, it opens the AI tab.
     */
    @Test
    public void thePerceptionPopupShowsOnTheHomePage() throws Exception {
        server.placePerception("新品笔记本到货啦，问问AI助手", "最近有什么新品", "为你推荐新到的轻薄笔记本");
        Activity first = AiRouteTest.launchMain(server);
        StartApp.signInOnTheMeTab(first, server, "13800005678");
        first.finish();
        StartApp.settle(400);
        Activity main = StartApp.launch(new Intent().setClassName(context, "com.lenovo.club.app.page.MainActivity"));
        assertTrue("the popup", await(() -> popupText("新品笔记本到货啦，问问AI助手") != null));
        assertEquals("the chat it starts", 1, server.perceptionSessions("13800005678"));
        StartApp.clickable(popupText("新品笔记本到货啦，问问AI助手")).performClick();
        assertTrue("clicked", await(() -> server.perceptionClicks("13800005678") == 1));
        StartApp.settle(1200);
        StartApp.show(main);
        assertNotNull("the AI tab", AiRouteTest.find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), AiWapFragment.class));
    }

    /** The text shown in a window over the screens now (a popup, or a window the app added), or null. */
    private static TextView popupText(String text) {
        PopupWindow shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (shown != null && shown.isShowing() && StartApp.text(shown.getContentView(), text) != null) {
            return StartApp.text(shown.getContentView(), text);
        }
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            TextView found = StartApp.text(window, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The live room the operator dressed up shows its dress-up from its push: the words' picture
     * in the room's dress-up list (the info card is no row of it: it is the room's icon).
     */
    @Test
    public void theLiveRoomShowsItsDressUp() throws Exception {
        server.dressLiveRoom("1001", "新品首发", "直播福利", "下单即送定制鼠标垫", "去看看");
        Activity main = AiRouteTest.launchMain(server);
        AppContext.getInstance().wssUrl = server.liveSocketUrl();
        context.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.lenovo.club.app").setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.EXTRA",
                        new JSONObject().put("linkUrl", "lenovoclub://com.lenovo.app/live?roomid=1001").toString()));
        StartApp.settle(1200);
        Intent toMain = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (toMain != null && (toMain.getComponent() == null || !MainActivity.class.getName().equals(toMain.getComponent().getClassName()))) {
            toMain = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the push reopens the main screen", toMain);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, toMain);
        StartApp.settle(1200);
        Intent toLive = AiRouteTest.next(Shadows.shadowOf(main).getNextStartedActivity(), LiveActivity.class, main);
        assertNotNull("the live room opens", toLive);
        Activity live = StartApp.launch(toLive);
        RecyclerView dress = live.findViewById(R.id.rv_dress_up_list);
        assertTrue("the dress-up's words", await(() -> dress.getAdapter() != null && dress.getAdapter().getItemCount() == 1));
        StartApp.show(live);
    }

    /**
     * The member rights panel's store tab lists the store coupons; one received shows held, and
     * still does when the panel is opened anew; used, it shows its barcode and the stores where it
     * is used, nearest to the user first.
     */
    @Test
    public void aStoreCouponReceivedShowsItsStores() throws Exception {
        String session = StartApp.signInAtServer(server, "13800005678");
        tab = AiRouteTest.openAiTabSignedIn(server);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        AiPageVipProfitDialog panel = storeTab(AiShopPanelsRouteTest.ask(tab, "我有哪些会员权益", session, AiPageVipProfitDialog.class));
        assertTrue(AiShopPanelsRouteTest.texts(panel), await(() -> shownIn(panel, "门店到店礼") && shownIn(panel, "门店换新券")));
        StartApp.clickable(StartApp.text(panel.getDialog().getWindow().getDecorView(), "立即领取")).performClick();
        assertTrue("received", await(() -> shownIn(panel, "去使用")));

        AiPageVipProfitDialog again = storeTab(AiShopPanelsRouteTest.ask(tab, "我的权益领了吗", session, AiPageVipProfitDialog.class));
        assertTrue("kept", await(() -> shownIn(again, "去使用")));
        // The map SDK's last fix (no location service runs here): Beijing, kept as the app keeps a fix.
        AppContext.set("BAIDU_MAP_LOCATION_OPTION", com.lenovo.club.app.core.util.GsonTools.createGsonString(
                com.lenovo.club.app.page.mallweb.util.AMapLocationUtil.getInstance().getDefaultLocation()));
        AppContext.set("BAIDU_MAP_LOCATION_OPTION_TIME", System.currentTimeMillis());
        StartApp.clickable(StartApp.text(again.getDialog().getWindow().getDecorView(), "去使用")).performClick();
        AiPageCouponBarcodeDialog[] barcode = new AiPageCouponBarcodeDialog[1];
        assertTrue("the barcode", await(() -> (barcode[0] = AiRouteTest.find(again.getChildFragmentManager().getFragments(),
                AiPageCouponBarcodeDialog.class)) != null && barcode[0].getDialog() != null));
        assertTrue("the stores", await(() -> shownIn(barcode[0], "北京海淀服务中心")));
        assertTrue("the coupon", shownIn(barcode[0], "门店到店礼"));
    }

    /**
     * The search page the home page opens, its AI tab chosen, shows the questions the stand-in
     * recommends on the catalogue's goods.
     */
    @Test
    public void theSearchPagesAiTabRecommendsQuestions() throws Exception {
        Activity main = AiRouteTest.launchMain(server);
        StartApp.signInOnTheMeTab(main, server, "13800005678");
        com.lenovo.club.app.util.UIHelper.openSearch(main, false, null);
        Intent toSearch = AiRouteTest.next(Shadows.shadowOf(main).getNextStartedActivity(),
                com.lenovo.club.app.page.search.MultiTabSearchActivity.class, main);
        assertNotNull("the search page", toSearch);
        Activity search = StartApp.launch(toSearch);
        StartApp.settle(800);
        search.findViewById(R.id.tv_tab_ai).performClick();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("recommended", await(() -> (list[0] = search.findViewById(R.id.rv_recommendation)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 6));
        StartApp.show(search);
        assertTrue("the first goods' question", await(() -> StartApp.text(list[0], "轻薄笔记本 14英寸适合我吗？") != null));
    }

    /**
     * The scan screen the main screen opens reads an AI device's login code from a picture picked
     * in the album: the device is kept as signed in to the user, and the code's page opens.
     */
    @Test
    public void anAiDeviceLoginCodeScannedSignsItIn() throws Exception {
        Activity main = AiRouteTest.launchMain(server);
        StartApp.signInOnTheMeTab(main, server, "13800005678");
        com.lenovo.club.app.util.UIHelper.startQRScan(main);
        Intent toScan = AiRouteTest.next(Shadows.shadowOf(main).getNextStartedActivity(),
                com.lenovo.club.app.zxing.activity.ScanActivity.class, main);
        assertNotNull("the scan screen", toScan);
        Activity scan = StartApp.launch(toScan);
        StartApp.settle(800);
        String code = "https://leai.lenovo.com.cn/device/login?pmf_medium=xfmd-AIbj&pmf_source=Z00411286T001&macAddress=A0:B1:C2:D3:E4:F5";
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(code, com.google.zxing.BarcodeFormat.QR_CODE, 400, 400);
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) for (int y = 0; y < 400; y++) picture.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File file = new File(context.getCacheDir(), "device-code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan.findViewById(R.id.scanner_toolbar_more).performClick();
        Intent pick = Shadows.shadowOf(scan).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue("signed in", await(() -> server.aiDevices("13800005678").contains("A0:B1:C2:D3:E4:F5")));
        Intent[] page = new Intent[1];
        assertTrue("the code's page", await(() -> (page[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && String.valueOf(page[0].getExtras()).contains("macAddress=A0:B1:C2:D3:E4:F5")));
    }

    /** The panel with its store tab chosen. */
    private static AiPageVipProfitDialog storeTab(AiPageVipProfitDialog panel) throws InterruptedException {
        TextView[] tabText = new TextView[1];
        assertTrue("the store tab", await(() -> (tabText[0] = StartApp.text(panel.getDialog().getWindow().getDecorView(), "门店权益")) != null));
        com.google.android.material.tabs.TabLayout tabs = panel.getDialog().getWindow().getDecorView().findViewById(R.id.top_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getCustomView() == tabText[0] || tabs.getTabAt(i).view.findViewById(tabText[0].getId()) == tabText[0]) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        StartApp.settle(600);
        return panel;
    }

    /** Whether a view of the dialog shows the text. */
    private static boolean shownIn(androidx.fragment.app.DialogFragment dialog, String text) {
        for (View v : StartApp.find(dialog.getDialog().getWindow().getDecorView(), TextView.class)) {
            if (v.isShown() && ((TextView) v).getText().toString().equals(text)) return true;
        }
        return false;
    }

    /** The page's call (doAppAiCall) of the given kind on a new session of the assistant's chat: the call screen opened. */
    private Activity call(String rtcType) throws Exception {
        String session = new JSONObject(StartApp.post(server, "/leai/session", null)).getJSONObject("res").getString("sessionId");
        return call(rtcType, session);
    }

    private Activity call(String rtcType, String session) throws Exception {
        JavaScriptInterface bridge = (JavaScriptInterface) Shadows.shadowOf(tab.web).getJavascriptInterface("HomeIntent");
        bridge.doAppGeneralFunc(new JSONObject().put("eventName", "doAppAiCall")
                .put("params", new JSONObject().put("sessionid", session).put("rtcType", rtcType)).toString());
        // The voice call's screen starts at once, before its conversation's answer comes back.
        if (!"0".equals(rtcType)) StartApp.settle(1200);
        Intent next = AiRouteTest.next(Shadows.shadowOf(tab.main).getNextStartedActivity(), AiCallActivity.class, tab.main);
        assertNotNull("AI call", next);
        Activity call = StartApp.launch(next);
        StartApp.settle(1200);
        if (!call.isFinishing()) StartApp.show(call);
        return call;
    }

    /** A tap on the row at the position of the list (its row as the list's adapter makes and binds it). */
    @SuppressWarnings("unchecked")
    private static void tap(RecyclerView list, int position) throws InterruptedException {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            row = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
        }
        row.itemView.performClick();
        StartApp.settle(400);
    }

    /** The screen of the type that the main screen started, waited for. */
    private Intent started(Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> (found[0] = AiRouteTest.next(Shadows.shadowOf(tab.main).getNextStartedActivity(), type, tab.main)) != null);
        return found[0];
    }

    private static boolean await(java.util.function.BooleanSupplier what) throws InterruptedException {
        return AiAccountPanelsRouteTest.await(what);
    }
}
