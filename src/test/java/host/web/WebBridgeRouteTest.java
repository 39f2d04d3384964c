package host.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.live.LiveActivity;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.postdetail.DetailActivity;
import com.lenovo.club.app.page.lenovosay.LenovoSayDetailActivity;
import com.lenovo.club.app.page.mallweb.CommonWebClientActivity;
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface;
import com.lenovo.club.app.page.search.MultiTabSearchActivity;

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

import java.util.List;

import host.StartApp;
import host.ai.ShadowPageWebView;
import host.mall.Shop;
import stubserver.StubServer;

/**
 * The web pages' calls into the app: the page a web screen loads calls the bridge the screen gave
 * its web view (HomeIntent), as the page's script would; the test plays the script's part.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPageWebView.class)
public class WebBridgeRouteTest {

    private StubServer server;
    private MainActivity main;
    private Activity web;
    private JavaScriptInterface bridge;

    @Before
    public void start() throws Exception {
        server = Shop.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Mall web screen of a goods link → the page's calls for native screens: each opens the screen
     * it names (main tabs, search, the cart, messages, a say, a post, warranty pages, partner
     * pages, the coupon's goods, the order list, a live room).
     */
    @Test
    public void pageCallsOpenTheNativeScreensTheyName() throws Exception {
        Shop.signIn(server, "13800000031");
        openMallWeb();
        assertTab(opens(() -> bridge.goHome()), MainTab.HOME);
        assertTab(opens(() -> bridge.goHomeFromShopCart()), MainTab.HOME);
        assertTab(opens(() -> bridge.goShopcar()), MainTab.MALLCART);
        assertTab(opens(() -> bridge.goPersonal()), MainTab.ME);
        assertTab(opens(() -> bridge.doAppTabbar(MainTab.SMARTLIFE.ordinal())), MainTab.SMARTLIFE);
        assertEquals(MultiTabSearchActivity.class.getName(), opens(() -> bridge.goSearch()).getComponent().getClassName());
        assertEquals(MultiTabSearchActivity.class.getName(), opens(() -> bridge.goClassify()).getComponent().getClassName());
        assertPage(opens(() -> bridge.doAppCart()), SimpleBackPage.SHOPCART);
        assertPage(opens(() -> bridge.doAppGeneralFunc("{\"eventName\":\"toAppCart\"}")), SimpleBackPage.SHOPCART);
        assertPage(opens(() -> bridge.goMessage()), SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2);
        assertPage(opens(() -> bridge.toNativeWarranty()), SimpleBackPage.NEW_EXTENDED_WARRANTY_PAGE);
        assertPage(opens(() -> bridge.doWarrantyPage()), SimpleBackPage.WARRANTY_CENTER);
        assertPage(opens(() -> bridge.doWarrantyRules()), SimpleBackPage.WARRANTY_RULES);
        assertPage(opens(() -> bridge.goC2CPlug()), SimpleBackPage.C2CHOME);
        assertPage(opens(() -> bridge.goC2CPlugPersonal()), SimpleBackPage.C2CUSERCENTER);
        assertPage(opens(() -> bridge.toNativePage("act:c2c")), SimpleBackPage.C2CHOME);
        Intent coupon = opens(() -> bridge.doAppSearchFromCoupon("C2001"));
        assertPage(coupon, SimpleBackPage.SEARCH_MALL);
        assertEquals("C2001", coupon.getBundleExtra("BUNDLE_KEY_ARGS").getString("KEY_SEARCH_COUPON"));
        Intent gift = opens(() -> bridge.doAppSearchFromGiftCoupon("G2001"));
        assertEquals("G2001", gift.getBundleExtra("BUNDLE_KEY_ARGS").getString("KEY_SEARCH_GIFT_COUPON_ID"));
        Intent say = opens(() -> bridge.toNativeLenovoSay("77"));
        assertEquals(LenovoSayDetailActivity.class.getName(), say.getComponent().getClassName());
        assertEquals("77", say.getStringExtra("articleId"));
        Intent post = opens(() -> bridge.toNativeWantBuy("88"));
        assertEquals(DetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(88L, post.getLongExtra("ArticleId", 0));
        Intent orders = opens(() -> bridge.doAppOrderList(server.baseUrl() + "/m.store.example/order/list.html"));
        assertTrue(orders.getComponent().getClassName(), page(orders) == SimpleBackPage.MY_ORDER.getValue()
                || CommonWebClientActivity.class.getName().equals(orders.getComponent().getClassName()));
        Intent live = opens(() -> bridge.doAppGeneralFunc("{\"eventName\":\"toAppLiveRoom\",\"params\":{\"roomId\":\"1001\"}}"));
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("1001", live.getStringExtra("roomId"));

        // The cart the page asked for, opened: the signed-in user's cart page.
        Activity cart = StartApp.launch(opens(() -> bridge.doAppCart()));
        StartApp.settle(2000);
        StartApp.show(cart, "WebBridge-cart");
        assertNotNull(cart.findViewById(R.id.shopcart_goods));
    }

    /** A general call with an empty or malformed json is logged and ignored: no screen opens. */
    @Test
    public void generalCallWithoutAValidJsonOpensNothing() throws Exception {
        openMallWeb();
        for (String json : new String[] {"", "{\"eventName\":", "not json", "{}"}) {
            bridge.doAppGeneralFunc(json);
            StartApp.settle(500);
            assertNull(json, Shadows.shadowOf(web).getNextStartedActivity());
            assertNull(json, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertTrue(!web.isFinishing());
        }
    }

    /**
     * Main screen → classify tab → goods (the shop's wap switch on) → the mall web screen on the
     * stand-in's goods page; the bridge it gave the page.
     */
    private void openMallWeb() throws Exception {
        server.setSwitch("wapOpenStatus", 1);
        main = Shop.main();
        Shop.tapTab(main, 1);
        List<TextView> item = Shop.shown(main.findViewById(R.id.classify_container), "轻薄笔记本 14英寸");
        web = StartApp.open(main, StartApp.clickable(item.get(0)));
        assertEquals(CommonWebClientActivity.class, web.getClass());
        bridge = (JavaScriptInterface) Shadows.shadowOf(webView()).getJavascriptInterface("HomeIntent");
        assertNotNull(bridge);
    }

    private WebView webView() {
        return web.findViewById(R.id.id_common_webview);
    }

    /** The scripts the app ran in the page (its answers to the page's callbacks). */
    private List<String> scripts() {
        return ((ShadowPageWebView) Shadow.extract(webView())).scripts;
    }

    /** The page's call made; the screen it started. */
    private Intent opens(Runnable call) throws Exception {
        call.run();
        StartApp.settle(1500);
        return StartApp.next(web);
    }

    private static int page(Intent intent) {
        return intent.getIntExtra("BUNDLE_KEY_PAGE", -1);
    }

    private static void assertPage(Intent intent, SimpleBackPage page) {
        assertEquals(SimpleBackActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(page.name(), page.getValue(), page(intent));
    }

    private static void assertTab(Intent intent, MainTab tab) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        Bundle redirect = intent.getBundleExtra("BUNDLE_KEY_REDIRECT_TYPE");
        assertEquals(tab.name(), tab.getIdx(), redirect.getInt(MainActivity.BUNDLE_PARAMS_KEY));
    }
}
