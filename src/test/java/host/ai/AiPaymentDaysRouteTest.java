package host.ai;

import static host.ai.AiAccountPanelsRouteTest.await;
import static host.ai.AiAccountPanelsRouteTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.dialog.AiPageEnterprisePaymentDaysDialog;
import com.lenovo.club.app.ai.dialog.DialogManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

import host.StartApp;
import host.user.ShadowSnCode;
import stubserver.StubServer;

/**
 * The AI assistant's enterprise payment days form, filled and sent from the AI tab of MainActivity
 * (a process of its own: the AI tab's routes of AiAccountPanelsRouteTest fill one).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPageWebView.class, ShadowSnCode.class})
public class AiPaymentDaysRouteTest {

    private StubServer server;
    private AiRouteTest.AiTab tab;

    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = StubServer.start(0);
        StartApp.pointAt(context, server);
    }

    @After
    public void stop() {
        DialogManager.INSTANCE.dismissAllDialogs();
        if (tab != null) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(tab.main);
        server.stop();
    }

    /**
     * "申请企业账期" opens the payment days form: the company picked from the stand-in's
     * suggestions to the words typed, a category, the phone and the code sent to it; a wrong code
     * is refused (the panel shows why and stays), the right one closes the panel and the next ask
     * shows the application kept.
     */
    @Test
    public void aPaymentDaysApplicationIsSentFromTheForm() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");

        assertEquals("填写企业信息即可申请账期服务", AiRouteTest.ask(tab, "申请企业账期", session));
        AiPageEnterprisePaymentDaysDialog days = dialog(tab, AiPageEnterprisePaymentDaysDialog.class);
        View page = days.getDialog().getWindow().getDecorView();
        field(page, "请输申请账期金融服务的公司名称").setText("联想移动");
        Field pop = AiPageEnterprisePaymentDaysDialog.class.getDeclaredField("mCompanyInputPop");
        pop.setAccessible(true);
        assertTrue("suggestions", await(() -> {
            try {
                return pop.get(days) != null && ((PopupWindow) pop.get(days)).isShowing();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        View suggestions = ((PopupWindow) pop.get(days)).getContentView();
        StartApp.clickable(StartApp.text(suggestions, "联想移动通信科技有限公司")).performClick();
        StartApp.settle(400);
        StartApp.clickable(StartApp.text(page, "显示器")).performClick();
        // The categories' row fills the list: the phone's and the code's rows come into view.
        ((RecyclerView) page.findViewById(R.id.rv_info_list)).scrollToPosition(2);
        StartApp.settle(400);
        field(page, "请输入手机号，便于取得联系").setText("13900007777");
        StartApp.text(page, "获取验证码").performClick();
        assertTrue("code sent", await(() -> StartApp.text(page, "验证码已发送") != null));
        // The app shows one message a second: the next one waits.
        StartApp.settle(1200);
        EditText code = field(page, "请输入短信验证码");
        code.setText("000000".equals(server.lastCodeFor("13900007777")) ? "111111" : "000000");
        page.findViewById(R.id.tv_bottom_submit).performClick();
        assertTrue("refused", await(() -> StartApp.text(page, "验证码错误") != null));
        assertTrue("the panel stays", days.getDialog().isShowing());

        code.setText(server.lastCodeFor("13900007777"));
        page.findViewById(R.id.tv_bottom_submit).performClick();
        assertTrue("sent", await(() -> !days.isAdded()));
        assertEquals("你的账期申请已提交：联想移动通信科技有限公司（显示器），我们将致电 13900007777",
                AiRouteTest.ask(tab, "申请企业账期", session));
    }

    /** The text field under root that hints at the text asked. */
    private static EditText field(View root, String hint) {
        for (View v : StartApp.find(root, EditText.class)) if (hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        throw new AssertionError("no field " + hint);
    }
}
