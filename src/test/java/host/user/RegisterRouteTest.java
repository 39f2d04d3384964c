package host.user;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.user.ShadowSnCode;

/**
 * The sign-in page's other ways in and registering (also the QQ web sign-in and the enterprise
 * registration, run after it by name; finding a password, run last): routes of UserRouteTest, run in a process (a class) of its own: in UserRouteTest's process, with
 * the statics that the app keeps from its earlier routes, the user it registers stays signed in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSnCode.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RegisterRouteTest {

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
    public void loginPageLinksOpenPasswordSignInFindPasswordAndRegister() throws Exception {
        route.loginPageLinksOpenPasswordSignInFindPasswordAndRegister();
    }

    @Test
    public void loginPageOpensQQSignInAndEnterpriseRegister() throws Exception {
        route.loginPageOpensQQSignInAndEnterpriseRegister();
    }

    @Test
    public void passwordFoundWithImageCodeOpensStepTwo() throws Exception {
        route.passwordFoundWithImageCodeOpensStepTwo();
    }
}
