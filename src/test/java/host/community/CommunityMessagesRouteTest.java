package host.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.postdetail.PcDetailReplyFragment;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.safeenv.BackgroundScreenListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import host.StartApp;
import stubserver.StubServer;

/**
 * The community's gifts, friends and messages along their routes from MainActivity, kept by the
 * stand-in server: a gift bought with the user's coins from a post's reward button, shown on the
 * post and in the club centre's gifts (a send the coins no longer cover refused); the people one
 * may know followed from the club centre's follow page; the message centre's letters, one deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityMessagesRouteTest {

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
        // The SDK client sends the message centre's paths (/mapi/touch/v3) of a release build to
        // the shop's own host; in the pre-release environment they go to the configured host, this server.
        System.setProperty(LenovoHttpClientFactory.SDKProperties.appENV.key(), "pre");
        main = StartApp.launch(new Intent(context, MainActivity.class));
    }

    @After
    public void stop() {
        server.stop();
        // The app's heartbeat loops sleep on the IO dispatcher's threads and outlive the test's
        // application: the screen going off stops them and the sleeping loops are woken to see it.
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
     * The user, given 100 coins, opens another user's post: its reward button's gift dialog shows
     * the coins; two coffees (20 each) picked and rewarded show as the post's 2 gifts, and again
     * when the post is opened anew, where the dialog shows the 60 coins left. The club centre's gifts
     * list them as given, with the receiver in their detail; the receiver holds them. While the
     * dialog is open the user's coins go on a cake elsewhere: a coffee rewarded then is refused
     * (too few coins) and not counted.
     */
    @Test
    public void giftsRewardedFromAPostKeptInTheGiftListsAndTooFewCoinsRefused() throws Exception {
        String other = StartApp.signInAtServer(server, "13800032001");
        String post = StartApp.post(server, "/articles/add", other, "forum_id", "101", "subject", "二手自行车出售", "content", "九成新")
                .replaceAll("(?s).*?\"id\":([0-9]+).*", "$1");
        String otherUid = StartApp.post(server, "/users/show", other).replaceAll("(?s).*?\"uid\":([0-9]+).*", "$1");
        String otherName = StartApp.post(server, "/users/show", other).replaceAll("(?s).*?\"nickname\":\"([^\"]+)\".*", "$1");
        String mine = StartApp.signInAtServer(server, "13800032002");
        server.giveCoins("13800032002", 100);
        StartApp.signInOnTheMeTab(main, server, "13800032002");
        findClubCentre();
        tab(0);
        Activity boards = openCommunityLink("全部版块");

        Activity detail = openPost(openBoard(boards, "综合讨论"), "二手自行车出售");
        Dialog gifts = giftDialog(detail, 100);
        pick(gifts, "咖啡");
        gifts.findViewById(R.id.rl_add).performClick();
        assertEquals("2", ((TextView) gifts.findViewById(R.id.tv_num)).getText().toString());
        gifts.findViewById(R.id.tv_reward).performClick();
        StartApp.settle(300);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.tv_detailed_dialog_reward_count, 40), ((TextView) reward.findViewById(R.id.tv_count)).getText().toString());
        reward.findViewById(R.id.tv_reward).performClick();
        String twoGifts = detail.getString(R.string.tv_detailed_reward_praise, 2);
        assertTrue("the post shows the 2 gifts", await(() -> twoGifts.contentEquals(rewardNum(detail))));
        detail.finish();

        Activity again = openPost(openBoard(boards, "综合讨论"), "二手自行车出售");
        assertTrue("the post opened anew shows the 2 gifts", await(() -> twoGifts.contentEquals(rewardNum(again))));
        Dialog left = giftDialog(again, 60);
        StartApp.post(server, "/gift/send", mine, "to_uid", otherUid, "article_id", post, "gift_id", "3", "gift_count", "1", "cost_coins", "1");
        pick(left, "咖啡");
        left.findViewById(R.id.tv_reward).performClick();
        StartApp.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reward).performClick();
        assertNotNull("the reward is refused", StartApp.awaitText(again, "金币不足，无法打赏"));
        again.finish();
        assertTrue("the receiver holds 2 coffees and a cake", StartApp.post(server, "/gift/my_gift_list", other)
                .replaceAll("\\s", "").matches(".*\"name\":\"咖啡\".*?\"gift_num\":2.*\"total_gift_num\":3.*"));

        Activity club = clubCentre();
        club.findViewById(R.id.my_gift_txt).performClick();
        StartApp.settle(500);
        Activity page = StartApp.launch(StartApp.next(club));
        String given = context.getResources().getStringArray(R.array.array_gift_options)[1] + " 3";
        TextView givenTab = StartApp.awaitText(page, given);
        if (givenTab == null) StartApp.show(page, "community-gifts");
        assertNotNull("the given tab counts the 3 gifts", givenTab);
        StartApp.clickable(givenTab).performClick();
        TextView coffees = awaitIn(page, R.id.pager, "2");
        assertNotNull("the given gifts list the 2 coffees", coffees);
        StartApp.clickable(coffees).performClick();
        StartApp.settle(500);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the detail names the receiver", await(() -> StartApp.text(popup.getContentView(), otherName) != null));
    }

    /**
     * The user follows a friend, who follows a third user: the club centre's follow page's
     * Interested tab lists the third; followed from there, the third is on the Following tab and
     * no longer among the interested when the follow page is opened anew.
     */
    @Test
    public void peopleOneMayKnowListedAndFollowed() throws Exception {
        String third = StartApp.signInAtServer(server, "13800032003");
        String thirdUid = StartApp.post(server, "/users/show", third).replaceAll("(?s).*?\"uid\":([0-9]+).*", "$1");
        String thirdName = StartApp.post(server, "/users/show", third).replaceAll("(?s).*?\"nickname\":\"([^\"]+)\".*", "$1");
        String friend = StartApp.signInAtServer(server, "13800032004");
        String friendUid = StartApp.post(server, "/users/show", friend).replaceAll("(?s).*?\"uid\":([0-9]+).*", "$1");
        StartApp.post(server, "/friend/create", friend, "friend_id", thirdUid);
        String mine = StartApp.signInAtServer(server, "13800032005");
        StartApp.post(server, "/friend/create", mine, "friend_id", friendUid);
        StartApp.signInOnTheMeTab(main, server, "13800032005");
        findClubCentre();

        Activity follow = followPage();
        String[] tabs = context.getResources().getStringArray(R.array.array_follow_options);
        StartApp.clickable(StartApp.awaitText(follow, tabs[1])).performClick();
        TextView name = awaitIn(follow, R.id.pager, thirdName);
        if (name == null) StartApp.show(follow, "community-interested");
        assertNotNull("the interested tab lists the friend's friend", name);
        View row = name;
        while (row.findViewById(R.id.view_follow_action) == null) row = (View) row.getParent();
        row.findViewById(R.id.view_follow_action).performClick();
        assertTrue("followed", await(() -> answer("/friend/friends", mine).contains(thirdName)));
        follow.finish();

        Activity anew = followPage();
        TextView followed = awaitIn(anew, R.id.pager, thirdName);
        if (followed == null) StartApp.show(anew, "community-following");
        assertNotNull("the following tab lists the one followed", followed);
        StartApp.clickable(StartApp.awaitText(anew, tabs[1])).performClick();
        // Read on the interested tab's own page (the pager alone, while the page has no view, holds the following tab's).
        ViewPager pager = anew.findViewById(R.id.pager);
        assertTrue("the interested tab shows", await(() -> pager.getCurrentItem() == 1 && currentPage(anew) != pager));
        StartApp.settle(1500);
        assertTrue("no longer among the interested", listed(currentPage(anew), thirdName) == null);
    }

    /**
     * The user's post gets another user's reply and gift, and the operator sends the user a
     * notice: the community page's 消息 (the message centre) lists the three letters; the gift's
     * deleted from its long-press menu leaves the list and stays gone when the centre is opened
     * anew, the other two kept.
     */
    @Test
    public void messageCentreLettersListedAndOneDeleted() throws Exception {
        String mine = StartApp.signInAtServer(server, "13800032006");
        String post = StartApp.post(server, "/articles/add", mine, "forum_id", "101", "subject", "台灯怎么选", "content", "求推荐")
                .replaceAll("(?s).*?\"id\":([0-9]+).*", "$1");
        String uid = StartApp.post(server, "/users/show", mine).replaceAll("(?s).*?\"uid\":([0-9]+).*", "$1");
        String other = StartApp.signInAtServer(server, "13800032007");
        String otherName = StartApp.post(server, "/users/show", other).replaceAll("(?s).*?\"nickname\":\"([^\"]+)\".*", "$1");
        server.giveCoins("13800032007", 50);
        StartApp.post(server, "/articles/reply", other, "article_id", post, "content", "护眼的好");
        StartApp.post(server, "/gift/send", other, "to_uid", uid, "article_id", post, "gift_id", "1", "gift_count", "3", "cost_coins", "1");
        server.pushNotice("13800032006", "社区公告", "周末社区维护两小时", "");
        String gift = otherName + " 在《台灯怎么选》送给你 3 个鲜花 >>";
        String reply = otherName + " 回复了你的帖子《台灯怎么选》：护眼的好 >>";
        signIn("13800032006");

        Activity centre = openCommunityLink("消息");
        TextView row = awaitListed(centre, gift);
        if (row == null) StartApp.show(centre, "community-letters");
        assertNotNull("the centre lists the gift", row);
        assertNotNull("and the reply", listed(centre.getWindow().getDecorView(), reply));
        assertNotNull("and the notice", listed(centre.getWindow().getDecorView(), "周末社区维护两小时 >>"));
        row = listed(centre.getWindow().getDecorView(), gift);
        View item = row;
        while (item.findViewById(R.id.message_item_layout) == null) item = (View) item.getParent();
        item.findViewById(R.id.message_item_layout).performLongClick();
        StartApp.settle(300);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_message_delete).performClick();
        assertTrue("the letter leaves the list", await(() -> listed(centre.getWindow().getDecorView(), gift) == null));
        centre.finish();

        Activity anew = openCommunityLink("消息");
        assertNotNull("the reply kept", awaitListed(anew, reply));
        assertNotNull("the notice kept", listed(anew.getWindow().getDecorView(), "周末社区维护两小时 >>"));
        assertTrue("the deleted letter stays gone", listed(anew.getWindow().getDecorView(), gift) == null);
    }

    // ------------------------------------------------------------------ steps

    /** What the stand-in answers the user's other device at the path ("" when it can't be asked). */
    private String answer(String path, String session) {
        try {
            return StartApp.post(server, path, session);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** The detail's reward button: the gift dialog, once it shows the gifts and the user's coins. */
    private Dialog giftDialog(Activity detail, int coins) throws Exception {
        detail.findViewById(R.id.iv_reward).performClick();
        StartApp.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = detail.getString(R.string.tv_gold_count, coins);
        if (!await(() -> StartApp.text(dialog.getWindow().getDecorView(), "咖啡") != null)) StartApp.show(detail, "community-gifts-dialog");
        assertTrue("the gift dialog shows the gifts and " + coins + " coins", await(() -> StartApp.text(dialog.getWindow().getDecorView(), "咖啡") != null
                && shown.contentEquals(((TextView) dialog.findViewById(R.id.tv_my_gold)).getText())));
        return dialog;
    }

    /** The gift of that name in the dialog's grid, tapped. */
    private static void pick(Dialog dialog, String name) {
        View v = StartApp.text(dialog.getWindow().getDecorView(), name);
        while (!(v.getParent() instanceof GridView)) v = (View) v.getParent();
        GridView grid = (GridView) v.getParent();
        int position = grid.getFirstVisiblePosition() + grid.indexOfChild(v);
        grid.performItemClick(v, position, grid.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /** The reward count the post's first page shows. */
    private static CharSequence rewardNum(Activity detail) {
        ViewPager pager = detail.findViewById(R.id.vertical_viewpager);
        Object page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        View view = ((PcDetailReplyFragment) page).getView();
        return view == null ? "" : ((TextView) view.findViewById(R.id.tv_reward_num)).getText();
    }

    /** The club centre's 关注 count: the follow page (MyFollowFragment). */
    private Activity followPage() throws Exception {
        Activity club = clubCentre();
        club.findViewById(R.id.my_follow_number).performClick();
        StartApp.settle(500);
        Activity follow = StartApp.launch(StartApp.next(club));
        StartApp.settle(1000);
        return follow;
    }

    /** The page the pager of the screen shows (its fragment's view, or the pager while it has none). */
    private static View currentPage(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.pager);
        Object page = ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        View view = ((androidx.fragment.app.Fragment) page).getView();
        return view == null ? pager : view;
    }

    /** A text view showing the text on the current page of the screen's pager, once it shows (up to 10 s). */
    private static TextView awaitIn(Activity screen, int pagerId, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        await(() -> (found[0] = listed(currentPage(screen), text)) != null);
        return found[0];
    }

    /** The text view under root that shows the text, its list scrolled to each row in turn (as a finger would), or null. */
    private static TextView listed(View root, String text) {
        TextView t = StartApp.text(root, text);
        for (View v : StartApp.find(root, androidx.recyclerview.widget.RecyclerView.class)) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            for (int i = 0; t == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                t = StartApp.text(root, text);
            }
        }
        return t;
    }

    /** The text view of the screen's lists that shows the text, once it shows (up to 10 s). */
    private static TextView awaitListed(Activity screen, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        await(() -> (found[0] = listed(screen.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private void signIn(String account) throws Exception {
        StartApp.signInOnTheMeTab(main, server, account);
        tab(0);
    }

    private void tab(int index) throws Exception {
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(index).getTab()).findViewById(R.id.rl_root).performClick();
        StartApp.settle(1500);
    }

    /** What the Me tab's first button started: the club centre (MyClubPage). */
    private Intent clubCentre;

    /** The Me tab's first button tapped (just signed in, on the Me tab): the screen it starts, kept to be opened. */
    private void findClubCentre() throws Exception {
        android.view.ViewGroup[] buttons = new android.view.ViewGroup[1];
        if (!await(() -> (buttons[0] = buttons()) != null)) StartApp.show(main, "community-me-tab");
        assertNotNull("the Me tab's buttons", buttons[0]);
        buttons[0].getChildAt(0).performClick();
        StartApp.settle(700);
        clubCentre = StartApp.next(main);
    }

    /** The club centre (MyClubPage), opened anew. */
    private Activity clubCentre() throws Exception {
        Activity club = StartApp.launch(clubCentre);
        StartApp.settle(700);
        return club;
    }

    /** The Me tab's row of buttons (the club centre first), once filled. */
    private android.view.ViewGroup buttons() {
        for (int id : new int[]{R.id.ll_coin, R.id.personal_system_ll_coin}) {
            android.view.ViewGroup v = main.findViewById(id);
            if (v != null && v.getChildCount() > 0) return v;
        }
        return null;
    }

    /** Home tab → its top tab 社区 → the entry link of that name; the screen it starts. */
    private Activity openCommunityLink(String name) throws Exception {
        TextView tab = StartApp.awaitText(main, "社区");
        assertNotNull("community tab", tab);
        ((View) tab.getParent()).performClick();
        TextView link = StartApp.awaitText(main, name);
        assertNotNull("the community page's link " + name, link);
        StartApp.clickable(link).performClick();
        StartApp.settle(500);
        Activity shown = StartApp.launch(StartApp.next(main));
        StartApp.settle(1000);
        return shown;
    }

    /** A board of the boards screen: its page (ForumInfoActivity). */
    private Activity openBoard(Activity boards, String name) throws Exception {
        ListView list = boards.findViewById(R.id.classify_morelist);
        // The boards come from the server: the list is read once it shows the board.
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (StartApp.text(list.getChildAt(i), name) != null) return true;
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (StartApp.text(row, name) == null) continue;
            int position = list.getFirstVisiblePosition() + i;
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Activity board = StartApp.launch(StartApp.next(boards));
            StartApp.settle(1000);
            return board;
        }
        throw new AssertionError("no board " + name);
    }

    /** A post of the board, tapped: its detail (DetailActivity), once its first page shows. */
    private Activity openPost(Activity board, String subject) throws Exception {
        TextView row = StartApp.awaitText(board, subject);
        if (row == null) StartApp.show(board);
        assertNotNull("the board lists " + subject, row);
        StartApp.clickable(row).performClick();
        StartApp.settle(500);
        Activity detail = StartApp.launch(StartApp.next(board));
        assertTrue("the post's detail", await(() -> StartApp.text(detail.getWindow().getDecorView(), subject) != null));
        StartApp.settle(1000);
        return detail;
    }

    /** Waits (up to 10 s) while the app's work comes back, until the condition holds. */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            if (done.getAsBoolean()) return true;
            StartApp.settle(200);
        }
        return done.getAsBoolean();
    }
}
