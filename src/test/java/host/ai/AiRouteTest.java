package host.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.app.apm.sdk.page.ApmActivity;
import com.lenovo.app.apm.sdk.page.InfoActivity;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.live.LiveActivity;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.ai.AIOldScanActivity;
import com.lenovo.club.app.ai.AIScanActivity;
import com.lenovo.club.app.ai.call.AiCallActivity;
import com.lenovo.club.app.ai.call.volcengine.fragment.VolcengineAiVideoCallFragment;
import com.lenovo.club.app.ai.fragment.AIOldSNScanFragment;
import com.lenovo.club.app.ai.fragment.AISNScanFragment;
import com.lenovo.club.app.ai.fragment.AICaptureFragment;
import play.club.gallery.ImageSelectActivity;
import com.lenovo.club.app.ai.fragment.AiWapFragment;
import com.lenovo.club.app.ai.dialog.AIDrawerDialog;
import com.lenovo.club.app.ai.dialog.AiConfigCompareDialog;
import com.lenovo.club.app.ai.dialog.AiPageCallFinishDialog;
import com.lenovo.club.app.ai.widget.AiImageCropView;
import com.lenovo.club.app.ai.dialog.DialogManager;
import com.lenovo.club.app.ai.widget.AIInputView;
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.platform.app.InstrumentationRegistry;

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
import org.robolectric.shadow.api.Shadow;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import host.StartApp;
import stubserver.StubServer;

