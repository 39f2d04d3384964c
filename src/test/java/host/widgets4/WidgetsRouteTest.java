package host.widgets4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.zxing.activity.ScanActivity;
import com.lenovo.club.app.zxing.view.ViewfinderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.StartApp;
import stubserver.StubServer;

/**
 * The screens of the app's widgets, zxing and module packages, opened along their routes from
 * MainActivity: the scan screen from the home tab's title bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsRouteTest {

    private StubServer server;
    private Context context;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StubServer.start(0);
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
        for (View v : find(main.getWindow().getDecorView(), View.class)) {
            if (v.getId() == R.id.img_scan && v.hasOnClickListeners()) scan = v;
        }
        assertNotNull("scan button", scan);
        scan.performClick();
        idle();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("started activity", next);
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        Activity scanScreen = StartApp.launch(next);
        idle();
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

    private Activity launchMain() throws Exception {
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        idle();
        return main;
    }

    static List<View> find(View v, Class<?> type) {
        List<View> into = new ArrayList<>();
        collect(v, type, into);
        return into;
    }

    private static void collect(View v, Class<?> type, List<View> into) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(v)) into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, into);
        }
    }

    /** Lets the main looper and the app's request threads run a few rounds. */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(300);
        }
    }
}
