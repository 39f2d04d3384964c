package host.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lenovo.club.app.ai.AIScanActivity;
import com.lenovo.club.app.ai.dialog.DialogManager;
import com.lenovo.club.app.ai.fragment.AICaptureFragment;
import com.lenovo.club.app.ai.fragment.AISNScanFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.StartApp;
import host.user.ShadowSnCode;
import play.club.gallery.ImageSelectActivity;
import stubserver.StubServer;

/**
 * The AI assistant's input tools, asked for by its answers on the AI tab of MainActivity (a
 * process of its own: the scan and capture screens keep the camera's state).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPageWebView.class, ShadowSnCode.class})
public class AiInputToolsRouteTest {

    private StubServer server;
    private AiRouteTest.AiTab tab;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        StartApp.pointAt(RuntimeEnvironment.getApplication(), server);
    }

    @After
    public void stop() {
        DialogManager.INSTANCE.dismissAllDialogs();
        if (tab != null) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(tab.main);
        server.stop();
    }

    /**
     * With the app's own input on, the answers asking for a picture open the input tools as the
     * input's buttons do: "拍照" the capture screen, "扫码" the SN scan, "相册" the photo picker.
     */
    @Test
    public void inputToolsOpenFromTheAnswers() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES);

        assertEquals("请扫描设备上的SN码", AiRouteTest.ask(tab, "帮我扫码识别SN", session));
        Intent next = AiRouteTest.next(Shadows.shadowOf(tab.main).getNextStartedActivity(), AIScanActivity.class, tab.main);
        assertNotNull("scan screen", next);
        Activity scan = StartApp.launch(next);
        StartApp.settle(2400);
        assertNotNull(AiRouteTest.find(((FragmentActivity) scan).getSupportFragmentManager().getFragments(), AISNScanFragment.class));

        assertEquals("请拍摄要识别的物品", AiRouteTest.ask(tab, "拍照识别一下", session));
        next = AiRouteTest.next(Shadows.shadowOf(tab.main).getNextStartedActivity(), AIScanActivity.class, tab.main);
        assertNotNull("capture screen", next);
        Activity capture = StartApp.launch(next);
        StartApp.settle(2400);
        assertNotNull(AiRouteTest.find(((FragmentActivity) capture).getSupportFragmentManager().getFragments(), AICaptureFragment.class));

        AiRouteTest.ask(tab, "从相册选一张图", session);
        assertNotNull("photo picker", AiRouteTest.next(Shadows.shadowOf(tab.main).getNextStartedActivity(),
                ImageSelectActivity.class, tab.main));
    }
}
