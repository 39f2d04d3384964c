package host.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridView;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.ReplyDialogFragment;
import com.lenovo.club.app.page.article.postdetail.DetailActivity;
import com.lenovo.club.app.page.home.TabHomeFragment;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.widget.dialog.ShareWapDialog;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.zxing.activity.ScanActivity;
import com.lenovo.club.app.zxing.view.ViewfinderView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import host.StartApp;
import host.user.ShadowSnCode;
import stubserver.StubServer;

/**
 * The screens of the app's widgets, zxing and module packages, opened along their routes from
 * MainActivity: the scan screen from the home tab's title bar, the emoji panel of a post's reply
 * input, a post from a scanned album picture, the share dialog of a post.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSnCode.class)
public class WidgetsRouteTest {

    /**
     * One port for every test of the JVM: the app's request clients keep the host they were first
     * built with (statics outlive Robolectric's per-test application).
     */
    private static int port;
    private StubServer server;
    private Context context;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StubServer.start(port);
        port = server.port();
        StartApp.pointAt(context, server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Every attribute that an R.styleable array holds is the resource its index field names, so a
     * custom view's obtainStyledAttributes reads what a layout sets.
     */
    @Test
    public void styleableArraysHoldTheirAttributes() throws Exception {
        Resources res = context.getResources();
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        for (Field f : R.styleable.class.getFields()) {
            if (f.getType() != int[].class || !Modifier.isStatic(f.getModifiers())) continue;
            int[] attrs = (int[]) f.get(null);
            for (Field index : R.styleable.class.getFields()) {
                String prefix = f.getName() + "_";
                if (index.getType() != int.class || !index.getName().startsWith(prefix)) continue;
                String attr = index.getName().substring(prefix.length());
                // a longer array name owns it (LiveScreenRootViewGroup_Layout_x)
                if (owner(index.getName()).length() != f.getName().length() || attr.startsWith("android_")) continue;
                int number = attrs[index.getInt(null)];
                String name = res.getResourceEntryName(number);
                checked++;
                if (!name.equals(attr) && !alias(f.getName(), attr, name)) wrong.add(index.getName() + " -> " + name);
            }
        }
        assertTrue(String.valueOf(checked), checked > 250);
        assertEquals(new ArrayList<String>(), wrong);
    }

    /** AnyCornerImageView's code reads its two attributes under other names at their indexes. */
    private static boolean alias(String styleable, String attr, String name) {
        return styleable.equals("AnyCornerImageView")
                && (attr + "/" + name).matches("any_corner_visibility/any_corner|radius/corner_radius");
    }

    private static String owner(String field) {
        String best = "";
        for (Field f : R.styleable.class.getFields()) {
            if (f.getType() == int[].class && field.startsWith(f.getName() + "_") && f.getName().length() > best.length()) {
                best = f.getName();
            }
        }
        return best;
    }

    /**
     * The home tab's scan button opens the scan screen (camera permission granted): its title bar
     * and the viewfinder with the colours its layout gives (no camera under Robolectric, so the
     * frame that the camera's start would lay out is laid out here).
     */
    @Test
    public void scanOpensFromTheHomeTitleBar() throws Exception {
        Shadows.shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        Activity main = launchMain();
        View scan = null;
        for (View v : StartApp.find(main.getWindow().getDecorView(), View.class)) {
            if (v.getId() == R.id.img_scan && v.hasOnClickListeners()) scan = v;
        }
        assertNotNull("scan button", scan);
        scan.performClick();
        StartApp.settle(1800);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("started activity", next);
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        Activity scanScreen = StartApp.launch(next);
        StartApp.settle(1800);
        StartApp.show(scanScreen);
        assertEquals("Scan", ((TextView) scanScreen.findViewById(R.id.scanner_toolbar_title)).getText().toString());
        ViewfinderView finder = scanScreen.findViewById(R.id.viewfinder_content);
        finder.initFramingRect();
        Rect frame = finder.getFramingRect();
        Bitmap bitmap = Bitmap.createBitmap(finder.getWidth(), finder.getHeight(), Bitmap.Config.ARGB_8888);
        finder.draw(new Canvas(bitmap));
        // the corner's colour is the layout's app:corner_color (the view's own default is white)
        assertEquals(Integer.toHexString(0xFF2E7CF6), Integer.toHexString(bitmap.getPixel(frame.left + 1, frame.top + 1)));
    }

    /**
     * A signed-in user opens a post from the home tab's community page; its reply bar opens the
     * reply input, whose emoji button opens the emoji panel with the stand-in's emoji set.
     */
    @Test
    public void emojiPanelOpensOnTheReplyInput() throws Exception {
        String session = StartApp.signInAtServer(server, "13800000001");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "表情回复的帖子", "content", "正文");
        Activity main = launchMain();
        StartApp.signInOnTheMeTab(main, server, "13800005678");

        Activity detail = openPostFromTheCommunityPage(main);

        detail.findViewById(R.id.tv_reply).performClick();
        StartApp.settle(1800);
        DialogFragment reply = replyDialog(((FragmentActivity) detail).getSupportFragmentManager().getFragments());
        assertNotNull("the reply input", reply);
        View input = reply.getDialog().getWindow().getDecorView();
        input.findViewById(R.id.iv_fst_reply_emoji).performClick();
        StartApp.settle(1800);
        StartApp.show(detail);
        View panel = input.findViewById(R.id.fl_fst_reply_emoji);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNotNull("the stand-in's emoji set in the panel", StartApp.text(panel, "Smiley"));
        // a click on the panel's first emoji writes it into the reply's field
        GridView grid = (GridView) StartApp.find(panel, GridView.class).get(0);
        String emoji = ((TextView) grid.getChildAt(0).findViewById(R.id.emojicon_icon)).getText().toString();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        StartApp.settle(1800);
        assertEquals(emoji, ((TextView) input.findViewById(R.id.et_fast_reply_content)).getText().toString());
    }

    /**
     * The scan screen's album button: a picture whose QR code names a post (article:{id:N}) opens
     * that post.
     */
    @Test
    public void postOpensFromAScannedAlbumPicture() throws Exception {
        String session = StartApp.signInAtServer(server, "13800000002");
        String added = StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "扫码打开的帖子", "content", "正文");
        String id = added.replaceAll("(?s).*?\"id\":(\\d+).*", "$1");
        Shadows.shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        Activity main = launchMain();
        for (View v : StartApp.find(main.getWindow().getDecorView(), View.class)) {
            if (v.getId() == R.id.img_scan && v.hasOnClickListeners()) v.performClick();
        }
        StartApp.settle(1800);
        Activity scan = StartApp.launch(Shadows.shadowOf(main).getNextStartedActivity());
        scan.findViewById(R.id.scanner_toolbar_more).performClick();
        Intent album = Shadows.shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, album.getAction());

        BitMatrix code = new QRCodeWriter().encode("article:{id:" + id + "}", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File file = new File(context.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        StartApp.settle(1800);
        java.lang.reflect.Field bm = scan.getClass().getDeclaredField("scanBitmap");
        bm.setAccessible(true);
        assertTrue("the scan screen closes", scan.isFinishing());
        Intent next = null;
        for (Intent i; (i = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && DetailActivity.class.getName().equals(i.getComponent().getClassName())) next = i;
        }
        assertNotNull("the post's page started from the scanned code", next);
        Activity detail = StartApp.launch(next);
        StartApp.settle(1800);
        assertNotNull(StartApp.text(detail.getWindow().getDecorView(), "扫码打开的帖子"));
    }

    /** The home tab's community page: a click on its post opens the post's page. */
    private Activity openPostFromTheCommunityPage(Activity main) throws Exception {
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(0).getTab()).findViewById(R.id.rl_root).performClick();
        StartApp.settle(1800);
        ((View) StartApp.text(main.getWindow().getDecorView(), "社区").getParent()).performClick();
        StartApp.settle(1800);
        View item = null;
        Fragment page = homeTab(((FragmentActivity) main).getSupportFragmentManager().getFragments()).getCurrentFragment();
        for (View banner : StartApp.find(page.getView(), BannerView.class)) {
            for (View v : StartApp.find(banner, View.class)) if (item == null && v.hasOnClickListeners()) item = v;
        }
        assertNotNull("a post on the community page", item);
        item.performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = StartApp.launch(next);
        StartApp.settle(1800);
        return detail;
    }

    /**
     * The share button of a post's title bar opens the share dialog (widget.dialog.ShareWapDialog)
     * with the targets that the stand-in's share switches leave.
     */
    @Test
    public void shareDialogOpensFromAPost() throws Exception {
        String session = StartApp.signInAtServer(server, "13800000003");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "分享的帖子", "content", "正文");
        Activity detail = openPostFromTheCommunityPage(launchMain());
        detail.findViewById(R.id.toolbar_share).performClick();
        StartApp.settle(1800);
        StartApp.show(detail);
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ShareWapDialog && d.isShowing()) shown = d;
        assertNotNull("the share dialog", shown);
        // the stand-in's switches are off: no poster, no share command; the link can be copied
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ly_copy_link).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.ly_share_poster).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.ly_copy_password).getVisibility());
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

    private static DialogFragment replyDialog(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof ReplyDialogFragment && f.isAdded()) return (DialogFragment) f;
            if (f.isAdded()) {
                DialogFragment inner = replyDialog(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }


    private Activity launchMain() throws Exception {
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(1800);
        return main;
    }


}
