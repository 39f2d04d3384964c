package host.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.platform.app.InstrumentationRegistry;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.user.UserBirthdayDialog;
import com.lenovo.club.app.util.AntiAttackHelper;
import com.lenovo.pickerview.view.WheelView;
import com.lenovo.safeenv.BackgroundScreenListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import host.StartApp;
import host.user.ShadowSnCode;
import stubserver.StubServer;
import host.mall.Shop;

/**
 * The app's modules along their routes: the birthday picker (com.lenovo.pickerview) from personal
 * info, the background warning (safeenv), the secret refresh with the device's SN (sncode). A class
 * of its own (a fresh process): the app's statics that these routes leave made the community page of
 * WidgetsRouteTest's later routes lose its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSnCode.class)
public class ModulesRouteTest {
    /** One port for every test of the JVM, as WidgetsRouteTest has. */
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
     * The personal info page (the Me tab's name row, signed in): its birthday row opens the
     * birthday picker, whose wheels (com.lenovo.pickerview.view.WheelView) show the years up to
     * this one, January and the first day, with no hour or minute wheel.
     */
    @Test
    public void birthdayPickerOpensFromPersonalInfo() throws Exception {
        Shop.signIn(server, "13800005679");
        MainActivity main = (MainActivity) launchMain();
        Shop.tapTab(main, 4);
        main.findViewById(R.id.personal_user_name).performClick();
        StartApp.settle(1800);
        Activity info = StartApp.launch(Shadows.shadowOf(main).getNextStartedActivity());
        StartApp.settle(1800);
        info.findViewById(R.id.birthday_rl).performClick();
        StartApp.settle(1800);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("the birthday picker", picker instanceof UserBirthdayDialog && picker.isShowing());
        StartApp.show(info);
        WheelView year = picker.findViewById(R.id.year);
        WheelView month = picker.findViewById(R.id.month);
        WheelView day = picker.findViewById(R.id.day);
        assertTrue(year.isShown() && year.getHeight() > 0);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), year.getAdapter().getItem(year.getCurrentItem()));
        assertEquals(1, month.getAdapter().getItem(month.getCurrentItem()));
        assertEquals(31, day.getItemsCount());
        assertEquals(View.GONE, picker.findViewById(R.id.hour).getVisibility());
    }

    /**
     * The anti-hijack check (util.AntiAttackHelper): when the last visible screen stops, the app
     * posts its background warning and tells the safe-environment listeners
     * (com.lenovo.safeenv.BackgroundScreenListener) it is in the background; back in front, the
     * warning goes.
     */
    @Test
    public void backgroundWarningWhenTheLastScreenStops() throws Exception {
        // the count of started screens is static: the screens of earlier tests' applications stay started
        Field started = AntiAttackHelper.class.getDeclaredField("account");
        started.setAccessible(true);
        started.setInt(null, 0);
        Activity main = launchMain();
        List<Boolean> foreground = new ArrayList<>();
        BackgroundScreenListener.Observer observer = (isForeground, isScreenOn) -> foreground.add(isForeground);
        BackgroundScreenListener.getInstance().registerListener(observer);
        try {
            Instrumentation host = InstrumentationRegistry.getInstrumentation();
            host.callActivityOnPause(main);
            host.callActivityOnStop(main);
            ShadowNotificationManager notices = Shadows.shadowOf(
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
            Notification warning = notices.getNotification(0);
            assertNotNull("the background warning", warning);
            assertEquals("联想应用进入后台，请警惕支付风险", String.valueOf(warning.extras.getCharSequence(Notification.EXTRA_TEXT)));
            host.callActivityOnRestart(main);
            host.callActivityOnStart(main);
            assertNull(notices.getNotification(0));
            assertEquals(java.util.Arrays.asList(false, true), foreground);
        } finally {
            BackgroundScreenListener.getInstance().unregisterListener(observer);
        }
    }

    /**
     * The main screen's secret refresh (the broadcast that a failed decryption or the server's
     * expired-secret answer sends): the app asks the server again with the device's SN
     * (com.lenovo.sncode.SnCode) and stores the new request key.
     */
    @Test
    public void secretRefreshFetchesANewKey() throws Exception {
        launchMain();
        String old = AppContext.get("KEY_SECRET_KEY", "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("com.lenovo.club.action.REFRESH_SECRET").setPackage("com.lenovo.club.app"));
        StartApp.settle(1800);
        String key = AppContext.get("KEY_SECRET_KEY", "");
        assertFalse(key.isEmpty());
        assertNotEquals(old, key);
    }

    private Activity launchMain() throws Exception {
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(1800);
        return main;
    }

}
