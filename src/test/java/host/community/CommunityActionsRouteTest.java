package host.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.postdetail.PcDetailReplyFragment;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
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
 * The community's actions along their routes from MainActivity, kept by the stand-in server: a
 * post and a reply liked on the post's detail (the counts shown again when the post is opened
 * anew), one's own reply deleted, another's reported; one's own post deleted from its detail and
 * gone from its board; the posts opened listed in the club centre's browse history, one and then
 * all deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityActionsRouteTest {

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
     * Another user's post with that user's reply and the signed-in user's reply: on the post's
     * detail the user likes the post and the other's reply (each count shows 1), deletes the own
     * reply (it leaves the list) and reports the other's reply with a reason. The post opened anew shows both likes kept and the
     * deleted reply gone.
     */
    @Test
    public void postAndReplyLikedOwnReplyDeletedAnothersReported() throws Exception {
        String other = StartApp.signInAtServer(server, "13800031001");
        String id = idOf(StartApp.post(server, "/articles/add", other, "forum_id", "101", "subject", "周末去哪里骑车", "content", "求推荐路线"));
        StartApp.post(server, "/articles/reply", other, "article_id", id, "content", "湖边那条不错");
        String mine = StartApp.signInAtServer(server, "13800031002");
        StartApp.post(server, "/articles/reply", mine, "article_id", id, "content", "我说错了要删掉");
        signIn("13800031002");
        Activity boards = openCommunityLink("全部版块");
        Activity detail = openPost(openBoard(boards, "综合讨论"), "周末去哪里骑车");

        View page = firstPage(detail);
        page.findViewById(R.id.iv_praise).performClick();
        TextView praise = page.findViewById(R.id.tv_praise);
        assertTrue("the post's like count", await(() -> praise.getText().toString().equals(detail.getString(R.string.tv_detailed_praise, 1))));

        View othersRow = row(page, "湖边那条不错");
        TextView replyPraise = othersRow.findViewById(R.id.tv_reply_praise);
        replyPraise.performClick();
        assertTrue("the reply's like count", await(() -> "1".contentEquals(((TextView) row(firstPage(detail), "湖边那条不错").findViewById(R.id.tv_reply_praise)).getText())));

        View myRow = row(page, "我说错了要删掉");
        assertTrue("no delete on another's reply", !othersRow.findViewById(R.id.tv_delete).isShown());
        myRow.findViewById(R.id.tv_delete).performClick();
        StartApp.settle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        StartApp.clickable(StartApp.text(confirm.getWindow().getDecorView(), detail.getString(R.string.tv_delete))).performClick();
        assertTrue("the own reply leaves the list", await(() -> shows(firstPage(detail), "我说错了要删掉") == null));

        StartApp.settle(1200); // the app drops a message shown within a second of the delete's
        report(detail, row(firstPage(detail), "湖边那条不错"));
        assertNotNull("the report is taken", StartApp.awaitText(detail, detail.getString(R.string.tv_report_success)));
        detail.finish();

        Activity again = openPost(openBoard(boards, "综合讨论"), "周末去哪里骑车");
        View shown = firstPage(again);
        assertEquals(again.getString(R.string.tv_detailed_praise, 1), ((TextView) shown.findViewById(R.id.tv_praise)).getText().toString());
        assertTrue("the post shows as liked", shown.findViewById(R.id.iv_praise).isSelected());
        assertEquals("1", ((TextView) row(shown, "湖边那条不错").findViewById(R.id.tv_reply_praise)).getText().toString());
        assertTrue("the deleted reply stays gone", shows(shown, "我说错了要删掉") == null);
    }

    /**
     * The signed-in user opens another's post and the own post from their board: the club centre
     * (the Me tab's first button) lists both in its browse history, the last opened first; the own
     * post deleted from its detail leaves the board and the history; the history's one entry left,
     * deleted, and the history opened anew is empty.
     */
    @Test
    public void ownPostDeletedAndBrowseHistoryListedAndCleared() throws Exception {
        String other = StartApp.signInAtServer(server, "13800031003");
        StartApp.post(server, "/articles/add", other, "forum_id", "101", "subject", "别人的游记", "content", "山里的秋天");
        String mine = StartApp.signInAtServer(server, "13800031004");
        StartApp.post(server, "/articles/add", mine, "forum_id", "101", "subject", "我的旧帖子", "content", "写得不好");
        StartApp.signInOnTheMeTab(main, server, "13800031004");
        findClubCentre();
        tab(0);
        Activity boards = openCommunityLink("全部版块");
        Activity board = openBoard(boards, "综合讨论");
        openPost(board, "别人的游记").finish();
        Activity own = openPost(board, "我的旧帖子");

        Activity club = clubCentre();
        View history = club.findViewById(R.id.club_history_fragment);
        assertTrue("the history lists the posts opened", await(() -> listed(history, "我的旧帖子") && listed(history, "别人的游记")));
        club.finish();

        own.findViewById(R.id.toolbar_delete).performClick();
        StartApp.settle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button1).performClick();
        assertTrue("the detail closes once deleted", await(own::isFinishing));
        board = openBoard(boards, "综合讨论");
        assertTrue("the board no longer lists it", StartApp.text(currentTab(board), "我的旧帖子") == null);
        assertNotNull(StartApp.text(currentTab(board), "别人的游记"));

        club = clubCentre();
        View list = club.findViewById(R.id.club_history_fragment);
        assertTrue(await(() -> listed(list, "别人的游记")));
        assertTrue("the deleted post left the history", !listed(list, "我的旧帖子"));
        listed(list, "别人的游记");
        ((View) StartApp.text(list, "别人的游记").getParent()).findViewById(R.id.club_history_delete_icon).performClick();
        assertTrue("the entry leaves the history", await(() -> StartApp.text(list, "别人的游记") == null));
        club.finish();
        Activity anew = clubCentre();
        StartApp.settle(1500);
        StartApp.show(anew, "community-history-empty");
        assertTrue("the history stays empty", StartApp.text(anew.findViewById(R.id.club_history_fragment), "别人的游记") == null);
    }

    /**
     * Another user's private message to the signed-in user: the community page's 消息 → the club
     * messages' 私信 tab lists the conversation (marked new); opened, it shows the message, and the
     * answer typed and sent shows under it and reaches the other user's conversation list; the
     * conversation deleted from the list (its long-press menu) leaves it, and stays gone when the
     * club messages are opened anew (the other user keeps it).
     */
    @Test
    public void privateMessageAnsweredAndTheConversationDeleted() throws Exception {
        String mine = StartApp.signInAtServer(server, "13800031006");
        String uid = StartApp.post(server, "/users/show", mine).replaceAll("(?s).*?\"uid\":([0-9]+).*", "$1");
        String other = StartApp.signInAtServer(server, "13800031005");
        StartApp.post(server, "/pm/send", other, "to_uid", uid, "content", "周末一起骑车吗");
        signIn("13800031006");
        Activity centre = openCommunityLink("消息");
        Activity club = openClubMessages(centre);
        TextView row = StartApp.awaitText(club, "周末一起骑车吗");
        assertNotNull("the 私信 tab lists the conversation", row);

        StartApp.clickable(row).performClick();
        StartApp.settle(500);
        Activity talk = StartApp.launch(StartApp.next(club));
        assertNotNull("the conversation shows the message", StartApp.awaitText(talk, "周末一起骑车吗"));
        ((android.widget.EditText) talk.findViewById(R.id.et_content)).setText("好啊，周六早上");
        talk.findViewById(R.id.tv_send).performClick();
        assertNotNull("the answer shows in the conversation", StartApp.awaitText(talk, "好啊，周六早上"));
        assertTrue("the other user's conversations end with the answer",
                StartApp.post(server, "/pm/list", other).contains("好啊，周六早上"));
        talk.finish();

        View content = row;
        while (!(content instanceof com.lenovo.club.app.page.user.PopupRelativeLayout)) content = (View) content.getParent();
        content.performLongClick();
        StartApp.settle(300);
        android.widget.PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_message_delete).performClick();
        assertTrue("the conversation leaves the list", await(() -> StartApp.text(club.getWindow().getDecorView(), "周末一起骑车吗") == null));
        club.finish();
        Activity again = openClubMessages(centre);
        StartApp.settle(1500);
        assertTrue("the other user keeps it", StartApp.post(server, "/pm/list", other).contains("好啊，周六早上"));
        assertTrue("it stays gone", StartApp.text(again.getWindow().getDecorView(), "周末一起骑车吗") == null
                && StartApp.text(again.getWindow().getDecorView(), "好啊，周六早上") == null);
    }

    /**
     * Another user's say with that user's comment and the signed-in user's: on the say's detail
     * (community page → 联想说 → the say) the user likes the other's comment (its count shows 1),
     * takes the like back and likes it again, and deletes the own comment from its manage menu; the
     * say opened anew shows the like kept and the comment gone.
     */
    @Test
    public void sayCommentLikedUnlikedAndOwnCommentDeleted() throws Exception {
        String other = StartApp.signInAtServer(server, "13800031007");
        String say = idOf(StartApp.post(server, "/lenovo_say/articles/add", other, "content", "新配的台灯"));
        StartApp.post(server, "/lenovo_say/comment/add", other, "article_id", say, "content", "暖光很舒服");
        String mine = StartApp.signInAtServer(server, "13800031008");
        StartApp.post(server, "/lenovo_say/comment/add", mine, "article_id", say, "content", "我的评论要删掉");
        signIn("13800031008");
        Activity page = openCommunityLink("联想说");
        Activity detail = openSay(page, "新配的台灯");

        TextView praise = sayCommentRow(detail, "暖光很舒服").findViewById(R.id.tv_reply_praise);
        String none = detail.getString(R.string.lenovosay_wonderful_text);
        praise.performClick();
        assertTrue("the comment's like count", await(() -> "1".contentEquals(((TextView) sayCommentRow(detail, "暖光很舒服").findViewById(R.id.tv_reply_praise)).getText())));
        sayCommentRow(detail, "暖光很舒服").findViewById(R.id.tv_reply_praise).performClick();
        assertTrue("the like taken back", await(() -> none.contentEquals(((TextView) sayCommentRow(detail, "暖光很舒服").findViewById(R.id.tv_reply_praise)).getText())));
        sayCommentRow(detail, "暖光很舒服").findViewById(R.id.tv_reply_praise).performClick();
        assertTrue("liked again", await(() -> "1".contentEquals(((TextView) sayCommentRow(detail, "暖光很舒服").findViewById(R.id.tv_reply_praise)).getText())));

        assertTrue("no manage menu on another's comment", !sayCommentRow(detail, "暖光很舒服").findViewById(R.id.iv_manage_more).isShown());
        sayCommentRow(detail, "我的评论要删掉").findViewById(R.id.iv_manage_more).performClick();
        StartApp.settle(300);
        android.widget.PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_option_delete).performClick();
        assertTrue("the own comment leaves the list", await(() -> StartApp.text(detail.getWindow().getDecorView(), "我的评论要删掉") == null));
        detail.finish();

        Activity again = openSay(page, "新配的台灯");
        assertEquals("1", ((TextView) sayCommentRow(again, "暖光很舒服").findViewById(R.id.tv_reply_praise)).getText().toString());
        assertTrue("the deleted comment stays gone", StartApp.text(again.getWindow().getDecorView(), "我的评论要删掉") == null);
    }

    // ------------------------------------------------------------------ steps

    /** Me tab → sign-in page → the account and the code the stand-in sent, typed; back on the home tab. */
    /**
     * Two posts of another user with a vote each, on the board: the signed-in user opens the first,
     * while it is open votes on it from elsewhere (at the stand-in), and the option chosen and
     * submitted on the detail is refused: submit is offered again and the vote not shown as voted. On the
     * second the option chosen and submitted shows the vote as voted with one participant; opened
     * anew, the vote shows voted and the option's count of 1.
     */
    @Test
    public void postVoteChosenAndCountedAndASecondVoteRefused() throws Exception {
        String other = StartApp.signInAtServer(server, "13800031011");
        String first = StartApp.post(server, "/vote/add", other, "forum_id", "101", "subject", "午饭吃什么",
                "content", "选一个", "multiple", "false", "options_content", "{\"content\":[\"面条\",\"米饭\"]}",
                "max_choices", "1", "expiration", "-1", "is_visible", "true").replaceAll("(?s).*?\"article_id\":([0-9]+).*", "$1");
        StartApp.post(server, "/vote/add", other, "forum_id", "101", "subject", "周末活动投票",
                "content", "大家选", "multiple", "false", "options_content", "{\"content\":[\"骑车\",\"徒步\"]}",
                "max_choices", "1", "expiration", "-1", "is_visible", "true");
        String mine = StartApp.signInAtServer(server, "13800031012");
        signIn("13800031012");
        Activity boards = openCommunityLink("全部版块");

        Activity refused = openPost(openBoard(boards, "综合讨论"), "午饭吃什么");
        View page = firstPage(refused);
        assertTrue("the vote shows", await(() -> shows(page, "米饭") != null));
        String shown = StartApp.post(server, "/articles/show", mine, "article_id", first);
        String rice = shown.replaceAll("(?s).*\"id\":\\s*([0-9]+),\\s*\"content\":\\s*\"米饭\".*", "$1");
        StartApp.post(server, "/articles/discuz_vote", mine, "article_id", first, "option_ids", rice);
        choose(page, "面条");
        page.findViewById(R.id.tv_submit).performClick();
        assertTrue("submit is offered again", await(() -> page.findViewById(R.id.tv_submit).isEnabled()));
        assertTrue("the refused choice is not shown as voted", shows(page, refused.getString(R.string.tv_vote_state_voted)) == null);
        refused.finish();

        Activity detail = openPost(openBoard(boards, "综合讨论"), "周末活动投票");
        View votePage = firstPage(detail);
        assertTrue("the vote shows", await(() -> shows(votePage, "徒步") != null));
        choose(votePage, "徒步");
        votePage.findViewById(R.id.tv_submit).performClick();
        String voted = detail.getString(R.string.tv_vote_state_voted);
        assertTrue("the vote shows as voted", await(() -> shows(firstPage(detail), voted) != null));
        assertEquals(android.text.Html.fromHtml(detail.getString(R.string.tv_num_party, 1)).toString(),
                ((TextView) firstPage(detail).findViewById(R.id.tv_num)).getText().toString());
        detail.finish();

        Activity again = openPost(openBoard(boards, "综合讨论"), "周末活动投票");
        assertTrue("the vote stays voted", await(() -> shows(firstPage(again), voted) != null));
        View hike = (View) shows(firstPage(again), "徒步").getParent();
        while (hike.findViewById(R.id.tv_option_num) == null) hike = (View) hike.getParent();
        assertTrue("the option's count of 1", ((TextView) hike.findViewById(R.id.tv_option_num)).getText().toString().contains(" 1 "));
    }

    /** The vote option that shows the text, chosen (its radio button ticked, as a finger would). */
    private static void choose(View page, String option) {
        View row = shows(page, option);
        while (row.findViewById(R.id.rb_option) == null) row = (View) row.getParent();
        row.findViewById(R.id.rb_option).performClick();
        ShadowLooper.idleMainLooper();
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

    /** The club centre (MyClubPage) with its browse history, opened anew. */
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

    /** A say of the lenovosay page, tapped: its detail, once its comments show. */
    private Activity openSay(Activity page, String content) throws Exception {
        TextView say = StartApp.awaitText(page, content);
        assertNotNull("the lenovosay page lists " + content, say);
        StartApp.clickable(say).performClick();
        StartApp.settle(500);
        Activity detail = StartApp.launch(StartApp.next(page));
        if (StartApp.awaitText(detail, "暖光很舒服") == null) StartApp.show(detail, "community-say-detail");
        assertNotNull("the say's comments", StartApp.awaitText(detail, "暖光很舒服"));
        return detail;
    }

    /** The comment row of the say's detail that shows the text. */
    private static View sayCommentRow(Activity detail, String text) {
        View v = StartApp.text(detail.getWindow().getDecorView(), text);
        assertNotNull("the say's detail shows " + text, v);
        while (v.findViewById(R.id.tv_reply_praise) == null) v = (View) v.getParent();
        return v;
    }

    /** The message centre's club entry: the club messages (MyMsgFragment), on their first tab, 私信. */
    private Activity openClubMessages(Activity centre) throws Exception {
        centre.findViewById(R.id.message_center_header_club).performClick();
        StartApp.settle(500);
        Activity club = StartApp.launch(StartApp.next(centre));
        StartApp.settle(1000);
        return club;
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
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (StartApp.text(row, name) == null) continue;
            int position = list.getFirstVisiblePosition() + i;
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Activity board = StartApp.launch(StartApp.next(boards));
            await(() -> currentTab(board) != null && !StartApp.find(currentTab(board), TextView.class).isEmpty());
            StartApp.settle(1000);
            return board;
        }
        throw new AssertionError("no board " + name);
    }

    /** A post of the board's current tab, tapped: its detail (DetailActivity), once its first page shows. */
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

    /** The detail's first page (the post and its replies: PcDetailReplyFragment for a post of text). */
    private static View firstPage(Activity detail) {
        ViewPager pager = detail.findViewById(R.id.vertical_viewpager);
        Object page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(page.getClass().getName(), page instanceof PcDetailReplyFragment);
        return ((PcDetailReplyFragment) page).getView();
    }

    /** The reply row of the page that shows the text (the list scrolled to it, as a finger would). */
    private static View row(View page, String text) {
        TextView t = shows(page, text);
        for (int end = 1; t == null && end >= 0; end--) {
            for (View v : StartApp.find(page, android.widget.AbsListView.class)) {
                android.widget.AbsListView list = (android.widget.AbsListView) v;
                list.setSelection(end == 1 ? list.getCount() - 1 : 0);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
            ShadowLooper.idleMainLooper();
            t = shows(page, text);
        }
        if (t == null) {
            StringBuilder shown = new StringBuilder();
            for (View v : StartApp.find(page, TextView.class)) shown.append(((TextView) v).getText()).append(" | ");
            throw new AssertionError("the page shows " + text + ": " + shown);
        }
        View v = t;
        while (v.findViewById(R.id.tv_reply_praise) == null) v = (View) v.getParent();
        return v;
    }

    /** Whether a list under root shows the text at one of its positions (scrolled to each, as a finger would). */
    private static boolean listed(View root, String text) {
        if (StartApp.text(root, text) != null) return true;
        for (View v : StartApp.find(root, androidx.recyclerview.widget.RecyclerView.class)) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                if (StartApp.text(root, text) != null) return true;
            }
        }
        return false;
    }

    /** The last text view under the page that shows the text, or null. */
    private static TextView shows(View page, String text) {
        TextView t = null;
        for (View v : StartApp.find(page, TextView.class)) if (((TextView) v).getText().toString().trim().equals(text)) t = (TextView) v;
        return t;
    }

    /** The row's report button → the report dialog → its first reason ticked → sent. */
    private static void report(Activity detail, View row) throws Exception {
        row.findViewById(R.id.tv_report).performClick();
        StartApp.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView reasons = dialog.findViewById(R.id.mlv_content);
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        dialog.findViewById(R.id.btn_right).performClick();
    }

    /** The page of a board's selected subject tab. */
    private static View currentTab(Activity board) {
        ViewPager pager = board.findViewById(R.id.viewpager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The id of the post an /articles/add answer gives. */
    private static String idOf(String answer) {
        return answer.replaceAll("(?s).*?\"id\":([0-9]+).*", "$1");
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
