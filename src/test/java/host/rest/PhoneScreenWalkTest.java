package host.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import host.StartApp;
import stubserver.StubServer;

/**
 * The app on a phone of 360 x 740 dp, walked by touch from the main screen behind the start's
 * checks: past the first-time guide, each bottom tab, the sign-in page. On each screen every control
 * that takes taps has a size, lies on the screen (or in something that scrolls) and is the
 * view that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreenWalkTest {

    @Test
    public void eachWayInFromTheStartIsWithinReach() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start(0);
        try {
            StartApp.pointAt(context, server);
            StartApp.returningUser(context);
            StartApp.requestKey(context, server);
            Activity main = StartApp.launch(new Intent().setClassName(context, "com.lenovo.club.app.page.MainActivity"));
            StartApp.settle(2000);
            List<String> faults = new ArrayList<>();
            // The first-time guide covers the screen until its button is tapped.
            touch(main.findViewById(R.id.iv_ai_image), faults);
            StartApp.settle(500);
            BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
            for (int tab = 0; tab < 5; tab++) {
                touch(((View) navigator.getTabList().get(tab).getTab()).findViewById(R.id.rl_root), faults);
                StartApp.settle(2500);
                assertEquals(String.join("\n", faults), tab, navigator.getCurrentTab());
                StartApp.show(main, "walk-tab" + tab);
                check("tab " + tab, main, faults);
            }
            touch(main.findViewById(R.id.personal_user_name), faults);
            Activity signIn = StartApp.opened(main);
            StartApp.show(signIn, "walk-sign-in");
            check("sign-in page", signIn, faults);
            assertTrue(String.join("\n", faults), faults.isEmpty());
        } finally {
            server.stop();
        }
    }

    /** A tap as a finger gives it: down and up at the view's centre, through its window. */
    private static void touch(View view, List<String> faults) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        assertTrue(String.join("\n", faults) + "\nnot reached by a touch: " + describe(view),
                within(reached(root, (int) x, (int) y), view));
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
    }

    /** The controls of the screen and of its shown dialogs. */
    private static void check(String where, Activity screen, List<String> faults) {
        check(where, screen.getWindow().getDecorView(), faults);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) check(where + ", dialog", dialog.getWindow().getDecorView(), faults);
        }
    }

    private static void check(String where, View root, List<String> faults) {
        for (View control : StartApp.find(root, View.class)) {
            if (!control.hasOnClickListeners() || !control.isClickable() || !control.isShown() || inHiddenSheet(control)) continue;
            int[] at = new int[2];
            control.getLocationInWindow(at);
            int x = at[0] + control.getWidth() / 2, y = at[1] + control.getHeight() / 2;
            boolean onScreen = x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight();
            if (!onScreen && scrolls(control)) {
                // Below the fold of a list or page: scrolling brings it to the screen, where it is checked.
            } else if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(where + ": 0 px: " + describe(control));
            } else if (!onScreen) {
                faults.add(where + ": off the screen: " + describe(control));
            } else if (!within(reached(root, x, y), control) && !within(control, reached(root, x, y))
                    && !(scrolls(control) && canScrollFurther(control))) {
                faults.add(where + ": not reached by a touch: " + describe(control) + " under " + describe(reached(root, x, y)));
            }
        }
    }

    /** The view that takes a touch at x, y: the topmost one there that is clickable, as ViewGroup dispatches it. */
    private static View reached(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = reached(group.getChildAt(i), x, y);
                if (child != null) return child;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** Whether inner is outer or lies in it. */
    private static boolean within(View inner, View outer) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) return true;
        }
        return false;
    }

    /** Whether the view lies in something that scrolls or pages, which brings it on screen. */
    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).canScrollHorizontally(1) || ((View) p).canScrollHorizontally(-1)
                    || ((View) p).canScrollVertically(1) || ((View) p).canScrollVertically(-1)) return true;
        }
        return false;
    }

    /** Whether the view lies in a bottom sheet that the code holds hidden below its screen. */
    private static boolean inHiddenSheet(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior
                    && ((BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior()).getState()
                    == BottomSheetBehavior.STATE_HIDDEN) return true;
        }
        return false;
    }

    /** Whether something that holds the view can still scroll on, to bring it out from under a bar. */
    private static boolean canScrollFurther(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).canScrollVertically(1)) return true;
        }
        return false;
    }

    private static String describe(View v) {
        if (v == null) return "nothing";
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = "/" + v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "/" + v.getId();
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.getClass().getSimpleName() + id + " " + v.getWidth() + "x" + v.getHeight() + " at " + at[0] + "," + at[1];
    }
}
