package host.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.dialog.AiPageAllDriveDownloadDialog;
import com.lenovo.club.app.ai.dialog.AiPageBindDeviceDialog;
import com.lenovo.club.app.ai.dialog.AiPageDriveInstallDescDialog;
import com.lenovo.club.app.ai.dialog.AiPageEnterprisePaymentDaysDialog;
import com.lenovo.club.app.ai.dialog.AiPageEnterpriseProfileDialog;
import com.lenovo.club.app.ai.dialog.AiPageEnterpriseVipAuditDialog;
import com.lenovo.club.app.ai.dialog.AiPageEnterpriseVipDiamondAuditDialog;
import com.lenovo.club.app.ai.dialog.AiPageFeedbackDialog;
import com.lenovo.club.app.ai.dialog.AiPageImproveDialog;
import com.lenovo.club.app.ai.dialog.AiPageOtherDialog;
import com.lenovo.club.app.ai.dialog.AiPageSelectDeviceDialog;
import com.lenovo.club.app.ai.dialog.AiPageWheelWithDataDialog;
import com.lenovo.club.app.ai.dialog.DialogManager;
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface;
import com.lenovo.club.app.widget.RatingBar;
import com.lenovo.pickerview.view.WheelView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import host.StartApp;
import host.user.ShadowSnCode;
import stubserver.StubServer;

