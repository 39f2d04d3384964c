package host.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.service.config.HeaderParamsImpl;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.common.NeedResult;
import com.lenovo.club.common.service.PreService;
import com.lenovo.club.user.LoginInfo;
import com.lenovo.club.user.service.AccountService;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.StartApp;
import stubserver.StubServer;

/** The shop route's set-up: the stand-in server, a returning user, the main screen and its tabs. */
public final class Shop {

    private Shop() {
    }

    /**
     * Starts the stand-in server and makes this run a returning user's: the host setting points at
     * the server (the shop host that DomainInterceptor names resolves to this machine through the
     * test host's hosts file), and the request key an earlier start stored is there, as AppContext reads it.
     */
    public static StubServer start() throws Exception {
        return start(0);
    }

    /** As start(), on the given port (0: any free one). */
    public static StubServer start(int port) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start(port);
        StartApp.pointAt(context, server);
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        // The SDK client sends the shop's paths (/mapi/shop/v3) of a release build to the shop's
        // own host; in the pre-release environment they go to the configured host, this server.
        System.setProperty(LenovoHttpClientFactory.SDKProperties.appENV.key(), "pre");
        // The app keeps the server's switches in statics, which outlive a test here: the wap
        // switch one test turns on would send the next test's goods page to the web screen.
        Switch.wapOpenSwitch = false;
        return server;
    }

    /** Signs in with the code the server sent to the phone, and keeps the session as sign-in does. */
    public static void signIn(StubServer server, String mobile) throws Exception {
        HeaderParamsImpl header = new HeaderParamsImpl();
        NeedResult key = new PreService().getSecret(header, "sn", header.getAppId(),
                String.valueOf(System.currentTimeMillis()), "");
        header.getHttpHeaderParams().setSecret(key.getPkey());
        header.getHttpHeaderParams().setIv(key.getIv());
        AccountService account = new AccountService();
        account.sendSms(header, mobile, (byte) 0, "");
        LoginInfo login = account.loginVerCode(header, mobile, server.lastCodeFor(mobile), "");
        AppContext.set("KEY_USERNAME", mobile);
        AppContext.set("KEY_LENOVO_ID", String.valueOf(login.getLenovoid()));
        AppContext.set("KEY_IS_LOGIN", true);
        SDKRequestConfig.getInstance().setToken(login.getToken());
        SDKRequestConfig.getInstance().setAuthSession(login.getSessionid());
    }

    public static MainActivity main() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return (MainActivity) StartApp.launch(new Intent().setClassName(context, MainActivity.class.getName()));
    }

    /** Taps the main screen's bottom tab at index, as a finger would, and lets its data arrive. */
    public static void tapTab(MainActivity main, int index) throws InterruptedException {
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        View tab = (View) navigator.getTabList().get(index).getTab();
        tab.findViewById(R.id.rl_root).performClick();
        settle(3000);
    }

    /** Runs the main looper for ms while the app's background calls come back. */
    public static void settle(long ms) throws InterruptedException {
        StartApp.settle(ms);
    }

    /** The shown text views (visible, with their parents) whose text starts with prefix. */
    public static List<TextView> shown(View view, String prefix) {
        List<TextView> found = new ArrayList<>();
        collect(view, prefix, found);
        return found;
    }

    private static void collect(View view, String prefix, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), prefix, found);
        }
    }

    public static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
