package host.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static host.mall.ShopRouteTest.shows;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.ClassifyTitlebar;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.lenovoclub.OrderDetail;
import com.lenovo.club.app.page.mall.order.list.OrderListItemProductView;
import com.lenovo.club.app.service.config.HeaderParamsImpl;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.widget.ClearEditText;
import com.lenovo.club.mall.service.MallService;
import com.lenovo.club.mall.service.SettlementService;
import com.lenovo.club.search.Suggest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import host.StartApp;
import host.mall.Shop;
import host.mall.ShopRouteTest;
import stubserver.StubServer;

/**
 * An order after it is placed, from the order center (Me tab → all orders): cancelled and then
 * deleted from its detail, gone from the orders when they are opened anew; another user's order,
 * opened by the app's order link, refused. Nothing is ever paid here, so the order stays unpaid:
 * no receipt to confirm, nothing to refund, no logistics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersAfterRouteTest {
    /** One port for every test of the class: the app's shop services keep the host of the process's first route. */
    private static int port;
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Shop.start(port);
        port = server.port();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Me tab → all orders → the order's detail → 取消订单, a reason picked and committed: the
     * detail shows the order cancelled and offers 删除订单 → confirmed: the detail closes, and the
     * order center opened anew no longer lists the order.
     */
    @Test
    public void aCancelledOrderIsDeletedFromItsDetail() throws Exception {
        placeOrder("13800003401");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 4);
        Activity orders = StartApp.open(main, R.id.personal_mall_more_name);
        assertTrue("the order center lists the order", await(() -> shows(orders.findViewById(R.id.recyclerView), "无线鼠标")));
        StartApp.find(orders.findViewById(R.id.recyclerView), OrderListItemProductView.class).get(0).performClick();
        Activity detail = StartApp.opened(orders);
        assertTrue("the detail shows the unpaid order", await(() -> shows(Shop.decor(detail), "待支付")));

        Shop.shown(detail.findViewById(R.id.ll_order_detail_bottom), "取消订单").get(0).performClick();
        assertTrue("the cancel dialog's reasons", await(() -> latest() != null && shows(latest().getWindow().getDecorView(), "不想买了")));
        Dialog cancel = latest();
        cancel.findViewById(R.id.cancel_order_reason_check).performClick();
        cancel.findViewById(R.id.cancel_dialog_commit).performClick();
        assertTrue("the detail offers 删除订单", await(() -> !Shop.shown(detail.findViewById(R.id.ll_order_detail_bottom), "删除订单").isEmpty()));
        StartApp.show(detail, "OrderCancelled");
        assertTrue(shows(Shop.decor(detail), "已取消"));

        Shop.shown(detail.findViewById(R.id.ll_order_detail_bottom), "删除订单").get(0).performClick();
        assertTrue("the delete prompt", await(() -> latest() != null && latest().isShowing()
                && latest().findViewById(R.id.order_common_dialog_right_tv) != null));
        latest().findViewById(R.id.order_common_dialog_right_tv).performClick();
        assertTrue("the detail closes", await(detail::isFinishing));

        orders.finish();
        Activity again = StartApp.open(main, R.id.personal_mall_more_name);
        StartApp.show(again, "OrdersAfterDelete");
        assertTrue("the order center shows", again.findViewById(R.id.recyclerView) != null);
        assertTrue("the deleted order is gone", StartApp.find(again.findViewById(R.id.recyclerView), OrderListItemProductView.class).isEmpty());
    }

    /**
     * Another user's order, opened by the app's order link (lenovoclub orderDetail?orderCode=):
     * refused, the detail shows its error layer and none of the order's goods.
     */
    @Test
    public void anotherUsersOrderIsRefused() throws Exception {
        String other = StartApp.signInAtServer(server, "13800003403");
        StartApp.post(server, "/mall/java/mall/cart/addItem", other, "gcodes", "G3001", "icount", "1", "itemtype", "0");
        String placed = StartApp.post(server, "/mapi/shop/v3/cart/v2/submitOrder", other);
        String code = placed.replaceAll("(?s).*\"orderCode\":\"?([0-9]+).*", "$1");
        assertTrue(placed, code.matches("[0-9]+"));

        Shop.signIn(server, "13800003402");
        MainActivity main = Shop.main();
        new OrderDetail().doEvent(main, null, Uri.parse("lenovoclub://orderDetail?orderCode=" + code), null, "");
        Activity detail = StartApp.opened(main);
        StartApp.show(detail, "OtherUsersOrder");
        assertTrue("the detail's error layer", await(() -> detail.findViewById(R.id.error_layout).isShown()));
        assertFalse("none of its goods", shows(Shop.decor(detail), "无线鼠标"));
        assertFalse("nor its state", shows(Shop.decor(detail), "待支付"));
    }

    /**
     * A notebook with words for its C face in the cart (as the goods page's lettering puts it
     * there): the cart's 重新选择 opens the lettering edit page, whose font list shows the shop's
     * engraving fonts once their files are fetched from the stand-in; 宋体 picked and confirmed,
     * the cart shows the words in that font, also when it is opened anew.
     */
    @Test
    public void letteringPageListsTheEngravingFontsAndKeepsTheOnePicked() throws Exception {
        Shop.signIn(server, "13800003404");
        StartApp.post(server, "/mall/java/mall/cart/addItem", StartApp.signInAtServer(server, "13800003404"),
                "gcodes", "G1002", "icount", "1", "itemtype", "0", "personalization",
                "[{\"ptside\":\"C\",\"ptword\":\"星河\",\"ptcode\":\"5101\",\"pttype\":\"2\",\"price\":\"59.00\"}]");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 3);
        Activity hinge = StartApp.open(main, StartApp.text(main.findViewById(R.id.shopcart_goods), "重新选择"));
        assertTrue("the fonts listed", await(() -> shows(hinge.findViewById(R.id.rv_font_list), "宋体")));
        StartApp.show(hinge, "LetteringFonts");
        assertTrue(shows(hinge.findViewById(R.id.rv_font_list), "黑体"));
        assertTrue(shows(hinge.findViewById(R.id.rv_font_list), "等宽"));
        StartApp.clickable(StartApp.text(hinge.findViewById(R.id.rv_font_list), "宋体")).performClick();
        Shop.settle(1000);
        hinge.findViewById(R.id.btn_confirm).performClick();
        assertTrue("the edit page closes", await(hinge::isFinishing));
        assertTrue("the cart's lettering in the font", await(() -> shows(main.findViewById(R.id.shopcart_goods), "宋体 星河")));
        StartApp.show(main, "CartWithFont");
        Shop.tapTab(main, 4);
        Shop.tapTab(main, 3);
        assertTrue("kept when the cart is opened anew", await(() -> shows(main.findViewById(R.id.shopcart_goods), "宋体 星河")));
    }

    /**
     * Classify tab → its search bar → the mall search: the words typed bring the suggestions (the
     * goods whose name holds them, and their category with how many goods it has); the category's
     * suggestion tapped searches for it, and the results list its goods.
     */
    @Test
    public void mallSearchSuggestsTheGoodsForTheWordsTyped() throws Exception {
        Shop.signIn(server, "13800003405");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 1);
        View bar = StartApp.find(Shop.decor(main), ClassifyTitlebar.class).get(0);
        Activity search = StartApp.open(main, bar.findViewById(R.id.tv_search));
        EditText box = (EditText) StartApp.find(Shop.decor(search), ClearEditText.class).get(0);
        box.setText("鼠标");
        assertTrue("the suggestions", await(() -> shows(search.findViewById(R.id.fast_suggest), "无线鼠标")));
        StartApp.show(search, "MallSearchSuggestions");
        assertTrue("the category with its count", shows(search.findViewById(R.id.fast_suggest), "配件"));
        ListView list = search.findViewById(R.id.fast_suggest);
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("配件".equals(((Suggest) list.getAdapter().getItem(i)).getWord())) at = i;
        }
        list.performItemClick(list.getChildAt(at), at, at);
        assertTrue("the results list the category's goods", await(() -> !search.findViewById(R.id.fast_suggest).isShown()
                && shows(Shop.decor(search), "无线鼠标，官方正品")));
        StartApp.show(search, "MallSearchBySuggestion");
    }

    /**
     * A banner's guide link to a goods code (l_url:goodsDetailCode:, as ButtonHelper handles a
     * banner's link): the code is turned into its goods page address, and the goods page opens
     * on the goods.
     */
    @Test
    public void goodsCodeLinkOpensTheGoodsPage() throws Exception {
        Shop.signIn(server, "13800003407");
        MainActivity main = Shop.main();
        ButtonHelper.doJump(main, null, "l_url:goodsDetailCode:G3001#" + System.currentTimeMillis() + "#", "");
        Activity goods = StartApp.opened(main);
        assertNotNull("the goods page shows the goods", StartApp.awaitText(goods, "无线鼠标"));
        StartApp.show(goods, "GoodsByCode");
    }

    /** The signed-in user's unpaid order of a mouse, placed from the cart. */
    private void placeOrder(String mobile) throws Exception {
        Shop.signIn(server, mobile);
        HeaderParamsImpl header = SDKRequestConfig.getInstance().getSdkHederParams();
        new MallService().addItem(header, 0, "G3001", 1, "");
        new SettlementService().addAddress(header, ShopRouteTest.address("王小明", mobile, "北京", "北京市", "海淀区", "中关村大街1号"));
        StartApp.post(server, "/mapi/shop/v3/cart/v2/submitOrder", StartApp.signInAtServer(server, mobile));
    }

    /** The dialog shown last, or null. */
    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits (up to 15 s) until the check holds, letting the app's calls come back. */
    static boolean await(BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            if (check.getAsBoolean()) return true;
            StartApp.settle(500);
        }
        return check.getAsBoolean();
    }
}
