package host.community;

import static host.StartApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.MainTab;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.page.home.HomeHeaderView;
import com.lenovo.club.app.page.home.module.AbsHomeModule;
import com.lenovo.club.app.page.home.module.MultiColumnHomeModule;
import com.lenovo.club.app.page.home.module.MultiHomeModule;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.safeenv.BackgroundScreenListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import host.StartApp;
import stubserver.StubServer;

/**
 * The message center, opened from the community page's 消息 link: its empty list, its 客服 entry and
 * its club messages beyond 帖子动态 (the 联想说动态 and 系统消息 tabs); the home and service pages'
 * modules of each type that the stand-in serves; all along their routes from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageAndModulesRouteTest {

    /** One port for every test of the JVM: the app's request clients keep the host they were first built with. */
    private static int port;
    private StubServer server;
    private Context context;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StubServer.start(port);
        port = server.port();
        StartApp.pointAt(context, server);
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
    }

    @After
    public void stop() {
        server.stop();
        BackgroundScreenListener.getInstance().onScreenOff();
    }

    /**
     * Another user comments on the user's say and sends the user a notice; signed in on the Me tab,
     * home tab → 社区 → 消息 → message center (its list empty; 客服 opens the service address) →
     * club messages: the 联想说动态 tab lists the comment, the 系统消息 tab the notice.
     */
    @Test
    public void clubMessagesListTheSayCommentAndTheNotice() throws Exception {
        String mine = StartApp.signInAtServer(server, "13800007101");
        String say = StartApp.post(server, "/lenovo_say/articles/add", mine, "content", "新买的平板");
        String uid = StartApp.post(server, "/users/show", mine).replaceAll("(?s).*?\"uid\":([0-9]+).*", "$1");
        String other = StartApp.signInAtServer(server, "13800007102");
        StartApp.post(server, "/lenovo_say/comment/add", other, "article_id", say.replaceAll("(?s).*?\"id\":([0-9]+).*", "$1"),
                "content", "看起来不错");
        StartApp.post(server, "/notification/add_pc", other, "to_uid", uid, "note", "欢迎加入社区");

        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(3000);
        StartApp.signInOnTheMeTab(main, server, "13800007101");
        BottomNavigator nav = main.findViewById(R.id.navigator_bottom);
        nav.getTabList().get(0).getTab().getTabView().findViewById(R.id.rl_root).performClick();
        StartApp.settle(2000);
        StartApp.clickable(StartApp.text(main.getWindow().getDecorView(), "社区")).performClick();
        StartApp.settle(3000);
        Activity centre = open(main, StartApp.clickable(StartApp.text(main.getWindow().getDecorView(), "消息")));
        assertTrue("the centre's own list is empty (the stand-in sends no letters)", centre.findViewById(R.id.empty_layout).isShown());
        // 客服: no service letter at the stand-in, so the entry opens the service address itself.
        centre.findViewById(R.id.message_center_header_kefu).performClick();
        StartApp.settle(1500);
        Intent kefu = Shadows.shadowOf(centre).getNextStartedActivity();
        assertNotNull("客服 opens the shop's web screen", kefu);
        assertEquals(UrlPath.getKefuUrl(), kefu.getStringExtra("detailUrl"));
        Activity club = open(centre, centre.findViewById(R.id.message_center_header_club));
        CommonTabLayout tabs = (CommonTabLayout) StartApp.find(club.getWindow().getDecorView(), CommonTabLayout.class).get(0);

        StartApp.clickable(tabs.getTitleView(2)).performClick();
        StartApp.settle(3000);
        StartApp.show(club);
        assertNotNull("联想说动态 lists the comment on the say", StartApp.text(club.getWindow().getDecorView(), "看起来不错"));

        StartApp.clickable(tabs.getTitleView(3)).performClick();
        StartApp.settle(3000);
        StartApp.show(club);
        assertNotNull("系统消息 lists the notice", StartApp.text(club.getWindow().getDecorView(), "欢迎加入社区"));
    }

    /**
     * The home tab's 推荐 page shows a module of each type the stand-in serves (ModuleContainer's
     * types, and the nested ones of the combined modules), with the catalogue's goods; 我要买 with
     * a post that names a goods item.
     */
    @Test
    public void homePageShowsAModuleOfEachType() throws Exception {
        String session = StartApp.signInAtServer(server, "13800007103");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "再买一个无线鼠标", "content", "送人");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "想买一个无线鼠标", "content", "无线鼠标好用吗");
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(3000);
        ((View) StartApp.text(main.getWindow().getDecorView(), "推荐").getParent()).performClick();
        StartApp.settle(4000);
        StartApp.show(main);
        List<String> shown = shownModules(main);
        for (String module : new String[]{"HomeCapsuleOneModule", "HomeCapsuleTwoModule", "HomeCapsuleThreeModule",
                "HomeCapsuleFourModule", "HomeCapsuleFiveModule", "HomeStrokeModule", "HomeBrandModule", "HomeNewsModule",
                "SeckillHomeModule", "HomeDayGoodsModule", "HotSellModule", "HomeSmartChooseModule", "HomeNewUserModule",
                "HomeBuyModule", "BoxModule", "SeckillNewModule", "HomeNewUserMultiModule", "NewBannerModule",
                "CollectCouponsModule", "MultiHomeModule", "MultiColumnHomeModule", "HomeProductTwoModule", "VNColumnModule",
                "SeckillChildModuleTwo", "SeckillChildModuleThree", "HomePosterTwoModule", "HotListChildModule",
                "AdPosterChildModule", "VHBannerModule", "VNBoxModule"}) {
            assertTrue(module + " shows: " + shown, shown.contains(module));
        }
        View page = main.getWindow().getDecorView();
        assertNotNull("每日上新 shows its title", StartApp.text(page, "每日上新"));
        assertNotNull("我要买 shows the post", StartApp.text(page, "想买一个无线鼠标"));
        assertNotNull("the goods in the modules", StartApp.text(page, "平板电脑 11英寸"));
        // 我要买 with its two posts shows the tiles; the third has no post behind it and opens nothing.
        List<View> tiles = new ArrayList<>();
        for (View v : StartApp.find(page, View.class)) if (v.getId() == R.id.lin_buy_goods_three && v.isShown()) tiles.add(v);
        assertEquals("我要买's third tile", 1, tiles.size());
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        tiles.get(0).performClick();
        assertNull("no post behind the third tile", Shadows.shadowOf(main).getNextStartedActivity());
    }

    /**
     * The service tab shows 新手入门 with a post of 经验分享, 常见问题 with a question of 问题求助,
     * 我的设备 (a guest's empty state) and 圈儿俱乐部 with the posts.
     */
    @Test
    public void servicePageShowsTheGuidesAndQuestions() throws Exception {
        String session = StartApp.signInAtServer(server, "13800007104");
        StartApp.post(server, "/articles/add", session, "forum_id", "102", "subject", "新机上手指南", "content", "正文");
        StartApp.post(server, "/articles/add", session, "forum_id", "201", "subject", "无法开机怎么办", "content", "正文");
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(3000);
        BottomNavigator nav = main.findViewById(R.id.navigator_bottom);
        nav.getTabList().get(MainTab.SMARTLIFE.getIdx()).getTab().getTabView().findViewById(R.id.rl_root).performClick();
        StartApp.settle(4000);
        StartApp.show(main);
        List<String> shown = shownModules(main);
        assertTrue("新手入门 shows: " + shown, shown.contains("ServiceStrokeModule"));
        assertTrue("常见问题 shows: " + shown, shown.contains("ServiceLibModule"));
        View page = main.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView guides = null;
        for (View v : StartApp.find(page, androidx.recyclerview.widget.RecyclerView.class)) {
            if (v.getId() == R.id.rv_stroke_list) guides = (androidx.recyclerview.widget.RecyclerView) v;
        }
        assertEquals("新手入门 pictures the guide", 1, guides.getAdapter().getItemCount());
        assertNotNull("the question", StartApp.text(page, "无法开机怎么办"));
        assertTrue("我的设备 shows: " + shown, shown.contains("ServiceDeviceModule"));
        assertTrue("a guest has no devices", page.findViewById(R.id.rl_no_device).isShown());
        assertTrue("圈儿俱乐部 shows: " + shown, shown.contains("ServiceCircleClubModule"));
        assertEquals("圈儿俱乐部 turns over the two posts", 2, ((android.widget.AdapterViewFlipper) page.findViewById(R.id.club_home_notices)).getAdapter().getCount());
    }

    /** The modules shown on the screen's module header (HomeHeaderView) with the most of them, by class. */
    @SuppressWarnings("unchecked")
    private static List<String> shownModules(Activity main) throws Exception {
        HomeHeaderView header = null;
        for (View v : StartApp.find(main.getWindow().getDecorView(), HomeHeaderView.class)) {
            if (((HomeHeaderView) v).getFloorSum() > (header == null ? 0 : header.getFloorSum())) header = (HomeHeaderView) v;
        }
        assertNotNull("the page's modules", header);
        java.lang.reflect.Field f = HomeHeaderView.class.getDeclaredField("mModules");
        f.setAccessible(true);
        List<String> shown = new ArrayList<>();
        for (AbsHomeModule m : (List<AbsHomeModule>) f.get(header)) {
            if (!m.getModuleView().isShown()) continue;
            shown.add(m.getClass().getSimpleName());
            // The combined modules' nested modules, row by row.
            if (m instanceof MultiHomeModule || m instanceof MultiColumnHomeModule) {
                java.lang.reflect.Field rows = m.getClass().getDeclaredField("mModules");
                rows.setAccessible(true);
                for (List<AbsHomeModule> row : (List<List<AbsHomeModule>>) rows.get(m)) {
                    for (AbsHomeModule nested : row) if (nested.getModuleView().isShown()) shown.add(nested.getClass().getSimpleName());
                }
            }
        }
        return shown;
    }

    // ------------------------------------------------------------------ steps

}
