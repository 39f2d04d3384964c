package host.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.dialog.AiPageEnterpriseProfileDialog;
import com.lenovo.club.app.ai.dialog.AiPageEnterpriseVipAuditDialog;
import com.lenovo.club.app.ai.dialog.AiPageEnterpriseVipDiamondAuditDialog;
import com.lenovo.club.app.ai.dialog.AiPageWheelWithDataDialog;
import com.lenovo.club.app.ai.dialog.DialogManager;
import com.lenovo.pickerview.view.WheelView;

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
import stubserver.StubServer;

/**
 * The AI assistant's enterprise diamond audit and enterprise profile panels, opened from the AI
 * tab of MainActivity by the answers to typed questions, their forms filled and sent to the
 * stand-in, which keeps them for the next ask.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPageWebView.class, ShadowSnCode.class})
public class AiEnterpriseAuditRouteTest {

    private static int port;
    private StubServer server;
    private Context context;
    private AiRouteTest.AiTab tab;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StubServer.start(port);
        port = server.port();
        StartApp.pointAt(context, server);
    }

    @After
    public void stop() {
        DialogManager.INSTANCE.dismissAllDialogs();
        if (tab != null) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(tab.main);
        server.stop();
    }

    /**
     * The diamond audit sent before the enterprise audit is refused (the panel shows why and
     * stays); once the enterprise audit is sent, the diamond audit (mobile, proof picture, terms
     * ticked) is taken, the panel closes with the stand-in's word, and the next "钻石" ask tells it.
     */
    @Test
    public void diamondAuditIsKeptOnceTheEnterpriseAuditIsSent() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");

        assertEquals("请先完成企业会员认证，再申请直升钻石会员", AiRouteTest.ask(tab, "我想直升钻石会员", session));
        AiPageEnterpriseVipDiamondAuditDialog early = sendDiamondAudit(tab);
        View page = early.getDialog().getWindow().getDecorView();
        assertTrue("refused", AiAccountPanelsRouteTest.await(() -> StartApp.text(page, "请先完成企业会员认证") != null));
        assertTrue("the panel stays", early.getDialog().isShowing());
        early.dismiss();

        assertEquals("填写企业名称、税号和邮箱即可认证企业会员", AiRouteTest.ask(tab, "认证企业会员", session));
        AiPageEnterpriseVipAuditDialog audit = AiAccountPanelsRouteTest.dialog(tab, AiPageEnterpriseVipAuditDialog.class);
        View form = audit.getDialog().getWindow().getDecorView();
        EditText company = form.findViewById(R.id.et_company_name);
        company.setText("联想（北京）有限公司");
        company.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartApp.settle(2400);
        ((EditText) form.findViewById(R.id.et_email)).setText("it@lenovo.example");
        form.findViewById(R.id.tv_bottom_submit).performClick();
        assertTrue("enterprise audit sent", AiAccountPanelsRouteTest.await(() -> !audit.isAdded()));

        assertEquals("联想（北京）有限公司 已提交企业认证，上传采购凭证即可直升钻石会员", AiRouteTest.ask(tab, "我想直升钻石会员", session));
        AiPageEnterpriseVipDiamondAuditDialog diamond = sendDiamondAudit(tab);
        assertTrue("sent", AiAccountPanelsRouteTest.await(() -> !diamond.isAdded()));
        assertNotNull("the stand-in's word", StartApp.text(tab.main.getWindow().getDecorView(), "已提交钻石会员审核"));
        assertEquals("你的钻石会员审核已提交：联想（北京）有限公司，联系电话 13900001111", AiRouteTest.ask(tab, "钻石会员审核到哪了", session));
    }

    /**
     * "留下采购意向" opens the profile form: the company picked from the stand-in's suggestions,
     * product and quantity from its options; a malformed phone is refused (the panel shows why),
     * the profile sent is kept: the next "采购意向" ask tells it and the form starts with its company.
     */
    @Test
    public void enterpriseProfileIsKeptFromItsForm() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");

        assertEquals("留下采购意向，为你定制方案", AiRouteTest.ask(tab, "留下采购意向", session));
        AiPageEnterpriseProfileDialog profile = AiAccountPanelsRouteTest.dialog(tab, AiPageEnterpriseProfileDialog.class);
        View page = profile.getDialog().getWindow().getDecorView();
        RecyclerView form = page.findViewById(R.id.rv_info_list);
        AiServicePanelsRouteTest.input(form, 0, "王经理");
        AiServicePanelsRouteTest.input(form, 1, "1390000");
        AiServicePanelsRouteTest.input(form, 2, "联想");
        StartApp.settle(2400);
        PopupWindow names = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the company suggestions", names);
        StartApp.clickable(StartApp.text(names.getContentView(), "联想移动通信科技有限公司")).performClick();
        pick(profile, form, 3, "productSeries", 3);
        pick(profile, form, 4, "purchaseQuantity", 1);
        page.findViewById(R.id.cb_ai_question_checkbox).performClick();
        page.findViewById(R.id.tv_bottom_submit).performClick();
        assertTrue("refused", AiAccountPanelsRouteTest.await(() -> StartApp.text(page, "手机号格式不正确") != null));
        assertTrue("the panel stays", profile.getDialog().isShowing());

        AiServicePanelsRouteTest.input(form, 1, "13900001111");
        page.findViewById(R.id.tv_bottom_submit).performClick();
        assertTrue("sent", AiAccountPanelsRouteTest.await(() -> !profile.isAdded()));

        assertEquals("已收到你的采购意向：服务器 11-50台", AiRouteTest.ask(tab, "我的采购意向", session));
        View again = AiAccountPanelsRouteTest.dialog(tab, AiPageEnterpriseProfileDialog.class).getDialog().getWindow().getDecorView();
        assertNotNull("the company kept", StartApp.text(again, "联想移动通信科技有限公司"));
    }

    /** The diamond audit panel open: mobile typed, the proof picture picked, the terms ticked, sent. */
    private static AiPageEnterpriseVipDiamondAuditDialog sendDiamondAudit(AiRouteTest.AiTab tab) throws Exception {
        AiPageEnterpriseVipDiamondAuditDialog diamond = AiAccountPanelsRouteTest.dialog(tab, AiPageEnterpriseVipDiamondAuditDialog.class);
        View page = diamond.getDialog().getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.et_phone)).setText("13900001111");
        AiServicePanelsRouteTest.pickPicture(tab, page.findViewById(R.id.fl_upload_layout));
        page.findViewById(R.id.iv_check).performClick();
        page.findViewById(R.id.tv_bottom_submit).performClick();
        return diamond;
    }

    /** The option at the index picked in the wheel that the form's select row at the position opens. */
    private static void pick(AiPageEnterpriseProfileDialog profile, RecyclerView form, int position, String key, int index)
            throws InterruptedException {
        AiServicePanelsRouteTest.row(form, position).performClick();
        StartApp.settle(1200);
        AiPageWheelWithDataDialog wheel = (AiPageWheelWithDataDialog) profile.getChildFragmentManager()
                .findFragmentByTag("AiPageWheelWithDataDialog" + key);
        assertNotNull(key, wheel);
        View view = wheel.getDialog().getWindow().getDecorView();
        ((WheelView) view.findViewById(R.id.wv_option)).setCurrentItem(index);
        view.findViewById(R.id.tv_top_confirm).performClick();
        StartApp.settle(600);
    }
}
