package host.pages;

import static host.StartApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.page.AddressChooseMapActivity;
import com.lenovo.club.app.page.BrowserActivity;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.OpenSourceLicenseActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.SimpleCloseActivity;
import com.lenovo.club.app.page.lenovosay.AddSayActivity;
import com.lenovo.club.app.page.lenovosay.LenovoSayDetailActivity;
import com.lenovo.club.app.page.lenovosay.adapter.RecyclerSayAdapter;
import com.lenovo.club.app.page.publish.photoselect.CustomImageSelectActivity;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.MyURLSpan;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import host.StartApp;
import stubserver.StubServer;

/**
 * The pages of the lenovosay page and the app's own top-level screens, along their routes from
 * MainActivity: the lenovosay page of the community page, its add page with the photo picker and
 * the goods it relates, the say it lists and the say's detail it opens; the licence page of the about
 * page; the map of the address edit page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesRouteTest {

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
     * A signed-in user opens the lenovosay page, its add button, picks a photo (the picker opens),
     * relates a goods item found by the goods search, publishes; the page lists the say (the
     * stand-in stored it with its uploaded picture), and a tap on it opens the say's detail.
     */
    @Test
    public void sayPublishedOnTheAddPageIsListedAndOpens() throws Exception {
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(2000);
        signIn("13800007001");
        SimpleBackActivity page = (SimpleBackActivity) openCommunityLink("联想说");

        page.getTitleBar().getIv_titleBar_right().performClick();
        StartApp.settle(1500);
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull("the add button opens the add page", next);
        assertEquals(AddSayActivity.class.getName(), next.getComponent().getClassName());
        Activity add = StartApp.launch(next);
        StartApp.settle(500);
        ((EditText) add.findViewById(R.id.et_content)).setText("新笔记本到手轻薄又安静");

        // The add tile of the pictures: a tap opens the photo picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        tap(((RecyclerView) add.findViewById(R.id.rv_picture)).getChildAt(0));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(add).getNextStartedActivityForResult();
        assertNotNull("the add tile opens the photo picker", pick);
        assertEquals(CustomImageSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity picker = StartApp.launch(pick.intent);
        StartApp.show(picker);
        assertTrue("the picker shows its commit button", picker.findViewById(R.id.commit).isShown());
        // The device's album holds no pictures here: the picker hands back a photo as a pick would.
        ArrayList<Uri> photos = new ArrayList<>();
        photos.add(Uri.fromFile(photo()));
        Shadows.shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(CustomImageSelectActivity.EXTRA_RESULT_SELECTION, photos));
        StartApp.settle(500);

        add.findViewById(R.id.rl_relate_mall).performClick();
        ShadowActivity.IntentForResult relate = Shadows.shadowOf(add).getNextStartedActivityForResult();
        assertNotNull("the goods link opens the goods search", relate);
        Activity search = StartApp.launch(relate.intent);
        EditText words = ((SimpleBackActivity) search).getTitleBar().getEt_title_search();
        words.setText("鼠标");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartApp.settle(1500);
        StartApp.show(search);
        StartApp.clickable(StartApp.text(search.getWindow().getDecorView(), "无线鼠标")).performClick();
        StartApp.settle(500);
        assertTrue("a goods item picked closes the search", search.isFinishing());
        Shadows.shadowOf(add).receiveResult(relate.intent, Shadows.shadowOf(search).getResultCode(),
                Shadows.shadowOf(search).getResultIntent());
        StartApp.settle(500);
        StartApp.show(add);

        add.findViewById(R.id.tv_titleBar_text_right).performClick();
        StartApp.settle(4000);
        if (!add.isFinishing()) StartApp.show(add);
        assertTrue("the add page closes once published", add.isFinishing());

        StartApp.settle(1000);
        StartApp.show(page);
        TextView say = StartApp.text(page.getWindow().getDecorView(), "新笔记本到手轻薄又安静");
        assertNotNull("the lenovosay page lists the say", say);
        StartApp.clickable(say).performClick();
        StartApp.settle(1000);
        next = Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull("the say opens", next);
        assertEquals(LenovoSayDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the detail is asked for the listed say", next.getStringExtra("articleId").matches("[0-9]+"));
    }

    /**
     * On the add page, nine photos picked fill the grid (no add tile); one deleted, the grid shows
     * the other eight and the add tile, and the list is told of the add tile that came back.
     */
    @Test
    public void sayPhotoDeletedFromAFullGridBringsBackTheAddTile() throws Exception {
        Activity add = sayAddPageWithPhotos(9);
        RecyclerView grid = add.findViewById(R.id.rv_picture);
        assertEquals("nine photos, no add tile", 9, grid.getChildCount());

        int[] rows = {grid.getAdapter().getItemCount()};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                rows[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                rows[0] -= itemCount;
            }
        });
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        StartApp.settle(1000);
        StartApp.show(add);
        assertEquals("the rows the grid was told of", grid.getAdapter().getItemCount(), rows[0]);
        assertEquals("eight photos and the add tile", 9, grid.getChildCount());
        assertTrue("the add tile last", grid.findViewHolderForAdapterPosition(8) instanceof RecyclerSayAdapter.AddViewHolder);
    }

    /** On the add page, a photo's delete tapped again before the grid has let it go deletes only that photo. */
    @Test
    public void sayPhotoDeleteTappedTwiceDeletesOnePhoto() throws Exception {
        RecyclerView grid = sayAddPageWithPhotos(2).findViewById(R.id.rv_picture);
        View delete = grid.getChildAt(0).findViewById(R.id.iv_delete);
        delete.performClick();
        delete.performClick();
        StartApp.settle(1000);
        assertEquals("one photo and the add tile", 2, grid.getAdapter().getItemCount());
    }

    /** A signed-in user's lenovosay add page, with the given number of photos picked into its grid. */
    private Activity sayAddPageWithPhotos(int count) throws Exception {
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(2000);
        signIn("13800007002");
        SimpleBackActivity page = (SimpleBackActivity) openCommunityLink("联想说");
        page.getTitleBar().getIv_titleBar_right().performClick();
        StartApp.settle(1500);
        Activity add = StartApp.launch(Shadows.shadowOf(page).getNextStartedActivity());
        StartApp.settle(500);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        RecyclerView grid = add.findViewById(R.id.rv_picture);
        tap(grid.getChildAt(0));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(add).getNextStartedActivityForResult();
        ArrayList<Uri> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) photos.add(Uri.fromFile(photo()));
        Shadows.shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(CustomImageSelectActivity.EXTRA_RESULT_SELECTION, photos));
        StartApp.settle(500);
        return add;
    }

    /** Me tab → settings → about → 开源许可: the licence page with its OK button, which closes it. */
    @Test
    public void openSourceLicencesOpenFromTheAboutPage() throws Exception {
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(2000);
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(4).getTab()).findViewById(R.id.rl_root).performClick();
        StartApp.settle(1500);
        Activity settings = open(main, main.findViewById(R.id.img_personal_toolbar_setting));
        Activity about = open(settings, settings.findViewById(R.id.about_page_rl));
        Activity licence = open(about, about.findViewById(R.id.source_license_rl));
        assertEquals(OpenSourceLicenseActivity.class, licence.getClass());
        StartApp.show(licence);
        assertTrue("the licence page shows its OK button", licence.findViewById(R.id.tv_ok).isShown());
        licence.findViewById(R.id.tv_ok).performClick();
        assertTrue("OK closes the licence page", licence.isFinishing());
    }

    /**
     * Signed in, Me tab → settings → 收货地址 → add: the address edit page; its location link, with
     * the location allowed, opens the map to choose the address on.
     */
    @Test
    public void addressMapOpensFromTheAddressEditPage() throws Exception {
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(2000);
        signIn("13800007002");
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(4).getTab()).findViewById(R.id.rl_root).performClick();
        StartApp.settle(1500);
        Activity settings = open(main, main.findViewById(R.id.img_personal_toolbar_setting));
        Activity addresses = open(settings, settings.findViewById(R.id.address_page_rl));
        Activity edit = open(addresses, addresses.findViewById(R.id.settlement_address_add));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLocationEnabled(true);
        edit.findViewById(R.id.tv_location_small).performClick();
        StartApp.settle(1000);
        edit.findViewById(R.id.tv_location_small).performClick();
        StartApp.settle(500);
        ShadowActivity.IntentForResult map = Shadows.shadowOf(edit).getNextStartedActivityForResult();
        assertNotNull("the location link opens the map", map);
        assertEquals(AddressChooseMapActivity.class.getName(), map.intent.getComponent().getClassName());
        Activity chooser = StartApp.launch(map.intent);
        StartApp.settle(1000);
        StartApp.show(chooser);
        assertTrue("the map screen shows its city and search", chooser.findViewById(R.id.tv_current_city).isShown()
                && chooser.findViewById(R.id.et_search).isShown());
    }

    /**
     * Another user's reply to the user's post links the Tech World page: community page → 消息 →
     * the club messages' 帖子动态 list it; a tap opens the reply on SimpleCloseActivity, whose link
     * opens BrowserActivity on that page.
     */
    @Test
    public void replyLinkOpensTheBrowserFromTheClubMessages() throws Exception {
        String mine = StartApp.signInAtServer(server, "13800007003");
        String post = StartApp.post(server, "/articles/add", mine, "forum_id", "101", "subject", "新机开箱", "content", "正文");
        String other = StartApp.signInAtServer(server, "13800007004");
        StartApp.post(server, "/articles/reply", other, "article_id", post.replaceAll("(?s).*?\"id\":([0-9]+).*", "$1"),
                "content", "发布会回放见[url=" + UrlPath.TECH_WORLD_URL_HTTP + "]科技世界[/url]");
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(2000);
        signIn("13800007003");
        Activity messages = openCommunityLink("消息");
        Activity club = open(messages, messages.findViewById(R.id.message_center_header_club));
        CommonTabLayout tabs = (CommonTabLayout) StartApp.find(club.getWindow().getDecorView(), CommonTabLayout.class).get(0);
        StartApp.clickable(tabs.getTitleView(1)).performClick();
        StartApp.settle(1500);
        StartApp.show(club);
        TextView title = StartApp.text(club.getWindow().getDecorView(), "新机开箱");
        assertNotNull("帖子动态 lists the reply to the post", title);
        View row = title;
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Activity reply = StartApp.opened(club);
        assertEquals(SimpleCloseActivity.class, reply.getClass());
        StartApp.show(reply);
        TextView content = null;
        for (View v : StartApp.find(reply.getWindow().getDecorView(), TextView.class)) {
            if (((TextView) v).getText().toString().startsWith("发布会回放见")) content = (TextView) v;
        }
        assertNotNull("the reply page shows the reply", content);
        MyURLSpan[] links = ((Spanned) content.getText()).getSpans(0, content.getText().length(), MyURLSpan.class);
        assertEquals("the reply's link", 1, links.length);
        links[0].onClick(content);
        Activity browser = StartApp.opened(reply);
        assertEquals(BrowserActivity.class, browser.getClass());
        StartApp.show(browser);
        assertEquals("Tech World", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(UrlPath.TECH_WORLD_URL_HTTP, Shadows.shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
        // Links on the page: a detail link with a short id, and one with a bare '%', load in the browser.
        WebView web = browser.findViewById(R.id.webview);
        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, UrlPath.CLUB_URL_DETAILS_HTTP + "12"));
        assertFalse(client.shouldOverrideUrlLoading(web, UrlPath.TECH_WORLD_URL_HTTP + "?off=100%"));
    }

    // ------------------------------------------------------------------ steps

    /** Me tab → sign-in page → the account and the code the stand-in sent, typed; back on MainActivity. */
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
        StartApp.settle(2000);
        TextView link = StartApp.text(main.getWindow().getDecorView(), name);
        if (link == null) StartApp.show(main);
        assertNotNull("the community page's link " + name, link);
        StartApp.clickable(link).performClick();
        StartApp.settle(1000);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(name + " opens a screen", next);
        Activity shown = StartApp.launch(next);
        StartApp.settle(1500);
        StartApp.show(shown);
        return shown;
    }

    // ------------------------------------------------------------------ helpers

    /** A photo in the app's cache, as a camera would have left it. */
    private File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(context.getCacheDir(), "photo.jpg");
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



}
