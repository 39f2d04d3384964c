package host.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.dialog.AiCommonTipDialog;
import com.lenovo.club.app.ai.dialog.AiEduPeriodChooseDialog;
import com.lenovo.club.app.ai.dialog.AiPageGaoKaoStudentDialog;
import com.lenovo.club.app.ai.dialog.AiPageTeacherDialog;
import com.lenovo.club.app.ai.dialog.AiRealNameCheckListDialog;
import com.lenovo.club.app.ai.dialog.AiTimePeriodChooseDialog;
import com.lenovo.club.app.ai.dialog.DialogManager;
import com.lenovo.club.app.ai.dialog.StudentAuthDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import host.StartApp;
import host.user.ShadowSnCode;
import play.club.gallery.ImageSelectActivity;
import stubserver.StubServer;

/**
 * The AI assistant's education panels, opened from the AI tab of MainActivity by the answers to
 * typed questions, with the stand-in's data for the signed-in user; their forms filled and sent,
 * pictures picked in the gallery picker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPageWebView.class, ShadowSnCode.class})
public class AiServicePanelsRouteTest {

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
     * "教师认证" opens the teacher certification with the account's mobile: the certificate's
     * picture picked is uploaded; nothing is sent before the consent is ticked, then the
     * certification sent passes (the panel shows it) and the next ask tells it.
     */
    @Test
    public void teacherCertificationIsKept() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");

        assertEquals("请填写信息完成在职教师认证", AiRouteTest.ask(tab, "我要做教师认证", session));
        AiPageTeacherDialog teacher = AiAccountPanelsRouteTest.dialog(tab, AiPageTeacherDialog.class);
        View page = teacher.getDialog().getWindow().getDecorView();
        RecyclerView form = page.findViewById(R.id.rv_info_list);
        assertEquals("the account's mobile", "13800005678", ((EditText) row(form, 2).findViewById(R.id.et_value)).getText().toString());
        input(form, 0, "李老师");
        input(form, 1, "11010519800101123X");
        input(form, 3, "T2026001");
        pickPicture(tab, row(form, 4).findViewById(R.id.ll_layout));
        TextView submit = page.findViewById(R.id.tv_bottom_submit);
        submit.performClick();
        StartApp.settle(2400);
        assertEquals("nothing is sent before the consent is ticked", context.getString(R.string.string_ai_auth_now), submit.getText().toString());
        page.findViewById(R.id.cb_ai_question_checkbox).performClick();
        submit.performClick();
        String passed = context.getString(R.string.string_ai_auth_suc);
        assertTrue(submit.getText().toString(), AiAccountPanelsRouteTest.await(() -> passed.contentEquals(submit.getText())));
        teacher.dismiss();
        assertEquals("你的在职教师认证已通过：李老师", AiRouteTest.ask(tab, "我要做教师认证", session));
    }

    /**
     * "学生认证" opens the students' certification; on its student card tab the account's mobile
     * shows, the stage is picked from the stand-in's list, the card's picture picked is uploaded. An
     * id card number the stand-in refuses shows its reason; the corrected form passes (after the
     * card's check, the panel shows it passed) and the next ask tells it, the panel showing what was kept.
     */
    @Test
    public void studentCardCertificationIsKept() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");
        assertEquals("请填写信息完成在校生认证", AiRouteTest.ask(tab, "学生认证", session));
        StudentAuthDialog student = AiAccountPanelsRouteTest.dialog(tab, StudentAuthDialog.class);
        View page = student.getDialog().getWindow().getDecorView();
        page.findViewById(R.id.tv_auth_type_student_cert).performClick();
        StartApp.settle(2400);
        RecyclerView form = page.findViewById(R.id.rv_content);
        assertEquals("the account's mobile", "13800005678", value(form, 2));
        input(form, 0, "王同学");
        input(form, 1, "12345");
        input(form, 3, "S2026001");
        row(form, 4).performClick();
        StartApp.settle(1200);
        pick(student, AiEduPeriodChooseDialog.class);
        assertEquals("the stand-in's first stage", "专科", ((TextView) row(form, 4).findViewById(R.id.tv_value)).getText().toString());
        row(form, 5).performClick();
        StartApp.settle(1200);
        pick(student, AiTimePeriodChooseDialog.class);
        pickPicture(tab, row(form, 6).findViewById(R.id.iv_bg_tip));
        page.findViewById(R.id.iv_check).performClick();

        TextView submit = page.findViewById(R.id.tv_bottom_sure);
        submit.performClick();
        assertTrue("the stand-in's reason", AiAccountPanelsRouteTest.await(() -> StartApp.text(page, "身份证号格式不正确") != null));
        assertEquals(context.getString(R.string.string_ai_auth_now), submit.getText().toString());

        input(form, 1, "11010520080101123X");
        StartApp.settle(2200);
        submit.performClick();
        String passed = context.getString(R.string.string_ai_auth_suc);
        assertTrue(submit.getText().toString(), AiAccountPanelsRouteTest.await(() -> passed.contentEquals(submit.getText())));
        student.dismiss();

        assertEquals("你的在校生认证已通过：王同学", AiRouteTest.ask(tab, "学生认证", session));
        StudentAuthDialog again = AiAccountPanelsRouteTest.dialog(tab, StudentAuthDialog.class);
        View kept = again.getDialog().getWindow().getDecorView();
        TextView sure = kept.findViewById(R.id.tv_bottom_sure);
        assertTrue(sure.getText().toString(), AiAccountPanelsRouteTest.await(() -> passed.contentEquals(sure.getText())));
        RecyclerView shown = kept.findViewById(R.id.rv_content);
        assertEquals("S2026001", value(shown, 3));
        assertEquals("专科", ((TextView) row(shown, 4).findViewById(R.id.tv_value)).getText().toString());
    }

    /**
     * "高考" opens the gaokao students' certification on the real-name tab; its skip tab (the
     * stand-in's copy shows) is kept as chosen, and the admission card's number and picture sent
     * pass; the next ask tells it and opens the panel on the skip tab, passed, with the number.
     */
    @Test
    public void gaokaoSkipOfTheRealNameIsKept() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");
        assertEquals("请填写信息完成高考生认证", AiRouteTest.ask(tab, "高考生认证", session));
        AiPageGaoKaoStudentDialog gaokao = AiAccountPanelsRouteTest.dialog(tab, AiPageGaoKaoStudentDialog.class);
        View page = gaokao.getDialog().getWindow().getDecorView();
        assertTrue("the real-name tab", page.findViewById(R.id.tv_name_certification).isSelected());
        page.findViewById(R.id.tv_jump_certification).performClick();
        StartApp.settle(2400);
        assertTrue("the skip tab", page.findViewById(R.id.tv_jump_certification).isSelected());
        assertEquals("跳过实名：仅需考生号和准考证照片", ((TextView) page.findViewById(R.id.tv_tab_desc)).getText().toString());
        RecyclerView form = page.findViewById(R.id.rv_info_list);
        input(form, 0, "26110101000001");
        pickPicture(tab, row(form, 2).findViewById(R.id.ll_layout));
        page.findViewById(R.id.cb_ai_question_checkbox).performClick();
        TextView submit = page.findViewById(R.id.tv_bottom_submit);
        submit.performClick();
        String passed = context.getString(R.string.string_ai_auth_suc);
        assertTrue(submit.getText().toString(), AiAccountPanelsRouteTest.await(() -> passed.contentEquals(submit.getText())));
        gaokao.dismiss();

        assertEquals("你的高考生认证已通过：考生号 26110101000001", AiRouteTest.ask(tab, "高考生认证", session));
        View kept = AiAccountPanelsRouteTest.dialog(tab, AiPageGaoKaoStudentDialog.class).getDialog().getWindow().getDecorView();
        assertTrue("the skip tab kept", kept.findViewById(R.id.tv_jump_certification).isSelected());
        assertFalse(kept.findViewById(R.id.tv_name_certification).isSelected());
        TextView sure = kept.findViewById(R.id.tv_bottom_submit);
        assertTrue(sure.getText().toString(), AiAccountPanelsRouteTest.await(() -> passed.contentEquals(sure.getText())));
        assertEquals("26110101000001", value(kept.findViewById(R.id.rv_info_list), 0));
    }

    /**
     * A real name (id card) that the user's teacher certification and another account's share: the
     * student card certification sent opens the real-name list with both accounts, the user's own
     * picked; the certification then passes, and the next ask tells the account kept as holding the
     * real name.
     */
    @Test
    public void sharedRealNameIsLinkedToTheAccountPicked() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");
        String other = StartApp.signInAtServer(server, "13800007777");
        for (String s : new String[]{session, other}) {
            StartApp.post(server, "/mapi/touch/v3/enjoy/addEduApprove", s, "approveRuleId", "2", "name", "王同学",
                    "idCard", "11010520080101123X", "idPhotoUrl", certificate(server, s));
        }

        assertEquals("请填写信息完成在校生认证", AiRouteTest.ask(tab, "学生认证", session));
        StudentAuthDialog student = AiAccountPanelsRouteTest.dialog(tab, StudentAuthDialog.class);
        View page = student.getDialog().getWindow().getDecorView();
        page.findViewById(R.id.tv_auth_type_student_cert).performClick();
        StartApp.settle(2400);
        RecyclerView form = page.findViewById(R.id.rv_content);
        input(form, 0, "王同学");
        input(form, 1, "11010520080101123X");
        input(form, 3, "S2026002");
        row(form, 4).performClick();
        StartApp.settle(1200);
        pick(student, AiEduPeriodChooseDialog.class);
        row(form, 5).performClick();
        StartApp.settle(1200);
        pick(student, AiTimePeriodChooseDialog.class);
        pickPicture(tab, row(form, 6).findViewById(R.id.iv_bg_tip));
        page.findViewById(R.id.iv_check).performClick();
        TextView submit = page.findViewById(R.id.tv_bottom_sure);
        submit.performClick();
        assertTrue("the real-name list", AiAccountPanelsRouteTest.await(
                () -> AiRouteTest.find(student.getChildFragmentManager().getFragments(), AiRealNameCheckListDialog.class) != null));
        StartApp.settle(1200);
        View list = AiRouteTest.find(student.getChildFragmentManager().getFragments(), AiRealNameCheckListDialog.class)
                .getDialog().getWindow().getDecorView();
        assertEquals("姓名：王同学", ((TextView) list.findViewById(R.id.tv_real_name)).getText().toString());
        RecyclerView accounts = list.findViewById(R.id.rv_real_name_list);
        assertEquals(2, accounts.getAdapter().getItemCount());
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) names.add(((TextView) row(accounts, i).findViewById(R.id.tv_content)).getText().toString());
        assertTrue(names.toString(), names.contains("13800005678") && names.contains("13800007777"));
        list.findViewById(R.id.tv_bottom_btn).performClick();

        String passed = context.getString(R.string.string_ai_auth_suc);
        assertTrue(submit.getText().toString(), AiAccountPanelsRouteTest.await(() -> passed.contentEquals(submit.getText())));
        student.dismiss();
        assertEquals("你的在校生认证已通过：王同学，实名关联账号：13800005678", AiRouteTest.ask(tab, "学生认证", session));
    }

    /**
     * With certifications held for review, the students' certification by a school's email, sent
     * from the panel, shows pending; asked to change its email, the panel opens with the address
     * editable: one another account's certification holds shows the stand-in's reason, a free one is kept, the
     * certification still pending with it, and the next ask and panel show it.
     */
    @Test
    public void pendingEmailCertificationTakesANewAddress() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");
        server.holdCertificationsForReview();
        StartApp.post(server, "/mapi/touch/v3/enjoy/addEduApprove", StartApp.signInAtServer(server, "13800007777"), "approveRuleId", "1",
                "approveType", "1", "school", "北京大学", "idNo", "zhang@edu.cn", "graduateDate", "2028-06", "educationBackGround", "本科");
        assertEquals("请填写信息完成在校生认证", AiRouteTest.ask(tab, "学生认证", session));
        StudentAuthDialog student = AiAccountPanelsRouteTest.dialog(tab, StudentAuthDialog.class);
        View page = student.getDialog().getWindow().getDecorView();
        RecyclerView form = page.findViewById(R.id.rv_content);
        assertTrue("the email form", AiAccountPanelsRouteTest.await(() -> form.getAdapter() != null && form.getAdapter().getItemCount() >= 4));
        input(form, 0, "北京大学");
        row(form, 1).performClick();
        StartApp.settle(1200);
        pick(student, AiTimePeriodChooseDialog.class);
        row(form, 2).performClick();
        StartApp.settle(1200);
        pick(student, AiEduPeriodChooseDialog.class);
        input(form, 3, "li@edu.cn");
        page.findViewById(R.id.iv_check).performClick();
        TextView submit = page.findViewById(R.id.tv_bottom_sure);
        submit.performClick();
        String pending = context.getString(R.string.string_ai_authing);
        assertTrue(submit.getText().toString(), AiAccountPanelsRouteTest.await(() -> pending.contentEquals(submit.getText())));
        student.dismiss();

        assertEquals("请修改你的认证邮箱（审核中：li@edu.cn）", AiRouteTest.ask(tab, "修改学生认证邮箱", session));
        StudentAuthDialog change = AiAccountPanelsRouteTest.dialog(tab, StudentAuthDialog.class);
        View editing = change.getDialog().getWindow().getDecorView();
        RecyclerView fields = editing.findViewById(R.id.rv_content);
        assertTrue("the address kept", AiAccountPanelsRouteTest.await(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() >= 4
                && "li@edu.cn".equals(valueOrNull(fields, 3))));
        TextView sure = editing.findViewById(R.id.tv_bottom_sure);
        assertEquals(context.getString(R.string.string_ai_auth_now), sure.getText().toString());
        assertTrue("the address editable", row(fields, 3).findViewById(R.id.et_value).isEnabled());
        assertFalse("the school kept as sent", row(fields, 0).findViewById(R.id.et_value).isEnabled());
        assertEquals("北京大学", value(fields, 0));
        editing.findViewById(R.id.iv_check).performClick();
        input(fields, 3, "zhang@edu.cn");
        sure.performClick();
        assertTrue("the stand-in's reason", AiAccountPanelsRouteTest.await(() -> StartApp.text(editing, "该邮箱已被其他账号用于认证") != null));

        input(fields, 3, "li.new@edu.cn");
        sure.performClick();
        assertTrue(sure.getText().toString(), AiAccountPanelsRouteTest.await(() -> pending.contentEquals(sure.getText())));
        assertEquals("li.new@edu.cn", value(fields, 3));
        assertFalse("pending again, the address read only", row(fields, 3).findViewById(R.id.et_value).isEnabled());
        change.dismiss();

        assertEquals("你的在校生认证审核中：邮箱 li.new@edu.cn", AiRouteTest.ask(tab, "学生认证", session));
        View kept = AiAccountPanelsRouteTest.dialog(tab, StudentAuthDialog.class).getDialog().getWindow().getDecorView();
        RecyclerView shown = kept.findViewById(R.id.rv_content);
        TextView keptSure = kept.findViewById(R.id.tv_bottom_sure);
        assertTrue(keptSure.getText().toString(), AiAccountPanelsRouteTest.await(() -> pending.contentEquals(keptSure.getText())
                && "li.new@edu.cn".equals(valueOrNull(shown, 3))));
    }

    /**
     * With certifications held for review, a students' certification by email pending: the panel
     * shows it pending; a tap on the student card way asks to confirm, and confirmed, the pending
     * certification is withdrawn and the student card form opens anew with the account's mobile;
     * the next ask finds no certification. The gaokao certification's admission card sent on the
     * skip tab shows pending; a tap on the real-name tab, confirmed, withdraws it: the real-name
     * form opens blank, and the next ask finds none and opens the panel on the real-name tab.
     */
    @Test
    public void pendingCertificationsChangeTheirWay() throws Exception {
        tab = AiRouteTest.openAiTabSignedIn(server);
        String session = StartApp.signInAtServer(server, "13800005678");
        server.holdCertificationsForReview();
        StartApp.post(server, "/mapi/touch/v3/enjoy/addEduApprove", session, "approveRuleId", "1", "approveType", "1",
                "school", "清华大学", "idNo", "wang@edu.cn", "graduateDate", "2028-06", "educationBackGround", "本科");

        assertEquals("你的在校生认证审核中：邮箱 wang@edu.cn", AiRouteTest.ask(tab, "学生认证", session));
        StudentAuthDialog student = AiAccountPanelsRouteTest.dialog(tab, StudentAuthDialog.class);
        View page = student.getDialog().getWindow().getDecorView();
        RecyclerView form = page.findViewById(R.id.rv_content);
        TextView sure = page.findViewById(R.id.tv_bottom_sure);
        String pending = context.getString(R.string.string_ai_authing);
        assertTrue(sure.getText().toString(), AiAccountPanelsRouteTest.await(() -> pending.contentEquals(sure.getText())
                && "wang@edu.cn".equals(valueOrNull(form, 3))));

        page.findViewById(R.id.tv_auth_type_student_cert).performClick();
        assertTrue("asked to confirm", AiAccountPanelsRouteTest.await(
                () -> AiRouteTest.find(student.getChildFragmentManager().getFragments(), AiCommonTipDialog.class) != null));
        StartApp.settle(600);
        View confirm = AiRouteTest.find(student.getChildFragmentManager().getFragments(), AiCommonTipDialog.class)
                .getDialog().getWindow().getDecorView();
        assertNotNull(StartApp.text(confirm, "切换后，当前认证信息将被清空，是否继续？"));
        confirm.findViewById(R.id.tv_sure).performClick();

        String now = context.getString(R.string.string_ai_auth_now);
        assertTrue(sure.getText().toString(), AiAccountPanelsRouteTest.await(() -> now.contentEquals(sure.getText())
                && "13800005678".equals(valueOrNull(form, 2))));
        assertEquals("the student card form, blank", "", value(form, 0));
        assertEquals("真实姓名", ((TextView) row(form, 0).findViewById(R.id.tv_key)).getText().toString());
        student.dismiss();
        assertEquals("请填写信息完成在校生认证", AiRouteTest.ask(tab, "学生认证", session));
        AiAccountPanelsRouteTest.dialog(tab, StudentAuthDialog.class).dismiss();

        assertEquals("请填写信息完成高考生认证", AiRouteTest.ask(tab, "高考生认证", session));
        AiPageGaoKaoStudentDialog gaokao = AiAccountPanelsRouteTest.dialog(tab, AiPageGaoKaoStudentDialog.class);
        View card = gaokao.getDialog().getWindow().getDecorView();
        View skip = card.findViewById(R.id.tv_jump_certification);
        View named = card.findViewById(R.id.tv_name_certification);
        RecyclerView rows = card.findViewById(R.id.rv_info_list);
        assertTrue("the real-name form", AiAccountPanelsRouteTest.await(() -> named.isSelected() && rows.getAdapter().getItemCount() > 4));
        skip.performClick();
        assertTrue("the skip tab", AiAccountPanelsRouteTest.await(() -> skip.isSelected() && rows.getAdapter().getItemCount() == 3));
        input(rows, 0, "26110101000002");
        pickPicture(tab, row(rows, 2).findViewById(R.id.ll_layout));
        card.findViewById(R.id.cb_ai_question_checkbox).performClick();
        TextView submit = card.findViewById(R.id.tv_bottom_submit);
        submit.performClick();
        assertTrue(submit.getText().toString(), AiAccountPanelsRouteTest.await(() -> pending.contentEquals(submit.getText())));

        named.performClick();
        assertTrue("asked to confirm", AiAccountPanelsRouteTest.await(
                () -> AiRouteTest.find(gaokao.getChildFragmentManager().getFragments(), AiCommonTipDialog.class) != null));
        StartApp.settle(600);
        AiRouteTest.find(gaokao.getChildFragmentManager().getFragments(), AiCommonTipDialog.class)
                .getDialog().getWindow().getDecorView().findViewById(R.id.tv_sure).performClick();
        assertTrue(submit.getText().toString(), AiAccountPanelsRouteTest.await(() -> named.isSelected() && now.contentEquals(submit.getText())
                && "13800005678".equals(valueOrNull(rows, 2))));
        assertFalse(skip.isSelected());
        assertEquals("the real-name form, blank", "", value(rows, 0));
        gaokao.dismiss();

        assertEquals("请填写信息完成高考生认证", AiRouteTest.ask(tab, "高考生认证", session));
        View again = AiAccountPanelsRouteTest.dialog(tab, AiPageGaoKaoStudentDialog.class).getDialog().getWindow().getDecorView();
        TextView sureAgain = again.findViewById(R.id.tv_bottom_submit);
        assertTrue("the real-name tab kept", AiAccountPanelsRouteTest.await(() -> again.findViewById(R.id.tv_name_certification).isSelected()
                && now.contentEquals(sureAgain.getText())));
    }

    /** A certificate's picture uploaded to the stand-in as the session's user; its address. */
    public static String certificate(StubServer server, String session) throws Exception {
        String boundary = "picture";
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                server.baseUrl() + "/mapi/touch/v3/enjoy/uploadCertificateImage").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setRequestProperty("Authorization", "Lenovo " + session);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"card.png\"\r\n\r\n"
                    + "card\r\n--" + boundary + "--\r\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        return answer.replaceAll(".*\"imgUrl\":\"([^\"]+)\".*", "$1");
    }

    /** The text in the field of the form's row at the position, or null while the form has no such row. */
    private static String valueOrNull(RecyclerView form, int position) {
        if (form.getAdapter() == null || form.getAdapter().getItemCount() <= position) return null;
        form.scrollToPosition(position);
        View row = form.getLayoutManager().findViewByPosition(position);
        EditText field = row == null ? null : row.findViewById(R.id.et_value);
        return field == null ? null : field.getText().toString();
    }

    /** The text in the field of the form's row at the position. */
    private static String value(RecyclerView form, int position) throws InterruptedException {
        return ((EditText) row(form, position).findViewById(R.id.et_value)).getText().toString();
    }

    /** The picker of the type the panel opened, its choice as it stands confirmed, once its data came. */
    private static void pick(DialogFragment panel, Class<? extends DialogFragment> type) throws InterruptedException {
        DialogFragment picker = AiRouteTest.find(panel.getChildFragmentManager().getFragments(), type);
        assertNotNull(type.getSimpleName(), picker);
        StartApp.settle(1200);
        picker.getDialog().getWindow().getDecorView().findViewById(R.id.tv_sure).performClick();
        StartApp.settle(600);
    }

    /** A tap on the upload row, and a picture (a small PNG) picked in the gallery picker it opens. */
    static void pickPicture(AiRouteTest.AiTab tab, View upload) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        upload.performClick();
        StartApp.settle(1200);
        // Some panels first ask where from (album or camera): the album.
        if (ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            android.widget.ListView from = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            from.performItemClick(from.getChildAt(0), 0, 0);
            StartApp.settle(1200);
        }
        Intent pick = AiRouteTest.next(Shadows.shadowOf(tab.main).getNextStartedActivity(), ImageSelectActivity.class, tab.main);
        assertNotNull("gallery picker", pick);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(tab.main).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                ImageSelectActivity.RESULT_URIS, new java.util.ArrayList<>(java.util.List.of(android.net.Uri.fromFile(file)))));
        StartApp.settle(2400);
    }

    /** The row of a panel's form at the position, scrolled to. */
    static View row(RecyclerView form, int position) throws InterruptedException {
        form.scrollToPosition(position);
        StartApp.settle(300);
        View row = form.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }

    /** Types the text into the field of the form's row at the position. */
    static void input(RecyclerView form, int position, String text) throws InterruptedException {
        ((EditText) row(form, position).findViewById(R.id.et_value)).setText(text);
    }
}
