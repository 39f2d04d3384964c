package host.user4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.StartApp;
import host.user3.ShadowSnCode;
import stubserver.StubServer;

/**
 * The Me tab's screens (settings, about, personal info, my posts/favourites/follows) and the search
 * screen of the home tab's search bar, each opened along the app's own route from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSnCode.class)
public class UserRouteTest {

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
        main = StartApp.launch(new Intent(context, MainActivity.class));
        settle(2);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void settingsOpenFromTheMeTab() throws Exception {
        meTab();
        Activity settings = open(main, R.id.img_personal_toolbar_setting);
        StartApp.show(settings);
        assertNotNull(text(settings.getWindow().getDecorView(), settings.getString(R.string.actionbar_title_about)));
    }

    @Test
    public void aboutOpensFromSettings() throws Exception {
        meTab();
        Activity settings = open(main, R.id.img_personal_toolbar_setting);
        Activity about = open(settings, R.id.about_page_rl);
        StartApp.show(about);
    }

    @Test
    public void searchOpensFromTheHomeSearchBar() throws Exception {
        if (main.findViewById(R.id.tv_search) == null) StartApp.show(main);
        Activity search = open(main, R.id.tv_search);
        StartApp.show(search);
    }

    @Test
    public void personalInfoOpensForTheSignedInUser() throws Exception {
        meTab();
        signIn("13800004321");
        Activity info = open(main, R.id.personal_user_name);
        StartApp.show(info);
    }

    // ---- route helpers

    private void meTab() throws Exception {
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(4).getTab()).findViewById(R.id.rl_root).performClick();
        settle(3);
        assertEquals(4, navigator.getCurrentTab());
    }

    /** Clicks the view and launches the activity that the click started. */
    private Activity open(Activity from, int id) throws Exception {
        View v = from.findViewById(id);
        assertNotNull("view " + from.getResources().getResourceEntryName(id), v);
        v.performClick();
        settle(2);
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("a click on " + from.getResources().getResourceEntryName(id) + " opens a screen", next);
        Activity a = StartApp.launch(next);
        settle(2);
        return a;
    }

    /** Signs in through the sign-in page that the Me tab's name row opens, with a typed account and code. */
    private void signIn(String account) throws Exception {
        Activity login = open(main, R.id.personal_user_name);
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        login.findViewById(R.id.tv_get_verifycode).performClick();
        settle(3);
        ((EditText) login.findViewById(R.id.et_vercode)).setText(server.lastCodeFor(account));
        login.findViewById(R.id.cbx_agree_declaration).performClick();
        login.findViewById(R.id.btn_login).performClick();
        settle(8);
        assertTrue("signed in", login.isFinishing());
    }

    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(700);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    static List<View> find(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    static TextView text(View root, String s) {
        for (View v : find(root, TextView.class)) if (s.equals(((TextView) v).getText().toString())) return (TextView) v;
        return null;
    }
}
