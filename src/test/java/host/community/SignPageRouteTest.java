package host.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import host.StartApp;
import stubserver.StubServer;

/**
 * The daily sign page (NewSignInCalFragment) from the Me tab's sign button. A class (a process) of
 * its own: signed in after the community routes, whose pages stay open, their layouts fail to
 * measure (CommunityRouteTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignPageRouteTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * A signed-in user's sign button on the Me tab opens the sign page; its sign button signs the
     * user for today (the stand-in records it), and the page then shows the day signed.
     */
    @Test
    public void meTabSignButtonOpensTheSignPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = StubServer.start(0);
        StartApp.pointAt(context, server);
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.signInOnTheMeTab(main, server, "13800003456");
        main.findViewById(R.id.img_sign).performClick();
        StartApp.settle(2000);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("the sign button opens the sign page", next);
        Activity sign = StartApp.launch(next);
        StartApp.settle(4000);
        StartApp.show(sign);
        assertTrue("not signed today: the sign button shows", sign.findViewById(R.id.img_do_sign).isShown());
        sign.findViewById(R.id.img_do_sign).performClick();
        StartApp.settle(4000);
        StartApp.show(sign);
        assertEquals("signed today", "已签到", ((TextView) sign.findViewById(R.id.tv_do_Sign)).getText().toString());
    }
}
