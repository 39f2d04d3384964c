package host.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.KeyEvent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppStart;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.live.LiveActivity;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.PriceReductionReminderActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.postdetail.DetailActivity;
import com.lenovo.club.app.page.customize.PrivateAParams;
import com.lenovo.club.app.page.customize.pagea.PrivateAActivity;
import com.lenovo.club.app.page.goods.GoodsWapDetailFragment;
import com.lenovo.club.app.page.lenovosay.LenovoSayDetailActivity;
import com.lenovo.club.app.page.mallweb.CommonWebClientActivity;
import com.lenovo.club.app.page.mallweb.javascript.CheckOutJavaScriptInterface;
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface;
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil;
import com.lenovo.club.app.service.config.CheckDevice;
import com.lenovo.club.app.service.config.HeaderParamsImpl;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.start.handle.NoneMainPageScene;
import com.lenovo.club.app.util.DomainHelper;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.app.widget.dialog.MapDialog;
import com.lenovo.club.app.widget.dialog.ShareRewardDialog;
import com.lenovo.club.app.widget.dialog.ShareWapDialog;
import com.lenovo.club.mall.beans.search.MallItem;
import com.lenovo.club.mall.service.MallService;
import com.lenovo.club.mall.service.SettlementService;
import com.lenovo.tracking.point.TrackingPointManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.lenovo.club.app.page.search.MultiTabSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import host.StartApp;
import host.ai.ShadowPageWebView;
import host.mall.Shop;
import host.mall.ShopRouteTest;
import host.user.ShadowSnCode;
import stubserver.StubServer;

