package host.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.postdetail.DetailActivity;
import com.lenovo.club.app.page.article.postdetail.MobileDetailReplyFragment;
import com.lenovo.club.app.page.article.postdetail.ReplyListFragment;
import com.lenovo.club.app.page.article.postdetail.buy.MobileSeedDetailFragmentV2;
import com.lenovo.club.app.page.article.postdetail.buy.PcSeedDetailFragmentV2;
import com.lenovo.club.app.page.forum.ForumInfoActivity;
import com.lenovo.club.app.page.forum.adapter.MulteTypeRvArticlesAdapter;
import com.lenovo.club.app.page.forum.view.ForumPopWinsow;
import com.lenovo.club.app.page.home.TabHomeFragment;
import com.lenovo.club.app.page.lenovosay.SayReplyDialogFragment;
import com.lenovo.club.app.page.publish.AddPostActivity;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.widget.dialog.PickerDialog;
import com.lenovo.club.app.widget.dialog.ShareWapDialog;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.forums.Forum;
import com.lenovo.safeenv.BackgroundScreenListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.StartApp;
import stubserver.StubServer;

/**
 * The community screens along their routes from MainActivity: the community page of the home tab
 * and its entry links (boards, the club's home, lenovosay, messages), a board's page and the post
 * screen it opens (publishing through the stand-in server), the publish menu, and a post's detail
 * with its share panel and reward ranking; a say's detail and its picture preview, the photo
 * gallery, the want-to-buy posts and the invite activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityRouteTest {

    /** One port for every test of the JVM: the app's request clients keep the host they were first built with. */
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
    }

    /** The app's main screen, as a returning user opens it. */
    private void launchMain() throws Exception {
        main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.settle(2000);
    }

    @After
    public void stop() {
        server.stop();
        // The app's heartbeat loops (ClubService's probes) sleep on the IO dispatcher's threads and,
        // like every static, outlive the test's application: the screen going off stops them, as
        // on a device, and the sleeping loops are woken to see it, so the next test's screens
        // find threads for their requests.
        BackgroundScreenListener.getInstance().onScreenOff();
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : e.getValue()) {
                if (frame.getClassName().startsWith("com.lenovo.club.app.heart.Prob")) {
                    e.getKey().interrupt();
                    break;
                }
            }
        }
    }

    /**
     * A user signs in on the sign-in page, opens a board from the community page's boards, taps the
     * board's post button, types a title and content, picks a subject and publishes; the board
     * opened again lists the post (the stand-in stored it on the publish call).
     */
    @Test
    public void boardListsThePostASignedInUserPublishes() throws Exception {
        launchMain();
        signIn("13800004321");
        Activity boards = openCommunityLink("全部版块");
        Activity board = openBoard(boards, "综合讨论");

        board.findViewById(R.id.ivAddArticle).performClick();
        StartApp.settle(1500);
        Intent next = Shadows.shadowOf(board).getNextStartedActivity();
        assertNotNull("the board's post button opens the post screen", next);
        assertEquals(AddPostActivity.class.getName(), next.getComponent().getClassName());
        Activity post = StartApp.launch(next);
        StartApp.settle(1000);
        assertEquals("综合讨论", ((TextView) post.findViewById(R.id.tv_add_plate)).getText().toString());

        ((EditText) post.findViewById(R.id.et_add_title)).setText("第一次发帖");
        post.findViewById(R.id.tv_subject_theme).performClick();
        StartApp.settle(500);
        PopupWindow subjects = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow((ListView) StartApp.find(subjects.getContentView(), ListView.class).get(0), "分享");
        assertEquals("分享", ((TextView) post.findViewById(R.id.tv_subject_theme)).getText().toString());
        for (View v : StartApp.find(post.findViewById(R.id.recyclerView), EditText.class)) {
            if (v.getId() != R.id.et_add_title) ((EditText) v).setText("大家好，这是正文。");
        }
        StartApp.show(post);
        post.findViewById(R.id.tv_titleBar_text_right).performClick();
        StartApp.settle(2500);
        assertTrue("the post screen closes once published", post.isFinishing());

        Activity again = openBoard(boards, "综合讨论");
        StartApp.settle(1500);
        StartApp.show(again);
        assertNotNull("the board lists the new post", StartApp.text(again.getWindow().getDecorView(), "第一次发帖"));

        // A board without subjects asks for none.
        Bundle args = new Bundle(next.getBundleExtra("BUNDLE_KEY_ARGS"));
        Forum plain = (Forum) args.getSerializable(AddPostActivity.PARAMS_KEY_FORUM);
        plain.setForumSubjects(new ArrayList<>());
        args.putSerializable(AddPostActivity.PARAMS_KEY_FORUM, plain);
        Activity second = StartApp.launch(new Intent(next).putExtra("BUNDLE_KEY_ARGS", args));
        StartApp.settle(1000);
        ((EditText) second.findViewById(R.id.et_add_title)).setText("没有主题的帖子");
        for (View v : StartApp.find(second.findViewById(R.id.recyclerView), EditText.class)) {
            if (v.getId() != R.id.et_add_title) ((EditText) v).setText("正文");
        }
        second.findViewById(R.id.tv_titleBar_text_right).performClick();
        StartApp.settle(2500);
        assertTrue("a board without subjects publishes", second.isFinishing());
    }

    /** The community page's 官方社区 link opens the club's home; its post button opens the publish menu. */
    @Test
    public void clubHomeOpensThePublishMenu() throws Exception {
        launchMain();
        Activity club = openCommunityLink("官方社区");
        View fab = club.findViewById(R.id.fab);
        assertNotNull("the club's home shows its post button", fab);
        fab.performClick();
        StartApp.settle(1000);
        Intent next = Shadows.shadowOf(club).getNextStartedActivity();
        assertNotNull("the post button opens the publish menu", next);
        Activity menu = StartApp.launch(next);
        StartApp.settle(1000);
        StartApp.show(menu);
        assertNotNull("the publish menu offers a post", StartApp.text(menu.getWindow().getDecorView(), menu.getString(R.string.publish_multi_article_text)));
    }

    /** A post of the community page's newest posts opens in its detail, whose share button opens the share panel. */
    @Test
    public void postDetailOpensTheSharePanel() throws Exception {
        String session = StartApp.signInAtServer(server, "13800006789");
        StartApp.post(server, "/articles/add", session, "forum_id", "102", "subject", "值得分享的帖子", "content", "正文");
        launchMain();
        openCommunityLink(null);
        // The newest posts' banner (one post: its only item).
        View page = homeTab(((FragmentActivity) main).getSupportFragmentManager().getFragments()).getCurrentFragment().getView();
        View banner = StartApp.find(page, BannerView.class).get(0);
        View item = null;
        for (View v : StartApp.find(banner, View.class)) if (v.hasOnClickListeners()) { item = v; break; }
        item.performClick();
        StartApp.settle(1000);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("the post opens", next);
        Activity detail = StartApp.launch(next);
        StartApp.settle(4000);
        if (StartApp.text(detail.getWindow().getDecorView(), "值得分享的帖子") == null) StartApp.show(detail);
        assertNotNull("the post's detail", StartApp.text(detail.getWindow().getDecorView(), "值得分享的帖子"));
        detail.findViewById(R.id.toolbar_share).performClick();
        StartApp.settle(1000);
        StartApp.show(detail);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue("the share panel shows", panel instanceof ShareWapDialog && panel.isShowing());
        panel.dismiss();

        // The avatars of the praise and reward row open the post's reward ranking.
        detail.findViewById(R.id.pv_photo).performClick();
        StartApp.settle(500);
        next = Shadows.shadowOf(detail).getNextStartedActivity();
        assertNotNull("the reward row opens the ranking", next);
        Activity chart = StartApp.launch(next);
        StartApp.settle(1500);
        StartApp.show(chart);
        assertTrue("the ranking loaded (no error shown)", !chart.findViewById(R.id.error_layout).isShown());
        assertEquals("nobody rewarded the post", "", ((TextView) chart.findViewById(R.id.tv_first_nickname)).getText().toString());
    }

    /** The club's home lists a post (the stand-in's newest and most replied posts in its banner, block and list). */
    @Test
    public void clubHomeListsThePosts() throws Exception {
        String session = StartApp.signInAtServer(server, "13800007890");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "俱乐部的新帖", "content", "正文");
        launchMain();
        Activity club = openCommunityLink("官方社区");
        StartApp.settle(1000);
        // The posts follow the header: scrolled up, as a finger would.
        for (View v : StartApp.find(club.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class)) v.scrollBy(0, 1500);
        StartApp.settle(1000);
        StartApp.show(club);
        assertNotNull("the club's home lists the post", StartApp.text(club.getWindow().getDecorView(), "俱乐部的新帖"));
    }

    /** A signed-in user's 消息 link on the community page opens the message center; its notice and logistics entries open their pages. */
    @Test
    public void messageCenterOpensItsNoticeAndLogisticsPages() throws Exception {
        launchMain();
        signIn("13800005679");
        Activity messages = openCommunityLink("消息");
        assertTrue("the message center shows its title", messages.findViewById(R.id.message_center_title_layout).isShown());
        for (int id : new int[]{R.id.message_center_header_notice, R.id.message_center_header_logistics}) {
            messages.findViewById(id).performClick();
            StartApp.settle(1000);
            Intent next = Shadows.shadowOf(messages).getNextStartedActivity();
            assertNotNull("the entry opens its page", next);
            Activity page = StartApp.launch(next);
            StartApp.settle(1500);
            StartApp.show(page);
            assertTrue("the page shows its empty state (nothing was sent)", page.findViewById(R.id.empty_logistics_layout).isShown());
        }
    }

    /**
     * The community page's 服务网点 link opens the service centres; with no location fix, a city
     * picked on the city page lists its centres, and a centre opens on the map screen.
     */
    @Test
    public void serviceCentreOfAPickedCityOpensOnTheMap() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        launchMain();
        Activity sites = openCommunityLink("服务网点");
        ((SimpleBackActivity) sites).getTitleBar().getTv_titleBarRightTitleView().performClick();
        StartApp.settle(1000);
        Intent next = Shadows.shadowOf(sites).getNextStartedActivity();
        assertNotNull("the city title opens the city page", next);
        Activity cities = StartApp.launch(next);
        StartApp.settle(1500);
        StartApp.show(cities);
        // 上海 of the list of all cities (the last row showing it; the hot cities' row comes first).
        ListView all = cities.findViewById(R.id.city_container);
        for (int i = all.getChildCount() - 1; i >= 0; i--) {
            if (StartApp.text(all.getChildAt(i), "上海") != null) {
                all.performItemClick(all.getChildAt(i), all.getFirstVisiblePosition() + i, 0);
                break;
            }
        }
        StartApp.settle(1500);
        assertTrue("the city page closes", cities.isFinishing());
        StartApp.show(sites);
        clickRow((ListView) StartApp.find(sites.getWindow().getDecorView(), ListView.class).get(0), "上海徐汇服务中心");
        next = Shadows.shadowOf(sites).getNextStartedActivity();
        assertNotNull("the centre opens", next);
        Activity map = StartApp.launch(next);
        StartApp.settle(1000);
        StartApp.show(map);
        boolean shown = false;
        for (View v : StartApp.find(map.getWindow().getDecorView(), TextView.class)) shown |= ((TextView) v).getText().toString().contains("上海徐汇服务中心");
        assertTrue("the map screen shows the centre", shown);
    }

    /** The community page's 资讯 link opens the news page. */
    @Test
    public void newsOpensFromTheCommunityPage() throws Exception {
        launchMain();
        Activity news = openCommunityLink("资讯");
        StartApp.settle(1000);
        StartApp.show(news);
        assertNotNull("the news page's tab", StartApp.text(news.getWindow().getDecorView(), "News"));
    }

    /** The community page's 智能生活 link opens the smart life club's home, which lists the posts below its header. */
    @Test
    public void smartLifeClubListsThePosts() throws Exception {
        String session = StartApp.signInAtServer(server, "13800009123");
        StartApp.post(server, "/articles/add", session, "forum_id", "102", "subject", "智能生活的帖子", "content", "正文");
        launchMain();
        Activity smart = openCommunityLink("智能生活");
        StartApp.settle(1000);
        assertTrue("the smart life home shows its bar", smart.findViewById(R.id.toolbar).isShown());
        // The posts follow the header (its banners and links): scrolled up to, as a finger would.
        for (int i = 0; i < 8 && StartApp.text(smart.getWindow().getDecorView(), "智能生活的帖子") == null; i++) {
            for (View v : StartApp.find(smart.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class)) v.scrollBy(0, 200);
            StartApp.settle(300);
        }
        StartApp.show(smart);
        assertNotNull("the smart life home lists the post", StartApp.text(smart.getWindow().getDecorView(), "智能生活的帖子"));
    }

    /** A board's subject tab lists the board's posts of that subject only. */
    @Test
    public void boardSubjectTabListsItsPosts() throws Exception {
        String session = StartApp.signInAtServer(server, "13800008901");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "type_id", "1012", "subject", "分享的帖子", "content", "正文");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "type_id", "1013", "subject", "提问的帖子", "content", "正文");
        launchMain();
        Activity board = openBoard(openCommunityLink("全部版块"), "综合讨论");
        StartApp.clickable(StartApp.text(board.findViewById(R.id.tablayout), "提问")).performClick();
        StartApp.settle(2000);
        StartApp.show(board);
        assertNotNull("the subject's post", StartApp.text(currentTab(board), "提问的帖子"));
        assertTrue("no post of another subject", StartApp.text(currentTab(board), "分享的帖子") == null);
    }

    /** A board's 精华 order lists the posts marked digest: none is (nothing marks one). */
    @Test
    public void boardDigestOrderLeavesOutUnmarkedPosts() throws Exception {
        String session = StartApp.signInAtServer(server, "13800009012");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "普通的帖子", "content", "正文");
        launchMain();
        Activity board = openBoard(openCommunityLink("全部版块"), "综合讨论");
        assertNotNull("the board lists the post", StartApp.text(currentTab(board), "普通的帖子"));
        board.findViewById(R.id.btn_digest).performClick();
        StartApp.settle(1500);
        StartApp.show(board);
        assertTrue("the digest order leaves it out", StartApp.text(currentTab(board), "普通的帖子") == null);
    }

    /**
     * A board's list whose first page fits on the screen, flicked, loads its next page: the list is
     * told of each of its posts, and the oldest shows.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void boardListInsertsEachPostOfItsNextPage() throws Exception {
        String session = StartApp.signInAtServer(server, "13800009234");
        for (int i = 1; i <= 23; i++) StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "第" + i + "帖", "content", "正文");
        launchMain();
        Activity board = openBoard(openCommunityLink("全部版块"), "综合讨论");
        androidx.viewpager.widget.ViewPager pager = board.findViewById(R.id.viewpager);
        Fragment tab = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals("the next page's 3 posts inserted", 3, rowsInsertedAtTheEnd(tab, MulteTypeRvArticlesAdapter.class));
        assertNotNull("the oldest post shows", StartApp.text(currentTab(board), "第1帖"));
    }

    /**
     * A say with a picture, tapped on the lenovosay page, opens its detail (the say's text, its
     * comment tab); the picture tapped there opens the picture preview with it.
     */
    @Test
    public void sayDetailOpensFromTheListAndItsPictureInThePreview() throws Exception {
        String session = StartApp.signInAtServer(server, "13800002345");
        StartApp.post(server, "/lenovo_say/articles/add_v4", session, "content", "周末拍的新机", "pic_urls", uploadPicture(server, session));
        launchMain();
        Activity page = openCommunityLink("联想说");
        StartApp.settle(1000);
        StartApp.clickable(StartApp.text(page.getWindow().getDecorView(), "周末拍的新机")).performClick();
        StartApp.settle(500);
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull("the say opens", next);
        Activity detail = StartApp.launch(next);
        StartApp.settle(2000);
        StartApp.show(detail);
        assertEquals("周末拍的新机", ((TextView) detail.findViewById(R.id.tv_say_detail_content)).getText().toString());
        assertTrue("the detail shows no error or loading state", !detail.findViewById(R.id.error_layout).isShown());

        detail.findViewById(R.id.multi_img_display_single).performClick();
        StartApp.settle(500);
        next = Shadows.shadowOf(detail).getNextStartedActivity();
        assertNotNull("the picture opens the preview", next);
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        Activity preview = StartApp.launch(next);
        StartApp.settle(1000);
        StartApp.show(preview);
        androidx.viewpager.widget.ViewPager pager = preview.findViewById(R.id.hvp_photo_preview_content);
        assertEquals("the preview pages the say's one picture", 1, pager.getAdapter().getCount());
    }

    /**
     * The community page's 随手拍 link opens the photo gallery, which lists a post with a picture
     * of its board; its 想要买 link opens the want-to-buy posts, which list a post naming a goods
     * item, with that item.
     */
    // Run by GalleryRouteTest, in a process of its own.
    public void galleryAndWantToBuyPostsOpenFromTheCommunityPage() throws Exception {
        String session = StartApp.signInAtServer(server, "13800004567");
        StartApp.post(server, "/articles/add_v2", session, "forum_id", "102", "subject", "窗边的夕阳",
                "content_json", "{\"list\":[{\"type\":1,\"content\":\"随手拍一张\"},{\"type\":2,\"line\":\"" + uploadPicture(server, session) + "\"}]}");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "想买一个无线鼠标", "content", "无线鼠标好用吗");
        launchMain();
        Activity gallery = openCommunityLink("随手拍");
        StartApp.settle(1500);
        StartApp.show(gallery);
        assertNotNull("the gallery lists the picture post (by its author)", StartApp.text(gallery.getWindow().getDecorView(), "用户4567"));

        Activity wantBuy = openCommunityLink("想要买");
        StartApp.settle(1500);
        StartApp.show(wantBuy);
        assertNotNull("the want-to-buy posts list the post", StartApp.text(wantBuy.getWindow().getDecorView(), "想买一个无线鼠标"));
        assertNotNull("with the goods item it names", StartApp.text(wantBuy.getWindow().getDecorView(), "无线鼠标"));
    }

    /**
     * A signed-in user's 邀请有礼 link on the community page opens the invite activity; its button
     * opens the user's group (at the stand-in), whose page asks for the friends' help still needed.
     */
    @Test
    public void inviteActivityOpensTheUsersGroup() throws Exception {
        launchMain();
        signIn("13800005671");
        Activity home = openCommunityLink("邀请有礼");
        assertEquals("点击领取奖励", ((TextView) home.findViewById(R.id.tv_red_package_btn)).getText().toString());
        home.findViewById(R.id.tv_red_package_btn).performClick();
        StartApp.settle(1000);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull("the button opens the group's page", next);
        Activity group = StartApp.launch(next);
        StartApp.settle(1500);
        StartApp.show(group);
        assertEquals("再邀请 3 位好友，即可领取福利", ((TextView) group.findViewById(R.id.tv_group_tips)).getText().toString());
    }

    /**
     * Posts tapped in their board open on the detail page their data picks: a post with a picture
     * and 21 replies on the mobile page (MobileDetailReplyFragment: the text, the picture), whose
     * page picker's last page shows the second page of replies (ReplyListFragment: the 21st reply
     * only); posts naming a shop goods (want-to-buy posts) on the seed details, the mobile one with
     * a picture, the PC one without, each with the one goods it names.
     */
    @Test
    public void boardPostsOpenOnTheDetailPagesTheirDataPicks() throws Exception {
        String session = StartApp.signInAtServer(server, "13800003456");
        StartApp.post(server, "/articles/add_v2", session, "forum_id", "101", "subject", "想买一个无线鼠标",
                "content_json", "{\"list\":[{\"type\":0,\"line\":\"无线鼠标好用吗\"},{\"type\":2,\"line\":\"" + uploadPicture(server, session) + "\"}]}");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "蓝牙耳机值得买吗", "content", "想听听大家的看法");
        String added = StartApp.post(server, "/articles/add_v2", session, "forum_id", "101", "subject", "带图的帖子",
                "content_json", "{\"list\":[{\"type\":0,\"line\":\"看看这张图\"},{\"type\":2,\"line\":\"" + uploadPicture(server, session) + "\"}]}");
        String id = added.replaceAll("(?s).*?\"id\":([0-9]+).*", "$1");
        String other = StartApp.signInAtServer(server, "13800003457");
        for (int i = 1; i <= 21; i++) StartApp.post(server, "/articles/reply", other, "article_id", id, "content", "第" + i + "楼");
        launchMain();
        Activity board = openBoard(openCommunityLink("全部版块"), "综合讨论");

        Activity detail = openPost(board, "带图的帖子");
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.vertical_viewpager);
        androidx.fragment.app.FragmentStatePagerAdapter pages = (androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter();
        assertEquals(MobileDetailReplyFragment.class, pages.getItem(0).getClass());
        View first = pages.getItem(0).getView();
        assertEquals("看看这张图", ((TextView) first.findViewById(R.id.tv_detail_desc)).getText().toString().trim());
        assertEquals("the post's picture", 1, ((android.widget.GridView) first.findViewById(R.id.hlv_img_listview)).getAdapter().getCount());
        detail.findViewById(R.id.tv_page).performClick();
        StartApp.settle(500);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("the page picker", picker instanceof PickerDialog && picker.isShowing());
        picker.findViewById(R.id.tv_last).performClick();
        picker.findViewById(R.id.tv_sumit).performClick();
        StartApp.settle(2000);
        StartApp.show(detail);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(ReplyListFragment.class, pages.getItem(1).getClass());
        View second = pages.getItem(1).getView();
        assertNotNull("page 2 lists the 21st reply", StartApp.text(second, "第21楼"));
        assertTrue("and none of page 1", StartApp.text(second, "第1楼") == null);
        detail.finish();

        Object[][] seeds = {{"想买一个无线鼠标", MobileSeedDetailFragmentV2.class}, {"蓝牙耳机值得买吗", PcSeedDetailFragmentV2.class}};
        for (Object[] post : seeds) {
            detail = openPost(board, (String) post[0]);
            assertEquals(post[1], ((FragmentActivity) detail).getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            assertNotNull("the post's title", StartApp.text(detail.getWindow().getDecorView(), (String) post[0]));
            assertEquals("the goods it names", "1", ((TextView) detail.findViewById(R.id.tv_goods_amount)).getText().toString());
            detail.finish();
        }
    }

    /**
     * A post with three replies, opened from its board and left: the detail's leave event counts
     * the three replies as the post's comments.
     */
    @Test
    public void leftPostDetailTracksItsRepliesAsComments() throws Exception {
        String id = postWithThreeReplies("三条回复的帖子", "13800003461", "13800003462");
        ActivityController<? extends Activity> detail = Robolectric.buildActivity(DetailActivity.class, openFromBoard("三条回复的帖子")).setup();
        StartApp.settle(3000);
        detail.pause();
        StartApp.settle(500);
        JSONObject left = trackedEvent("SQContenLeave", id);
        assertNotNull("the leave event", left);
        assertEquals(3, left.getJSONObject("properties").getInt("comment_number"));
    }

    /**
     * A post with three replies, opened from its board and shared from its detail: the share's
     * interaction event counts the three replies as the post's comments.
     */
    @Test
    public void sharedPostDetailTracksItsRepliesAsComments() throws Exception {
        String id = postWithThreeReplies("分享的三回复帖子", "13800003463", "13800003464");
        Activity detail = StartApp.launch(openFromBoard("分享的三回复帖子"));
        StartApp.settle(3000);
        detail.findViewById(R.id.toolbar_share).performClick();
        StartApp.settle(500);
        JSONObject shared = trackedEvent("SQContentActive", id);
        assertNotNull("the share's interaction event", shared);
        assertEquals(3, shared.getJSONObject("properties").getInt("comment_number"));
    }

    /** Posts the subject to board 101 as the author and has the replier answer it three times; gives the post's id. */
    private String postWithThreeReplies(String subject, String author, String replier) throws Exception {
        String session = StartApp.signInAtServer(server, author);
        String added = StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", subject, "content", "正文");
        String id = added.replaceAll("(?s).*?\"id\":([0-9]+).*", "$1");
        String other = StartApp.signInAtServer(server, replier);
        for (int i = 1; i <= 3; i++) StartApp.post(server, "/articles/reply", other, "article_id", id, "content", "回复" + i);
        return id;
    }

    /** From the main screen, opens the board 综合讨论 and taps the post of that subject; gives the detail page's intent. */
    private Intent openFromBoard(String subject) throws Exception {
        launchMain();
        Activity board = openBoard(openCommunityLink("全部版块"), "综合讨论");
        TextView row = StartApp.awaitText(board, subject);
        assertNotNull("the board lists the post", row);
        StartApp.clickable(row).performClick();
        StartApp.settle(1000);
        return StartApp.next(board);
    }

    /** The last event of that name the app tracked for that content (the analytics SDK's stand-in keeps them), or null. */
    private JSONObject trackedEvent(String name, String contentId) throws Exception {
        java.lang.reflect.Field tracked = SensorsDataAPI.class.getDeclaredField("events");
        tracked.setAccessible(true);
        JSONObject found = null;
        for (Object e : (List<?>) tracked.get(SensorsDataAPI.sharedInstance())) {
            JSONObject event = (JSONObject) e;
            if (name.equals(event.optString("event"))
                    && contentId.equals(event.getJSONObject("properties").optString("content_id"))) found = event;
        }
        return found;
    }

    /**
     * The post screen's board picker, opened from a board's post button and closed, takes no
     * boards' follow changes once the post screen is gone.
     */
    @Test
    public void boardPickerOfAClosedPostScreenTakesNoMoreFollowChanges() throws Exception {
        launchMain();
        signIn("13800004322");
        Activity board = openBoard(openCommunityLink("全部版块"), "综合讨论");
        board.findViewById(R.id.ivAddArticle).performClick();
        StartApp.settle(1500);
        ActivityController<? extends Activity> post = Robolectric.buildActivity(AddPostActivity.class, StartApp.next(board)).setup();
        StartApp.settle(1000);
        post.get().findViewById(R.id.tv_add_plate).performClick();
        StartApp.settle(1500);
        PopupWindow picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the board picker shows", picker instanceof ForumPopWinsow && picker.isShowing());
        picker.dismiss();
        post.pause().stop().destroy();
        StartApp.settle(500);
        assertFalse("the picker no longer takes follow changes", EventBus.getDefault().isRegistered(picker));
    }

    /**
     * The community page's 联想说 link opens the lenovosay page; a signed-in user (the mobile the
     * user signed in with is the verified one) opens a say there, its comment button opens the
     * reply dialog, and the comment sent there shows in the say's comments.
     */
    @Test
    public void lenovosayOpensASayWhoseCommentButtonOpensTheReplyDialog() throws Exception {
        String other = StartApp.signInAtServer(server, "13800002347");
        StartApp.post(server, "/lenovo_say/articles/add_v4", other, "content", "新买的耳机");
        launchMain();
        signIn("13800002348");
        Activity page = openCommunityLink("联想说");
        assertNotNull(StartApp.text(page.getWindow().getDecorView(), page.getString(R.string.actionbar_title_wanttosay_home)));
        StartApp.clickable(StartApp.awaitText(page, "新买的耳机")).performClick();
        StartApp.settle(500);
        Activity detail = StartApp.launch(StartApp.next(page));
        StartApp.settle(2000);
        detail.findViewById(R.id.tv_comment).performClick();
        StartApp.settle(1500);
        androidx.fragment.app.DialogFragment reply = (androidx.fragment.app.DialogFragment)
                ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("sayReply");
        assertTrue("the reply dialog", reply instanceof SayReplyDialogFragment && reply.getDialog().isShowing());
        StartApp.show(detail);
        ((EditText) reply.getDialog().findViewById(R.id.et_fast_reply_content)).setText("音质怎么样");
        reply.getDialog().findViewById(R.id.tv_fst_reply_send).performClick();
        StartApp.settle(2000);
        StartApp.show(detail);
        assertTrue("the dialog closes once sent", reply.getDialog() == null || !reply.getDialog().isShowing());
        assertNotNull("the say's comments show it", StartApp.awaitText(detail, "音质怎么样"));
    }

    // ------------------------------------------------------------------ steps

    /** Me tab → sign-in page → the account and the code the stand-in sent, typed; back on MainActivity. */
    private void signIn(String account) throws Exception {
        StartApp.signInOnTheMeTab(main, server, account);
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(0).getTab()).findViewById(R.id.rl_root).performClick();
        StartApp.settle(1500);
    }

    /** Home tab → its top tab 社区 → the entry link of that name; the screen it starts. */
    private Activity openCommunityLink(String name) throws Exception {
        TextView tab = StartApp.text(main.getWindow().getDecorView(), "社区");
        for (int i = 0; tab == null && i < 10; i++) {
            StartApp.settle(500);
            tab = StartApp.text(main.getWindow().getDecorView(), "社区");
        }
        if (tab == null) StartApp.show(main);
        assertNotNull("community tab", tab);
        ((View) tab.getParent()).performClick();
        StartApp.settle(2000);
        if (name == null) return null;
        TextView link = StartApp.text(main.getWindow().getDecorView(), name);
        if (link == null) {
            // Further along the row of links: scrolled to, as a finger would.
            for (View v : StartApp.find(main.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class)) {
                if (v.canScrollHorizontally(1)) v.scrollBy(2000, 0);
            }
            StartApp.settle(500);
            link = StartApp.text(main.getWindow().getDecorView(), name);
        }
        if (link == null) StartApp.show(main);
        assertNotNull("the community page's link " + name, link);
        StartApp.clickable(link).performClick();
        StartApp.settle(1000);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(name + " opens a screen", next);
        Activity shown = StartApp.launch(next);
        StartApp.settle(1500);
        StartApp.show(shown);
        return shown;
    }

    /** A board of the boards screen (ForumFragment): its page (ForumInfoActivity). */
    private Activity openBoard(Activity boards, String name) throws Exception {
        ListView list = (ListView) boards.findViewById(R.id.classify_morelist);
        clickRow(list, name);
        StartApp.settle(1000);
        Intent next = Shadows.shadowOf(boards).getNextStartedActivity();
        assertNotNull("the board opens", next);
        assertEquals(ForumInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity board = StartApp.launch(next);
        StartApp.settle(1500);
        return board;
    }

    /** A post of the board's current tab, tapped: its detail (DetailActivity). */
    private Activity openPost(Activity board, String subject) throws Exception {
        TextView row = StartApp.text(currentTab(board), subject);
        if (row == null) {
            // Further down the list: scrolled to, as a finger would.
            for (View v : StartApp.find(currentTab(board), androidx.recyclerview.widget.RecyclerView.class)) v.scrollBy(0, 1500);
            StartApp.settle(500);
            row = StartApp.text(currentTab(board), subject);
        }
        if (row == null) StartApp.show(board);
        assertNotNull("the board lists " + subject, row);
        StartApp.clickable(row).performClick();
        StartApp.settle(1000);
        Activity detail = StartApp.launch(StartApp.next(board));
        StartApp.settle(3000);
        StartApp.show(detail);
        return detail;
    }

    // ------------------------------------------------------------------ helpers

    /** A PNG uploaded to the stand-in's picture upload by the signed-in user; the picture's id. */
    public static String uploadPicture(StubServer server, String session) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/articles/upload_pic").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=picture");
        c.setRequestProperty("Authorization", "Lenovo " + session);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write("--picture\r\nContent-Disposition: form-data; name=\"picture\"; filename=\"a.png\"\r\n\r\n".getBytes("ISO-8859-1"));
            out.write(png.toByteArray());
            out.write("\r\n--picture--\r\n".getBytes("ISO-8859-1"));
        }
        String answer = new String(c.getInputStream().readAllBytes(), "UTF-8");
        return answer.replaceAll(".*\"pic_id\":\"?([0-9]+).*", "$1");
    }


    /**
     * The rows that the page's list (its adapter of that type) is told were inserted while, flicked
     * with its end in sight, it loads its next page.
     */
    private static int rowsInsertedAtTheEnd(Fragment page, Class<?> adapterType) throws Exception {
        for (View v : StartApp.find(page.getView(), androidx.recyclerview.widget.RecyclerView.class)) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            if (!adapterType.isInstance(list.getAdapter())) continue;
            int[] inserted = {0};
            list.getAdapter().registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted[0] += itemCount;
                }
            });
            list.smoothScrollBy(0, 300);
            StartApp.settle(3000);
            return inserted[0];
        }
        throw new AssertionError("no list of " + adapterType.getSimpleName());
    }

    /** The page of a board's selected subject tab. */
    private static View currentTab(Activity board) {
        androidx.viewpager.widget.ViewPager pager = board.findViewById(R.id.viewpager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static TabHomeFragment homeTab(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof TabHomeFragment) return (TabHomeFragment) f;
            if (f.isAdded()) {
                TabHomeFragment inner = homeTab(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }




    /** Taps the row of the list that shows the text, as a finger would (the list's item click). */
    private static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (StartApp.text(row, text) != null) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }




}
