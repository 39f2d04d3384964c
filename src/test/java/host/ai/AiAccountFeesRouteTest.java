/*
 * Drives one signed-in conversation on the AI tab through three panels in turn. Each step checks
 * the answer text, acts on the panel that answer opens, then asks again to see that the stub
 * server kept what was sent. Setup starts the server and points the app at it. Teardown closes
 * every AI dialog, destroys the tab's activity if one was opened, then stops the server. Panel
 * lookup, waiting and script capture come from AiAccountPanelsRouteTest; form rows and picture
 * picking come from AiServicePanelsRouteTest.
 */
package host.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.dialog.AiPageAuthDiamondPlusVipDialog;
import com.lenovo.club.app.ai.dialog.AiPageFeeChargingHistoryDialog;
import com.lenovo.club.app.ai.dialog.AiPageQueryAccountDialog;
import com.lenovo.club.app.ai.dialog.DialogManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.StartApp;
import host.user.ShadowSnCode;
import stubserver.StubServer;

/**
 * The AI assistant's service account, phone fee and plus-VIP panels, opened from the AI tab of
 * MainActivity by the answers to typed questions, with the stand-in's data for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPageWebView.class, ShadowSnCode.class})
public class AiAccountFeesRouteTest {

    private StubServer server;
    // Stays null until the test opens the tab, so stop only destroys an activity that exists.
    private AiRouteTest.AiTab tab;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server bind any free port each run.
        server = StubServer.start(0);
        StartApp.pointAt(RuntimeEnvironment.getApplication(), server);
    }

    @After
    public void stop() {
        DialogManager.INSTANCE.dismissAllDialogs();
        // Ending the activity ends the tab's page, so its receivers of page calls do not pick up
        // the next test's.
        if (tab != null) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(tab.main);
        server.stop();
    }

    /**
     * "服务账号" opens the service account query: the phone linked with the code sent to it is
     * handed to the page and listed on the next ask; "话费" with a number fills the charge panel
     * with it, listed among the numbers charged on the next ask; "PLUS会员" opens the plus-VIP
     * authentication, whose form with the licence's picture shows on the next ask.
     */
    @Test
    public void accountAndFeePanelsOpenFromTheAnswers() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        // The session returned here goes with every ask, tying each answer to this signed-in
        // number.
        String session = StartApp.signInAtServer(server, "13800005678");

        assertEquals("输入手机号和验证码查询你的服务账号", AiRouteTest.ask(tab, "查询我的服务账号", session));
        AiPageQueryAccountDialog query = AiAccountPanelsRouteTest.dialog(tab, AiPageQueryAccountDialog.class);
        View page = query.getDialog().getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.et_account_phone)).setText("13900003333");
        page.findViewById(R.id.tv_get_vercode).performClick();
        // Lets the code request reach the server before lastCodeFor reads the code it sent to that
        // phone.
        StartApp.settle(2400);
        ((EditText) page.findViewById(R.id.et_account_vercode)).setText(server.lastCodeFor("13900003333"));
        page.findViewById(R.id.ll_ai_bottom_button).performClick();
        // Linking closes the panel; await polls 40 times with 200 ms settles, up to about 8 s.
        assertTrue("linked", AiAccountPanelsRouteTest.await(() -> !query.isAdded()));
        // The script itself is the failure message, so a miss shows what the page was told.
        assertTrue(AiAccountPanelsRouteTest.lastScript(tab), AiAccountPanelsRouteTest.lastScript(tab).contains("13900003333"));
        assertEquals("你已关联的服务手机号：13900003333", AiRouteTest.ask(tab, "查询我的服务账号", session));
        // A fresh lookup is needed because the first panel was removed once linked.
        AiPageQueryAccountDialog again = AiAccountPanelsRouteTest.dialog(tab, AiPageQueryAccountDialog.class);
        assertTrue("listed", AiAccountPanelsRouteTest.await(() -> StartApp.text(again.getDialog().getWindow().getDecorView(), "13900003333") != null));
        again.dismiss();

        assertEquals("为 13900004444 充话费", AiRouteTest.ask(tab, "给13900004444充话费", session));
        AiPageFeeChargingHistoryDialog fee = AiAccountPanelsRouteTest.dialog(tab, AiPageFeeChargingHistoryDialog.class);
        assertEquals("13900004444", ((EditText) fee.getDialog().getWindow().getDecorView().findViewById(R.id.et_value)).getText().toString());
        fee.dismiss();
        // No number is typed here, so the same answer shows the server kept the number charged
        // before.
        assertEquals("为 13900004444 充话费", AiRouteTest.ask(tab, "充话费", session));
        AiPageFeeChargingHistoryDialog charged = AiAccountPanelsRouteTest.dialog(tab, AiPageFeeChargingHistoryDialog.class);
        assertTrue("the numbers charged", AiAccountPanelsRouteTest.await(() -> StartApp.text(charged.getDialog().getWindow().getDecorView(), "13900004444") != null));
        charged.dismiss();

        assertEquals("填写员工信息并上传营业执照，认证钻石PLUS会员", AiRouteTest.ask(tab, "认证钻石PLUS会员", session));
        AiPageAuthDiamondPlusVipDialog plus = AiAccountPanelsRouteTest.dialog(tab, AiPageAuthDiamondPlusVipDialog.class);
        page = plus.getDialog().getWindow().getDecorView();
        RecyclerView form = page.findViewById(R.id.rv_info_list);
        String[] values = {"张三", "采购部", "经理", "zhang@lenovo.example", "13900005555"};
        // Rows 0 to 4 take the typed fields in order; row 5 takes the code and row 6 the picture.
        for (int i = 0; i < values.length; i++) AiServicePanelsRouteTest.input(form, i, values[i]);
        AiServicePanelsRouteTest.row(form, 5).findViewById(R.id.tv_verify_code).performClick();
        // Same wait as for the account code, so lastCodeFor sees the code for this phone.
        StartApp.settle(2400);
        AiServicePanelsRouteTest.input(form, 5, server.lastCodeFor("13900005555"));
        AiServicePanelsRouteTest.pickPicture(tab, AiServicePanelsRouteTest.row(form, 6).findViewById(R.id.ll_layout));
        // The terms box is ticked before submitting, as in sendDiamondAudit.
        page.findViewById(R.id.iv_check).performClick();
        page.findViewById(R.id.tv_bottom_submit).performClick();
        assertTrue("sent", AiAccountPanelsRouteTest.await(() -> !plus.isAdded()));
        // The answer is built from the name, department and title typed in rows 0 to 2.
        assertEquals("你的钻石PLUS会员认证审核中：张三（采购部 经理）", AiRouteTest.ask(tab, "认证钻石PLUS会员", session));
    }
}
