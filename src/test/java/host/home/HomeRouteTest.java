package host.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.page.article.postdetail.DetailActivity;
import com.lenovo.club.app.page.home.TabHomeFragment;
import com.lenovo.club.app.page.home.adapter.HomeFeedAdapter;
import com.lenovo.club.app.widget.homeview.CategoryView;
import com.lenovo.club.app.widget.homeview.ParentRecyclerView;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import host.StartApp;
import stubserver.StubServer;

/**
 * The home tab of MainActivity with the stand-in's data, and a post opened from its community page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeRouteTest {

    /**
     * One port for every test of the JVM: the app's request clients keep the host they were first
     * built with (statics outlive Robolectric's per-test application).
     */
    private static int port;
    private StubServer server;
    private Context context;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = StubServer.start(port);
        port = server.port();
        StartApp.pointAt(context, server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The home tab's first page (推荐) shows the feed of goods that the stand-in serves. */
    @Test
    public void homeTabShowsTheFeed() throws Exception {
        Activity main = launchMain();
        // The home tab reopens on the page last chosen (the app keeps it across starts).
        ((View) StartApp.text(main.getWindow().getDecorView(), "推荐").getParent()).performClick();
        StartApp.settle(2400);
        // Scrolls the page down to its feed, under the modules.
        for (View rv : StartApp.find(main.getWindow().getDecorView(), ParentRecyclerView.class)) {
            ((ParentRecyclerView) rv).scrollToPosition(((ParentRecyclerView) rv).getAdapter().getItemCount() - 1);
        }
        StartApp.settle(2400);
        List<String> shown = new ArrayList<>();
        for (View feed : StartApp.find(main.getWindow().getDecorView(), CategoryView.class)) {
            for (View t : StartApp.find(feed, TextView.class)) shown.add(((TextView) t).getText().toString());
        }
        if (!shown.contains("轻薄笔记本 14英寸")) StartApp.show(main);
        assertTrue(shown.toString(), shown.contains("轻薄笔记本 14英寸"));
        assertTrue(shown.toString(), shown.contains("7999.00"));
    }

    /** On the community page of the home tab, a click on a post opens its detail with its title. */
    @Test
    public void postOpensFromTheCommunityPage() throws Exception {
        String session = StartApp.signInAtServer(server, "13800000001");
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "首页打开的帖子", "content", "正文");
        Activity main = launchMain();

        TextView tab = StartApp.text(main.getWindow().getDecorView(), "社区");
        assertNotNull("community tab", tab);
        ((View) tab.getParent()).performClick();
        StartApp.settle(2400);
        Fragment page = homeTab(((FragmentActivity) main).getSupportFragmentManager().getFragments()).getCurrentFragment();
        List<View> banners = StartApp.find(page.getView(), BannerView.class);
        assertEquals(1, banners.size());
        View item = null;
        for (View v : StartApp.find(banners.get(0), View.class)) if (v.hasOnClickListeners()) { item = v; break; }
        item.performClick();

        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = StartApp.launch(next);
        StartApp.settle(2400);
        assertNotNull(StartApp.text(detail.getWindow().getDecorView(), "首页打开的帖子"));
    }

    /**
     * A feed tab's list (综合讨论 on the community page, 11 posts: a page of 10 and one more) is
     * re-attached when the page scrolls down to it and when its pager goes two tabs on (past the
     * offscreen limit) and back; each re-attach reloads page 0, so it holds the first page once.
     */
    @Test
    public void feedTabReattachedHoldsItsFirstPageOnce() throws Exception {
        String session = StartApp.signInAtServer(server, "13800000002");
        for (int i = 1; i <= 11; i++) {
            StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "讨论帖" + i, "content", "正文");
        }
        Activity main = launchMain();
        ((View) StartApp.text(main.getWindow().getDecorView(), "社区").getParent()).performClick();
        StartApp.settle(2400);
        View page = homeTab(((FragmentActivity) main).getSupportFragmentManager().getFragments()).getCurrentFragment().getView();
        for (View rv : StartApp.find(page, ParentRecyclerView.class)) {
            ((ParentRecyclerView) rv).scrollToPosition(((ParentRecyclerView) rv).getAdapter().getItemCount() - 1);
        }
        StartApp.settle(2400);
        CategoryView feed = (CategoryView) StartApp.find(page, CategoryView.class).get(0);
        // Where a tap on the tab 问题求助, then on 综合讨论, lands (the host draws no smooth-scroll frames).
        ViewPager pager = (ViewPager) feed.getParent();
        pager.setCurrentItem(2, false);
        StartApp.settle(1500);
        pager.setCurrentItem(0, false);
        StartApp.settle(2400);
        assertEquals("posts in 综合讨论's list after re-attaches (page 0 reloaded, not the next page appended)",
                10, ((HomeFeedAdapter) feed.getAdapter()).getDatas().size());
    }

    /**
     * A feed tab's list (综合讨论 on the community page, 12 posts: a page of 10 and 2 more) whose
     * first page fits on the screen, flicked, loads its next page: the list is told of both posts,
     * and the oldest shows.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void feedTabInsertsEachPostOfItsNextPage() throws Exception {
        String session = StartApp.signInAtServer(server, "13800000003");
        for (int i = 1; i <= 12; i++) {
            StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "下一页帖" + i, "content", "正文");
        }
        Activity main = launchMain();
        ((View) StartApp.text(main.getWindow().getDecorView(), "社区").getParent()).performClick();
        StartApp.settle(2400);
        View page = homeTab(((FragmentActivity) main).getSupportFragmentManager().getFragments()).getCurrentFragment().getView();
        for (View rv : StartApp.find(page, ParentRecyclerView.class)) {
            ((ParentRecyclerView) rv).scrollToPosition(((ParentRecyclerView) rv).getAdapter().getItemCount() - 1);
        }
        StartApp.settle(2400);
        CategoryView feed = (CategoryView) StartApp.find(page, CategoryView.class).get(0);
        int[] inserted = {0};
        feed.getAdapter().registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        feed.smoothScrollBy(0, 300);
        StartApp.settle(3000);
        assertEquals("the next page's 2 posts inserted", 2, inserted[0]);
        assertNotNull("the oldest post shows", StartApp.text(feed, "下一页帖1"));
    }

    /**
     * MainActivity as a returning user opens it: the consent and the key that an earlier start
     * stored (PreNeedHelper keeps the stand-in's key), then the activity.
     */
    private Activity launchMain() throws Exception {
        StartApp.returningUser(context);
        StartApp.requestKey(context, server);
        Activity main = StartApp.launch(new Intent().setClassName(context, "com.lenovo.club.app.page.MainActivity"));
        StartApp.settle(2400);
        return main;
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





}
