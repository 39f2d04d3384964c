/*
 * Launches the main screen as a returning user against a stub server, clicks the service tab in
 * the bottom navigator, then checks the tab's fragment: it is visible, its search field shows, and
 * its list has height and holds one item whose module container has children. The server is
 * stopped in finally, whichever assertion fails.
 */
package host.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.page.home.ServiceFragmentRv;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import host.StartApp;
import stubserver.StubServer;

/**
 * The service tab (MainTab.SMARTLIFE) reached by the main screen's own bottom-tab click: its title
 * bar is shown, and its list holds the header with the modules the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceTabTest {

    @Test
    public void serviceTabShowsTheServedModules() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start(0);
        StartApp.pointAt(context, server);
        StartApp.returningUser(context);
        try {
            Activity activity = StartApp.launch(new Intent(context, MainActivity.class));
            BottomNavigator nav = activity.findViewById(R.id.navigator_bottom);
            // The index comes from MainTab.SMARTLIFE, so the click follows the enum's tab order.
            View tab = nav.getTabList().get(MainTab.SMARTLIFE.getIdx()).getTab().getTabView();
            // Clicking rl_root runs the navigator's own tab switching instead of swapping
            // fragments directly.
            tab.findViewById(R.id.rl_root).performClick();
            // Four seconds let the fragment fetch and lay out the served modules before the
            // checks.
            StartApp.settle(4000);
            StartApp.show(activity);

            ServiceFragmentRv service = null;
            // If more than one ServiceFragmentRv is attached, the last one found is kept; if none
            // is, service stays null.
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof ServiceFragmentRv) service = (ServiceFragmentRv) f;
            }
            assertNotNull("service tab fragment", service);
            assertTrue(service.isVisible());
            assertTrue(service.getView().findViewById(R.id.tv_search).isShown());
            RecyclerView list = service.getView().findViewById(R.id.parent_rv);
            assertTrue("list laid out below the title bar", list.getHeight() > 0);
            // Exactly one adapter item: the header that holds the modules.
            assertEquals(1, list.getAdapter().getItemCount());
            // The search runs through the list's children, so it reaches the container inside the
            // header item.
            LinearLayout modules = list.findViewById(R.id.v_module_container);
            assertTrue("served modules shown", modules.getChildCount() > 0);
        } finally {
            server.stop();
        }
    }

}
