package host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.heart.ClubService;
import com.lenovo.club.app.service.config.HeaderParamsImpl;
import com.lenovo.club.app.util.PreNeedHelper;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.common.NeedResult;
import com.lenovo.club.common.service.PreService;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;

import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.io.OutputStream;
import java.net.URL;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The start command: like a device, Robolectric creates the application that the manifest names
 * and launches the manifest's launcher activity, or the activity named by -Dactivity=CLASS (as
 * {@code am start -n} would). It prints the texts that the activity and each dialog show and
 * writes a PNG of each to target/screens. Run: mvn -q test -Dtest=StartApp [-Dactivity=CLASS]
 * The stand-in server (stubs/stubserver) runs on 127.0.0.1 meanwhile, and the app's host setting
 * (the preference APP_LENOVO_HOST that AppContext reads) points at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    static {
        DeviceKeyStore.install();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start(Integer.getInteger("port", 0));
        pointAt(context, server);
        System.out.println("== stand-in server at " + server.baseUrl());
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        if (!name.isEmpty()) {
            returningUser(context);
            requestKey(context, server);
        }
        try {
            show(launch(intent));
        } finally {
            server.stop();
        }
    }

    /** Points the app's host setting at the server, as AppContext reads it. */
    public static void pointAt(Context context, StubServer server) {
        context.getSharedPreferences("creativelocker.pref", Context.MODE_PRIVATE).edit()
                .putString("APP_LENOVO_HOST", server.baseUrl()).commit();
    }

    /**
     * A run behind AppStart's check begins as a user who accepted the agreements on an earlier start:
     * the flag that AppStart stores then, and what AppContext's start-up runs for such a user
     * (initConfigure, which sets the request headers and the host, then initSDK, initData, initEmoji).
     * It waits until initConfigure has called back: a key pair it creates in the background clears
     * the stored request key when it is done, so a key stored before that would be lost.
     */
    public static void returningUser(Context context) {
        AppContext.set("KEY_SAFE_AGREEMENT_1", true);
        AppContext app = AppContext.getInstance();
        boolean[] done = {false};
        app.initConfigure(new AppContext.InitDataCallback() {
            @Override
            public void onSuccess() {
                app.initSDK();
                app.initData();
                app.initEmoji();
                done[0] = true;
            }

            @Override
            public void onError() {
                app.initSDK();
                app.initData();
                app.initEmoji();
                done[0] = true;
            }
        });
        for (long end = System.currentTimeMillis() + 60_000; !done[0] && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            java.util.concurrent.locks.LockSupport.parkNanos(50_000_000);
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * The request key that an earlier start stored (the stand-in's, fetched through the SDK's
     * PreService), then the start's next step with it (PreNeedHelper.preOrCache, as
     * start/BrowseHandleModel runs it), so the app's encrypted requests carry their parameters.
     */
    public static void requestKey(Context context, StubServer server) throws Exception {
        System.setProperty(LenovoHttpClientFactory.SDKProperties.host.key(), server.baseUrl());
        HeaderParamsImpl header = new HeaderParamsImpl();
        NeedResult key = new PreService().getSecret(header, "sn", header.getAppId(),
                String.valueOf(System.currentTimeMillis()), "");
        AppContext.set("KEY_SECRET_KEY", key.getPkey());
        AppContext.set("KEY_SECRET_IV", key.getIv());
        AppContext.set("KEY_SECRET_VERSION", key.getSversion());
        AppContext.set("KEY_SECRET_JSKEY", key.getSpkey());
        AppContext.set("KEY_SECRET_JSIV", key.getSiv());
        PreNeedHelper.getInstance().preOrCache(context, null);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static Context bound;
    private static ServiceController<ClubService> running;

    /**
     * Android creates a bound service on bindService and hands its binder on; so does this, once
     * for the application, as a device keeps one service for all the screens that bind it. The
     * service of an earlier test's application ends with it, as with its process: else it stays on
     * the process-wide BackgroundScreenListener and starts its probes again at each screen-on, each
     * holding a thread of Dispatchers.IO, until none is left for the app's requests. Its probes,
     * stopped, would sleep on for minutes in those threads: woken, they end, as with its process.
     */
    static void bindServices(Context context) {
        if (bound == context) return;
        bound = context;
        if (running != null) {
            running.destroy();
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement e : t.getValue()) {
                    if (e.getClassName().startsWith("com.lenovo.club.app.heart.Prob")) t.getKey().interrupt();
                }
            }
        }
        Intent service = new Intent(context, ClubService.class);
        running = Robolectric.buildService(ClubService.class, service).create();
        IBinder binder = running.get().onBind(service);
        Shadows.shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                service, new ComponentName(context, ClubService.class), binder);
    }

    /** Launches the activity of the intent and lets its main looper run a few seconds. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        bindServices(RuntimeEnvironment.getApplication());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return activity;
    }

    /** Prints what the activity and its dialogs show and writes their screenshots. */
    public static void show(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor, "  ");
        System.out.println("   screenshot: " + screenshot(decor, name));
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View view = dialog.getWindow().getDecorView();
            System.out.println("== dialog " + dialog.getClass().getName());
            printTexts(view, "  ");
            System.out.println("   screenshot: " + screenshot(view, name + "-dialog" + (++n)));
        }
    }

    static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(indent + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    static String screenshot(View view, String name) throws IOException {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The visible views of the type under v, v included. */
    public static List<View> find(View v, Class<?> type) {
        List<View> into = new ArrayList<>();
        collect(v, type, into);
        return into;
    }

    /** The first visible text view under root that shows s, or null. */
    public static TextView text(View root, String s) {
        for (View v : find(root, TextView.class)) if (s.contentEquals(((TextView) v).getText())) return (TextView) v;
        return null;
    }

    /** The text view of the screen that shows s, once the app's work shows it (waits up to 45 s: a loaded machine is slow). */
    public static TextView awaitText(Activity a, String s) throws InterruptedException {
        TextView t = text(a.getWindow().getDecorView(), s);
        for (int i = 0; t == null && i < 90; i++) {
            settle(500);
            t = text(a.getWindow().getDecorView(), s);
        }
        return t;
    }

    /** The view a tap on v reaches: v or the nearest ancestor that listens to clicks. */
    public static View clickable(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** The activity the screen (or the application, for pages started from its context) started last. */
    public static Intent next(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertNotNull("a screen opens from " + from.getClass().getSimpleName(), next);
        return next;
    }

    /** Taps the view; the screen the tap started, launched. */
    public static Activity open(Activity from, View view) throws Exception {
        org.junit.Assert.assertNotNull("a view to tap on " + from.getClass().getSimpleName(), view);
        view.performClick();
        return opened(from);
    }

    /** Taps the view of that id; the screen the tap started, launched. */
    public static Activity open(Activity from, int id) throws Exception {
        return open(from, from.findViewById(id));
    }

    /** The screen that the tap just made started, launched once the app has settled. */
    public static Activity opened(Activity from) throws Exception {
        settle(1500);
        Activity shown = launch(next(from));
        settle(2000);
        return shown;
    }

    /** Prints what the activity shows and keeps its picture as target/screens/NAME.png. */
    public static void show(Activity activity, String name) throws IOException {
        show(activity);
        new File("target/screens", activity.getClass().getSimpleName() + ".png").renameTo(new File("target/screens", name + ".png"));
    }

    private static void collect(View v, Class<?> type, List<View> into) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(v)) into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, into);
        }
    }

    /**
     * The sign-in page's steps, as a user takes them: the account typed, a code asked for, the code
     * that the stand-in sent typed, the agreement ticked, sign in; the page closes once signed in.
     */
    public static void signIn(Activity page, StubServer server, String account) throws Exception {
        ((EditText) page.findViewById(R.id.et_username)).setText(account);
        page.findViewById(R.id.tv_get_verifycode).performClick();
        for (int i = 0; i < 30 && server.lastCodeFor(account) == null; i++) settle(100);
        ((EditText) page.findViewById(R.id.et_vercode)).setText(server.lastCodeFor(account));
        page.findViewById(R.id.cbx_agree_declaration).performClick();
        page.findViewById(R.id.btn_login).performClick();
        for (int i = 0; i < 40 && !page.isFinishing(); i++) settle(200);
        settle(1000);
        if (!page.isFinishing()) throw new AssertionError("signed in as " + account);
    }

    /** The main screen's Me tab → its name row (a guest's sign-in prompt) → the sign-in page, signed in. */
    public static void signInOnTheMeTab(Activity main, StubServer server, String account) throws Exception {
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(4).getTab()).findViewById(R.id.rl_root).performClick();
        settle(2000);
        main.findViewById(R.id.personal_user_name).performClick();
        settle(1000);
        signIn(launch(Shadows.shadowOf(main).getNextStartedActivity()), server, account);
    }

    /** Runs the main looper for ms while the app's background calls come back. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** A form POST to the stand-in, as another device of a signed-in user makes it; the answer. */
    public static String post(StubServer server, String path, String session, String... kv) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (b.length() > 0) b.append('&');
            b.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (session != null) c.setRequestProperty("Authorization", "Lenovo " + session);
        try (OutputStream out = c.getOutputStream()) {
            out.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Signs a user in at the stand-in with the code it sends; the session. */
    public static String signInAtServer(StubServer server, String mobile) throws IOException {
        post(server, "/users/send_sms", null, "mobile", mobile);
        String login = post(server, "/users/login", null, "mobile", mobile, "captcha", server.lastCodeFor(mobile));
        return login.replaceAll(".*\"sessionid\":\"([^\"]+)\".*", "$1");
    }
}
