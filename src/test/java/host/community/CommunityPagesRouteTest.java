package host.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.AppManager;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.app.widget.dialog.ShareCodeDialog;
import com.lenovo.club.app.widget.dialog.ShareCodeLotteryDialog;
import com.lenovo.club.app.widget.dialog.SharePasswordDialog;
import com.lenovo.club.app.widget.dialog.ShareWapDialog;
import com.lenovo.club.app.widget.dialog.UploadImgCodeDialog;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.safeenv.BackgroundScreenListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import host.StartApp;
import host.mall.Shop;
import com.lenovo.club.app.page.publish.photoselect.CustomImageSelectActivity;
import stubserver.StubServer;

/**
 * The community's pages along their routes from MainActivity: the smart life club's home (its
 * header counts the posts, shows the most read as banners that open them, and links the community's
 * pages), the publish menu's weather at the device's place, the picture code a say's picture
 * upload asks for (a wrong code asked again, the right one publishes the say); and the share
 * content: a post's share panel and its share code read back, a web page's shares through the
 * bridge (goods, a partner's reward, a draw) and a friend's draw helped once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityPagesRouteTest {

    /** One port for every test of the JVM: the app's request clients keep the host they were first built with. */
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
    }

    @After
    public void stop() {
        server.stop();
        // As in CommunityRouteTest: the screen going off stops the app's heartbeat loops, woken to see it.
        BackgroundScreenListener.getInstance().onScreenOff();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : e.getValue()) {
                if (frame.getClassName().startsWith("com.lenovo.club.app.heart.Prob")) {
                    e.getKey().interrupt();
                    break;
                }
            }
        }
    }

    /**
     * The community page's 智能生活 link opens the smart life home: its header counts the posts
     * published and shows the post as a banner; the banner opens the post's detail, and the home
     * opened anew still counts it; the header's 全部版块 link opens the boards.
     */
    @Test
    public void smartLifeHeaderCountsThePostsAndOpensThem() throws Exception {
        String session = StartApp.signInAtServer(server, "13800031001");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "智能音箱的玩法", "content", "正文");
        StartApp.post(server, "/articles/add", session, "forum_id", "102", "subject", "扫地机器人体验", "content", "正文");
        launchMain();
        Activity smart = openCommunityLink("智能生活");
        assertNotNull("the header's title", StartApp.awaitText(smart, "智能生活"));
        assertNotNull("the header counts the posts", StartApp.awaitText(smart, "2 篇帖子 · 今日 2 篇"));

        BannerView banner = (BannerView) StartApp.find(smart.getWindow().getDecorView(), BannerView.class).get(0);
        assertTrue("the banners show", banner.isShown());
        // The banners turn by themselves: the page tapped is the one the banner shows, and the post
        // it opens is that page's (the most read first; of posts read alike, the newest).
        String[] banners = {"扫地机器人体验", "智能音箱的玩法"};
        View item = shownPage(banner);
        assertNotNull("a banner shown to tap", item);
        String post = banners[banner.toRealPosition(pageNumber(item))];
        item.performClick();
        StartApp.settle(1000);
        Activity detail = StartApp.launch(StartApp.next(smart));
        StartApp.settle(2000);
        assertNotNull("the banner opens its post " + post, StartApp.awaitText(detail, post));

        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "智能台灯", "content", "正文");
        smart.finish();
        Activity again = openCommunityLink("智能生活");
        assertNotNull("the home opened anew counts the new post", StartApp.awaitText(again, "3 篇帖子 · 今日 3 篇"));
        // The link's tile: its words lie over its touch area (ll_content), which a finger on them reaches.
        TextView link = StartApp.awaitText(again, "全部版块");
        ((View) link.getParent()).findViewById(R.id.ll_content).performClick();
        StartApp.settle(1000);
        Activity boards = StartApp.launch(StartApp.next(again));
        StartApp.settle(1500);
        assertNotNull("the link opens the boards", StartApp.awaitText(boards, "综合讨论"));
    }

    /**
     * The smart life home's search opens the post search, whose hot words are the words of the
     * posts' subjects; a word tapped searches the posts and shows the one that holds it.
     */
    @Test
    public void postSearchHotWordsSearchThePosts() throws Exception {
        String session = StartApp.signInAtServer(server, "13800031002");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "路由器穿墙实测", "content", "正文");
        StartApp.post(server, "/articles/add", session, "forum_id", "102", "subject", "降噪耳机 通勤体验", "content", "正文");
        launchMain();
        Activity smart = openCommunityLink("智能生活");
        Activity search = StartApp.open(smart, R.id.iv_search_article);
        assertNotNull("the hot words", StartApp.awaitText(search, "降噪耳机"));
        assertNotNull("the hot words", StartApp.awaitText(search, "通勤体验"));
        StartApp.clickable(StartApp.awaitText(search, "路由器穿墙实测")).performClick();
        assertTrue("the post found", await(() -> listed(search, "路由器穿墙实测")));
        assertTrue("only the post that holds the word", !listed(search, "降噪耳机"));
    }

    /** Whether a list shown on the screen has a row that holds the text. */
    private static boolean listed(Activity a, String text) {
        for (View list : StartApp.find(a.getWindow().getDecorView(), android.widget.AbsListView.class)) {
            if (list.isShown() && holds(list, text)) return true;
        }
        return false;
    }

    /**
     * With the location allowed and the device at a place in Shanghai, the club home's post button
     * opens the publish menu, which shows the weather there: the city, its sky and temperature.
     */
    @Test
    public void publishMenuShowsTheWeatherOfTheDevicesPlace() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.21);
        here.setLongitude(121.45);
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        launchMain();
        Activity club = openCommunityLink("官方社区");
        club.findViewById(R.id.fab).performClick();
        StartApp.settle(1000);
        Activity menu = StartApp.launch(StartApp.next(club));
        StartApp.settle(1000);
        assertNotNull("the weather's city", StartApp.awaitText(menu, "上海"));
        StartApp.show(menu);
        assertTrue("the day's weather shows", menu.findViewById(R.id.publish_multi_dayinfo).isShown());
        String temperature = ((TextView) menu.findViewById(R.id.publish_multi_temperature)).getText().toString();
        assertTrue("a temperature: " + temperature, temperature.matches(".*-?[0-9]+.*"));
    }

    /**
     * A user who uploaded three pictures within the hour publishes a say with a picture on the
     * lenovosay add page: the upload asks for the picture code in its dialog; a wrong code is asked
     * again, the code the picture shows publishes the say, which the page then lists.
     */
    @Test
    public void sayPictureUploadAsksForThePictureCode() throws Exception {
        String session = StartApp.signInAtServer(server, "13800031003");
        for (int i = 0; i < 3; i++) CommunityRouteTest.uploadPicture(server, session);
        launchMain();
        signIn("13800031003");
        SimpleBackActivity page = (SimpleBackActivity) openCommunityLink("联想说");
        page.getTitleBar().getIv_titleBar_right().performClick();
        StartApp.settle(1500);
        Activity add = StartApp.launch(StartApp.next(page));
        StartApp.settle(500);
        ((EditText) add.findViewById(R.id.et_content)).setText("新耳机降噪很安静");

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        tap(((RecyclerView) add.findViewById(R.id.rv_picture)).getChildAt(0));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(add).getNextStartedActivityForResult();
        assertNotNull("the add tile opens the photo picker", pick);
        // The device's album holds no pictures here: the picker hands back a photo as a pick would.
        ArrayList<Uri> photos = new ArrayList<>();
        photos.add(Uri.fromFile(photo()));
        Shadows.shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(CustomImageSelectActivity.EXTRA_RESULT_SELECTION, photos));
        StartApp.settle(500);
        add.findViewById(R.id.rl_relate_mall).performClick();
        ShadowActivity.IntentForResult relate = Shadows.shadowOf(add).getNextStartedActivityForResult();
        Activity search = StartApp.launch(relate.intent);
        EditText words = ((SimpleBackActivity) search).getTitleBar().getEt_title_search();
        words.setText("鼠标");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartApp.clickable(StartApp.awaitText(search, "无线鼠标")).performClick();
        StartApp.settle(500);
        Shadows.shadowOf(add).receiveResult(relate.intent, Shadows.shadowOf(search).getResultCode(),
                Shadows.shadowOf(search).getResultIntent());
        StartApp.settle(500);

        add.findViewById(R.id.tv_titleBar_text_right).performClick();
        assertTrue("the upload asks for the picture code", await(() -> ShadowDialog.getLatestDialog() instanceof UploadImgCodeDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog first = ShadowDialog.getLatestDialog();
        StartApp.show(add);
        ((EditText) first.findViewById(R.id.dialog_edit_img_code)).setText("0000");
        first.findViewById(R.id.btn_sure).performClick();
        assertTrue("a wrong code is asked again", await(() -> ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog() instanceof UploadImgCodeDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        ((EditText) second.findViewById(R.id.dialog_edit_img_code)).setText(server.lastCaptcha());
        second.findViewById(R.id.btn_sure).performClick();
        assertTrue("the say is published", await(add::isFinishing));
        assertNotNull("the lenovosay page lists the say", StartApp.awaitText(page, "新耳机降噪很安静"));
    }

    /**
     * A post's share panel (the smart life home's banner → the post → its share button): 复制链接
     * copies the post's link with the user's share code; 口令 shows the share command, which the user
     * copies; with the app back in the foreground the command's code resolves to the post (its
     * title in the share code dialog), whose button opens the post's shared link.
     */
    @Test
    public void postShareCodeResolvesBackToThePost() throws Exception {
        server.setShareSwitch("19", true);
        String session = StartApp.signInAtServer(server, "13800031004");
        StartApp.post(server, "/articles/add", session, "forum_id", "102", "subject", "降噪耳机横评", "content", "正文");
        launchMain();
        signIn("13800031005");
        Activity smart = openCommunityLink("智能生活");
        StartApp.awaitText(smart, "1 篇帖子 · 今日 1 篇");
        View banner = StartApp.find(smart.getWindow().getDecorView(), BannerView.class).get(0);
        for (View v : StartApp.find(banner, View.class)) if (v.hasOnClickListeners()) { v.performClick(); break; }
        StartApp.settle(1000);
        Activity detail = StartApp.launch(StartApp.next(smart));
        assertNotNull("the post", StartApp.awaitText(detail, "降噪耳机横评"));

        detail.findViewById(R.id.toolbar_share).performClick();
        assertTrue("the share panel", await(() -> ShadowDialog.getLatestDialog() instanceof ShareWapDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_copy_link).performClick();
        assertTrue("the post's link with the share code copied: " + clipboard(),
                await(() -> clipboard().matches(".*/detail/[0-9]+\\?sharecode=[A-Z0-9]{8}")));
        String link = clipboard();

        detail.findViewById(R.id.toolbar_share).performClick();
        assertTrue("the share panel again", await(() -> ShadowDialog.getLatestDialog() instanceof ShareWapDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_copy_password).performClick();
        assertTrue("the share command", await(() -> ShadowDialog.getLatestDialog() instanceof SharePasswordDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        String command = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_password)).getText().toString();
        assertTrue(command, command.contains("¥" + link.substring(link.length() - 8) + "¥"));
        ShadowDialog.getLatestDialog().dismiss();

        // The user copies the command (to paste it to a friend) and comes back to the app: the app
        // back in the foreground reads the clipboard on its next screen (AntiAttackHelper sets the
        // check when the last screen stopped; the test's screens are never stopped, so it is set here).
        board().setPrimaryClip(ClipData.newPlainText(null, command));
        Switch.checkClipBoard = true;
        Activity back = StartApp.launch(new Intent(context, MainActivity.class));
        assertTrue("the code resolves to the post", await(() -> ShadowDialog.getLatestDialog() instanceof ShareCodeDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog code = ShadowDialog.getLatestDialog();
        StartApp.show(back);
        assertEquals("降噪耳机横评", ((TextView) code.findViewById(R.id.dialog_share_code_product_name)).getText().toString());
        code.findViewById(R.id.dialog_share_code_define_tv).performClick();
        StartApp.settle(1000);
        Intent opened = StartApp.next(back);
        assertTrue("the post's shared link opens: " + opened.getExtras(), String.valueOf(opened.getExtras()).contains(link));
    }

    /**
     * The mall web screen (分类 → goods) whose page shares through the app's bridge: goods with the
     * share command, whose code read back by the app shows the goods it was made for (name and
     * price); the goods for a partner, whose panel shows the partner's reward; a draw, whose command
     * carries the user's own code; then a friend's draw command read back opens the help dialog:
     * the help is kept (the draw's page opens), a second help is refused.
     */
    @Test
    public void webPageSharesGoodsAPartnersRewardAndADraw() throws Exception {
        // The shop's paths of the web page's goods go to the host setting, as in the shop's routes (Shop.start).
        System.setProperty(LenovoHttpClientFactory.SDKProperties.appENV.key(), "pre");
        server.setShareSwitch("19", true);
        // A friend shared the draw with its command (channel 5: the command).
        String friend = StartApp.signInAtServer(server, "13800031007");
        String friendsCommand = new org.json.JSONObject(StartApp.post(server, "/mapi/v2/spread/siteSpread/sharing", friend,
                "shared", "D2026", "channel", "5", "typeLabel", "11")).getJSONObject("res").getJSONObject("data").getString("password");
        // The shop opens goods in its web screen (the operator's switch, read at the start).
        server.setSwitch("wapOpenStatus", 1);
        launchMain();
        signIn("13800031006");
        Shop.tapTab((MainActivity) main, 1);
        List<TextView> item = Shop.shown(main.findViewById(R.id.classify_container), "轻薄笔记本 14英寸");
        Activity web = StartApp.open(main, StartApp.clickable(item.get(0)));
        WebView page = web.findViewById(R.id.id_common_webview);
        JavaScriptInterface bridge = (JavaScriptInterface) Shadows.shadowOf(page).getJavascriptInterface("HomeIntent");
        String link = server.baseUrl() + "/m.store.example/product/G1001.html";

        // Goods with the share command: the code read back shows the goods.
        bridge.doAppShare("{\"title\":\"轻薄笔记本\",\"url\":\"" + link + "\",\"code\":\"G1001\",\"shareType\":\"5\","
                + "\"isGetSiteSpreadSharing\":true,\"isSupportCommand\":true}");
        assertTrue("the share panel", await(() -> ShadowDialog.getLatestDialog() instanceof ShareWapDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_copy_password).performClick();
        assertTrue("the share command", await(() -> ShadowDialog.getLatestDialog() instanceof SharePasswordDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        String command = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_password)).getText().toString();
        ShadowDialog.getLatestDialog().dismiss();
        Dialog code = readBack(command, ShareCodeDialog.class);
        assertEquals("轻薄笔记本 14英寸", ((TextView) code.findViewById(R.id.dialog_share_code_product_name)).getText().toString());
        assertTrue(((TextView) code.findViewById(R.id.dialog_share_code_product_now_price)).getText().toString().contains("4999"));
        code.dismiss();
        StartApp.settle(500);

        // The goods for a partner: the panel shows the reward of a sale.
        bridge.doAppShare("{\"title\":\"轻薄笔记本\",\"url\":\"" + link + "\",\"code\":\"G1001\",\"shareType\":\"1\","
                + "\"isGetSiteSpreadSharing\":true}");
        assertTrue("the partner's share panel", await(() -> ShadowDialog.getLatestDialog() instanceof ShareWapDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_c2c).isShown()));
        Dialog panel = ShadowDialog.getLatestDialog();
        assertEquals("笔记本分享赚", ((TextView) panel.findViewById(R.id.share_dialog_title)).getText().toString());
        assertEquals("49.99", ((TextView) panel.findViewById(R.id.share_dialog_cash)).getText().toString());
        panel.dismiss();
        StartApp.settle(500); // closed before the page shares again, as a user's next tap would find it

        // A draw: its command carries the user's share code; the command dialog's WeChat button reports the draw's share.
        bridge.doAppShare("{\"title\":\"0元抽奖\",\"url\":\"" + server.baseUrl() + "/draw/D2026.html\",\"code\":\"D2026\","
                + "\"shareType\":\"11\",\"isGetSiteSpreadSharing\":true,\"isSupportCommand\":true}");
        assertTrue("the draw's share panel", await(() -> ShadowDialog.getLatestDialog() instanceof ShareWapDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_copy_password).performClick();
        assertTrue("the draw's command", await(() -> ShadowDialog.getLatestDialog() instanceof SharePasswordDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog drawCommand = ShadowDialog.getLatestDialog();
        String mine = ((TextView) drawCommand.findViewById(R.id.tv_password)).getText().toString();
        assertTrue(mine, mine.matches("(?s).*¥[A-Z0-9]{8}¥.*") && !mine.contains(friendsCommand.substring(0, 10)));
        drawCommand.findViewById(R.id.tv_share_friend).performClick();
        StartApp.settle(500);

        // A friend's draw command: the help is kept, the draw's page opens; a second help is refused.
        Dialog help = readBack(friendsCommand, ShareCodeLotteryDialog.class);
        help.findViewById(R.id.tv_go_help).performClick();
        assertTrue("the help is kept", await(() -> shows(help, "助力成功，好友已获得1次助力")));
        assertTrue("the draw's page opens", await(() -> {
            Intent next = Shadows.shadowOf(readBackOn).peekNextStartedActivity();
            return next != null && String.valueOf(next.getExtras()).contains("/draw/D2026.html");
        }));
        Dialog again = readBack(friendsCommand, ShareCodeLotteryDialog.class);
        again.findViewById(R.id.tv_go_help).performClick();
        assertTrue("a second help is refused", await(() -> shows(again, "你已经为好友助力过了")));
    }

    /**
     * The page the banner shows: the one its pager's scroll rests on (a turn of the pages scrolls a
     * while), else null; waited for up to 30 s of the app's clock.
     */
    private static View shownPage(BannerView banner) throws InterruptedException {
        ViewPager pager = (ViewPager) StartApp.find(banner, ViewPager.class).get(0);
        for (long end = SystemClock.uptimeMillis() + 30_000; SystemClock.uptimeMillis() < end; StartApp.settle(200)) {
            if (pager.isLayoutRequested()) continue;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getLeft() - pager.getPaddingLeft() == pager.getScrollX()) return page;
            }
        }
        return null;
    }

    /** The page's number in its pager, which ViewPager keeps in the page's layout params alone. */
    private static int pageNumber(View page) throws ReflectiveOperationException {
        java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        return position.getInt(page.getLayoutParams());
    }

    /** The screen that read the last command back. */
    private Activity readBackOn;

    /** The user copies the command and comes back to the app, whose next screen reads it: the dialog it opens. */
    private Dialog readBack(String command, Class<? extends Dialog> type) throws Exception {
        board().setPrimaryClip(ClipData.newPlainText(null, command));
        // AntiAttackHelper sets the check when the app comes back to the foreground (its last screen
        // stopped); the test's screens are never stopped, so it is set here.
        Switch.checkClipBoard = true;
        readBackOn = StartApp.launch(new Intent(context, MainActivity.class));
        assertTrue("the command read back opens " + type.getSimpleName(), await(() -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** Whether the dialog's window shows the text (a message the app shows over it). */
    private static boolean shows(Dialog dialog, String text) {
        return holds(dialog.getWindow().getDecorView(), text)
                || holds(AppManager.getAppManager().currentActivity().getWindow().getDecorView(), text);
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (!(view instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (holds(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ steps

    /** The app's main screen, as a returning user opens it. */
    private void launchMain() throws Exception {
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(2000);
    }

    /** Me tab → sign-in page → the account and the code the stand-in sent, typed; back on the home tab. */
    private void signIn(String account) throws Exception {
        StartApp.signInOnTheMeTab(main, server, account);
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(0).getTab()).findViewById(R.id.rl_root).performClick();
        StartApp.settle(1500);
    }

    /** Home tab → its top tab 社区 → the entry link of that name; the screen it starts. */
    private Activity openCommunityLink(String name) throws Exception {
        TextView tab = StartApp.awaitText(main, "社区");
        assertNotNull("community tab", tab);
        ((View) tab.getParent()).performClick();
        StartApp.settle(1500);
        TextView link = StartApp.awaitText(main, name);
        if (link == null) {
            // Further along the row of links: scrolled to, as a finger would.
            for (View v : StartApp.find(main.getWindow().getDecorView(), RecyclerView.class)) {
                if (v.canScrollHorizontally(1)) v.scrollBy(2000, 0);
            }
            StartApp.settle(500);
            link = StartApp.text(main.getWindow().getDecorView(), name);
        }
        assertNotNull("the community page's link " + name, link);
        StartApp.clickable(link).performClick();
        StartApp.settle(1000);
        Activity shown = StartApp.launch(StartApp.next(main));
        StartApp.settle(1500);
        return shown;
    }

    /** A photo in the app's cache, as the camera or album would give it. */
    private File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(context.getCacheDir(), "say-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A finger's tap (down, up) on the view. */
    private static void tap(View v) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        StartApp.settle(500);
    }

    private ClipboardManager board() {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The clipboard's text, or "". */
    private String clipboard() {
        ClipData clip = board().getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? "" : String.valueOf(clip.getItemAt(0).getText());
    }

    /** Waits (up to 10 s) until what holds. */
    private static boolean await(BooleanSupplier what) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            if (what.getAsBoolean()) return true;
            StartApp.settle(200);
        }
        return what.getAsBoolean();
    }
}
