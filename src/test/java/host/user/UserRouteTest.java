package host.user;

import static host.StartApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.extendfunc.imall.UserMoneyListPage;
import com.lenovo.club.app.page.user.MyClubPage;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.ClearEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.StartApp;
import host.user.ShadowSnCode;
import stubserver.StubServer;

/**
 * The Me tab's screens (settings, about, personal info, club centre, my posts, points, warranty),
 * the search screen of the home tab's search bar and its results, the club search and a user's
 * page, each opened along the app's own route from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSnCode.class)
// The guest routes first: a sign-in outlives its test (the app keeps it in statics), so the tests
// that sign in come after them (meTab...).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UserRouteTest {

    /** One port for every test of the JVM: the app's request clients keep their first host. */
    private static int port;
    private StubServer server;
    private Context context;
    private Activity main;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StubServer.start(port);
        port = server.port();
        StartApp.pointAt(context, server);
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(1400);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The Me tab's settings button opens the settings rows; their "About" row opens the about page with the version. */
    @Test
    public void aboutAndSettingsOpenFromTheMeTab() throws Exception {
        meTab();
        Activity settings = open(main, R.id.img_personal_toolbar_setting);
        StartApp.show(settings, "user-settings");
        assertTrue(texts(settings).toString(), texts(settings).contains(settings.getString(R.string.actionbar_title_about)));
        Activity about = open(settings, R.id.about_page_rl);
        StartApp.show(about, "user-about");
        TextView version = about.findViewById(R.id.tv_version);
        assertTrue(version.isShown());
        assertEquals(TDevice.getVersionName(), version.getText().toString());
    }

    @Test
    public void homeSearchBarShowsHotWordsAndOpensResults() throws Exception {
        tab(0);
        for (int i = 0; i < 5 && main.findViewById(R.id.tv_search) == null; i++) StartApp.settle(700);
        if (main.findViewById(R.id.tv_search) == null) StartApp.show(main);
        Activity search = open(main, R.id.tv_search);
        StartApp.show(search, "user-search");
        List<String> shown = texts(search);
        assertTrue(shown.toString(), shown.contains("笔记本"));
        assertTrue(shown.toString(), shown.contains("轻薄笔记本 14英寸"));

        ClearEditText box = (ClearEditText) StartApp.find(search.getWindow().getDecorView(), ClearEditText.class).get(0);
        box.setText("14英寸");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartApp.settle(700);
        Intent next = Shadows.shadowOf(search).getNextStartedActivity();
        assertNotNull("the search opens its results", next);
        assertEquals(SimpleBackPage.SEARCH_MALL.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", -1));
        String info = next.getBundleExtra("BUNDLE_KEY_ARGS").getString("KEY_SEARCH_INFO_FROM_MULTI_TAB_SEARCH");
        assertTrue(info, info.contains("14英寸"));
        Activity results = StartApp.launch(next);
        StartApp.settle(1400);
        StartApp.show(results, "user-search-results");
        assertTrue(texts(results).toString(), texts(results).contains("轻薄笔记本 14英寸"));
    }

    /** Signed in, the Me tab's name row opens the personal info page with the user's nickname. */
    @Test
    public void meTabPersonalInfoShowsTheSignedInUser() throws Exception {
        meTab();
        signIn("13800004321");
        Activity info = open(main, R.id.personal_user_name);
        StartApp.show(info, "user-personal-info");
        TextView nick = info.findViewById(R.id.nick_tv);
        assertTrue(nick.isShown());
        assertEquals("用户4321", nick.getText().toString());
    }

    /**
     * A button of the Me tab opens the club centre with the user's post count; its posts entry
     * opens the user's posts page with the post, its points entry the points list.
     */
    @Test
    public void meTabClubCentreOpensTheUsersPosts() throws Exception {
        String session = StartApp.signInAtServer(server, "13800004322");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "我的第一帖", "content", "正文");
        meTab();
        signIn("13800004322");
        ViewGroup buttons = main.findViewById(R.id.ll_coin);
        if (buttons == null) buttons = main.findViewById(R.id.personal_system_ll_coin);
        buttons.getChildAt(0).performClick();
        StartApp.settle(1400);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MyClubPage.class.getName(), next.getComponent().getClassName());
        Activity club = StartApp.launch(next);
        StartApp.settle(1400);
        StartApp.show(club, "user-club-centre");
        assertEquals("1", ((TextView) club.findViewById(R.id.my_post_number)).getText().toString());
        Activity posts = open(club, R.id.my_post_text);
        StartApp.show(posts, "user-my-posts");
        assertTrue(texts(posts).toString(), texts(posts).contains("我的第一帖"));
        Activity points = open(club, R.id.my_integral_text);
        StartApp.show(points, "user-points");
        assertTrue(points.findViewById(R.id.tv_user_mony_count).isShown());
    }

    /**
     * The club centre's points entry opens the points list; the coin total's failure there (the
     * header's request, which asks for no list page) leaves the page that the next list load asks.
     */
    @Test
    public void meTabClubCentrePointsPageKeepsItsPageWhenTheCoinTotalFails() throws Exception {
        meTab();
        signIn("13800004326");
        ViewGroup buttons = main.findViewById(R.id.ll_coin);
        if (buttons == null) buttons = main.findViewById(R.id.personal_system_ll_coin);
        buttons.getChildAt(0).performClick();
        StartApp.settle(1400);
        Activity club = StartApp.launch(Shadows.shadowOf(main).getNextStartedActivity());
        StartApp.settle(1400);
        Activity points = open(club, R.id.my_integral_text);
        UserMoneyListPage page = null;
        for (Object f : ((androidx.fragment.app.FragmentActivity) points).getSupportFragmentManager().getFragments()) {
            if (f instanceof UserMoneyListPage) page = (UserMoneyListPage) f;
        }
        assertNotNull("the points list", page);
        java.lang.reflect.Field pageNum = UserMoneyListPage.class.getDeclaredField("pageNum");
        pageNum.setAccessible(true);
        int loaded = pageNum.getInt(page);
        // What CoinsDetailActionImpl.getUserCoins hands on when its request fails.
        ClubError error = new ClubError();
        error.setErrorMessage("网络连接失败");
        page.showLoadFailMsg(error, -1);
        StartApp.settle(500);
        assertEquals("the list's page", loaded, pageNum.getInt(page));
    }

    /** The club centre's warranty entry opens the extended warranty centre with its three tabs. */
    @Test
    public void meTabWarrantyCentreOpensFromTheClubCentre() throws Exception {
        String session = StartApp.signInAtServer(server, "13800004324");
        StartApp.post(server, "/common/yanbao/add", session, "score", "120", "reason", "1");
        meTab();
        signIn("13800004324");
        ViewGroup buttons = main.findViewById(R.id.ll_coin);
        if (buttons == null) buttons = main.findViewById(R.id.personal_system_ll_coin);
        buttons.getChildAt(0).performClick();
        StartApp.settle(700);
        Activity club = StartApp.launch(Shadows.shadowOf(main).getNextStartedActivity());
        Activity warranty = open(club, R.id.my_yanbao_img);
        StartApp.show(warranty, "user-warranty");
        List<String> shown = texts(warranty);
        assertTrue(shown.toString(), shown.contains("My warranties") && shown.contains("Records"));
        assertTrue(shown.toString(), shown.contains("还差60天可以兑换6个月延保服务"));
    }

    /**
     * Home tab → 社区 → 官方社区 (the club's home) → its search bar; the users tab finds a user by
     * nickname, and the avatar of the user's row opens that user's page with the nickname and its
     * private-message button's word and picture.
     */
    @Test
    public void clubSearchFindsAUserWhosePageOpens() throws Exception {
        StartApp.signInAtServer(server, "13800004325");
        Activity search = clubUserSearch();
        Activity user = userPage(search, "用户4325");
        StartApp.show(search, "user-search-users");
        StartApp.show(user, "user-user-centre");
        assertEquals("the message button's word", "私信", ((TextView) user.findViewById(R.id.tvMsg)).getText().toString());
        assertNotNull("the message button's picture", ((android.widget.ImageView) user.findViewById(R.id.ivMsg)).getDrawable());
    }

    /**
     * Two users' pages opened from the club search, one above the other: following the user of the
     * page on top leaves the follow button of the page below, another user's, unfollowed.
     */
    @Test
    public void meTabFollowOnAUserPageLeavesAnotherUsersPage() throws Exception {
        StartApp.signInAtServer(server, "13800007101");
        StartApp.signInAtServer(server, "13800007102");
        meTab();
        signIn("13800007100");
        Activity search = clubUserSearch();
        Activity below = userPage(search, "用户7101");
        Activity top = userPage(search, "用户7102");
        top.findViewById(R.id.btnAddFollow).performClick();
        assertNotNull("the page on top shows its user followed", StartApp.awaitText(top, "已关注"));
        assertEquals("关注", ((TextView) below.findViewById(R.id.tvFolowStatus)).getText().toString());
    }

    /**
     * A Lenovo ID account made elsewhere, not yet in the club, signs in on the Me tab: the club
     * answers 20201 for its info, on which MainActivity opens the nickname page; the nickname typed
     * and 保存 make its club profile and start the main screen, and the club then shows it.
     */
    @Test
    public void meTabLenovoIdWithoutClubProfileChoosesANickname() throws Exception {
        server.addLenovoIdAccount("13800009031");
        meTab();
        Activity login = open(main, R.id.personal_user_name);
        StartApp.signIn(login, server, "13800009031");
        Intent next = StartApp.next(login);
        assertEquals(SimpleBackPage.MY_INFORMATION_EDIT.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", -1));
        Activity edit = StartApp.launch(next);
        StartApp.show(edit, "user-nickname");
        ((EditText) edit.findViewById(R.id.tv_nickname)).setText("会员9031");
        edit.findViewById(R.id.nick_save_btn).performClick();
        StartApp.settle(1400);
        assertEquals(MainActivity.class.getName(), StartApp.next(edit).getComponent().getClassName());
        String session = StartApp.signInAtServer(server, "13800009031");
        assertTrue(StartApp.post(server, "/users/show", session).contains("\"nickname\":\"会员9031\""));
    }

    /** The Me tab's order header links to all the user's orders. */
    @Test
    public void meTabOrderEntryOpensTheOrderPage() throws Exception {
        meTab();
        signIn("13800004323");
        TextView all = main.findViewById(R.id.personal_mall_more_name);
        assertEquals("全部订单", all.getText().toString());
        all.performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SimpleBackPage.MY_ORDER.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", -1));
    }

    /**
     * Find password: 忘记密码 on the password sign-in page opens step one; a known account gets the
     * server's image code, the code it shows typed sends the account a code and opens step two with
     * the account; that code sets the new password, which signs in at the server.
     */
    // Run by RegisterRouteTest, last, in a process of its own (in UserRouteTest's process the club
    // centre's counts of the next signed-in route stayed unloaded after it).
    public void passwordFoundWithImageCodeOpensStepTwo() throws Exception {
        StartApp.signInAtServer(server, "13800009021");
        Activity find = open(passwordSignInPage(), R.id.tv_login_findPwd);
        ((EditText) find.findViewById(R.id.et_findpwd_account)).setText("13800009021");
        find.findViewById(R.id.btn_findpwd_next).performClick();
        StartApp.settle(1400);
        android.app.Dialog image = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) image.findViewById(R.id.dialog_edit_img_code)).setText(server.lastCaptcha());
        image.findViewById(R.id.btn_sure).performClick();
        Activity two = StartApp.opened(find);
        StartApp.show(two, "user-find-password-two");
        assertEquals("13800009021", ((TextView) two.findViewById(R.id.tv_account)).getText().toString());
        ((EditText) two.findViewById(R.id.et_findpwd_capt)).setText(server.lastCodeFor("13800009021"));
        ((EditText) two.findViewById(R.id.et_findpwd_new_password)).setText("abc12345");
        two.findViewById(R.id.btn_findpwd_confirm).performClick();
        StartApp.settle(1400);
        assertTrue(StartApp.post(server, "/mapi/v2/lenovoid/password/login", null, "account", "13800009021", "password", "abc12345").contains("\"ret\":\"0\""));
    }

    /**
     * The sign-in page's other ways: its "more" dialog opens the password sign-in page, whose
     * links open the find-password page (a mobile the server does not know shows its message,
     * with no wait dialog left over it) and the register page; registering the typed mobile with
     * the code sent to it signs the new account in, and the Me tab shows it.
     */
    // Run by RegisterRouteTest, in a process of its own.
    public void loginPageLinksOpenPasswordSignInFindPasswordAndRegister() throws Exception {
        Activity password = passwordSignInPage();
        StartApp.show(password, "user-login-password");
        assertTrue(password.findViewById(R.id.et_password).isShown());
        Activity find = open(password, R.id.tv_login_findPwd);
        StartApp.show(find, "user-find-password");
        assertTrue(texts(find).toString(), texts(find).contains(find.getString(R.string.actionbar_title_user_find_password)));
        ((EditText) find.findViewById(R.id.et_findpwd_account)).setText("13800006099");
        find.findViewById(R.id.btn_findpwd_next).performClick();
        StartApp.settle(1400);
        TextView failed = find.findViewById(R.id.tv_error_info);
        assertTrue(failed.isShown());
        assertEquals("该账号不存在", failed.getText().toString());
        android.app.Dialog wait = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the wait dialog closes with the error", wait == null || !wait.isShowing());
        Activity register = open(password, R.id.tv_titleBar_text_right);
        StartApp.show(register, "user-register");
        ((EditText) register.findViewById(R.id.et_user_mobile)).setText("13800006021");
        register.findViewById(R.id.tv_get_verifycode).performClick();
        StartApp.settle(1400);
        ((EditText) register.findViewById(R.id.et_vercode)).setText(server.lastCodeFor("13800006021"));
        ((EditText) register.findViewById(R.id.et_password)).setText("abc12345");
        ((android.widget.CheckBox) register.findViewById(R.id.cbx_agree_declaration)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        StartApp.settle(4200);
        assertTrue("registered and signed in", register.isFinishing());
        assertEquals("用户6021", ((TextView) main.findViewById(R.id.personal_user_name)).getText().toString());
    }

    /**
     * The sign-in page of a guest: its QQ icon (agreement ticked) opens the web sign-in for the QQ
     * source (its address's host is not the passport host that the page lets load, so it warns and
     * loads nothing); its register link opens the register page, whose title link opens the enterprise
     * registration; the enterprise registered with the code sent to the mobile opens the email page,
     * and the server keeps the enterprise's application.
     */
    // Run by RegisterRouteTest, in a process of its own.
    public void loginPageOpensQQSignInAndEnterpriseRegister() throws Exception {
        meTab();
        Activity login = open(main, R.id.personal_user_name);
        ((android.widget.CheckBox) login.findViewById(R.id.cbx_agree_declaration)).setChecked(true);
        login.findViewById(R.id.iv_qq).performClick();
        StartApp.settle(700);
        Intent qq = StartApp.next(login);
        assertEquals(com.lenovo.club.app.page.user.ThirdLoginWebView.class.getName(), qq.getComponent().getClassName());
        assertTrue(qq.getStringExtra("url"), qq.getStringExtra("url").contains("&n=qqsns"));
        Activity web = StartApp.launch(qq);
        StartApp.show(web, "user-third-login");
        assertTrue(web.findViewById(R.id.webview).isShown());
        Activity register = open(login, R.id.tv_titleBar_text_right);
        Activity enterprise = open(register, R.id.tv_titleBar_text_right);
        ((EditText) enterprise.findViewById(R.id.et_user_mobile)).setText("13800008021");
        enterprise.findViewById(R.id.tv_get_verifycode).performClick();
        StartApp.settle(1400);
        ((EditText) enterprise.findViewById(R.id.et_vercode)).setText(server.lastCodeFor("13800008021"));
        ((EditText) enterprise.findViewById(R.id.et_password)).setText("abc12345");
        ((EditText) enterprise.findViewById(R.id.et_enterprise_name)).setText("联企科技");
        ((EditText) enterprise.findViewById(R.id.et_enterprise_account)).setText("hr@lianqi.com");
        ((EditText) enterprise.findViewById(R.id.et_enterprise_tax_number)).setText("91110000123456789X");
        ((android.widget.CheckBox) enterprise.findViewById(R.id.cbx_agree_declaration)).setChecked(true);
        StartApp.show(enterprise, "user-register-enterprise");
        Activity email = open(enterprise, R.id.btn_apply);
        StartApp.show(email, "user-enterprise-email");
        TextView send = email.findViewById(R.id.btn_send_email);
        assertTrue(send.getText().toString(), send.isShown() && send.getText().toString().matches(".*\\d+.*"));
        String session = StartApp.signInAtServer(server, "13800008021");
        assertTrue(StartApp.post(server, "/users/getEnterpriseInfo", session).contains("hr@lianqi.com"));
    }

    /**
     * The settings rows of a signed-in user: feedback, permissions, notifications, the mode page
     * (choosing the simple mode marks it), and account and security with the user's mobile, whose
     * rows open the password change, the bound accounts and the cancellation notice.
     */
    @Test
    public void meTabSettingsRowsOpenTheirPages() throws Exception {
        meTab();
        signIn("13800006001");
        Activity settings = open(main, R.id.img_personal_toolbar_setting);
        Activity feedback = open(settings, R.id.feedback_page_rl);
        StartApp.show(feedback, "user-feedback");
        assertTrue(texts(feedback).toString(), texts(feedback).contains(feedback.getString(R.string.lenovo_btn_submit)));
        Activity permissions = open(settings, R.id.permission_page_rl);
        StartApp.show(permissions, "user-permissions");
        assertTrue(texts(permissions).contains(permissions.getString(R.string.actionbar_title_permission_settings)));
        Activity notices = open(settings, R.id.notification_setting_cl);
        StartApp.show(notices, "user-notification-settings");
        assertTrue(texts(notices).contains(notices.getString(R.string.tv_settings_notification_setting_title)));
        Activity mode = open(settings, R.id.mode_change_rl);
        mode.findViewById(R.id.mode_simple_layout).performClick();
        StartApp.settle(700);
        StartApp.show(mode, "user-mode");
        assertTrue(mode.findViewById(R.id.mode_simple_mark).isShown());
        // The mode goes into the SDK's request config, a static that outlives the test: back to standard.
        mode.findViewById(R.id.mode_normal_layout).performClick();
        StartApp.settle(700);
        assertTrue(mode.findViewById(R.id.mode_normal_mark).isShown());
        if (settings.findViewById(R.id.dark_page_rl).isShown()) {
            Activity dark = open(settings, R.id.dark_page_rl);
            StartApp.show(dark, "user-dark");
            assertTrue(texts(dark).contains(dark.getString(R.string.actionbar_title_dark_settings)));
        }
        Activity security = open(settings, R.id.account_and_security_cl);
        StartApp.show(security, "user-account-security");
        assertTrue(texts(security).toString(), texts(security).contains("13800006001"));
        Activity password = open(security, R.id.change_password);
        StartApp.show(password, "user-change-password");
        assertTrue(password.findViewById(R.id.et_new_password).isShown());
        Activity bind = open(security, R.id.account_binding);
        StartApp.show(bind, "user-bind-accounts");
        assertTrue(texts(bind).toString(), texts(bind).contains(bind.getString(R.string.actionbar_title_bind_account)));
        Activity cancel = open(security, R.id.cancel_account_cl);
        StartApp.show(cancel, "user-cancel-notice");
        assertTrue(texts(cancel).toString(), texts(cancel).contains("注销须知"));
    }

    /**
     * The club centre's follow entry lists the user the signed-in user follows; its gift entry
     * opens the gifts (none received), its level entry the level page with the user's post count.
     */
    // Run by ClubCentreRouteTest, in a process of its own.
    public void meTabClubCentreOpensFollowsGiftsAndLevel() throws Exception {
        String other = StartApp.signInAtServer(server, "13800006012");
        String otherUid = StartApp.post(server, "/users/show", other).replaceAll(".*?\"uid\":(\\d+).*", "$1");
        String session = StartApp.signInAtServer(server, "13800006011");
        StartApp.post(server, "/friend/create", session, "friend_id", otherUid);
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "等级帖", "content", "正文");
        meTab();
        signIn("13800006011");
        ViewGroup buttons = main.findViewById(R.id.ll_coin);
        if (buttons == null) buttons = main.findViewById(R.id.personal_system_ll_coin);
        buttons.getChildAt(0).performClick();
        StartApp.settle(700);
        Activity club = StartApp.launch(Shadows.shadowOf(main).getNextStartedActivity());
        StartApp.settle(700);
        Activity follows = open(club, R.id.my_follow_text);
        StartApp.settle(700);
        StartApp.show(follows, "user-follows");
        assertTrue(texts(follows).toString(), texts(follows).contains("用户6012"));
        Activity gifts = open(club, R.id.my_gift_txt);
        StartApp.show(gifts, "user-gifts");
        assertTrue(texts(gifts).toString(), texts(gifts).contains(gifts.getString(R.string.error_gift_nodata_content)));
        Activity level = open(club, R.id.my_grade_txt);
        StartApp.show(level, "user-level");
        assertEquals("1 个", ((TextView) level.findViewById(R.id.tvArticleCount)).getText().toString());
    }

    // ---- route helpers

    /** The Me tab's name row → the sign-in page → its "more" dialog → the password sign-in page. */
    private Activity passwordSignInPage() throws Exception {
        meTab();
        Activity login = open(main, R.id.personal_user_name);
        login.findViewById(R.id.tv_login_more).performClick();
        StartApp.settle(700);
        android.app.Dialog more = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView ways = (android.widget.ListView) StartApp.find(more.getWindow().getDecorView(), android.widget.ListView.class).get(0);
        int normal = -1;
        for (int i = 0; i < ways.getAdapter().getCount(); i++) {
            if (Integer.valueOf(R.string.tv_normal_login).equals(ways.getAdapter().getItem(i))) normal = i;
        }
        if (normal < 0) StartApp.show(login);
        ways.performItemClick(ways.getAdapter().getView(normal, null, ways), normal, normal);
        StartApp.settle(700);
        Activity password = StartApp.launch(Shadows.shadowOf(login).getNextStartedActivity());
        StartApp.settle(700);
        return password;
    }

    private void meTab() throws Exception {
        tab(4);
    }

    /** Switches the main screen to a bottom tab by a click on it. */
    private void tab(int index) throws Exception {
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(index).getTab()).findViewById(R.id.rl_root).performClick();
        StartApp.settle(2100);
        assertEquals(index, navigator.getCurrentTab());
    }

    /** Home tab → 社区 → 官方社区 (the club's home) → its search bar → the users tab. */
    private Activity clubUserSearch() throws Exception {
        tab(0);
        tap(main, "社区");
        tap(main, "官方社区");
        Activity club = StartApp.launch(Shadows.shadowOf(main).getNextStartedActivity());
        StartApp.settle(1400);
        Activity search = open(club, R.id.tv_search);
        tap(search, search.getString(R.string.actionbar_title_search_user));
        return search;
    }

    /** The club search's users tab: the nickname searched, the first user's avatar tapped; that user's page. */
    private static Activity userPage(Activity search, String nickname) throws Exception {
        EditText box = (EditText) StartApp.find(search.getWindow().getDecorView(), EditText.class).get(0);
        box.setText(nickname);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartApp.settle(1400);
        StartApp.find(search.getWindow().getDecorView(), AvatarView.class).get(0).performClick();
        Activity user = StartApp.launch(Shadows.shadowOf(search).getNextStartedActivity());
        StartApp.settle(1400);
        assertTrue(texts(user).toString(), texts(user).contains(nickname));
        return user;
    }

    /** Signs in through the sign-in page that the Me tab's name row opens, with a typed account and code. */
    private void signIn(String account) throws Exception {
        StartApp.signIn(open(main, R.id.personal_user_name), server, account);
    }

    /** Taps the shown text's nearest view that listens to clicks, as a finger would. */
    private static void tap(Activity a, String text) throws Exception {
        View v = null;
        for (int i = 0; i < 6 && v == null; i++) {
            for (View t : StartApp.find(a.getWindow().getDecorView(), TextView.class)) {
                if (text.contentEquals(((TextView) t).getText()) && t.isShown()) v = t;
            }
            if (v == null) StartApp.settle(700);
        }
        if (v == null) StartApp.show(a);
        assertNotNull("shows " + text, v);
        v = StartApp.clickable(v);
        v.performClick();
        StartApp.settle(1400);
    }

    static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        for (View v : StartApp.find(a.getWindow().getDecorView(), TextView.class)) {
            if (v.isShown()) out.add(((TextView) v).getText().toString());
        }
        return out;
    }




}