/**
 * The AI assistant (its top tab in the home tab), live, the APM screens, along the app's routes
 * from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPageWebView.class)
public class AiRouteTest {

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
        // The AI dialogs a test opened are closed: their registry (DialogManager) outlives the
        // test's application in this JVM.
        DialogManager.INSTANCE.dismissAllDialogs();
        server.stop();
    }

    /**
     * In the AI tab, signed in, a typed question goes to the assistant's page, and the compare the
     * page's answer asks for streams its answer (SseManger) into the compare dialog; the tab's
     * drawer shows the signed-in user's name.
     */
    @Test
    public void aiTabAnswersTheTypedQuestion() throws Exception {
        AiTab tab = openAiTabSignedIn(server);
        Activity main = tab.main;
        AiWapFragment ai = tab.fragment;
        WebView web = tab.web;
        AIInputView input = tab.input;

        EditText edit = input.findViewById(R.id.tv_text_input);
        edit.performClick();
        edit.setText("笔记本和平板哪个好");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StartApp.settle(2400);
        ShadowPageWebView shadow = Shadow.extract(web);
        String js = shadow.scripts.isEmpty() ? "" : shadow.scripts.get(shadow.scripts.size() - 1);
        assertTrue(js, js.contains("appLeAiInputText") && js.contains("笔记本和平板哪个好"));

        // The page's script (run by a device's WebView only) posts the question to the chat
        // stream and hands the call the stream ends with to the app, through the bridge it was given.
        String call = null;
        for (String event : chatStream(server.baseUrl() + "/leai/chat/stream", "笔记本和平板哪个好", null)) {
            if (event.startsWith("{")) call = event;
        }
        assertNotNull("the answer asks for a compare", call);
        JavaScriptInterface bridge = (JavaScriptInterface) Shadows.shadowOf(web).getJavascriptInterface("HomeIntent");
        bridge.doAppGeneralFunc(call);
        StartApp.settle(2400);
        StartApp.settle(2400);
        AiConfigCompareDialog dialog = find(ai.getChildFragmentManager().getFragments(), AiConfigCompareDialog.class);
        assertNotNull("compare dialog", dialog);
        StartApp.show(main);
        TextView content = dialog.getDialog().getWindow().getDecorView().findViewById(R.id.content);
        assertNotNull("compare page", content);
        String answer = content.getText().toString();
        // The goods of both categories the question names, with their prices.
        assertTrue(answer, answer.contains("轻薄笔记本 14英寸") && answer.contains("游戏笔记本 16英寸")
                && answer.contains("平板电脑 11英寸") && answer.contains("¥1999.00"));

        // The tab's more button opens the drawer, with the signed-in user's name.
        main.findViewById(R.id.iv_ai_more).performClick();
        StartApp.settle(2400);
        AIDrawerDialog drawer = find(ai.getChildFragmentManager().getFragments(), AIDrawerDialog.class);
        assertNotNull("AI drawer", drawer);
        StartApp.show(main);
        TextView name = drawer.getDialog().getWindow().getDecorView().findViewById(R.id.tv_user_name);
        assertEquals("用户5678", name.getText().toString());
    }

    /**
     * The AI tab's call button asks the page for its session; the page's answer (doAppAiCall) opens
     * the AI call screen.
     */
    @Test
    public void aiCallOpensFromTheAiTab() throws Exception {
        AiTab tab = openAiTabSignedIn(server);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        tab.main.findViewById(R.id.iv_ai_call).performClick();
        StartApp.settle(2400);
        ShadowPageWebView shadow = Shadow.extract(tab.web);
        String js = shadow.scripts.get(shadow.scripts.size() - 1);
        assertTrue(js, js.contains("appLeAiCallGetSessionId"));
        // The page's script answers with its chat session (the stand-in's /leai/session).
        String session = new JSONObject(StartApp.post(server, "/leai/session", null)).getJSONObject("res").getString("sessionId");
        JavaScriptInterface bridge = (JavaScriptInterface) Shadows.shadowOf(tab.web).getJavascriptInterface("HomeIntent");
        bridge.doAppGeneralFunc(new JSONObject().put("eventName", "doAppAiCall")
                .put("params", new JSONObject().put("sessionid", session).put("rtcType", "1")).toString());
        StartApp.settle(2400);
        Intent next = next(Shadows.shadowOf(tab.main).getNextStartedActivity(), AiCallActivity.class, tab.main);
        assertNotNull("AI call", next);
        Activity call = StartApp.launch(next);
        StartApp.settle(2400);
        StartApp.show(call);
        assertNotNull("the call's video part", find(((FragmentActivity) call).getSupportFragmentManager().getFragments(),
                VolcengineAiVideoCallFragment.class));
        // The call screen's own buttons (its layout's, not the video part's of the same ids), on the screen.
        android.view.ViewGroup screen = (android.view.ViewGroup) ((android.view.ViewGroup) call.findViewById(android.R.id.content)).getChildAt(0);
        int seen = 0;
        for (int i = 0; i < screen.getChildCount(); i++) {
            View button = screen.getChildAt(i);
            int id = button.getId();
            if (id != R.id.iv_hang && id != R.id.iv_to_small && id != R.id.iv_video) continue;
            android.graphics.drawable.Drawable picture = ((android.widget.ImageView) button).getDrawable();
            assertTrue(call.getResources().getResourceEntryName(id) + " shows its picture", button.isShown()
                    && button.getWidth() > 0 && button.getHeight() > 0 && button.getBottom() <= screen.getHeight()
                    && picture != null && picture.getIntrinsicWidth() > 0 && picture.getIntrinsicHeight() > 0);
            seen++;
        }
        assertEquals("hang up, small window, video", 3, seen);
    }

    /**
     * An AI call ended (the call screen's broadcast to the AI page that started it): the page
     * shows the call's length, which closes by itself three seconds on.
     */
    @Test
    public void aiCallEndShowsItsLength() throws Exception {
        AiTab tab = openAiTabSignedIn(server);
        String value = new JSONObject().put("duration", "01:05分").put("roomId", 7).put("sessionId", "s7").toString();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.lenovo.club.action.AI_CALL_FINISH")
                .putExtra("value", value).putExtra("pageHashcode", tab.fragment.hashCode()));
        StartApp.settle(500);
        AiPageCallFinishDialog end = find(tab.fragment.getChildFragmentManager().getFragments(), AiPageCallFinishDialog.class);
        assertNotNull("the call's end", end);
        TextView length = end.getDialog().getWindow().getDecorView().findViewById(R.id.tv_call_time_content);
        assertEquals("通话时长01:05分", length.getText().toString());
        StartApp.settle(3500);
        assertFalse("closed", end.isAdded());
    }

    /**
     * The AI page's picture crop frame (its crop dialog's view) takes no touch while the picture
     * turns by 90 degrees.
     */
    @Test
    public void aiCropFrameRestsWhileTurning() throws Exception {
        AiImageCropView crop = new AiImageCropView(context);
        crop.setSourceBitmap(android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888));
        crop.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 360, 640);
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 180, 320, 0);
        assertTrue("a touch taken at rest", crop.onTouchEvent(down));
        crop.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 180, 320, 0));
        crop.rotateLeft90();
        assertFalse("no touch taken while turning", crop.onTouchEvent(down));
    }

    /**
     * With the app's own AI input switched off (the operator's leAiTapSwitch), the AI page's own
     * input asks for the SN scan (leaiInputTool): the scan screen opens on its SN tab, and in the
     * old camera mode the old scan screen; the assistant's answers asking for a picture (拍照,
     * 相册) open the capture screen and the photo picker.
     */
    @Test
    public void aiPageInputOpensTheScans() throws Exception {
        server.setSwitch("leAiTapSwitch", "0");
        Activity main = launchMain(server);
        StartApp.show(main);
        TextView title = StartApp.awaitText(main, "AI助手");
        assertNotNull("AI tab", title);
        View tab = title;
        tab = StartApp.clickable(tab);
        tab.performClick();
        StartApp.settle(2400);
        AiWapFragment ai = find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), AiWapFragment.class);
        WebView web = (WebView) first(ai.getView(), WebView.class);
        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        client.onPageStarted(web, web.getUrl(), null);
        client.onPageFinished(web, web.getUrl());
        StartApp.settle(2400);
        assertEquals("no app input", null, first(ai.getView(), AIInputView.class));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        JavaScriptInterface bridge = (JavaScriptInterface) Shadows.shadowOf(web).getJavascriptInterface("HomeIntent");

        bridge.doAppGeneralFunc(scanCall(0));
        StartApp.settle(2400);
        Intent next = next(Shadows.shadowOf(main).getNextStartedActivity(), AIScanActivity.class, main);
        assertNotNull("scan screen", next);
        Activity scan = StartApp.launch(next);
        StartApp.settle(2400);
        StartApp.show(scan);
        assertNotNull(find(((FragmentActivity) scan).getSupportFragmentManager().getFragments(), AISNScanFragment.class));

        bridge.doAppGeneralFunc(scanCall(1));
        StartApp.settle(2400);
        next = next(Shadows.shadowOf(main).getNextStartedActivity(), AIOldScanActivity.class, main);
        assertNotNull("old scan screen", next);
        Activity old = StartApp.launch(next);
        StartApp.settle(2400);
        StartApp.show(old);
        assertNotNull(find(((FragmentActivity) old).getSupportFragmentManager().getFragments(), AIOldSNScanFragment.class));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        for (String event : chatStream(server.baseUrl() + "/leai/chat/stream", "拍照识别一下", null)) {
            if (event.startsWith("{")) bridge.doAppGeneralFunc(event);
        }
        StartApp.settle(2400);
        next = next(Shadows.shadowOf(main).getNextStartedActivity(), AIScanActivity.class, main);
        assertNotNull("capture screen", next);
        Activity capture = StartApp.launch(next);
        StartApp.settle(2400);
        assertNotNull(find(((FragmentActivity) capture).getSupportFragmentManager().getFragments(), AICaptureFragment.class));

        for (String event : chatStream(server.baseUrl() + "/leai/chat/stream", "从相册选一张图", null)) {
            if (event.startsWith("{")) bridge.doAppGeneralFunc(event);
        }
        StartApp.settle(2400);
        assertNotNull("photo picker", next(Shadows.shadowOf(main).getNextStartedActivity(), ImageSelectActivity.class, main));
    }

    /** The page's call asking the app for an SN scan (type 2) in the given camera mode. */
    private static String scanCall(int cameraMode) throws Exception {
        return new JSONObject().put("eventName", "leaiInputTool").put("jsFuncName", "onScan")
                .put("params", new JSONObject().put("type", 2).put("customCameraMode", cameraMode)).toString();
    }

    /** The main screen, its AI tab's fragment, web view and input. */
    static final class AiTab {
        Activity main;
        AiWapFragment fragment;
        WebView web;
        AIInputView input;
    }

    /**
     * The AI top tab of the home tab (pageType 6 from the stand-in) opened from MainActivity: its
     * page loads and its own input shows; signed in from the input's sign-in button.
     */
    static AiTab openAiTabSignedIn(StubServer server) throws Exception {
        AiTab t = new AiTab();
        t.main = launchMain(server);
        TextView tab = StartApp.awaitText(t.main, "AI助手");
        assertNotNull("AI tab", tab);
        ((View) tab.getParent()).performClick();
        StartApp.settle(2400);
        t.fragment = find(((FragmentActivity) t.main).getSupportFragmentManager().getFragments(), AiWapFragment.class);
        assertNotNull("AI fragment", t.fragment);
        t.web = (WebView) first(t.fragment.getView(), WebView.class);
        String page = t.web.getUrl();
        assertEquals(server.baseUrl() + "/leai/chat", page);
        // The device's WebView reports the page it loads to its client.
        WebViewClient client = Shadows.shadowOf(t.web).getWebViewClient();
        client.onPageStarted(t.web, page, null);
        client.onPageFinished(t.web, page);
        StartApp.settle(2400);
        t.input = (AIInputView) first(t.fragment.getView(), AIInputView.class);
        assertNotNull("AI input", t.input);
        StartApp.show(t.main);

        // Signed out, the input offers its sign-in button.
        t.input.findViewById(R.id.rv_unlogin_btn).performClick();
        StartApp.settle(2400);
        Intent next = Shadows.shadowOf(t.main).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().endsWith("SimpleBackActivity")) {
            next = Shadows.shadowOf(t.main).getNextStartedActivity();
        }
        assertNotNull("sign-in page", next);
        StartApp.signIn(StartApp.launch(next), server, "13800005678");
        return t;
    }

    /** A live room's push, opened: the live room shows the stand-in's room (title). */
    @Test
    public void pushOpensTheLiveRoom() throws Exception {
        Activity live = openLiveRoomFromPush();
        TextView title = live.findViewById(R.id.tv_room_title);
        assertEquals("新品直播间", title.getText().toString());
        assertTrue("room title shown", title.isShown());
    }

    /** A comment another viewer sends to the room reaches the room's comment list over its socket. */
    @Test
    public void liveRoomShowsSocketComments() throws Exception {
        Activity live = openLiveRoomFromPush();
        String other = StartApp.signInAtServer(server, "13900001111");
        StartApp.post(server, "/mapi/v2/app/live/room/comment", other, "sessionId", "501", "comment", "这款有现货吗");
        TextView shown = null;
        for (int i = 0; i < 10 && shown == null; i++) {
            StartApp.settle(2400);
            for (View v : StartApp.find(live.getWindow().getDecorView(), TextView.class)) {
                if (((TextView) v).getText().toString().contains("这款有现货吗")) shown = (TextView) v;
            }
        }
        StartApp.show(live);
        assertNotNull("the comment in the room's list", shown);
    }

    /** The live room's cart opens the list of the room's goods with the prices the stand-in gives. */
    @Test
    public void liveRoomListsItsGoods() throws Exception {
        Activity live = openLiveRoomFromPush();
        live.findViewById(R.id.tv_shop_cart).performClick();
        StartApp.settle(2400);
        StartApp.show(live);
        Fragment list = ((FragmentActivity) live).getSupportFragmentManager().findFragmentByTag("live_merchandise_list");
        assertNotNull("goods list", list);
        List<String> shown = new ArrayList<>();
        for (View t : StartApp.find(((DialogFragment) list).getDialog().getWindow().getDecorView(), TextView.class)) {
            shown.add(((TextView) t).getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("轻薄笔记本 14英寸") && shown.contains("游戏笔记本 16英寸"));
        assertTrue(shown.toString(), String.join(" ", shown).contains("4999"));
    }

    /**
     * A push notification of a live room, opened (the push service's broadcast): the app routes its
     * link through MainActivity to the live room.
     */
    private Activity openLiveRoomFromPush() throws Exception {
        Activity main = launchMain(server);
        // The live rooms' socket service is the stand-in's.
        AppContext.getInstance().wssUrl = server.liveSocketUrl();
        context.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.lenovo.club.app").setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.EXTRA",
                        new JSONObject().put("linkUrl", "lenovoclub://com.lenovo.app/live?roomid=1001").toString()));
        StartApp.settle(2400);
        Intent toMain = next(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), MainActivity.class);
        assertNotNull("the push reopens the main screen", toMain);
        // MainActivity is singleTask: the running one gets the intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, toMain);
        StartApp.settle(2400);
        Intent toLive = null;
        for (Intent i = Shadows.shadowOf(main).getNextStartedActivity(); i != null; i = Shadows.shadowOf(main).getNextStartedActivity()) {
            if (i.getComponent() != null && LiveActivity.class.getName().equals(i.getComponent().getClassName())) toLive = i;
        }
        assertNotNull("the live room opens", toLive);
        assertEquals("1001", toLive.getStringExtra("roomId"));
        Activity live = StartApp.launch(toLive);
        StartApp.settle(2400);
        StartApp.show(live);
        return live;
    }

    static Intent next(Intent first, Class<?> type, Activity from) {
        Intent i = first;
        while (i != null && (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName()))) {
            i = Shadows.shadowOf(from).getNextStartedActivity();
        }
        return i;
    }

    private static Intent next(Intent first, Class<?> type) {
        Intent i = first;
        while (i != null && (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName()))) {
            i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return i;
    }

    /**
     * The APM page (which no screen of the app opens; the monitoring module's own entry): its
     * items open the records page of their kind.
     */
    @Test
    public void apmPageOpensItsRecords() throws Exception {
        StartApp.returningUser(context);
        Activity apm = StartApp.launch(new Intent(context, ApmActivity.class));
        StartApp.show(apm);
        apm.findViewById(com.lenovo.app.apm.sdk.R.id.tv_ka_dun).performClick();
        Intent next = Shadows.shadowOf(apm).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra(InfoActivity.TYPE_TYPE, -1));
        Activity info = StartApp.launch(next);
        StartApp.show(info);
        assertTrue(info.findViewById(com.lenovo.app.apm.sdk.R.id.rv_list).isShown());
    }

    /**
     * The question typed into the AI tab's input goes to the page; the page's script (run by a
     * device's WebView only) posts it, with the user's session, to the chat stream and hands the
     * call the answer ends with to the app through its bridge. The answer's text.
     */
    static String ask(AiTab tab, String question, String session) throws Exception {
        EditText edit = tab.input.findViewById(R.id.tv_text_input);
        edit.setText(question);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StartApp.settle(2400);
        ShadowPageWebView shadow = Shadow.extract(tab.web);
        String js = shadow.scripts.isEmpty() ? "" : shadow.scripts.get(shadow.scripts.size() - 1);
        assertTrue(js, js.contains("appLeAiInputText") && js.contains(question));
        String text = null;
        String call = null;
        for (String event : chatStream(tab.web.getUrl() + "/stream", question, session)) {
            if (event.startsWith("{")) call = event;
            else text = event;
        }
        assertNotNull("the answer to " + question + " calls the app", call);
        ((JavaScriptInterface) Shadows.shadowOf(tab.web).getJavascriptInterface("HomeIntent")).doAppGeneralFunc(call);
        StartApp.settle(2400);
        StartApp.settle(2400);
        StartApp.show(tab.main);
        return text;
    }

    /**
     * The data of each event of a text/event-stream answer to a posted question, as the page reads
     * it; asked with the user's session when one is given.
     */
    static List<String> chatStream(String url, String question, String session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Accept", "text/event-stream");
        c.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
        if (session != null) c.setRequestProperty("Authorization", "Lenovo " + session);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("input", question).toString().getBytes(StandardCharsets.UTF_8));
        }
        List<String> events = new ArrayList<>();
        StringBuilder data = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.isEmpty()) {
                    if (data.length() > 0) events.add(data.toString());
                    data.setLength(0);
                } else if (line.startsWith("data:")) {
                    if (data.length() > 0) data.append('\n');
                    data.append(line.substring(5).trim());
                }
            }
        }
        return events;
    }

    static Activity launchMain(StubServer server) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        Activity main = StartApp.launch(new Intent().setClassName(context, "com.lenovo.club.app.page.MainActivity"));
        StartApp.settle(2400);
        return main;
    }

    @SuppressWarnings("unchecked")
    static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return (T) f;
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    static View first(View root, Class<?> type) {
        List<View> all = StartApp.find(root, type);
        return all.isEmpty() ? null : all.get(0);
    }




}
