package host.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.OnWebViewImageListener;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.postdetail.DetailActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.page.mallweb.CommonWebClientActivity;
import com.lenovo.club.app.page.mallweb.dialogweb.view.HalfScreenWebLayout;
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface;
import com.lenovo.club.app.page.home.TabHomeFragment;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.StartApp;
import host.ai.ShadowPageWebView;
import host.community.CommunityRouteTest;
import host.mall.Shop;
import host.user.ShadowSnCode;
import stubserver.StubServer;

/**
 * The app's web content and web screens on routes other than the classify tab's goods link: the post
 * detail's web content and its listener (mWebViewImageListener); the web screen from the Me tab's member
 * card and the home banner; the goods page's half-screen web layer. The test calls what the app gave the
 * web view as the page's script would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPageWebView.class, ShadowSnCode.class})
public class WebLinksRouteTest {

    /** One port for every test of the JVM: the app's request clients keep the host they were first built with. */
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
     * Community page's banner → a PC post (its pictures in its text) on the detail's web content: a
     * picture tapped opens the preview at that picture; its highlighted words open what their type
     * names: another post (0), the goods page (1), the app link's page (2), the search of the word (3).
     */
    @Test
    public void postContentOpensThePreviewAtAPictureAndWhatAWordNames() throws Exception {
        String session = StartApp.signInAtServer(server, "13800000041");
        String other = StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "鼠标选购心得", "content", "看手感");
        String pictures = CommunityRouteTest.uploadPicture(server, session) + "," + CommunityRouteTest.uploadPicture(server, session);
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "办公好物",
                "content", "无线鼠标很顺手，看过鼠标选购心得，联想说里也有人聊，配件还有不少", "pic_urls", pictures);
        main = Shop.main();
        StartApp.settle(2000);
        Activity detail = openBannerPost("办公好物");
        WebView content = detail.findViewById(R.id.webview);
        String page = Shadows.shadowOf(content).getLastLoadData().data
                .replace("%3f", "?").replace("%27", "'").replace("%23", "#").replace("%25", "%");
        OnWebViewImageListener listener = (OnWebViewImageListener) Shadows.shadowOf(content).getJavascriptInterface("mWebViewImageListener");
        assertNotNull(listener);

        List<String> srcs = all(page, "<img src=\"([^\"]+)\" onClick=\"window.mWebViewImageListener.showImagePreview");
        assertEquals(page, 2, srcs.size());
        listener.showImagePreview(srcs.get(1));
        StartApp.settle(500);
        Intent preview = StartApp.next(detail);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity shown = StartApp.launch(preview);
        StartApp.show(shown, "WebLinks-preview");
        androidx.viewpager.widget.ViewPager pager = shown.findViewById(R.id.hvp_photo_preview_content);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("the picture tapped", 1, pager.getCurrentItem());

        List<String> words = all(page, "type=\"([0-3])\" id=\"(\\S+)\" onClick=\"window.mWebViewImageListener.handleKeyword");
        assertEquals(page, "[0, 1, 2, 3]", new java.util.TreeSet<>(words).toString());
        Matcher word = Pattern.compile("type=\"([0-3])\" id=\"(\\S+)\" onClick").matcher(page);
        while (word.find()) {
            listener.handleKeyword(word.group(1), word.group(2));
            StartApp.settle(500);
            Intent opened = StartApp.next(detail);
            String screen = opened.getComponent().getClassName();
            switch (word.group(1)) {
                case "0":
                    assertEquals(DetailActivity.class.getName(), screen);
                    assertEquals(other.replaceAll("(?s).*?\"id\":([0-9]+).*", "$1"), String.valueOf(opened.getLongExtra("ArticleId", 0)));
                    break;
                case "1":
                    assertEquals(GoodsDetailActivity.class.getName(), screen);
                    assertTrue(word.group(2), word.group(2).endsWith("/product/G3001.html"));
                    break;
                case "2":
                    assertEquals(SimpleBackActivity.class.getName(), screen);
                    assertEquals(SimpleBackPage.LENOVOSAY_HOME.getValue(), opened.getIntExtra("BUNDLE_KEY_PAGE", -1));
                    break;
                default:
                    assertEquals(SimpleBackPage.SEARCH_MALL.getValue(), opened.getIntExtra("BUNDLE_KEY_PAGE", -1));
                    assertEquals("配件", opened.getBundleExtra("BUNDLE_KEY_ARGS").getString("KEY_SEARCH_KEYWORD"));
            }
        }
    }

    /**
     * A signed-in user's Me tab → its member card (the operator's card and the shop's web switch on) → the member page on the
     * web screen (CommonWebClientActivity): the user's nickname changed by the page, its
     * doAppUserInfoRefresh shows it on the Me tab; displayTitleByJs shows and hides the goods title
     * bar's titles; doAppTabbar's general call opens the tab it names; closeCurrentPage closes it.
     */
    @Test
    public void meTabCardWebPageRefreshesTheMeTabSetsItsTitleAndCloses() throws Exception {
        String mobile = "13800000043";
        Shop.signIn(server, mobile);
        server.setSwitch("wapOpenStatus", 1);
        server.setSwitch("meMemberCard", 1);
        main = Shop.main();
        StartApp.settle(2000);
        Shop.tapTab(main, 4);
        web = StartApp.open(main, ((ViewGroup) main.findViewById(R.id.lin_card)).getChildAt(0));
        assertEquals(CommonWebClientActivity.class, web.getClass());
        WebView view = web.findViewById(R.id.id_common_webview);
        assertTrue(Shadows.shadowOf(view).getLastLoadedUrl(), Shadows.shadowOf(view).getLastLoadedUrl().matches(".*/member/[0-9]+\\.html"));
        bridge = (JavaScriptInterface) Shadows.shadowOf(view).getJavascriptInterface("HomeIntent");
        StartApp.post(server, "/users/selectObtainNickname", StartApp.signInAtServer(server, mobile), "nikeName", "网页改的昵称", "imgUrl", "", "isShop", "0");
        bridge.doAppUserInfoRefresh();
        StartApp.settle(2000);
        assertEquals("网页改的昵称", ((TextView) main.findViewById(R.id.personal_user_name)).getText().toString());

        bridge.returnNaviInfo("{\"naviType\":\"Detail\",\"naviRightList\":[]}");
        StartApp.settle(300);
        View titles = web.findViewById(R.id.head_detail_title_container);
        bridge.displayTitleByJs("1");
        StartApp.settle(300);
        assertEquals(View.VISIBLE, titles.getVisibility());
        bridge.doAppGeneralFunc("{\"eventName\":\"displayTitleByJs\",\"params\":{\"flags\":\"0\"}}");
        StartApp.settle(300);
        assertEquals(View.INVISIBLE, titles.getVisibility());

        bridge.doAppGeneralFunc("{\"eventName\":\"doAppTabbar\",\"params\":{\"index\":\"" + MainTab.MALLCART.ordinal() + "\"}}");
        StartApp.settle(1000);
        Intent tab = StartApp.next(web);
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(MainTab.MALLCART.getIdx(), tab.getBundleExtra("BUNDLE_KEY_REDIRECT_TYPE").getInt(MainActivity.BUNDLE_PARAMS_KEY));

        bridge.doAppGeneralFunc("{\"eventName\":\"closeCurrentPage\"}");
        assertTrue(web.isFinishing());
    }

    /**
     * The app given its WeChat app id by the server's keys: the banner's web page's wxPay, directly and
     * by the general call, reaches the WeChat SDK, which has no WeChat to pay with: each reports the
     * payment failed.
     */
    @Test
    public void bannerWebPageWeChatPayPaysNothing() throws Exception {
        server.setSdkKey("wechat_APPID", "wx00000000stand1n");
        openBannerWeb();
        ThirdSDKHelper keys = ThirdSDKHelper.Companion.getInstance();
        for (int i = 0; i < 20 && keys.getWechatAPPID().isEmpty(); i++) StartApp.settle(500);
        assertEquals("wx00000000stand1n", keys.getWechatAPPID());
        List<String> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(web).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getAction());
            }
        }, new IntentFilter("INTENT_ACTION_PAY_FAILURE"));
        String order = "{\"appid\":\"wx00000000stand1n\",\"partnerid\":\"1900000001\",\"prepayid\":\"wx2026\",\"noncestr\":\"n1\","
                + "\"timestamp\":\"1700000000\",\"package\":\"Sign=WXPay\",\"sign\":\"S1\"}";
        bridge.wxPay(order);
        bridge.doAppGeneralFunc("{\"eventName\":\"wxPay\",\"params\":{\"info\":" + JSONObject.quote(order) + "}}");
        for (int i = 0; i < 20 && results.size() < 2; i++) StartApp.settle(200);
        assertEquals(2, results.size());
    }

    /**
     * Main screen → home tab → its page's banner → the goods link on the web screen (the shop's web
     * switch on); the bridge it gave the page.
     */
    private void openBannerWeb() throws Exception {
        server.setSwitch("wapOpenStatus", 1);
        main = Shop.main();
        StartApp.settle(2000);
        ((View) StartApp.awaitText(main, "推荐").getParent()).performClick();
        StartApp.settle(2400);
        View page = homeTab(main.getSupportFragmentManager().getFragments()).getCurrentFragment().getView();
        web = StartApp.open(main, firstItem(page));
        assertEquals(CommonWebClientActivity.class, web.getClass());
        WebView view = web.findViewById(R.id.id_common_webview);
        assertTrue(Shadows.shadowOf(view).getLastLoadedUrl(), Shadows.shadowOf(view).getLastLoadedUrl().matches(".*/product/G[0-9]+\\.html"));
        bridge = (JavaScriptInterface) Shadows.shadowOf(view).getJavascriptInterface("HomeIntent");
    }

    /**
     * Classify tab → goods whose page offers the AI assistant (the stand-in's operator switch): its
     * half-screen web layer holds the assistant's page; the page's init call is answered with the
     * goods, the entry tapped opens the layer (the page told), and the page's goShopcar opens the cart tab.
     */
    @Test
    public void goodsAssistantLayerAnswersThePageAndOpensTheCart() throws Exception {
        server.setSwitch("goodsAiAssistant", 1);
        Shop.signIn(server, "13800000042");
        main = Shop.main();
        Shop.tapTab(main, 1);
        List<TextView> item = Shop.shown(main.findViewById(R.id.classify_container), "轻薄笔记本 14英寸");
        Activity goods = StartApp.open(main, StartApp.clickable(item.get(0)));
        assertEquals(GoodsDetailActivity.class, goods.getClass());
        StartApp.settle(2000);
        View layer = StartApp.find(Shop.decor(goods), HalfScreenWebLayout.class).get(0);
        WebView page = (WebView) StartApp.find(layer, WebView.class).get(0);
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "/leai/chat?pmf_source=goods&pu="));
        bridge = (JavaScriptInterface) Shadows.shadowOf(page).getJavascriptInterface("HomeIntent");
        List<String> scripts = ((ShadowPageWebView) Shadow.extract(page)).scripts;
        bridge.doAppGeneralFunc("{\"eventName\":\"doEmbedCommunication\",\"params\":{\"type\":\"init\",\"data\":{}}}");
        StartApp.settle(500);
        assertTrue(scripts.toString(), scripts.get(scripts.size() - 1).contains("轻薄笔记本 14英寸"));
        goods.findViewById(R.id.iv_ai_view).performClick();
        StartApp.settle(800);
        assertTrue(scripts.toString(), scripts.get(scripts.size() - 1).contains("\"type\":\"open\""));
        StartApp.show(goods, "WebLinks-assistant");
        bridge.goShopcar();
        StartApp.settle(1000);
        Intent cart = StartApp.next(goods);
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(MainTab.MALLCART.getIdx(), cart.getBundleExtra("BUNDLE_KEY_REDIRECT_TYPE").getInt(MainActivity.BUNDLE_PARAMS_KEY));
    }

    /** The first view of the page's first banner that a tap reaches. */
    private static View firstItem(View page) {
        for (View v : StartApp.find(StartApp.find(page, BannerView.class).get(0), View.class)) if (v.hasOnClickListeners()) return v;
        return null;
    }

    /** The first group of each match of the pattern in the text. */
    private static List<String> all(String text, String pattern) {
        List<String> found = new ArrayList<>();
        Matcher m = Pattern.compile(pattern).matcher(text);
        while (m.find()) found.add(m.group(1));
        return found;
    }

    /** Home tab → its top tab 社区 → the newest posts' banner → the post of that subject on its detail. */
    private Activity openBannerPost(String subject) throws Exception {
        ((View) StartApp.awaitText(main, "社区").getParent()).performClick();
        StartApp.settle(2400);
        View page = homeTab(main.getSupportFragmentManager().getFragments()).getCurrentFragment().getView();
        Activity detail = StartApp.open(main, firstItem(page));
        StartApp.settle(2000);
        StartApp.show(detail, "WebLinks-post");
        assertNotNull(subject, StartApp.text(detail.getWindow().getDecorView(), subject));
        return detail;
    }

    private static TabHomeFragment homeTab(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof TabHomeFragment) return (TabHomeFragment) f;
            if (f.isAdded()) {
                TabHomeFragment inner = homeTab(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }
}
