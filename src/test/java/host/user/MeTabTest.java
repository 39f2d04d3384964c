/*
 * Drives the app against a local StubServer through the main screen's fifth bottom tab and its
 * sign-in page. start() points the app at the server, marks a returning user and runs the key
 * exchange before MainActivity launches, so the first requests can be encrypted with the fetched
 * keys. It then switches to tab index 4 and fails setup if that tab is not current. Both tests
 * read the name row through shownName(), and stop() shuts the server after each test.
 */
package host.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.util.PreNeedHelper;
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


import host.StartApp;
import stubserver.StubServer;

/**
 * The Me tab (MyInformationFragment) reached by the main screen's bottom tabs, and a sign-in from it:
 * the guest's name row opens the sign-in page (LoginVerCodeFragment), where an account and the code
 * that the stand-in server sent to it are typed; the Me tab then shows that user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSnCode.class)
public class MeTabTest {

    private StubServer server;
    private Activity main;

    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Passes 0, where the other route tests pass the port of their first server; this class
        // keeps no port between tests.
        server = StubServer.start(0);
        StartApp.pointAt(context, server);
        StartApp.returningUser(context);
        // The start's key exchange (AdActivity runs it when no keys are stored): the SDK's request
        // bodies are encrypted with the keys it fetches.
        PreNeedHelper.getInstance().pre(context, null);
        // Runs 2100 ms of scheduled work so the key exchange can finish before MainActivity starts
        // sending its own requests.
        StartApp.settle(2100);
        main = StartApp.launch(new Intent(context, MainActivity.class));
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(4).getTab()).findViewById(R.id.rl_root).performClick();
        StartApp.settle(2100);
        // Index 4 is the Me tab, the same index that meTab() in UserRouteTest uses.
        assertEquals(4, navigator.getCurrentTab());
    }

    @After
    public void stop() {
        server.stop();
    }


    private String shownName() {
        return ((TextView) main.findViewById(R.id.personal_user_name)).getText().toString();
    }

    @Test
    public void guestSeesTheSignInPrompt() throws Exception {
        StartApp.show(main);
        assertEquals(main.getString(R.string.tv_personal_login_register), shownName());
    }

    @Test
    public void signingInWithTypedAccountAndCodeShowsTheUser() throws Exception {
        main.findViewById(R.id.personal_user_name).performClick();
        StartApp.settle(1400);
        // Robolectric only records startActivity calls, so the sign-in page is taken from that
        // record and created by launch() below.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("the Me tab opens the sign-in page", next);
        assertEquals(SimpleBackActivity.class.getName(), next.getComponent().getClassName());
        Activity login = StartApp.launch(next);
        StartApp.show(login);

        ((EditText) login.findViewById(R.id.et_username)).setText("13800001234");
        login.findViewById(R.id.tv_get_verifycode).performClick();
        StartApp.settle(2100);
        // Reads the code the server recorded for this account, so the test needs no fixed value;
        // null means the request never reached the server.
        String code = server.lastCodeFor("13800001234");
        assertNotNull("the page asked the server for a code", code);
        ((EditText) login.findViewById(R.id.et_vercode)).setText(code);
        login.findViewById(R.id.cbx_agree_declaration).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // The longest wait in the class, covering the sign-in requests and the return to the Me
        // tab.
        StartApp.settle(5600);

        assertTrue(login.isFinishing());
        StartApp.show(main);
        // The nickname is 用户 followed by the account's last four digits, here 1234, as in
        // UserRouteTest's 4321 and 6021 cases.
        assertEquals("用户1234", shownName());
        // Reads the session back through AppContext's decryption; the empty default means nothing
        // was stored.
        assertFalse("the session the server gave reads back", AppContext.getDecyption("KEY_SESSION_ID_CIPHER", "").isEmpty());
    }
}
