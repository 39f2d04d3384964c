package host.web;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.ai.ShadowPageWebView;
import host.user.ShadowSnCode;

/**
 * The goods page's events (WebBridgeRouteTest's goods page route), in a process of its own: the
 * goods page opened after the other web routes of one process stays blank.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPageWebView.class, ShadowSnCode.class})
public class GoodsPageEventsRouteTest {

    @Test
    public void goodsPageEventsShowTheirDialogsScreensAndAnswers() throws Exception {
        WebBridgeRouteTest route = new WebBridgeRouteTest();
        route.start();
        try {
            route.goodsPageEvents();
        } finally {
            route.stop();
        }
    }
}