/**
 * The web pages' calls into the app: the page a web screen loads calls the bridge the screen gave
 * its web view (HomeIntent), as the page's script would; the test plays the script's part.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPageWebView.class, ShadowSnCode.class})
public class WebBridgeRouteTest {

    /** One port for every test of the JVM: the app's request clients (the risk service's too) keep their first host. */
    private static int port;
    private StubServer server;
    private MainActivity main;
    private Activity web;
    private JavaScriptInterface bridge;

    @Before
    public void start() throws Exception {
        server = Shop.start(port);
        port = server.port();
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

    /**
     * A guest's mall web screen → the page's doAppLogin → the sign-in page; signed in there, the
     * screen loads its page again with the user's web passport on the shop's domains. doAppLoginWithUrl
     * closes the screen, and once signed in the main screen opens the page's url on the web screen.
     */
    @Test
    public void pageSignInOpensTheSignInPageAndReloadsForTheUser() throws Exception {
        openMallWeb();
        String page = Shadows.shadowOf(webView()).getLastLoadedUrl();
        bridge.doAppLogin();
        StartApp.settle(1500);
        Intent signIn = started();
        assertEquals(SimpleBackActivity.class.getName(), signIn.getComponent().getClassName());
        StartApp.signIn(StartApp.launch(signIn), server, "13800000032");
        StartApp.settle(2000);
        assertNotSame(bridge, Shadows.shadowOf(webView()).getJavascriptInterface("HomeIntent"));
        assertEquals(page, Shadows.shadowOf(webView()).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(DomainHelper.getDomain()[0]);
        assertTrue(cookie, cookie != null && cookie.contains("passport=" + AppContext.getDecyption("KEY_SESSION_ID_CIPHER", "")));

        AppContext.getInstance().logout();
        openMallWeb();
        String other = server.baseUrl() + "/m.store.example/product/G3001.html";
        bridge.doAppLoginWithUrl(other);
        StartApp.settle(1500);
        assertTrue(web.isFinishing());
        StartApp.signIn(StartApp.launch(started()), server, "13800000032");
        Intent reopened = started();
        assertEquals(CommonWebClientActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals(other, reopened.getStringExtra("detailUrl"));
    }

    /** The screen the last call started: from the web screen, the main screen or the application. */
    private Intent started() {
        Intent next = Shadows.shadowOf(web).getNextStartedActivity();
        if (next == null) next = Shadows.shadowOf(main).getNextStartedActivity();
        if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen opens", next);
        return next;
    }

    /**
     * A signed-in user's mall web screen, two mice in the cart: the page's checkout opens the order
     * confirm page with them; its calls for the cashier (from the checkout, from the order list, by
     * the general call) open the cashier with the page's order, where paying pays nothing; Alipay
     * and the cashier without a screen reach the payment stand-ins, which pay nothing; after
     * paySuccess on the order list, back closes the screen.
     */
    @Test
    public void pagePaymentsOpenTheConfirmPageAndTheCashierAndPayNothing() throws Exception {
        String mobile = "13800000033";
        Shop.signIn(server, mobile);
        HeaderParamsImpl header = SDKRequestConfig.getInstance().getSdkHederParams();
        new MallService().addItem(header, 0, "G3001", 2, "");
        new SettlementService().addAddress(header, ShopRouteTest.address("王小明", mobile, "北京", "北京市", "海淀区", "中关村大街1号"));
        openMallWeb();

        Intent checkout = opens(() -> bridge.doAppGeneralFunc("{\"eventName\":\"toAppCheckout\",\"params\":{\"buyType\":\"0\"}}"));
        assertPage(checkout, SimpleBackPage.MALL_SETTLEMENT_NEW_PAGE);
        Activity confirm = StartApp.launch(checkout);
        StartApp.settle(4000);
        StartApp.show(confirm, "WebBridge-confirm");
        assertTrue(ShopRouteTest.shows(Shop.decor(confirm), "¥198.00"));
        if (bridge instanceof CheckOutJavaScriptInterface) {
            assertPage(opens(() -> ((CheckOutJavaScriptInterface) bridge).toAppCheckout("{\"buyType\":\"0\"}")),
                    SimpleBackPage.MALL_SETTLEMENT_NEW_PAGE);
        }

        String placed = StartApp.post(server, "/mapi/shop/v3/cart/v2/submitOrder", StartApp.signInAtServer(server, mobile));
        String order = placed.replaceAll("(?s).*\"orderCode\":\"([^\"]+)\".*", "$1");
        List<String> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(web).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getAction());
            }
        }, new IntentFilter("INTENT_ACTION_PAY_FAILURE"));
        bridge.aliPay("out_trade_no=" + order);
        bridge.doAppGeneralFunc("{\"eventName\":\"aliPay\",\"params\":{\"info\":\"out_trade_no=" + order + "\"}}");
        for (int i = 0; i < 20 && results.size() < 2; i++) StartApp.settle(200);
        assertEquals(2, results.size());
        StartApp.settle(1100); // the app shows one message a second
        bridge.doAppGeneralFunc("{\"eventName\":\"doAppCashierWithoutUI\",\"jsFuncName\":\"payDone\",\"params\":{\"orderCode\":\""
                + order + "\",\"payType\":\"1\"}}");
        assertShows("暂不支持支付");

        Intent cashier = opens(() -> bridge.goCashierFromCheckout("{\"orderId\":\"" + order + "\",\"source\":0}"));
        assertPage(cashier, SimpleBackPage.MALL_CASHIER);
        assertEquals(order, cashier.getBundleExtra("BUNDLE_KEY_ARGS").getString("orderCode"));
        Activity pay = StartApp.launch(cashier);
        StartApp.settle(3000);
        StartApp.show(pay, "WebBridge-cashier");
        String amount = ((TextView) pay.findViewById(R.id.tv_cashier_order_amount)).getText().toString();
        assertTrue(amount, amount.endsWith("198.00"));
        pay.findViewById(R.id.tv_cashier_checkout).performClick();
        StartApp.settle(3000);
        assertNull(Shadows.shadowOf(pay).getNextStartedActivity());
        assertPage(opens(() -> bridge.doAppGeneralFunc("{\"eventName\":\"goCashierFromCheckout\",\"params\":{\"orderId\":\""
                + order + "\",\"source\":1}}")), SimpleBackPage.MALL_CASHIER);
        assertPage(opens(() -> bridge.goCashierFromOrderList(order, "", "")), SimpleBackPage.MALL_CASHIER);

        // A new web screen on the order list: back goes back in the page until the page reports the payment.
        openMallWeb();
        Shadows.shadowOf(webView()).setCanGoBack(true);
        bridge.payOrderList();
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!web.isFinishing());
        bridge.paySuccess();
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    /**
     * The mall web screen → the page's share calls open the share panel with the page's content (its
     * link copied from the panel); the page's picture shared to the album is saved; copyTextToBoard
     * puts the page's text on the clipboard.
     */
    @Test
    public void pageShareOpensTheSharePanelAndCopyPutsTextOnTheClipboard() throws Exception {
        openMallWeb();
        String link = server.baseUrl() + "/m.store.example/product/G1001.html";
        bridge.callShare("轻薄笔记本", server.baseUrl() + "/img/G1001.png", link, "好用的笔记本", "{}");
        assertCopiedLink(link);
        bridge.callShare2("轻薄笔记本", "", link + "?v=2", "好用的笔记本", "{}", "G1001", false);
        assertCopiedLink(link + "?v=2");
        bridge.callShare3("{\"title\":\"轻薄笔记本\",\"url\":\"" + link + "?v=3\",\"shareType\":\"8\"}");
        assertCopiedLink(link + "?v=3");
        bridge.doAppShare("{\"title\":\"轻薄笔记本\",\"url\":\"" + link + "?v=4\",\"shareType\":\"8\"}");
        assertCopiedLink(link + "?v=4");
        bridge.doAppGeneralFunc("{\"eventName\":\"doAppShare\",\"params\":{\"title\":\"轻薄笔记本\",\"url\":\"" + link
                + "?v=5\",\"shareType\":\"8\"}}");
        assertCopiedLink(link + "?v=5");

        StartApp.settle(1100); // the app shows one message a second
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        bridge.doAppGeneralFunc("{\"eventName\":\"doAppShareImage\",\"params\":{\"type\":\"3\",\"string\":\""
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}}");
        assertShows("图片保存成功!");

        bridge.copyTextToBoard("订单号 1001");
        assertEquals("订单号 1001", clipboard());
        bridge.doAppGeneralFunc("{\"eventName\":\"copyTextToBoard\",\"params\":{\"copyText\":\"优惠码 ABC\"}}");
        assertEquals("优惠码 ABC", clipboard());
    }

    /**
     * The mall web screen → the page's share asks for the password (command) share, without the
     * site's spread sharing: the panel shows copy password; tapping it has no password to copy, so
     * the panel says "数据错误" and the app goes on.
     */
    @Test
    public void pageShareWithPasswordShowsCopyPasswordAndSaysTheDataIsWrong() throws Exception {
        openMallWeb();
        StartApp.settle(1100); // the app shows one message a second
        bridge.doAppShare("{\"title\":\"轻薄笔记本\",\"url\":\"" + server.baseUrl()
                + "/m.store.example/product/G1001.html\",\"shareType\":\"8\",\"isSupportCommand\":true}");
        StartApp.settle(1000);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof ShareWapDialog && panel.isShowing());
        View password = panel.findViewById(R.id.ly_copy_password);
        assertEquals("copy password shown", View.VISIBLE, password.getVisibility());
        try {
            password.performClick();
        } catch (NullPointerException e) {
            throw new AssertionError("copy password without the site's share content crashes: " + e, e);
        }
        StartApp.settle(500);
        assertTrue("数据错误", holds(panel.getWindow().getDecorView(), "数据错误"));
    }

    /** The web screen shows the text as a message (a snackbar the app adds to it), within a few seconds. */
    private void assertShows(String text) throws Exception {
        boolean shown = false;
        for (int i = 0; i < 30 && !shown; i++) {
            StartApp.settle(100);
            shown = holds(Shop.decor(web), text);
        }
        assertTrue(text, shown);
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The share panel shown; its copy-link button puts the link on the clipboard. */
    private void assertCopiedLink(String link) throws Exception {
        StartApp.settle(1000);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof ShareWapDialog);
        assertTrue(panel.isShowing());
        panel.findViewById(R.id.ly_copy_link).performClick();
        StartApp.settle(500);
        assertTrue(clipboard(), clipboard().contains(link));
        panel.dismiss();
    }

    private String clipboard() {
        ClipboardManager board = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return String.valueOf(board.getPrimaryClip().getItemAt(0).getText());
    }

    /**
     * A signed-in user's mall web screen: doAppCartRefresh sends the cart's refresh; showCustomTitle sets the title bar; closeCurrentPage, and goBack on
     * a page with nothing to go back to, close the screen.
     */
    @Test
    public void pageRefreshesTheCartAndSetsTheTitleBar() throws Exception {
        Shop.signIn(server, "13800000034");
        openMallWeb();
        List<String> refreshed = new ArrayList<>();
        LocalBroadcastManager.getInstance(web).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed.add(intent.getAction());
            }
        }, new IntentFilter("INTENT_ACTION_UPDATE_SHOPCART"));
        bridge.doAppCartRefresh();
        bridge.doAppGeneralFunc("{\"eventName\":\"doAppCartRefresh\"}");
        StartApp.settle(300);
        assertEquals(2, refreshed.size());

        bridge.showCustomTitle("{\"title\":\"以旧换新\",\"subTitle\":\"最高补贴500元\"}");
        assertEquals("以旧换新", ((TextView) web.findViewById(R.id.head_pruduct_title_tv)).getText().toString());
        assertEquals("最高补贴500元", ((TextView) web.findViewById(R.id.head_product_subtitle_tv)).getText().toString());
        bridge.doAppGeneralFunc("{\"eventName\":\"showCustomTitle\",\"params\":{\"title\":\"购物车\"}}");
        StartApp.settle(300);
        assertEquals("购物车", ((TextView) web.findViewById(R.id.head_pruduct_title_tv)).getText().toString());
        StartApp.show(web, "WebBridge-title");

        bridge.doAppGeneralFunc("{\"eventName\":\"closeCurrentPage\"}");
        assertTrue(web.isFinishing());
        openMallWeb();
        bridge.goBack();
        assertTrue(web.isFinishing());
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
     * The mall web screen → what the page asks of the app, answered with the app's own values: the
     * page's navigation info sets the title bar; the device id, the device token the app got at its
     * start and the device check come back as the calls' returns and, by the general call, to the
     * page's callbacks; so do the
     * notification state (on and off), the status bar height, the subsidy version and, with the
     * location permission granted, the location (the fix fails here, so the app's default); the
     * contact picker's pick comes back with the contact's name and number. isFromFirstPop's body is
     * empty in the app: nothing comes back.
     */
    @Test
    public void pageQuestionsAreAnsweredWithTheAppsValues() throws Exception {
        // The shop's pages are on the app's list of its own domains, which the device calls check.
        server.setSwitch("securityDomainUrlWhitelist", Uri.parse(server.baseUrl()).getHost());
        // The app's start (its scene after the start screen) gets the device's token from the risk
        // service, then opens the main screen (with the shop's wap switch it reads there).
        server.setSwitch("wapOpenStatus", 1);
        Activity startScreen = Robolectric.buildActivity(AppStart.class).create().get();
        new NoneMainPageScene(true).execute(startScreen);
        // (It asks anew at each start: a token kept from an earlier test's server is replaced.)
        for (int i = 0; i < 60 && !server.deviceTokenHeld(TrackingPointManager.INSTANCE.getToken()); i++) StartApp.settle(250);
        String token = TrackingPointManager.INSTANCE.getToken();
        assertTrue("the device token", server.deviceTokenHeld(token));
        main = (MainActivity) StartApp.launch(StartApp.next(startScreen));
        openMallWeb();
        bridge.returnNaviInfo("{\"naviType\":\"Common\",\"naviTitle\":{\"title\":\"以旧换新\"}}");
        StartApp.settle(300);
        assertEquals("以旧换新", ((TextView) web.findViewById(R.id.head_pruduct_title_tv)).getText().toString());
        bridge.returnInfoFromJS("{\"naviType\":\"Common\",\"naviTitle\":{\"title\":\"购物车\"}}");
        StartApp.settle(300);
        assertEquals("购物车", ((TextView) web.findViewById(R.id.head_pruduct_title_tv)).getText().toString());

        // The device id as the fingerprint SDK would have left it (its stand-in gives none).
        String device = "SM" + System.nanoTime();
        AppContext.set("KEY_SM_DEVICE_ID", device);
        assertEquals(device, bridge.getAPPSMDeviceID());
        assertEquals(token, bridge.doAppDeviceToken());
        assertEquals(CheckDevice.checkStatus(), bridge.getP());
        bridge.isFromFirstPop();
        List<String> scripts = scripts();
        scripts.clear();
        call("getAPPSMDeviceID", "smId");
        assertEquals("javascript:smId('" + device + "')", last());
        call("doAppDeviceToken", "token");
        assertEquals("javascript:token('" + token + "')", last());
        call("getStatusBarHeight", "barHeight");
        assertEquals("javascript:barHeight(" + TDevice.pixelsToDp(web, StatusBarUtil.getStatusBarHeight(web)) + ")", last());
        call("getAppSubsidyVersion", "subsidy");
        assertEquals("javascript:subsidy('" + ThirdSDKHelper.Companion.getInstance().getSubsidyVersion() + "')", last());

        NotificationManagerCompat notices = NotificationManagerCompat.from(web);
        bridge.getNotificationEnabledFromApp("G1001");
        StartApp.settle(300);
        assertEquals("javascript:detail_setRemind(" + (notices.areNotificationsEnabled() ? 1 : 0) + ",'isClose','G1001')", last());
        Shadows.shadowOf((NotificationManager) web.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        bridge.getNotificationEnabledFromApp("G1001");
        StartApp.settle(300);
        assertEquals("javascript:detail_setRemind(0,'isClose','G1001')", last());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BDLocation fix = AMapLocationUtil.getInstance().getDefaultLocation();
        String located = "('" + fix.getLongitude() + "','" + fix.getLatitude() + "',true)";
        bridge.callLocation();
        StartApp.settle(1000);
        assertEquals("javascript:pushLocation" + located, last());
        call("callLocation", "located");
        StartApp.settle(1000);
        assertEquals("javascript:located" + located, last());

        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        bridge.pickPhoneNumber();
        StartApp.settle(300);
        Intent pick = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(web).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        StartApp.settle(300);
        assertEquals("javascript:selectContractCallBack('13900000007','王小明')", last());
    }

    /** The page's general call for a value, with the name of its callback. */
    private void call(String event, String callback) throws Exception {
        bridge.doAppGeneralFunc("{\"eventName\":\"" + event + "\",\"jsFuncName\":\"" + callback + "\"}");
        StartApp.settle(300);
    }

    /** The last script the app ran in the page. */
    private String last() {
        List<String> scripts = scripts();
        assertTrue("a script ran", !scripts.isEmpty());
        return scripts.get(scripts.size() - 1);
    }

    /** The phone's contacts as the picker's answer is read: one contact, 王小明, and his number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ("7".equals(args[0])) phones.addRow(new Object[] {"13900000007"});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[] {uri.getLastPathSegment(), "王小明"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Mall web screen → the page's goods link → the goods page on its web fragment (the goods wap
     * detail) → the goods page's events: the page's navigation tabs follow its scroll; the custom
     * mask's first-time state comes back to the page; customizing opens the customizing screens,
     * whose result comes back; the compare opens the compare page with the goods compared; the map
     * list opens the map choice, whose web map shows the place; the repair info comes back sealed
     * with the page's key, holding the user; the price notice opens the price reminder, whose
     * subscription comes back; the notice alert, followed by going back in the page, asks for
     * notifications; the notification auth answers the page, or asks first when notifications are
     * off; the free draw opens its share poster; the notification settings' state comes back.
     * likesGoods only counts a click for the analytics: nothing shows. Run by
     * GoodsPageEventsRouteTest, in a process of its own.
     */
    void goodsPageEvents() throws Exception {
        Shop.signIn(server, "13800000035");
        server.setSwitch("securityDomainUrlWhitelist", Uri.parse(server.baseUrl()).getHost());
        openMallWeb();
        web = StartApp.launch(opens(() -> bridge.toNativePage("lenovoclub://com.lenovo.app/goodsDetail?code=G1001")));
        Fragment goods = null;
        for (int i = 0; i < 120 && !(goods instanceof GoodsWapDetailFragment); i++) {
            StartApp.settle(500);
            goods = ((FragmentActivity) web).getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
        assertTrue(String.valueOf(goods), goods instanceof GoodsWapDetailFragment);
        bridge = (JavaScriptInterface) Shadows.shadowOf(webView()).getJavascriptInterface("HomeIntent");
        StartApp.settle(1000);

        bridge.returnNaviInfo("{\"naviType\":\"Detail\",\"naviTypeList\":[{\"name\":\"商品\"},{\"name\":\"评价\"},{\"name\":\"详情\"}]}");
        StartApp.settle(300);
        bridge.doAppGeneralFunc("{\"eventName\":\"detail_native_scrollToIndex_newversion\",\"params\":{\"index\":\"2\"}}");
        StartApp.settle(300);
        assertTabSelected(2);
        bridge.detail_native_scrollToIndex_newversion(1);
        StartApp.settle(300);
        assertTabSelected(1);
        StartApp.show(web, "WebBridge-goods");

        String mask = "{\"eventName\":\"personalCustomMaskNotify\",\"jsFuncName\":\"mask\",\"params\":{\"updateIKnow\":";
        bridge.doAppGeneralFunc(mask + "1}}");
        StartApp.settle(300);
        assertEquals("javascript:mask(0)", last());
        bridge.doAppGeneralFunc(mask + "2}}");
        bridge.doAppGeneralFunc(mask + "1}}");
        StartApp.settle(300);
        assertEquals("javascript:mask(1)", last());

        String customize = "{\"eventName\":\"updateCustomize\",\"jsFuncName\":\"customized\",\"params\":{\"productCode\":\"G1001\","
                + "\"materialCode\":\"M1001\",\"customizeType\":1,\"customizeSide\":";
        Intent front = opens(() -> bridge.doAppGeneralFunc(customize + "1}}"));
        assertEquals(PrivateAActivity.class.getName(), front.getComponent().getClassName());
        assertEquals("G1001", ((PrivateAParams) front.getParcelableExtra("private_a_params")).getItemCode());
        Intent hinge = opens(() -> bridge.doAppGeneralFunc(customize + "2}}"));
        assertPage(hinge, SimpleBackPage.PRIVATE_CUSTOM_PHONE_HINGE);
        Shadows.shadowOf(web).receiveResult(hinge, 1001, new Intent().putExtra("CUSTOMIZE_KEY", "刻字:联想"));
        StartApp.settle(300);
        assertEquals("javascript:customized('刻字:联想')", last());

        opens(() -> bridge.doAppGeneralFunc("{\"eventName\":\"doAppGoodsComparison\",\"params\":{\"code\":\"G1001\"}}"));
        Intent compare = opens(() -> bridge.doAppGeneralFunc("{\"eventName\":\"doAppGoodsComparison\",\"params\":{\"code\":\"G3001\"}}"));
        assertEquals(SimpleBackPage.MALL_COMPARE.getValue(), page(compare));
        List<String> compared = new ArrayList<>();
        for (Object item : (List<?>) compare.getBundleExtra("BUNDLE_KEY_ARGS").getSerializable("KEY_PRODUCTS")) {
            compared.add(((MallItem) item).getCode());
        }
        assertEquals(List.of("G3001", "G1001"), compared);

        bridge.doAppGeneralFunc("{\"eventName\":\"optionalMapList\",\"params\":{\"latitude\":\"39.9\",\"longitude\":\"116.3\","
                + "\"position\":\"联想服务站\"}}");
        StartApp.settle(500);
        Dialog maps = ShadowDialog.getLatestDialog();
        assertTrue(maps instanceof MapDialog);
        assertTrue(holds(maps.getWindow().getDecorView(), "网页地图"));
        Shadows.shadowOf((ListView) maps.findViewById(R.id.mlv_phone)).performItemClick(3);
        String place = StartApp.next(web).getDataString();
        assertTrue(place, place.contains("联想服务站") && place.contains("39.9"));

        bridge.doAppGeneralFunc("{\"eventName\":\"serviceRepairInfo\",\"jsFuncName\":\"repair\"}");
        for (int i = 0; i < 20 && Shadows.shadowOf(webView()).getLastEvaluatedJavascript() == null; i++) StartApp.settle(200);
        String sealed = Shadows.shadowOf(webView()).getLastEvaluatedJavascript();
        assertTrue(sealed, sealed.startsWith("javascript:repair('"));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(AppContext.get("KEY_SECRET_JSKEY", ""), Base64.DEFAULT), "AES"),
                new IvParameterSpec(Base64.decode(AppContext.get("KEY_SECRET_JSIV", ""), Base64.DEFAULT)));
        String user = new String(aes.doFinal(hex(sealed.substring(19, sealed.length() - 2))), "UTF-8");
        assertTrue(user, user.contains("\"" + AppContext.getInstance().getLoginUid() + "\""));

        Intent reminder = opens(() -> bridge.doAppGeneralFunc("{\"eventName\":\"doAppSaleNotification\",\"jsFuncName\":\"subscribed\","
                + "\"params\":{\"code\":\"G1001\"}}"));
        assertEquals(PriceReductionReminderActivity.class.getName(), reminder.getComponent().getClassName());
        assertEquals("G1001", reminder.getStringExtra("KEY_GOODS_ID"));
        Shadows.shadowOf(web).receiveResult(reminder, 100, null);
        StartApp.settle(300);
        assertEquals("javascript:subscribed()", last());

        NotificationManager notices = (NotificationManager) web.getSystemService(Context.NOTIFICATION_SERVICE);
        String auth = "{\"eventName\":\"doAppNotificationAuth\",\"jsFuncName\":\"remind\",\"params\":{\"activityId\":\"A100\","
                + "\"alertDesc\":\"开奖时提醒你\"}}";
        bridge.doAppGeneralFunc(auth);
        StartApp.settle(300);
        assertEquals("javascript:remind(1,'A100')", last());
        Shadows.shadowOf(notices).setNotificationsEnabled(false);
        bridge.doAppGeneralFunc(auth);
        StartApp.settle(300);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(holds(ask.getWindow().getDecorView(), "开奖时提醒你"));
        ask.findViewById(R.id.tv_cancel).performClick();
        assertEquals("javascript:remind(0,'A100')", last());

        bridge.doAppGeneralFunc("{\"eventName\":\"doAppNoticeAlert\"}");
        StartApp.settle(10_500); // the notice comes on leaving more than ten seconds after the alert
        Shadows.shadowOf(webView()).pushEntryToHistory(server.baseUrl() + "/m.store.example/comment/G1001.html");
        Shadows.shadowOf(webView()).setCanGoBack(true);
        bridge.goBack();
        StartApp.settle(300);
        assertTrue(holds(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "建议开启消息提醒"));

        bridge.doAppNotificationSettingPage("K1");
        StartApp.settle(300);
        Intent settings = StartApp.next(web);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        Shadows.shadowOf(notices).setNotificationsEnabled(true); // turned on there
        Shadows.shadowOf(web).receiveResult(settings, Activity.RESULT_CANCELED, null);
        StartApp.settle(300);
        assertEquals("javascript:detail_setRemind('isClose',1,'K1')", last());

        bridge.doAppGeneralFunc("{\"eventName\":\"doAppGetFreeLuckDraw\",\"miaoshu\":\"0元抽笔记本\",\"code\":\"D100\","
                + "\"url\":\"" + server.baseUrl() + "/m.store.example/draw/D100.html\",\"basePrice\":\"4999\"}");
        StartApp.settle(500);
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster instanceof ShareRewardDialog);
        assertEquals("0元抽笔记本", ((TextView) poster.findViewById(R.id.tv_goods_title)).getText().toString());
    }

    private void assertTabSelected(int tab) {
        ViewGroup tabs = web.findViewById(R.id.navigation_header_container);
        assertEquals(3, tabs.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i), i == tab ? View.VISIBLE : View.GONE, tabs.getChildAt(i).findViewById(R.id.red_Line).getVisibility());
        }
    }

    private static byte[] hex(String s) {
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    /**
     * Main screen → classify tab → goods (the shop's wap switch on) → the mall web screen on the
     * stand-in's goods page; the bridge it gave the page.
     */
    private void openMallWeb() throws Exception {
        server.setSwitch("wapOpenStatus", 1);
        if (main == null) main = Shop.main();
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
