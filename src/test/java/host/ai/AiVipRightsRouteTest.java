/*
 * Checks the AI tab's member-rights panel against a stub server, which each test starts on a free
 * port and points the app at before the tab opens. The test signs in, asks the question and polls
 * the panel until the coupons arrive. It takes the first coupon, then asks again to see it held.
 * Teardown dismisses dialogs, destroys the tab's activity if one was opened, and stops the server.
 */
package host.ai;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lenovo.club.app.ai.dialog.AiPageVipProfitDialog;
import com.lenovo.club.app.ai.dialog.DialogManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import host.StartApp;
import stubserver.StubServer;

/**
 * The AI assistant's member rights panel, opened from the AI tab of MainActivity by an answer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPageWebView.class)
public class AiVipRightsRouteTest {

    private static final String MOBILE = "13800005678";
    private StubServer server;
    private AiRouteTest.AiTab tab;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        StartApp.pointAt(RuntimeEnvironment.getApplication(), server);
    }

    @After
    public void stop() {
        // Dismissed before the activity is destroyed; tab stays null when a test fails before
        // opening it, so the destroy is skipped then.
        DialogManager.INSTANCE.dismissAllDialogs();
        if (tab != null) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(tab.main);
        server.stop();
    }

    /**
     * Asked about member rights, the AI tab lists the shop's coupons as the user's goods rights;
     * one taken there is kept, so the next ask shows it held.
     */
    @Test
    public void memberRightsTakeACoupon() throws Exception {
        String session = StartApp.signInAtServer(server, MOBILE);
        tab = AiRouteTest.openAiTabSignedIn(server);
        AiPageVipProfitDialog panel = AiShopPanelsRouteTest.ask(tab, "我有哪些会员权益", session, AiPageVipProfitDialog.class);
        String rights = AiShopPanelsRouteTest.texts(panel);
        // The rights load after the panel opens: up to five waits of 2400 ms, about 12 s at most.
        // The assert below then prints the last text read.
        for (int i = 0; i < 5 && !rights.contains("笔记本满4000减200"); i++) {
            StartApp.settle(2400);
            rights = AiShopPanelsRouteTest.texts(panel);
        }
        // "可用商品" must be absent before any coupon is taken; the second ask expects it present.
        assertTrue(rights, rights.contains("笔记本满4000减200") && rights.contains("配件满99减10") && !rights.contains("可用商品"));
        // Only shown views count, so a hidden copy of the button is never clicked; get(0) throws
        // if none is visible.
        StartApp.clickable(shown(panel, "立即领取").get(0)).performClick();
        StartApp.settle(2400);
        rights = AiShopPanelsRouteTest.texts(AiShopPanelsRouteTest.ask(tab, "我的权益领了吗", session, AiPageVipProfitDialog.class));
        assertTrue(rights, rights.contains("可用商品") && rights.contains("立即领取"));
    }

    /** The views of a panel that show the text. */
    private static List<TextView> shown(DialogFragment dialog, String text) {
        List<TextView> found = new ArrayList<>();
        for (View v : StartApp.find(dialog.getDialog().getWindow().getDecorView(), TextView.class)) {
            // Matches the whole text exactly, so a label with anything more is skipped.
            if (v.isShown() && ((TextView) v).getText().toString().equals(text)) found.add((TextView) v);
        }
        return found;
    }

}
