package host.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.SharePrefUtil;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.postdetail.DetailActivity;
import com.lenovo.club.app.page.article.signin.DuiBaProductAdapter;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.widget.RatingBar;
import com.lenovo.club.app.widget.dialog.HomeGradeDialog;
import com.lenovo.club.duiba.DuiBaGood;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.function.BooleanSupplier;

import host.StartApp;
import host.mall.Shop;
import stubserver.SigninTasks;
import stubserver.StubServer;

/**
 * The sign-in page's tasks (NewSignInCalFragment, from the Me tab's sign button): its daily and
 * student tasks listed for the user, the rules and banner, the day's sign-in finishing its task, a
 * student task's reward taken, a browse task counted (refused while too short), the reminder set,
 * all kept when the page opens anew; and the feedback page from the settings, with the app's
 * rating before it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
public class SigninTasksRouteTest {

    /** The stand-in's port, kept for the class: the app keeps its services, made with the first address, in statics. */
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
    }

    /**
     * The sign page lists the daily tasks (the day's sign-in, a browse task) and the student tasks,
     * with the rules and the banner; signing in finishes the sign-in task and makes the student
     * task's reward ready, which is taken (its beans show in the assets); the browse task's page
     * (the newest post's detail) closed too soon is refused ("浏览时间不足~"), kept open long
     * enough it is finished; the reminder is set. Opened anew, the page shows all of it kept.
     */
    @Test
    public void signPageTasksAreFinishedAndTheirRewardsTaken() throws Exception {
        StartApp.post(server, "/articles/add", StartApp.signInAtServer(server, "13800003512"),
                "forum_id", "102", "subject", "签到页浏览的帖子", "content", "正文");
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.signInOnTheMeTab(main, server, "13800003511");
        main.findViewById(R.id.img_sign).performClick();
        StartApp.settle(1500);
        Intent signPage = StartApp.next(main);
        ActivityController<? extends Activity> page = open(signPage);
        Activity sign = page.get();

        assertNotNull("the daily tasks", StartApp.awaitText(sign, "浏览精选帖子5秒"));
        assertEquals("去签到", button(sign, "每日签到").getText().toString());
        assertEquals("the rules' line", "连续签到7天可领翻翻卡",
                ((TextView) sign.findViewById(R.id.tv_sign_subtitle)).getText().toString());
        assertTrue("the banner", sign.findViewById(R.id.bannerview).isShown());
        sign.findViewById(R.id.tv_head_rule).performClick();
        StartApp.settle(500);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertNotNull("the rules", StartApp.text(rules.getWindow().getDecorView(),
                "1. 每天签到一次，连续签到天数越多奖励越多；\r\n2. 完成日常任务可得乐豆，每个任务每天一次；\r\n3. 学生任务完成后点击领取，乐豆即时到账。"));
        rules.dismiss();

        // Signed in for the day: its task is finished, the student task's reward is ready.
        sign.findViewById(R.id.img_do_sign).performClick();
        assertTrue("the sign-in task done", await(() -> "已完成".contentEquals(button(sign, "每日签到").getText())));
        dismissDialogs();
        ((TabLayout) sign.findViewById(R.id.tl_task)).getTabAt(1).select();
        assertNotNull("the student tasks", StartApp.awaitText(sign, "学生每日签到"));
        assertEquals("领取", button(sign, "学生每日签到").getText().toString());
        button(sign, "学生每日签到").performClick();
        assertTrue("the reward taken", await(() -> "已领取".contentEquals(button(sign, "学生每日签到").getText())));

        // The browse task: its page opened and left at once is refused, then kept open long enough.
        ((TabLayout) sign.findViewById(R.id.tl_task)).getTabAt(0).select();
        StartApp.settle(500);
        button(sign, "浏览精选帖子5秒").performClick();
        StartApp.settle(1500);
        Activity post = StartApp.launch(StartApp.next(sign));
        assertEquals(DetailActivity.class, post.getClass());
        assertTrue("the newest post's detail", await(() -> StartApp.text(post.getWindow().getDecorView(), "签到页浏览的帖子") != null));
        page.pause().resume();
        assertNotNull("too short", StartApp.awaitText(sign, "浏览时间不足~"));
        StartApp.settle(2000);
        button(sign, "浏览精选帖子5秒").performClick();
        StartApp.settle(SigninTasks.BROWSE_SECONDS * 1000 + 500);
        page.pause().resume();
        assertTrue("the browse task done", await(() -> "已完成".contentEquals(button(sign, "浏览精选帖子5秒").getText())));
        assertTrue("its beans in the assets", await(() -> StartApp.text(sign.findViewById(R.id.lin_body), "30") != null));

        // The reminder turned on.
        sign.findViewById(R.id.check_notify).performClick();
        StartApp.settle(1500);

        page.pause().stop().destroy();
        Activity again = open(signPage).get();
        assertNotNull(StartApp.awaitText(again, "浏览精选帖子5秒"));
        assertEquals("kept", "已完成", button(again, "每日签到").getText().toString());
        assertEquals("kept", "已完成", button(again, "浏览精选帖子5秒").getText().toString());
        assertNotNull("the beans kept", StartApp.text(again.findViewById(R.id.lin_body), "30"));
        assertTrue("the reminder kept", ((CheckBox) again.findViewById(R.id.check_notify)).isChecked());
        ((TabLayout) again.findViewById(R.id.tl_task)).getTabAt(1).select();
        assertTrue(await(() -> button(again, "学生每日签到") != null && "已领取".contentEquals(button(again, "学生每日签到").getText())));
    }

    /**
     * The reminder turned on while the system's notifications are off: the notice dialog's button
     * sends the user to the notification settings, and back with them on the reminder is on; turned
     * off after that, it stays off when the user leaves the page and comes back to it.
     */
    @Test
    public void signPageReminderTurnedOffStaysOffWhenThePageResumes() throws Exception {
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Shadows.shadowOf(notifications).setNotificationsEnabled(false);
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.signInOnTheMeTab(main, server, "13800003521");
        main.findViewById(R.id.img_sign).performClick();
        StartApp.settle(1500);
        ActivityController<? extends Activity> page = open(StartApp.next(main));
        Activity sign = page.get();
        assertNotNull("the daily tasks", StartApp.awaitText(sign, "浏览精选帖子5秒"));
        CheckBox reminder = sign.findViewById(R.id.check_notify);
        reminder.performClick();
        StartApp.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_push).performClick();
        StartApp.settle(500);
        Shadows.shadowOf(notifications).setNotificationsEnabled(true);
        page.pause().resume();
        StartApp.settle(1500);
        assertTrue("the reminder on", reminder.isChecked());

        reminder.performClick();
        StartApp.settle(1500);
        page.pause().resume();
        StartApp.settle(1500);
        assertFalse("the reminder stays off", reminder.isChecked());
    }

    /** The task list's cash reward card, its line's font size typed with a decimal, shows the line in that size. */
    @Test
    public void cashRewardLineShowsInItsFontSize() throws Exception {
        SigninTasks.placeCashReward(server, "5", "连续签到7天可得现金", "13.5");
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.signInOnTheMeTab(main, server, "13800003531");
        main.findViewById(R.id.img_sign).performClick();
        StartApp.settle(1500);
        Activity sign = open(StartApp.next(main)).get();
        assertNotNull("the daily tasks", StartApp.awaitText(sign, "浏览精选帖子5秒"));
        TextView line = sign.findViewById(R.id.tv_reward_subtitle);
        assertEquals("连续签到7天可得现金", line.getText().toString());
        assertEquals("the line's size", TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13.5f,
                sign.getResources().getDisplayMetrics()), line.getTextSize(), 0.01f);
    }

    /** The exchange goods list of the sign page's older version: its row shows the goods' title and price. */
    @Test
    public void duiBaGoodsRowShowsTheGoods() throws Exception {
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        DuiBaGood goods = new DuiBaGood();
        goods.setTitle("兑换的耳机");
        goods.setCredits(150);
        DuiBaProductAdapter adapter = new DuiBaProductAdapter();
        adapter.updateAdapterList(java.util.Collections.singletonList(goods));
        View row = adapter.getView(0, null, new android.widget.FrameLayout(main));
        assertNotNull("the title", StartApp.text(row, "兑换的耳机"));
        assertNotNull("the price", StartApp.text(row, "150积分"));
    }

    /**
     * The app's rating dialog, on the main screen of the app's second start: a score below five is
     * sent and opens the feedback page; there an empty feedback is refused, the one typed is sent
     * and kept with the rating it follows.
     */
    @Test
    public void ratingAndFeedbackAreSentAndKept() throws Exception {
        // What AppStart keeps on the app's second start: the rating dialog is due.
        SharePrefUtil.saveInt(context, "TAG_HOME_GRADE_NUM", 2);
        Activity main = StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.signInOnTheMeTab(main, server, "13800003512");
        BottomNavigator navigator = main.findViewById(R.id.navigator_bottom);
        ((View) navigator.getTabList().get(0).getTab()).findViewById(R.id.rl_root).performClick();
        assertTrue("the rating dialog", await(() -> ratingDialog() != null));
        Dialog rating = ratingDialog();
        RatingBar bar = rating.findViewById(R.id.rc_rate);
        float x = 1; // the first star
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
        assertEquals("非常差劲", ((TextView) rating.findViewById(R.id.tv_grade)).getText().toString());
        rating.findViewById(R.id.tv_submit).performClick();
        StartApp.settle(2500);
        Activity feedback = StartApp.launch(StartApp.next(main));

        feedback.findViewById(R.id.tv_titleBar_text_right).performClick();
        assertNotNull("an empty feedback refused", StartApp.awaitText(feedback, "请输入反馈意见"));
        assertTrue(SigninTasks.feedbackOf(server, "13800003512").isEmpty());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("签到页的任务列表加载得有点慢");
        feedback.findViewById(R.id.tv_titleBar_text_right).performClick();
        assertTrue("sent: the page closes", await(feedback::isFinishing));
        assertEquals("kept", "[签到页的任务列表加载得有点慢]", SigninTasks.feedbackOf(server, "13800003512").toString());
        assertEquals("with the rating it follows", 1, SigninTasks.ratingOfFeedback(server, "签到页的任务列表加载得有点慢"));
    }

    /**
     * Home tab → 社区 → 官方社区 → its post button's publish menu → 摇一摇, with the shake that the
     * day's sign-in gave: a shake wins the next prize, which shows under "我的奖品" not yet taken;
     * taken there, it moves to the taken list, and stays there when the page opens anew.
     */
    @Test
    public void shakeWinsAPrizeThatIsTakenAndKept() throws Exception {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MainActivity main = (MainActivity) StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.signInOnTheMeTab(main, server, "13800003513");
        // The day's sign-in, made from the user's other device.
        StartApp.post(server, "/common/signin/add", StartApp.signInAtServer(server, "13800003513"));
        Shop.tapTab(main, 0);
        StartApp.clickable(StartApp.awaitText(main, "社区")).performClick();
        StartApp.settle(1500);
        StartApp.clickable(StartApp.awaitText(main, "官方社区")).performClick();
        Activity club = StartApp.opened(main);
        Activity menu = StartApp.open(club, R.id.fab);
        Activity lottery = StartApp.open(menu, R.id.publish_multi_shark);
        TextView times = lottery.findViewById(R.id.tv_content);
        String one = lottery.getString(R.string.yao_content) + "1" + lottery.getString(R.string.yao_content2);
        assertTrue(times.getText().toString(), await(() -> one.contentEquals(times.getText())));

        // A shake: readings far apart, 100 ms apart on the wall clock that the listener reads (a
        // reading sooner than 70 ms is dropped; one much later counts as a slow move).
        for (float x : new float[]{0f, 40f, -40f}) {
            Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                    sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{x, 0f, 9.8f}).build());
            Thread.sleep(100);
        }
        String none = lottery.getString(R.string.yao_content) + "0" + lottery.getString(R.string.yao_content2);
        assertTrue("the shake taken", await(() -> none.contentEquals(times.getText())));

        Activity prizes = StartApp.open(lottery, R.id.tv_result);
        prizes.findViewById(R.id.tv_unused).performClick();
        boolean won = await(() -> StartApp.text(Shop.decor(prizes), prizes.getString(R.string.acquire)) != null);
        assertTrue("the prize won, to take", won);
        StartApp.text(Shop.decor(prizes), prizes.getString(R.string.acquire)).performClick();
        assertTrue("taken", await(() -> StartApp.text(Shop.decor(prizes), prizes.getString(R.string.acquire)) == null));
        dismissDialogs();
        prizes.findViewById(R.id.tv_used).performClick();
        assertTrue("in the taken list", await(() -> StartApp.text(Shop.decor(prizes), prizes.getString(R.string.look)) != null));

        Activity again = StartApp.open(lottery, R.id.tv_result);
        assertTrue("kept in the taken list", await(() -> StartApp.text(Shop.decor(again), again.getString(R.string.look)) != null));
        again.findViewById(R.id.tv_unused).performClick();
        StartApp.settle(1500);
        assertNull("nothing left to take", StartApp.text(Shop.decor(again), again.getString(R.string.acquire)));
    }

    /**
     * Home tab → 社区 → 官方社区: the club home's button row shows the operator's buttons; after
     * the day's sign-in, the page opened anew shows its sign button as signed; its 资讯 button
     * opens the news centre, which lists the news newest first, and its video tab the videos.
     */
    @Test
    public void clubHomeButtonsOpenTheNewsCentre() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(new Intent(context, MainActivity.class));
        StartApp.signInOnTheMeTab(main, server, "13800003514");
        Shop.tapTab(main, 0);
        StartApp.clickable(StartApp.awaitText(main, "社区")).performClick();
        StartApp.settle(1500);
        StartApp.clickable(StartApp.awaitText(main, "官方社区")).performClick();
        Activity club = StartApp.opened(main);
        assertNotNull("the buttons", StartApp.awaitText(club, "全部版块"));
        assertNotNull(clubButton(club, "摇一摇"));
        assertNotNull("not signed yet", clubButton(club, "签到"));

        StartApp.post(server, "/common/signin/add", StartApp.signInAtServer(server, "13800003514"));
        StartApp.clickable(StartApp.awaitText(main, "官方社区")).performClick();
        Activity again = StartApp.opened(main);
        assertTrue("signed, kept", await(() -> clubButton(again, "已签到") != null));

        clubButton(again, "资讯").performClick();
        Activity news = StartApp.opened(again);
        assertNotNull("the news", StartApp.awaitText(news, "社区摇一摇活动开启"));
        StartApp.clickable(StartApp.text(Shop.decor(news), news.getResources().getStringArray(R.array.array_information_options)[1])).performClick();
        assertNotNull("the videos", StartApp.awaitText(news, "新品开箱视频"));
    }

    private ActivityController<? extends Activity> open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        StartApp.settle(2000);
        return c;
    }

    /** The button of the task row that shows the title, or null. */
    private static TextView button(Activity a, String title) {
        TextView t = StartApp.text(a.findViewById(R.id.recycle_task), title);
        if (t == null) return null;
        View row = t;
        while (row.findViewById(R.id.tv_do_task) == null && row.getParent() instanceof View) row = (View) row.getParent();
        return row.findViewById(R.id.tv_do_task);
    }

    /** The club home's button that shows the title (its row's tap target), or null. */
    private static View clubButton(Activity a, String title) {
        for (View t : StartApp.find(Shop.decor(a), TextView.class)) {
            if (t.getId() == R.id.tv_fun_desc && title.contentEquals(((TextView) t).getText())) return StartApp.clickable(t);
        }
        return null;
    }

    /** The app's rating dialog, when it shows. */
    private static Dialog ratingDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof HomeGradeDialog && d.isShowing()) return d;
        return null;
    }

    private static void dismissDialogs() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
    }

    private static boolean await(BooleanSupplier what) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            try {
                if (what.getAsBoolean()) return true;
            } catch (NullPointerException notYet) {
                // the row is not shown yet
            }
            StartApp.settle(200);
        }
        return what.getAsBoolean();
    }
}
