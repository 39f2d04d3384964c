package host.community;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The community page's gallery and want-to-buy links: a route of CommunityRouteTest, run in a process (a class) of its own: in CommunityRouteTest's process, with
 * the statics that the app keeps from its earlier routes, the class's last route found the community page without its links.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryRouteTest {

    private final CommunityRouteTest route = new CommunityRouteTest();

    @Before
    public void start() throws Exception {
        route.start();
    }

    @After
    public void stop() {
        route.stop();
    }

    @Test
    public void galleryAndWantToBuyPostsOpenFromTheCommunityPage() throws Exception {
        route.galleryAndWantToBuyPostsOpenFromTheCommunityPage();
    }
}
