package host.user;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.user.ShadowSnCode;

/**
 * The club centre's follows, gifts and level: a route of UserRouteTest, run in a process (a class) of its own: in UserRouteTest's process, with
 * the statics that the app keeps from its earlier routes, the club centre's post count of the next route came up empty.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSnCode.class)
public class ClubCentreRouteTest {

    private final UserRouteTest route = new UserRouteTest();

    @Before
    public void start() throws Exception {
        route.start();
    }

    @After
    public void stop() {
        route.stop();
    }

    @Test
    public void meTabClubCentreOpensFollowsGiftsAndLevel() throws Exception {
        route.meTabClubCentreOpensFollowsGiftsAndLevel();
    }
}