/**
 * The AI assistant's account and service panels, opened from the AI tab of MainActivity by
 * the assistant's answer to the words of a typed question, with the stand-in's data for the
 * signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPageWebView.class, ShadowSnCode.class})
public class AiAccountPanelsRouteTest {

    private static int port;
    private StubServer server;
    private Context context;
    private AiRouteTest.AiTab tab;
    /** The text of the assistant's latest answer. */
    private String lastAnswer;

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
        // The AI tab's page ends with its screen, as a closed app's does: its receivers of the
        // page's calls (LocalBroadcastManager, a process-wide one) no longer take the next test's.
        if (tab != null) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(tab.main);
        server.stop();
    }

    /**
     * "反馈" opens the feedback panel with the stand-in's feedback types; the feedback sent shows
     * in "我的反馈" (the other-content panel); "完善资料" opens the profile panel for the user;
     * "满意度" the rating of the chat (sent); "提醒" the one-time-ask reminder.
     */
    @Test
    public void profileAndFeedbackPanelsOpenFromTheAnswers() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");

        ask(tab, session, "我要反馈刚才的回答");
        AiPageFeedbackDialog feedback = dialog(tab, AiPageFeedbackDialog.class);
        View page = feedback.getDialog().getWindow().getDecorView();
        assertNotNull("the stand-in's feedback types", StartApp.text(page, "回答有误"));
        StartApp.clickable(StartApp.text(page, "答非所问")).performClick();
        page.findViewById(R.id.btn_confirm).performClick();
        StartApp.settle(2400);
        assertTrue("feedback sent", !feedback.isAdded() || !feedback.getDialog().isShowing());

        String answer = ask(tab, session, "看看我的反馈");
        assertEquals("你已提交 1 条反馈", answer);
        AiPageOtherDialog other = dialog(tab, AiPageOtherDialog.class);
        TextView content = other.getDialog().getWindow().getDecorView().findViewById(R.id.tv_dialog_content);
        assertTrue(content.getText().toString(), content.getText().toString().contains("答非所问"));
        other.dismiss();

        answer = ask(tab, session, "帮我完善资料");
        assertTrue(answer, answer.contains("用户5678"));
        AiPageImproveDialog improve = dialog(tab, AiPageImproveDialog.class);
        improve.getDialog().getWindow().getDecorView().findViewById(R.id.tv_dialog_go).performClick();
        StartApp.settle(1200);
        assertTrue("the page is told", lastScript(tab).contains("sendDataToAppCli"));

        Dialog rating = rate(tab, session);
        assertTrue("rated", await(() -> !rating.isShowing()));

        ask(tab, session, "下次提醒我");
        assertNotNull("reminder", tab.fragment.getChildFragmentManager().findFragmentByTag("js_remind_dialog"));
    }

    /** A chat rated once is not rated again: the stand-in refuses and the rating panel shows why. */
    @Test
    public void aSecondRatingOfTheChatIsRefused() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");
        Dialog first = rate(tab, session);
        assertEquals("请为本次对话评分", lastAnswer);
        assertTrue("rated", await(() -> !first.isShowing()));
        Dialog again = rate(tab, session);
        assertEquals("本次对话已评价 5 星", lastAnswer);
        // The panel shows the stand-in's refusal (a snackbar) and stays.
        assertTrue("refused", await(() -> StartApp.text(again.getWindow().getDecorView(), "本次对话已评价") != null));
        assertTrue("the panel stays", again.isShowing());
    }

    /**
     * "驱动" with no device bound opens the bind panel; the device bound (an SN of the catalogue)
     * then gets its drivers, their install notes, and "其他设备" the catalogue's device sorts with
     * the device bound in its my-devices tab.
     */
    @Test
    public void devicesAndDriversPanelsOpenFromTheAnswers() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");

        assertEquals("你还没有绑定设备，请先绑定设备", ask(tab, session, "驱动下载"));
        AiPageBindDeviceDialog bind = dialog(tab, AiPageBindDeviceDialog.class);
        View page = bind.getDialog().getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.et_id_number)).setText("G1-20260001");
        page.findViewById(R.id.btn_confirm).performClick();
        StartApp.settle(2400);
        assertTrue("bound", !bind.isAdded() || !bind.getDialog().isShowing());

        assertEquals("为你的 联想智能音箱 S1 找到 3 个驱动", ask(tab, session, "驱动下载"));
        page = dialog(tab, AiPageAllDriveDownloadDialog.class).getDialog().getWindow().getDecorView();
        assertEquals("全部驱动（3）", ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());
        assertNotNull(StartApp.text(page, "联想智能音箱 S1 设备驱动"));

        ask(tab, session, "驱动的安装说明");
        TextView notes = dialog(tab, AiPageDriveInstallDescDialog.class).getDialog().getWindow().getDecorView()
                .findViewById(R.id.tv_dialog_content);
        assertTrue(notes.getText().toString(), notes.getText().toString().contains("联想智能音箱 S1 设备驱动"));

        ask(tab, session, "其他设备的驱动");
        page = dialog(tab, AiPageSelectDeviceDialog.class).getDialog().getWindow().getDecorView();
        assertNotNull("the catalogue's sorts", StartApp.text(page, "智能音箱"));
        View select = page;
        assertTrue("my devices", await(() -> StartApp.text(select, "主机编号：G1-20260001") != null));
        assertNotNull(StartApp.text(select, "联想智能音箱 S1"));
    }

    /**
     * "钻石" before any enterprise audit asks for it first and its panel's audit (mobile, proof
     * picture, terms ticked) is refused; "企业会员" opens the enterprise audit: the company typed
     * gets the stand-in's tax number, a malformed email is refused (the panel shows why), the audit
     * sent shows on the next ask; the diamond audit is then taken (the panel closes with the
     * stand-in's word) and told on the next ask; "采购意向" opens the profile with that company.
     */
    @Test
    public void enterprisePanelsOpenFromTheAnswers() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");

        assertEquals("请先完成企业会员认证，再申请直升钻石会员", ask(tab, session, "我想直升钻石会员"));
        AiPageEnterpriseVipDiamondAuditDialog early = sendDiamondAudit(tab);
        View before = early.getDialog().getWindow().getDecorView();
        assertTrue("refused", await(() -> StartApp.text(before, "请先完成企业会员认证") != null));
        assertTrue("the panel stays", early.getDialog().isShowing());
        early.dismiss();

        assertEquals("填写企业名称、税号和邮箱即可认证企业会员", ask(tab, session, "认证企业会员"));
        AiPageEnterpriseVipAuditDialog audit = dialog(tab, AiPageEnterpriseVipAuditDialog.class);
        View page = audit.getDialog().getWindow().getDecorView();
        EditText company = page.findViewById(R.id.et_company_name);
        company.setText("联想（北京）有限公司");
        company.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartApp.settle(2400);
        assertEquals("91110108700000000X", ((TextView) page.findViewById(R.id.tv_credit_code_result)).getText().toString());
        EditText email = page.findViewById(R.id.et_email);
        email.setText("it-lenovo");
        page.findViewById(R.id.tv_bottom_submit).performClick();
        View shown = page;
        assertTrue("refused", await(() -> StartApp.text(shown, "请输入正确的企业邮箱") != null));
        assertTrue("the panel stays", audit.getDialog().isShowing());
        email.setText("it@lenovo.example");
        page.findViewById(R.id.tv_bottom_submit).performClick();
        assertTrue("sent", await(() -> !audit.isAdded()));
        assertEquals("你的企业会员认证审核中：联想（北京）有限公司（91110108700000000X）", ask(tab, session, "认证企业会员"));
        dialog(tab, AiPageEnterpriseVipAuditDialog.class).dismiss();

        assertEquals("联想（北京）有限公司 已提交企业认证，上传采购凭证即可直升钻石会员", ask(tab, session, "我想直升钻石会员"));
        AiPageEnterpriseVipDiamondAuditDialog diamond = sendDiamondAudit(tab);
        assertTrue("diamond audit sent", await(() -> !diamond.isAdded()));
        assertNotNull("the stand-in's word", StartApp.text(tab.main.getWindow().getDecorView(), "已提交钻石会员审核"));
        assertEquals("你的钻石会员审核已提交：联想（北京）有限公司，联系电话 13900001111", ask(tab, session, "钻石会员审核到哪了"));

        assertEquals("留下采购意向，为你定制方案", ask(tab, session, "留下采购意向"));
        AiPageEnterpriseProfileDialog profile = dialog(tab, AiPageEnterpriseProfileDialog.class);
        assertNotNull("the audit's company", StartApp.text(profile.getDialog().getWindow().getDecorView(), "联想（北京）有限公司"));
        profile.dismiss();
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
        AiPageEnterpriseProfileDialog profile = dialog(tab, AiPageEnterpriseProfileDialog.class);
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
        assertTrue("refused", await(() -> StartApp.text(page, "手机号格式不正确") != null));
        assertTrue("the panel stays", profile.getDialog().isShowing());

        AiServicePanelsRouteTest.input(form, 1, "13900001111");
        page.findViewById(R.id.tv_bottom_submit).performClick();
        assertTrue("sent", await(() -> !profile.isAdded()));

        assertEquals("已收到你的采购意向：服务器 11-50台", AiRouteTest.ask(tab, "我的采购意向", session));
        View again = dialog(tab, AiPageEnterpriseProfileDialog.class).getDialog().getWindow().getDecorView();
        assertNotNull("the company kept", StartApp.text(again, "联想移动通信科技有限公司"));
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
        assertTrue("suggestions", await(() -> {
            PopupWindow shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        }));
        View suggestions = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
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

    /** The diamond audit panel open: mobile typed, the proof picture picked, the terms ticked, sent. */
    private static AiPageEnterpriseVipDiamondAuditDialog sendDiamondAudit(AiRouteTest.AiTab tab) throws Exception {
        AiPageEnterpriseVipDiamondAuditDialog diamond = dialog(tab, AiPageEnterpriseVipDiamondAuditDialog.class);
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

    /** The text field under root that hints at the text asked. */
    private static EditText field(View root, String hint) {
        for (View v : StartApp.find(root, EditText.class)) if (hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        throw new AssertionError("no field " + hint);
    }

    /** The answer's text to the question typed in the AI tab (AiRouteTest.ask), kept as the last answer. */
    private String ask(AiRouteTest.AiTab tab, String session, String question) throws Exception {
        lastAnswer = AiRouteTest.ask(tab, question, session);
        return lastAnswer;
    }

    /** "满意度" opens the rating of the chat; five stars (a tap past the last one) and send. The panel. */
    private Dialog rate(AiRouteTest.AiTab tab, String session) throws Exception {
        ask(tab, session, "给这次对话打个满意度");
        Dialog rating = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(R.id.rb_rating) != null) rating = d;
        }
        assertNotNull("satisfaction panel", rating);
        RatingBar bar = rating.getWindow().getDecorView().findViewById(R.id.rb_rating);
        float x = bar.getWidth() - 1;
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
        rating.getWindow().getDecorView().findViewById(R.id.btn_confirm).performClick();
        return rating;
    }

    static <T extends DialogFragment> T dialog(AiRouteTest.AiTab tab, Class<T> type) {
        T d = AiRouteTest.find(tab.fragment.getChildFragmentManager().getFragments(), type);
        assertNotNull(type.getSimpleName(), d);
        return d;
    }

    static String lastScript(AiRouteTest.AiTab tab) {
        ShadowPageWebView shadow = Shadow.extract(tab.web);
        return shadow.scripts.isEmpty() ? "" : shadow.scripts.get(shadow.scripts.size() - 1);
    }

    /** Whether what is asked holds once the app's work comes back (waits up to 8 s). */
    static boolean await(BooleanSupplier what) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            if (what.getAsBoolean()) return true;
            StartApp.settle(200);
        }
        return what.getAsBoolean();
    }
}
