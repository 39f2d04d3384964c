package host.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static host.mall.ShopRouteTest.goodsPage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.dialog.AIDrawerDialog;
import com.lenovo.club.app.ai.dialog.DialogManager;
import com.lenovo.club.app.ai.fragment.AiWapFragment;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.service.config.SDKRequestConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import host.StartApp;
import host.ai.ShadowPageWebView;
import stubserver.StubServer;

/**
 * The goods page's seckill reminder and the stock check of its choose layer; the AI tab's history
 * (listed and deleted), its shortcuts and its deep-thinking switch; a live room's subscription,
 * its coupons, its goods asked to be explained and bought, a comment in it reported.
 * A class of its own (a fresh process): the app's services keep the stand-in's address of the
 * process's first route.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPageWebView.class)
public class GoodsAiLiveRouteTest {

    /** One port for every test of the class: the app's services keep the host of the process's first route. */
    private static int port;
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Shop.start(port);
        port = server.port();
    }

    @After
    public void stop() {
        // The AI dialogs a test opened are closed: their registry outlives the test's application.
        DialogManager.INSTANCE.dismissAllDialogs();
        server.stop();
    }

    /**
     * Goods page of goods whose seckill is to come: the price floor's reminder button asks the
     * server to remind the signed-in user and turns to "reminded"; the goods page opened anew
     * shows the reminder kept.
     */
    @Test
    public void seckillReminderIsSetAndKept() throws Exception {
        server.placeSeckill("G1001", "4499.00", 2 * 3600_000L, 60);
        Shop.signIn(server, "13800000031");
        MainActivity main = Shop.main();
        Activity goods = goodsPage(main, "轻薄笔记本 14英寸");
        TextView notice = goods.findViewById(R.id.tv_notice_me);
        assertNotNull("reminder button", notice);
        String unset = goods.getString(R.string.seckill_remind_unregister);
        String set = goods.getString(R.string.seckill_remind_registered);
        assertTrue(notice.getText().toString(), notice.isShown() && unset.equals(notice.getText().toString()));
        notice.performClick();
        assertTrue(notice.getText().toString(), await(() -> set.equals(notice.getText().toString())));

        Activity again = goodsPage(main, "轻薄笔记本 14英寸");
        TextView kept = again.findViewById(R.id.tv_notice_me);
        assertEquals(set, kept.getText().toString());
    }

    /**
     * Goods page of goods whose sale is to come: the reservation button opens the reservation
     * dialog; the mobile typed there is sent and the success dialog follows; the goods page
     * opened anew shows the goods reserved (its button disabled).
     */
    @Test
    public void reservationIsMadeAndKept() throws Exception {
        server.placeSeckill("G1001", "4499.00", 2 * 3600_000L, 60);
        Shop.signIn(server, "13800000034");
        MainActivity main = Shop.main();
        Activity goods = goodsPage(main, "轻薄笔记本 14英寸");
        Shop.shown(Shop.decor(goods), "立即预约").get(0).performClick();
        Dialog[] form = new Dialog[1];
        assertTrue("reservation dialog", await(() -> (form[0] = shownDialog(R.id.et_input)) != null));
        ((TextView) form[0].findViewById(R.id.et_input)).setText("13800000034");
        form[0].findViewById(R.id.btn_sure).performClick();
        String success = goods.getString(R.string.subscribe_success_title);
        assertTrue("success dialog", await(() -> {
            Dialog d = shownDialog(R.id.tv_title);
            return d != null && d != form[0] && success.equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        }));

        Activity again = goodsPage(main, "轻薄笔记本 14英寸");
        List<TextView> reserved = Shop.shown(Shop.decor(again), "已预约");
        assertFalse(reserved.isEmpty());
        assertTrue(Shop.shown(Shop.decor(again), "立即预约").isEmpty());
    }

    /**
     * Goods page of sold-out goods: the back-in-stock button asks the shop to tell the user, which
     * it confirms; on the goods page opened anew the shop says the notice is already asked for.
     */
    @Test
    public void backInStockNoticeIsAskedAndKept() throws Exception {
        server.setStock("G1001", 0);
        Shop.signIn(server, "13800000035");
        MainActivity main = Shop.main();
        Activity goods = goodsPage(main, "轻薄笔记本 14英寸");
        Shop.shown(Shop.decor(goods), "到货通知").get(0).performClick();
        assertTrue(await(() -> !Shop.shown(Shop.decor(goods), "订阅成功，到货后将通知您").isEmpty()));

        Activity again = goodsPage(main, "轻薄笔记本 14英寸");
        Shop.shown(Shop.decor(again), "到货通知").get(0).performClick();
        assertTrue(await(() -> !Shop.shown(Shop.decor(again), "您已订阅该商品的到货通知").isEmpty()));
    }

    /**
     * Goods page → the coupon row opens the discount layer, which lists the goods' 乐豆 coupons:
     * one exchanged (its confirm dialog shows the user's 乐豆) takes its price off them and turns
     * to exchanged; the other's confirm dialog then shows the 乐豆 left, as it does on the goods
     * page opened anew, where the first stays exchanged.
     */
    @Test
    public void ledouCouponIsExchangedAndTheLedouKept() throws Exception {
        server.placeLedouCoupon("G1001", "乐豆满1000减50", "50", "1000", 100);
        server.placeLedouCoupon("G1001", "乐豆满500减20", "20", "500", 40);
        server.giveLedou("13800000039", 150);
        Shop.signIn(server, "13800000039");
        MainActivity main = Shop.main();
        Activity goods = goodsPage(main, "轻薄笔记本 14英寸");
        View layer = discountLayer(goods);
        String exchange = goods.getString(R.string.discount_coupon_btn_2);
        String exchanged = goods.getString(R.string.discount_coupon_btn_3);
        assertTrue("ledou coupon", await(() -> ledouButton(layer, "乐豆满1000减50") != null));
        TextView first = ledouButton(layer, "乐豆满1000减50");
        assertEquals(exchange, first.getText().toString());
        first.performClick();
        Dialog[] confirm = new Dialog[1];
        assertTrue("confirm dialog", await(() -> (confirm[0] = shownDialog(R.id.btn_ledou_confirm)) != null));
        assertEquals("150", ((TextView) confirm[0].findViewById(R.id.tv_ledou_balance)).getText().toString());
        confirm[0].findViewById(R.id.btn_ledou_confirm).performClick();
        assertTrue("exchanged", await(() -> !confirm[0].isShowing() && ledouButton(layer, "乐豆满1000减50") != null
                && exchanged.equals(ledouButton(layer, "乐豆满1000减50").getText().toString())));
        assertLedouLeft(layer, "乐豆满500减20", "50");

        Activity again = goodsPage(main, "轻薄笔记本 14英寸");
        View keptLayer = discountLayer(again);
        assertTrue(await(() -> ledouButton(keptLayer, "乐豆满1000减50") != null
                && exchanged.equals(ledouButton(keptLayer, "乐豆满1000减50").getText().toString())));
        assertLedouLeft(keptLayer, "乐豆满500减20", "50");
    }

    /**
     * Goods page → its service labels row shows the shop's services; tapped, the purchase
     * instructions open with what each says of the goods.
     */
    @Test
    public void serviceLabelsOpenThePurchaseInstructions() throws Exception {
        Shop.signIn(server, "13800000040");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        View labels = goods.findViewById(R.id.rl_label_view);
        assertTrue("service labels", await(() -> labels != null && labels.isShown() && !Shop.shown(labels, "7天无理由退货").isEmpty()));
        labels.performClick();
        androidx.fragment.app.DialogFragment[] dialog = new androidx.fragment.app.DialogFragment[1];
        assertTrue("purchase instructions", await(() -> (dialog[0] = (androidx.fragment.app.DialogFragment)
                ((FragmentActivity) goods).getSupportFragmentManager().findFragmentByTag("PurchaseInstructionDialog")) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing()));
        View window = dialog[0].getDialog().getWindow().getDecorView();
        assertTrue(await(() -> !Shop.shown(window, "服务说明").isEmpty()));
        androidx.recyclerview.widget.RecyclerView items = window.findViewById(R.id.rv_item_list);
        TextView title = await(items, "7天无理由退货");
        assertNotNull("instruction", title);
        TextView says = ((View) title.getParent()).findViewById(R.id.tv_content);
        assertEquals("签收后7天内可无理由退货", says.getText().toString());
    }

    /** The goods page's coupon row tapped: the discount layer's window. */
    static View discountLayer(Activity goods) throws Exception {
        assertTrue("discount floor", await(() -> goods.findViewById(R.id.ll_promotion_coupon_view) != null));
        goods.findViewById(R.id.ll_promotion_coupon_view).performClick();
        androidx.fragment.app.DialogFragment[] layer = new androidx.fragment.app.DialogFragment[1];
        assertTrue("discount layer", await(() -> (layer[0] = (androidx.fragment.app.DialogFragment)
                ((FragmentActivity) goods).getSupportFragmentManager().findFragmentByTag("DiscountWithAiDialog")) != null
                && layer[0].getDialog() != null && layer[0].getDialog().isShowing()));
        StartApp.show(goods);
        return layer[0].getDialog().getWindow().getDecorView();
    }

    /** The exchange button of the layer's coupon card of the name, scrolled to as a user would; else null. */
    static TextView ledouButton(View layer, String name) {
        return ledouButton((androidx.recyclerview.widget.RecyclerView) layer.findViewById(R.id.rv_container), name);
    }

    /** The exchange button of the card of the name in the list (or in a list of its rows), scrolled to; else null. */
    private static TextView ledouButton(androidx.recyclerview.widget.RecyclerView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            for (TextView t : Shop.shown(list, name)) {
                if (!t.getText().toString().equals(name)) continue;
                for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    TextView button = v.findViewById(R.id.btn_bind_now);
                    if (button != null) return button;
                }
            }
            for (View inner : StartApp.find(list, androidx.recyclerview.widget.RecyclerView.class)) {
                if (inner == list || !inner.isShown()) continue;
                TextView button = ledouButton((androidx.recyclerview.widget.RecyclerView) inner, name);
                if (button != null) return button;
            }
        }
        return null;
    }

    /** The coupon of the name tapped: its confirm dialog shows the 乐豆 left, and is closed. */
    private static void assertLedouLeft(View layer, String name, String left) throws InterruptedException {
        assertTrue(name, await(() -> ledouButton(layer, name) != null));
        ledouButton(layer, name).performClick();
        Dialog[] confirm = new Dialog[1];
        assertTrue("confirm dialog", await(() -> (confirm[0] = shownDialog(R.id.btn_ledou_confirm)) != null));
        assertEquals(left, ((TextView) confirm[0].findViewById(R.id.tv_ledou_balance)).getText().toString());
        confirm[0].findViewById(R.id.iv_close).performClick();
    }

    /** The shown dialog that holds a view of the id, else null. */
    static Dialog shownDialog(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        return found;
    }

    /**
     * Goods page → add to cart opens the choose layer: its plus button asks the stock check for one
     * more, taken while the shop has them (the count rises), refused once the shop has sold the
     * rest meanwhile (the count stays, and the shop's word on how many can be bought is told).
     */
    @Test
    public void chooseLayerStockCheckTakesThenRefusesPastTheStock() throws Exception {
        server.setStock("G1001", 5);
        Shop.signIn(server, "13800000032");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        Shop.shown(Shop.decor(goods), "加入购物车").get(0).performClick();
        Dialog[] layer = new Dialog[1];
        assertTrue("choose layer", await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.plus_right) != null) layer[0] = d;
            }
            return layer[0] != null;
        }));
        assertEquals("1", count(layer[0]));
        tapPlus(layer[0]);
        assertTrue(count(layer[0]), await(() -> "2".equals(count(layer[0]))));
        // Meanwhile the shop sells all but two.
        server.setStock("G1001", 2);
        tapPlus(layer[0]);
        // Refused: the shop's word is told on the layer (a snackbar on its view), the count stays.
        assertTrue(await(() -> !Shop.shown(layer[0].getWindow().getDecorView(), "库存不足，最多可购买2件").isEmpty()));
        assertEquals("2", count(layer[0]));
    }

    /**
     * AI tab (home tab's top tab), signed in: the input shows the assistant's shortcuts and its
     * deep-thinking switch. A shortcut puts its question to the assistant's page, and the page
     * asks the chat (as its script does, with the user's session); the tab's drawer lists the
     * questions asked, and one selected and deleted is gone. The switch turned on reads back on,
     * and the drawer keeps only the question left, when the AI tab is opened anew.
     */
    @Test
    public void aiTabListsAndDeletesHistoryAndKeepsDeepThinking() throws Exception {
        Shop.signIn(server, "13800000033");
        String session = SDKRequestConfig.getInstance().getSdkHederParams().getAuthSession();
        AiTab tab = openAiTab();
        assertNotNull("deep thinking", await(tab, "深度思考"));

        // A shortcut asks its question on the assistant's page; the page asks the chat.
        TextView shortcut = await(tab, "查订单");
        assertNotNull("shortcut", shortcut);
        assertNotNull(await(tab, "扫SN码"));
        ((View) shortcut.getParent()).performClick();
        ShadowPageWebView page = Shadow.extract(tab.web);
        assertTrue(await(() -> !page.scripts.isEmpty() && page.scripts.get(page.scripts.size() - 1).contains("我的订单")));
        StartApp.post(server, "/leai/chat/stream", session, "input", "我的订单");
        StartApp.post(server, "/leai/chat/stream", session, "input", "笔记本和平板哪个好");

        // The deep-thinking switch turned on.
        Shop.settle(1100);
        ((View) await(tab, "深度思考").getParent()).performClick();
        assertNotNull(await(tab, "深度思考(已开启)"));

        // The drawer lists both questions; the first selected and deleted is gone.
        View drawer = openDrawer(tab);
        androidx.recyclerview.widget.RecyclerView history = drawer.findViewById(R.id.rv_question_list);
        assertNotNull(await(history, "笔记本和平板哪个好"));
        assertNotNull(await(history, "我的订单"));
        drawer.findViewById(R.id.tv_question_delete).performClick();
        ((android.widget.CompoundButton) ((View) await(history, "我的订单").getParent())
                .findViewById(R.id.cb_ai_question_checkbox)).setChecked(true);
        drawer.findViewById(R.id.tv_edit_question_delete).performClick();
        assertTrue(gone(history, "我的订单", "笔记本和平板哪个好"));
        DialogManager.INSTANCE.dismissAllDialogs();

        // Opened anew: the switch is on, the history keeps the question left.
        AiTab again = openAiTab();
        assertNotNull(await(again, "深度思考(已开启)"));
        androidx.recyclerview.widget.RecyclerView kept = openDrawer(again).findViewById(R.id.rv_question_list);
        assertNotNull(await(kept, "笔记本和平板哪个好"));
        assertTrue(gone(kept, "我的订单", "笔记本和平板哪个好"));
    }

    /**
     * AI tab, signed in, with more questions asked than the drawer's window holds: in the drawer's
     * delete mode a question checked stays checked when the list is scrolled to the oldest and
     * back, and it is the one deleted.
     */
    @Test
    public void aiHistoryCheckOutlastsScrolling() throws Exception {
        Shop.signIn(server, "13800000049");
        String session = SDKRequestConfig.getInstance().getSdkHederParams().getAuthSession();
        for (int i = 1; i <= 15; i++) StartApp.post(server, "/leai/chat/stream", session, "input", "第" + i + "个问题");
        View drawer = openDrawer(openAiTab());
        androidx.recyclerview.widget.RecyclerView history = drawer.findViewById(R.id.rv_question_list);
        assertNotNull(await(history, "第15个问题"));
        drawer.findViewById(R.id.tv_question_delete).performClick();
        ((android.widget.CompoundButton) ((View) await(history, "第15个问题").getParent())
                .findViewById(R.id.cb_ai_question_checkbox)).setChecked(true);
        // Scrolled to the oldest and back: the rows are bound anew.
        assertNotNull(await(history, "第1个问题"));
        assertTrue("still checked", ((android.widget.CompoundButton) ((View) await(history, "第15个问题").getParent())
                .findViewById(R.id.cb_ai_question_checkbox)).isChecked());
        drawer.findViewById(R.id.tv_edit_question_delete).performClick();
        assertTrue(gone(history, "第15个问题", "第1个问题"));
        // The drawer closed while this main screen still runs: the next route's AI page opens its own.
        DialogManager.INSTANCE.dismissAllDialogs();
        Shop.settle(1000);
    }

    /**
     * A live room not on air yet, opened from its push: its notice page offers the subscription;
     * tapped, the room is subscribed ("已预约"), and the room opened anew shows it kept.
     */
    @Test
    public void upcomingLiveRoomIsSubscribedAndKept() throws Exception {
        server.scheduleLiveRoom("2001", 601, "新品预告直播", 3 * 3600_000L);
        Shop.signIn(server, "13800000036");
        MainActivity main = Shop.main();
        Activity live = openLiveRoomFromPush(main, "2001");
        TextView button = live.findViewById(R.id.tv_pre_btn);
        assertTrue("subscribe button", await(() -> button.isShown() && "点击预约".equals(button.getText().toString())));
        button.performClick();
        assertTrue(await(() -> "已预约".equals(button.getText().toString()) && !button.isEnabled()));

        Activity again = openLiveRoomFromPush(main, "2001");
        TextView kept = again.findViewById(R.id.tv_pre_btn);
        assertTrue(await(() -> kept.isShown() && "已预约".equals(kept.getText().toString()) && !kept.isEnabled()));
    }

    /**
     * A live room on air with a lottery, opened from its push: the lottery's icon shows the
     * lottery's dialog with its prize and the comment that joins it.
     */
    @Test
    public void liveRoomShowsItsLottery() throws Exception {
        server.placeLiveLottery("1001", "无线鼠标", 3, "我要鼠标", 600_000L);
        Shop.signIn(server, "13800000037");
        Activity live = openLiveRoomFromPush(Shop.main(), "1001");
        androidx.recyclerview.widget.RecyclerView icons = live.findViewById(R.id.rv_config_icons);
        assertTrue("lottery icon", await(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0
                && icons.getChildCount() > 0));
        icons.getChildAt(0).performClick();
        androidx.fragment.app.DialogFragment[] lottery = new androidx.fragment.app.DialogFragment[1];
        assertTrue("lottery dialog", await(() -> (lottery[0] = (androidx.fragment.app.DialogFragment)
                ((FragmentActivity) live).getSupportFragmentManager().findFragmentByTag("lottery")) != null
                && lottery[0].getDialog() != null && lottery[0].getDialog().isShowing()));
        View dialog = lottery[0].getDialog().getWindow().getDecorView();
        assertTrue(await(() -> !Shop.shown(dialog, "无线鼠标").isEmpty()));
        TextView tips = dialog.findViewById(R.id.tv_lottery_comment_tips);
        assertTrue(tips.getText().toString(), tips.getText().toString().contains("我要鼠标"));
    }

    /**
     * A live room whose operator asks its viewers for enterprise leads: a minute after the user
     * signs in there, the purchase form shows; the name and company typed (the account's phone
     * filled in) are sent and the form closes.
     */
    @Test
    public void liveRoomSendsAnEnterpriseLead() throws Exception {
        server.askLiveLeads("1001", 1);
        Shop.signIn(server, "13800000038");
        Activity live = openLiveRoomFromPush(Shop.main(), "1001");
        Shop.settle(1000);
        // The sign-in tells the open screens the user changed, as the sign-in page does.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(live)
                .sendBroadcast(new android.content.Intent("com.lenovo.club.action.USER_CHANGE"));
        Shop.settle(1000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        Dialog[] form = new Dialog[1];
        assertTrue("lead form", await(() -> (form[0] = shownDialog(R.id.btn_submit)) != null));
        ((TextView) form[0].findViewById(R.id.edt_name)).setText("王经理");
        ((TextView) form[0].findViewById(R.id.edt_company_name)).setText("联想测试有限公司");
        TextView phone = form[0].findViewById(R.id.edt_phone);
        assertTrue(phone.getText().toString(), await(() -> phone.getText().toString().startsWith("138****")));
        form[0].findViewById(R.id.btn_submit).performClick();
        // Sent: the form closes (refused, it stays open with the app's failure toast).
        assertTrue("sent", await(() -> !form[0].isShowing()));
    }

    /**
     * A live room where the operator offers a shop coupon: its coupon icon opens the coupon list
     * with the coupon's name; taken there, its button turns to "去使用", and in the room opened
     * anew the coupon is listed as taken.
     */
    @Test
    public void liveRoomCouponIsTakenAndKept() throws Exception {
        server.offerLiveCoupons("1001", "CP02");
        Shop.signIn(server, "13800000046");
        MainActivity main = Shop.main();
        View list = openLiveCoupons(openLiveRoomFromPush(main, "1001"));
        assertTrue("coupon listed", await(() -> !Shop.shown(list, "配件满99减10").isEmpty()
                && !Shop.shown(list, "立即领取").isEmpty()));
        Shop.shown(list, "立即领取").get(0).performClick();
        assertTrue("taken", await(() -> !Shop.shown(list, "去使用").isEmpty() && Shop.shown(list, "立即领取").isEmpty()));

        View again = openLiveCoupons(openLiveRoomFromPush(main, "1001"));
        assertTrue("kept", await(() -> !Shop.shown(again, "配件满99减10").isEmpty() && !Shop.shown(again, "去使用").isEmpty()));
    }

    /**
     * A live room's goods list (its cart button): a goods asked to be explained is told asked; a
     * goods tapped to buy opens its page, and the room tells the order (the buyer's masked name);
     * in the room opened anew the same goods asked again is told it was asked already.
     */
    @Test
    public void liveRoomGoodsAreAskedToExplainAndBought() throws Exception {
        Shop.signIn(server, "13800000047");
        MainActivity main = Shop.main();
        // The live rooms' socket service is the stand-in's.
        com.lenovo.club.app.AppContext.getInstance().wssUrl = server.liveSocketUrl();
        Activity live = openLiveRoomFromPush(main, "1001");
        View list = openLiveGoods(live);
        View ask = askForExplain(list);
        String asked = live.getString(R.string.live_merchandise_ask_result_suc);
        Shop.settle(1100); // the app drops a message shown within a second of the last one
        ask.performClick();
        assertTrue("asked", await(() -> shows(asked, list)));

        // The row of the goods asked for, tapped: its page opens, and the room tells the order
        // (to its viewers whose socket is connected).
        assertTrue("the room's socket", await(() -> server.liveViewers("1001") > 0));
        View row = ask;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        String tip = live.getString(R.string.live_order_tip_one, "");
        assertTrue("order told", await(() -> {
            for (View v : StartApp.find(Shop.decor(live), TextView.class)) {
                String text = ((TextView) v).getText().toString();
                if (text.startsWith(tip) && text.length() > tip.length()) return true;
            }
            return false;
        }));

        Activity again = openLiveRoomFromPush(main, "1001");
        View list2 = openLiveGoods(again);
        Shop.settle(1100);
        askForExplain(list2).performClick();
        assertTrue("asked already", await(() -> shows("你已请求过讲解该商品，主播稍后讲解", list2)));
    }

    /**
     * A comment of another viewer in a live room, its name tapped: the complaint sheet's report
     * opens the reasons; one chosen and sent, the report is told received; the same comment
     * reported again is refused (reported already).
     */
    @Test
    public void liveRoomCommentIsReportedOnce() throws Exception {
        server.placeLiveComment("1001", "路人甲", 900001L, "这价格太离谱了");
        Shop.signIn(server, "13800000048");
        MainActivity main = Shop.main();
        Activity live = openLiveRoomFromPush(main, "1001");
        reportComment(live, "这价格太离谱了");
        String received = live.getString(R.string.tv_report_success);
        assertTrue("reported", await(() -> shows(received, Shop.decor(live))));

        Shop.settle(1100); // the app drops a message shown within a second of the last one
        reportComment(live, "这价格太离谱了");
        assertTrue("refused", await(() -> shows("你已举报过，请等待处理", Shop.decor(live))));
    }

    /** The room's coupon icon tapped: the coupon list's window. */
    private static View openLiveCoupons(Activity live) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView icons = live.findViewById(R.id.rv_config_icons);
        assertTrue("coupon icon", await(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0
                && icons.getChildCount() > 0));
        icons.getChildAt(0).performClick();
        return dialogOf(live, "coupon_list");
    }

    /** The room's cart button tapped: the goods list's window. */
    private static View openLiveGoods(Activity live) throws InterruptedException {
        View cart = live.findViewById(R.id.tv_shop_cart);
        assertTrue("cart button", await(() -> cart.isShown()));
        cart.performClick();
        return dialogOf(live, "live_merchandise_list");
    }

    /** The window of the room's dialog of the tag, once it shows. */
    private static View dialogOf(Activity live, String tag) throws InterruptedException {
        androidx.fragment.app.DialogFragment[] d = new androidx.fragment.app.DialogFragment[1];
        assertTrue(tag, await(() -> (d[0] = (androidx.fragment.app.DialogFragment)
                ((FragmentActivity) live).getSupportFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getDialog() != null && d[0].getDialog().isShowing()));
        return d[0].getDialog().getWindow().getDecorView();
    }

    /** The first goods row's ask-to-explain button shown in the room's goods list. */
    private static View askForExplain(View list) throws InterruptedException {
        View[] ask = new View[1];
        assertTrue("ask to explain", await(() -> {
            for (View v : StartApp.find(list, View.class)) if (v.getId() == R.id.ll_ask_for_explain && v.isShown()) return (ask[0] = v) != null;
            return false;
        }));
        return ask[0];
    }

    /** The name of the comment's line tapped (its complaint sheet), the report's first reason chosen and sent. */
    private static void reportComment(Activity live, String comment) throws InterruptedException {
        TextView[] line = new TextView[1];
        assertTrue("comment shown", await(() -> {
            for (View v : StartApp.find(Shop.decor(live), TextView.class)) {
                if (v.isShown() && ((TextView) v).getText().toString().endsWith(comment)) line[0] = (TextView) v;
            }
            return line[0] != null;
        }));
        android.text.Spanned text = (android.text.Spanned) line[0].getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(line[0]);
        View sheet = dialogOf(live, "room_complaint");
        sheet.findViewById(R.id.tv_report).performClick();
        Dialog[] report = new Dialog[1];
        assertTrue("report reasons", await(() -> (report[0] = shownDialog(R.id.mlv_content)) != null));
        android.widget.ListView reasons = report[0].findViewById(R.id.mlv_content);
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        report[0].findViewById(R.id.btn_right).performClick();
    }

    /** Whether a message of the text is on the window (the app's messages are bars on the window they were shown from). */
    private static boolean shows(String text, View window) {
        for (View v : StartApp.find(window, TextView.class)) if (text.equals(((TextView) v).getText().toString())) return true;
        return false;
    }

    /**
     * A push notification of the live room, opened (the push service's broadcast): the app routes
     * its link through MainActivity to the live room, which opens.
     */
    private static Activity openLiveRoomFromPush(MainActivity main, String roomId) throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        context.sendBroadcast(new android.content.Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.lenovo.club.app").setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", new org.json.JSONObject()
                        .put("linkUrl", "lenovoclub://com.lenovo.app/live?roomid=" + roomId).toString()));
        android.content.Intent[] toMain = new android.content.Intent[1];
        assertTrue("the push reopens the main screen", await(() -> {
            android.content.Intent i = Shadows.shadowOf((android.app.Application) context).getNextStartedActivity();
            if (i != null && i.getComponent() != null && MainActivity.class.getName().equals(i.getComponent().getClassName())) toMain[0] = i;
            return toMain[0] != null;
        }));
        // MainActivity is singleTask: the running one gets the intent.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, toMain[0]);
        android.content.Intent[] toLive = new android.content.Intent[1];
        assertTrue("the live room opens", await(() -> {
            for (android.content.Intent i = Shadows.shadowOf(main).getNextStartedActivity(); i != null; i = Shadows.shadowOf(main).getNextStartedActivity()) {
                if (i.getComponent() != null && com.lenovo.club.app.live.LiveActivity.class.getName().equals(i.getComponent().getClassName())) toLive[0] = i;
            }
            return toLive[0] != null;
        }));
        assertEquals(roomId, toLive[0].getStringExtra("roomId"));
        return StartApp.launch(toLive[0]);
    }

    /** The AI tab opened from MainActivity, its page loaded. */
    private static final class AiTab {
        Activity main;
        AiWapFragment fragment;
        WebView web;
        View input;
    }

    private AiTab openAiTab() throws Exception {
        AiTab t = new AiTab();
        t.main = Shop.main();
        TextView tab = StartApp.awaitText(t.main, "AI助手");
        assertNotNull("AI tab", tab);
        ((View) tab.getParent()).performClick();
        assertTrue("AI page", await(() -> (t.fragment = find(((FragmentActivity) t.main).getSupportFragmentManager().getFragments(),
                AiWapFragment.class)) != null && t.fragment.getView() != null));
        t.web = (WebView) StartApp.find(t.fragment.getView(), WebView.class).get(0);
        // The device's WebView reports the page it loads to its client.
        WebViewClient client = Shadows.shadowOf(t.web).getWebViewClient();
        client.onPageStarted(t.web, t.web.getUrl(), null);
        client.onPageFinished(t.web, t.web.getUrl());
        assertTrue("AI input", await(() -> !StartApp.find(t.fragment.getView(),
                com.lenovo.club.app.ai.widget.AIInputView.class).isEmpty()));
        t.input = StartApp.find(t.fragment.getView(), com.lenovo.club.app.ai.widget.AIInputView.class).get(0);
        StartApp.show(t.main);
        return t;
    }

    /** The entry of the AI input's top row whose text is the given one; waits for it, else null. */
    private static TextView await(AiTab tab, String text) throws InterruptedException {
        return await((androidx.recyclerview.widget.RecyclerView) tab.input.findViewById(R.id.rv_input_top_option_list), text);
    }

    /**
     * The row of the list whose text is the given one, scrolled to as a user would (the list is
     * larger than its window); waits for it, else null.
     */
    private static TextView await(androidx.recyclerview.widget.RecyclerView list, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        await(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                for (TextView t : Shop.shown(list, text)) if (t.getText().toString().equals(text)) found[0] = t;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether the list holds no row of the text (after the list is bound anew). */
    private static boolean gone(androidx.recyclerview.widget.RecyclerView list, String text, String other) throws InterruptedException {
        return await(() -> {
            boolean seen = false;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                if (!Shop.shown(list, text).isEmpty()) return false;
                if (!Shop.shown(list, other).isEmpty()) seen = true;
            }
            return seen;
        });
    }

    /** The tab's more button opens the drawer: its window. */
    private static View openDrawer(AiTab tab) throws InterruptedException {
        tab.main.findViewById(R.id.iv_ai_more).performClick();
        AIDrawerDialog[] drawer = new AIDrawerDialog[1];
        assertTrue("AI drawer", await(() -> (drawer[0] = find(tab.fragment.getChildFragmentManager().getFragments(),
                AIDrawerDialog.class)) != null && drawer[0].getDialog() != null));
        return drawer[0].getDialog().getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return (T) f;
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Taps the layer's plus button as a user would. */
    private static void tapPlus(Dialog layer) throws InterruptedException {
        Shop.settle(1100); // a second tap within a second is taken for a double tap
        if (shown(layer, R.id.current_num).hasFocus()) {
            // With the count field focused, a first tap only takes the focus off it.
            shown(layer, R.id.plus_right).performClick();
            Shop.settle(1100);
        }
        shown(layer, R.id.plus_right).performClick();
    }

    /** The count the choose layer shows. */
    private static String count(Dialog layer) {
        View count = shown(layer, R.id.current_num);
        return count == null ? null : ((TextView) count).getText().toString();
    }

    /** The shown view of the id on the dialog (the layer's rows are bound anew on each change). */
    private static View shown(Dialog dialog, int id) {
        for (View v : StartApp.find(dialog.getWindow().getDecorView(), View.class)) {
            if (v.getId() == id && v.isShown()) return v;
        }
        return null;
    }

    /** Waits (the main looper running) until what holds, for up to 20 seconds. */
    static boolean await(BooleanSupplier what) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (what.getAsBoolean()) return true;
            StartApp.settle(200);
        }
        return what.getAsBoolean();
    }
}
