package host.ext;

import static host.StartApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import play.club.gallery.ImageSelectActivity;

import java.util.List;

import host.StartApp;
import host.mall.Shop;
import stubserver.StubServer;

/**
 * The extended-function pages (page/extendfunc) and the gallery picker (play/club/gallery), each
 * opened along the app's own route from MainActivity: the service tab's served entry links (the
 * warranty centre and its rules, the smart device sorts with a device and the search,
 * the community shop with the exchange, its order page, the exchanges and one exchange's detail,
 * the robot's ask page, the user's devices with a bound device's detail)
 * and the Me tab (the avatar's album picker, the warranty page's records tab).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtendRouteTest {

    /** One port for every test of the JVM: the app's request clients keep their first host. */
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

    /** The service tab's warranty entry opens the warranty centre (its empty list); its title link the warranty rules. */
    @Test
    public void serviceTabWarrantyCentreOpensItsRules() throws Exception {
        Shop.signIn(server, "13800006001");
        Activity centre = serviceLink("延保中心");
        StartApp.show(centre);
        assertTrue("the centre's tabs", !Shop.shown(Shop.decor(centre), centre.getResources().getStringArray(R.array.array_warranty_category)[0]).isEmpty());
        Activity rules = open(centre, R.id.tv_titleBar_text_right);
        StartApp.show(rules);
        assertTrue(((TextView) rules.findViewById(R.id.tv_warranty_rules)).getText().toString().contains("累计180天延保可兑换6个月延保服务"));
    }

    /** The service tab's device entry opens the device sorts; a device its detail; the search button the search, which finds a device by name. */
    @Test
    public void serviceTabDeviceSortsOpenDetailAndSearch() throws Exception {
        Activity sorts = serviceLink("智能设备");
        StartApp.show(sorts);
        Activity detail = tap(sorts, "联想智能音箱 S1");
        StartApp.show(detail);
        assertTrue(!Shop.shown(Shop.decor(detail), "添加联想智能音箱 S1设备需要下载独立的APP").isEmpty());
        Activity search = open(sorts, R.id.iv_titleBar_image_right);
        ((EditText) search.findViewById(R.id.et_search)).setText("台灯");
        Shop.settle(800);
        StartApp.show(search);
        assertTrue("finds the lamp", !Shop.shown(Shop.decor(search), "智能台灯 D2").isEmpty());
        assertTrue("and no speaker", Shop.shown(Shop.decor(search), "联想智能音箱").isEmpty());
    }

    /**
     * The service tab's shop entry opens the community shop with its goods; the free goods'
     * exchange button the exchange page with the user's saved address, whose submit makes the
     * exchange (its page shows it); the shop's title link lists the exchange, which opens its detail.
     */
    @Test
    public void serviceTabCommunityShopExchangesFreeGoods() throws Exception {
        String session = StartApp.signInAtServer(server, "13800006003");
        StartApp.post(server, "/gold_exchange/saveaddr", session, "user_name", "张三", "address", "北京市海淀区上地十街", "phone", "13800006003");
        Shop.signIn(server, "13800006003");
        Activity shop = serviceLink("社区商店");
        StartApp.show(shop);
        assertTrue(!Shop.shown(Shop.decor(shop), "联想定制鼠标垫").isEmpty());
        List<View> buttons = new java.util.ArrayList<>();
        for (View v : StartApp.find(Shop.decor(shop), TextView.class)) if (v.getId() == R.id.tv_3month_exchange) buttons.add(v);
        assertTrue("exchange buttons", !buttons.isEmpty());
        buttons.get(0).performClick();
        Shop.settle(800);
        Activity edit = StartApp.launch(StartApp.next(shop));
        Shop.settle(1500);
        StartApp.show(edit);
        assertEquals("张三", ((TextView) edit.findViewById(R.id.tv_order_user)).getText().toString());
        Activity done = open(edit, R.id.tv_commit);
        StartApp.show(done);
        assertTrue(!Shop.shown(Shop.decor(done), "社区纪念贴纸").isEmpty());
        Activity orders = open(shop, R.id.tv_titleBar_text_right);
        StartApp.show(orders);
        ListView list = (ListView) StartApp.find(Shop.decor(orders), ListView.class).get(0);
        View row = Shop.shown(list, "社区纪念贴纸").get(0);
        while (row.getParent() != list) row = (View) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Shop.settle(800);
        Activity detail = StartApp.launch(StartApp.next(orders));
        Shop.settle(1500);
        StartApp.show(detail);
        assertTrue(!Shop.shown(Shop.decor(detail), "收件人: 张三").isEmpty());
    }

    /** Signed in, the personal info page's avatar row, once reading pictures is allowed, offers the album; it opens the gallery picker. */
    @Test
    public void meTabAvatarOpensTheGalleryPicker() throws Exception {
        Shop.signIn(server, "13800006004");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = Shop.main();
        Shop.tapTab(main, 4);
        Activity info = open(main, R.id.personal_user_name);
        info.findViewById(R.id.avatar_rl).performClick();
        Shop.settle(500);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choose.getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        Shop.settle(500);
        Intent pick = StartApp.next(info);
        assertEquals(ImageSelectActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = StartApp.launch(pick);
        Shop.settle(1500);
        StartApp.show(picker);
        assertTrue(picker.findViewById(R.id.commit).isShown());
        assertEquals("no pictures on the device, no camera entry", 0, ((GridView) picker.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    /** The club centre's warranty entry opens the warranty page; its records tab lists the days credited. */
    @Test
    public void meTabWarrantyRecordsListTheCreditedDays() throws Exception {
        String session = StartApp.signInAtServer(server, "13800006005");
        StartApp.post(server, "/common/yanbao/add", session, "score", "45", "reason", "1");
        Shop.signIn(server, "13800006005");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 4);
        android.view.ViewGroup buttons = main.findViewById(R.id.ll_coin);
        if (buttons == null) buttons = main.findViewById(R.id.personal_system_ll_coin);
        buttons.getChildAt(0).performClick();
        Shop.settle(800);
        Activity club = StartApp.launch(StartApp.next(main));
        Shop.settle(1500);
        Activity warranty = open(club, R.id.my_yanbao_img);
        String records = warranty.getResources().getStringArray(R.array.array_yanbao_desc)[2];
        tapText(warranty, records);
        Shop.settle(1500);
        StartApp.show(warranty);
        assertTrue("the records tab lists the days credited", !Shop.shown(Shop.decor(warranty), "获得 45天延保").isEmpty());
    }

    /** The service tab's robot entry opens the ask page; a question typed and sent shows, and the robot's answer under it. */
    @Test
    public void serviceTabRobotAnswersTheSentQuestion() throws Exception {
        Shop.signIn(server, "13800006006");
        Activity ask = serviceLink("智能客服");
        List<View> fields = StartApp.find(Shop.decor(ask), EditText.class);
        EditText question = (EditText) fields.get(fields.size() - 1);
        question.setText("延保怎么兑换");
        ((android.view.ViewGroup) question.getParent()).getChildAt(1).performClick();
        Shop.settle(1500);
        StartApp.show(ask);
        assertTrue("the sent question", !Shop.shown(Shop.decor(ask), "延保怎么兑换").isEmpty());
        assertTrue("the robot's answer", !Shop.shown(Shop.decor(ask), "延保兑换规则").isEmpty());
    }

    /**
     * Signed in with a bound smart device, the service tab's device list entry lists it; its add
     * button refuses a serial the shop never shipped (the dialog tells why) and binds the one it
     * shipped under its goods' name, listed when the page is opened anew; the smart device opens
     * its detail.
     */
    @Test
    public void serviceTabMyDevicesListsTheBoundDeviceAndOpensIt() throws Exception {
        String session = StartApp.signInAtServer(server, "13800006007");
        StartApp.post(server, "/membership/device/bind", session, "sn", "G1-0001", "operaType", "1", "deviceType", "3");
        server.shipDevice("13800006007", "G1002", "PF5B8N3Q");
        Shop.signIn(server, "13800006007");
        Activity devices = serviceLink("我的设备");
        StartApp.show(devices);
        Dialog add = addDevice(devices, "PF000000");
        assertTrue("refused", awaitShown(add.getWindow().getDecorView(), "未查询到该SN对应的设备，请核对后重新输入"));
        assertTrue("the dialog stays", add.isShowing());
        add = addDevice(devices, "PF5B8N3Q");
        assertTrue("bound", awaitShown(Shop.decor(devices), "游戏笔记本 16英寸"));
        devices.finish();
        devices = serviceLink("我的设备");
        assertTrue("kept", awaitShown(Shop.decor(devices), "游戏笔记本 16英寸"));
        assertTrue("the refused serial not listed", Shop.shown(Shop.decor(devices), "PF000000").isEmpty());
        Activity detail = tap(devices, "联想智能音箱 S1");
        StartApp.show(detail);
        assertEquals("联想智能音箱 S1", ((TextView) detail.findViewById(R.id.tv_goods_title)).getText().toString());
    }

    /**
     * Home tab → 社区 → 官方社区 → its post button's publish menu → 摇一摇 → the lottery's rules link
     * opens the rule page (RuleFragment), which loads the code's rule address.
     */
    @Test
    public void lotteryRulesLinkOpensTheRulePage() throws Exception {
        Shop.signIn(server, "13800006008");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 0);
        StartApp.clickable(StartApp.awaitText(main, "社区")).performClick();
        Shop.settle(1500);
        Activity club = tap(main, "官方社区");
        Activity menu = open(club, R.id.fab);
        Activity lottery = open(menu, R.id.publish_multi_shark);
        Activity rule = open(lottery, R.id.tv_guize);
        StartApp.show(rule);
        List<View> web = StartApp.find(Shop.decor(rule), android.webkit.WebView.class);
        assertEquals("the rule page's web view", 1, web.size());
        assertEquals(com.lenovo.club.app.UrlPath.RULE, Shadows.shadowOf((android.webkit.WebView) web.get(0)).getLastLoadedUrl());
    }

    // ---- route steps

    /** The screen a tap on the shown text opened (its nearest view that takes clicks), launched. */
    private static Activity tap(Activity from, String text) throws Exception {
        tapText(from, text);
        Shop.settle(800);
        Activity a = StartApp.launch(StartApp.next(from));
        Shop.settle(1500);
        return a;
    }

    /** The service tab's served entry link of the text, from the main screen; the screen it opened. */
    private Activity serviceLink(String text) throws Exception {
        MainActivity main = Shop.main();
        Shop.tapTab(main, 2);
        return tap(main, text);
    }

    /** The my-devices page's add dialog (its title bar's add button) with the serial typed and confirmed on its first tab. */
    private static Dialog addDevice(Activity devices, String serial) throws Exception {
        ((SimpleBackActivity) devices).getTitleBar().getIv_titleBarRightImageButton().performClick();
        Shop.settle(300);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_id_number)).setText(serial);
        add.findViewById(R.id.btn_confirm).performClick();
        return add;
    }

    /** Whether a text beginning with the prefix shows under the view, waiting for it up to 8 s. */
    private static boolean awaitShown(View view, String prefix) throws InterruptedException {
        for (int i = 0; i < 40 && Shop.shown(view, prefix).isEmpty(); i++) Shop.settle(200);
        return !Shop.shown(view, prefix).isEmpty();
    }

    /** Taps the shown text's nearest view that takes clicks. */
    private static void tapText(Activity from, String text) throws Exception {
        List<TextView> shown = Shop.shown(Shop.decor(from), text);
        if (shown.isEmpty()) StartApp.show(from);
        assertTrue("shows " + text, !shown.isEmpty());
        View v = shown.get(0);
        v = StartApp.clickable(v);
        v.performClick();
    }

}
