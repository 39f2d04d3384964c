package host.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static host.mall.ShopRouteTest.shows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.mall.order.list.OrderListItemProductView;
import com.lenovo.club.app.service.config.HeaderParamsImpl;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.widget.ClearEditText;
import com.lenovo.club.mall.service.MallService;
import com.lenovo.club.mall.service.SettlementService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import host.StartApp;
import host.mall.Shop;
import host.mall.ShopRouteTest;
import stubserver.StubServer;

/**
 * The order pages' routes: the order center's lists, an order's detail and its address page, the
 * order search; the order confirm page's coupon, pay-type and invoice choices. Nothing is ever
 * paid here, so the pages shown only after a payment stay unreached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderPagesRouteTest {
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
     * Me tab → all orders → the order center lists the user's unpaid order; its goods row opens
     * the order's detail, whose change-address button opens the address page with the order's
     * address; its address choice lists the user's addresses and opens the new-address page; the
     * center's search finds the order by its goods.
     */
    @Test
    public void orderCenterListsTheOrderWithItsDetailAddressAndSearch() throws Exception {
        Shop.signIn(server, "13800000701");
        HeaderParamsImpl header = SDKRequestConfig.getInstance().getSdkHederParams();
        new MallService().addItem(header, 0, "G3001", 1, "");
        SettlementService settlement = new SettlementService();
        settlement.addAddress(header, ShopRouteTest.address("王小明", "13800000701", "北京", "北京市", "海淀区", "中关村大街1号"));
        settlement.addAddress(header, ShopRouteTest.address("李小红", "13800000702", "上海", "上海市", "浦东新区", "世纪大道2号"));
        StartApp.post(server, "/mapi/shop/v3/cart/v2/submitOrder", StartApp.signInAtServer(server, "13800000701"));
        MainActivity main = Shop.main();
        Shop.tapTab(main, 4);
        main.findViewById(R.id.personal_mall_more_name).performClick();
        Activity orders = StartApp.launch(next(main, SimpleBackPage.MY_ORDER));
        Shop.settle(3000);
        StartApp.show(orders);
        View list = orders.findViewById(R.id.recyclerView);
        assertTrue(list.getHeight() > 0);
        List<View> rows = StartApp.find(list, OrderListItemProductView.class);
        assertTrue(rows.get(0).getHeight() > 0);
        assertTrue(shows(list, "无线鼠标"));

        rows.get(0).performClick();
        Activity detail = StartApp.launch(next(orders, SimpleBackPage.ORDER_DETAIL));
        Shop.settle(3000);
        StartApp.show(detail);
        assertTrue(shows(Shop.decor(detail), "待支付"));
        assertTrue(shows(Shop.decor(detail), "无线鼠标"));
        List<TextView> change = Shop.shown(detail.findViewById(R.id.ll_order_detail_bottom), "修改地址");
        change.get(0).performClick();
        Activity address = StartApp.launch(next(detail, SimpleBackPage.ORDER_ADDRESS_FRAGMENT));
        Shop.settle(2000);
        assertEquals("中关村大街1号", ((EditText) address.findViewById(R.id.edit_order_address_detail)).getText().toString());
        address.findViewById(R.id.order_address_chose_tv).performClick();
        Shop.settle(2000);
        StartApp.show(address);
        View choice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(choice, "李小红"));
        choice.findViewById(R.id.order_address_list_add).performClick();
        Activity newAddress = StartApp.launch(next(address, SimpleBackPage.ORDER_ADDRESS_EDIT_FRAGMENT));
        StartApp.show(newAddress);
        assertTrue(newAddress.findViewById(R.id.edit_order_address_name_text).isShown());

        orders.findViewById(R.id.tv_title_search).performClick();
        Activity search = StartApp.launch(next(orders, SimpleBackPage.ORDER_SEARCH));
        Shop.settle(1000);
        EditText box = (EditText) StartApp.find(Shop.decor(search), ClearEditText.class).get(0);
        box.setText("鼠标");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shop.settle(3000);
        StartApp.show(search);
        assertTrue(shows(search.findViewById(R.id.recyclerView), "无线鼠标"));
    }

    /**
     * Order confirm page → its coupon row lists the user's coupon for the goods; its pay-type row
     * offers company transfer, which is taken; its invoice row opens the invoice choice. The order,
     * submitted to be paid by company transfer, opens the order center (no cashier), unpaid.
     */
    @Test
    public void confirmPageChoicesAndACompanyTransferOrderOpensTheOrderCenter() throws Exception {
        StartApp.post(server, "/mapi/shop/v3/cart/v2/coupon/bind", StartApp.signInAtServer(server, "13800000703"), "salesCouponId", "CP02");
        Activity confirm = ShopRouteTest.confirmPage(server, "13800000703");
        confirm.findViewById(R.id.rl_coupon_list).performClick();
        Shop.settle(2000);
        StartApp.show(confirm);
        View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(coupons, "配件满99减10"));
        coupons.findViewById(R.id.iv_close_btn).performClick();

        View payType = confirm.findViewById(R.id.settlement_paytype_tv);
        ((View) payType.getParent().getParent()).performClick();
        Shop.settle(1000);
        View choice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StartApp.show(confirm);
        GridView types = choice.findViewById(R.id.gv_pay_type);
        types.performItemClick(null, 1, 1);
        choice.findViewById(R.id.btn_save).performClick();
        Shop.settle(3000);
        assertEquals("对公转账", ((TextView) payType).getText().toString());

        confirm.findViewById(R.id.rl_invoice).performClick();
        Shop.settle(2000);
        StartApp.show(confirm);
        View invoice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(invoice, "电子普通发票"));
        invoice.findViewById(R.id.iv_close_btn).performClick();
        Shop.settle(500);

        confirm.findViewById(R.id.tv_submit_order_detail).performClick();
        Shop.settle(4000);
        Activity orders = StartApp.launch(next(confirm, SimpleBackPage.MY_ORDER));
        Shop.settle(3000);
        StartApp.show(orders);
        assertTrue(confirm.isFinishing());
        assertTrue(shows(orders.findViewById(R.id.recyclerView), "无线鼠标"));
        assertFalse(Shop.shown(orders.findViewById(R.id.recyclerView), "待支付").isEmpty());
    }

    /**
     * Order confirm page of a user without an address → its empty address row → the new-address
     * page; the area is picked level by level from the server's regions, and the saved address
     * then stands on the confirm page.
     */
    @Test
    public void emptyAddressRowOpensTheNewAddressPageAndTheSavedAddressGoesOnTheOrder() throws Exception {
        Activity confirm = ShopRouteTest.confirmPage(server, "13800000801", "G3001", false);
        View empty = confirm.findViewById(R.id.settlement_address_empty);
        assertTrue(empty.isShown());
        empty.performClick();
        Activity edit = StartApp.launch(next(confirm, SimpleBackPage.MALL_SETTLEMENT_ADDRESS_EDIT_PAGE));
        Shop.settle(1000);
        ((EditText) edit.findViewById(R.id.edit_settlement_address_name)).setText("赵小刚");
        ((EditText) edit.findViewById(R.id.edit_settlement_address_phone)).setText("13800000801");
        ((EditText) edit.findViewById(R.id.edit_settlement_address_detail)).setText("中关村南大街5号");
        edit.findViewById(R.id.settlement_address_area_layout).performClick();
        Shop.settle(2000);
        View areas = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StartApp.show(edit);
        for (String area : new String[]{"北京市", "北京市", "海淀区", "中关村街道"}) {
            StartApp.clickable(StartApp.text(areas.findViewById(R.id.settlement_address_edit_rv), area)).performClick();
            Shop.settle(2000);
        }
        assertEquals("北京市北京市海淀区中关村街道", ((TextView) edit.findViewById(R.id.tv_settlement_address_area)).getText().toString());
        edit.findViewById(R.id.settlement_address_save).performClick();
        Shop.settle(4000);
        assertTrue(edit.isFinishing());
        StartApp.show(confirm);
        assertTrue(shows(Shop.decor(confirm), "中关村南大街5号"));
        assertFalse(empty.isShown());
    }

    /**
     * Order confirm page of a notebook → its coupon code row opens the code dialog; the invoice
     * choice's "need to know" opens the shop's invoice notice; the goods' shipping row opens the
     * ways (courier, pick-up at a Beijing service centre) and their "delivery" note opens the
     * delivery page; the great-value buy offered with a notebook (a mouse) shows, and its rule
     * icon opens the shop's rule.
     */
    @Test
    public void confirmPageRowsOpenTheirDialogsAndNotices() throws Exception {
        Activity confirm = ShopRouteTest.confirmPage(server, "13800000802", "G1001", true);
        confirm.findViewById(R.id.rl_coupon_code).performClick();
        Shop.settle(1000);
        StartApp.show(confirm);
        View code = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(code.findViewById(R.id.et_coupon_code).isShown());
        code.findViewById(R.id.iv_close_btn).performClick();
        Shop.settle(500);

        confirm.findViewById(R.id.rl_invoice).performClick();
        Shop.settle(2000);
        View invoice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        invoice.findViewById(R.id.tv_need_know).performClick();
        Shop.settle(2000);
        StartApp.show(confirm);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "电子普通发票与纸质发票具有同等法律效力"));
        ShadowDialog.getLatestDialog().dismiss();
        invoice.findViewById(R.id.iv_close_btn).performClick();
        Shop.settle(500);

        StartApp.clickable(StartApp.text(Shop.decor(confirm), "快递配送")).performClick();
        Shop.settle(2000);
        StartApp.show(confirm);
        View ways = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(ways, "上门自提"));
        ways.findViewById(R.id.title_deliver_desc).performClick();
        Activity deliver = StartApp.launch(next(confirm, SimpleBackPage.DELIVER_DESC));
        Shop.settle(2000);
        StartApp.show(deliver);
        assertTrue(shows(Shop.decor(deliver), "下单后48小时内发货"));
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(shows(Shop.decor(confirm), "无线鼠标"));
        confirm.findViewById(R.id.ivDesc).performClick();
        Shop.settle(2000);
        StartApp.show(confirm);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "超值购商品须与主商品一同购买"));
        ShadowDialog.getLatestDialog().dismiss();

        // A code the shop never handed out is refused: the code dialog stays, its loading layer gone.
        confirm.findViewById(R.id.rl_coupon_code).performClick();
        Shop.settle(1000);
        android.app.Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.et_coupon_code)).setText("ABC123");
        codeDialog.findViewById(R.id.tv_confirm_use).performClick();
        Shop.settle(3000);
        StartApp.show(confirm);
        assertTrue(codeDialog.isShowing());
        assertFalse(codeDialog.findViewById(R.id.rl_loading).isShown());
    }

    /**
     * A notebook's national subsidy claimed for Beijing: the order confirm page to a Beijing
     * address shows its tip, whose detail dialog shows the subsidy, and shows it again when the
     * page is made anew (as after a rotation).
     */
    @Test
    public void aClaimedSubsidysDetailDialogStaysWhenThePageIsMadeAnew() throws Exception {
        server.offerSubsidy("G1001", "500", "北京市");
        StartApp.post(server, "/mapi/touch/v3/goods/promote/subsidizedLbsBindOperate", StartApp.signInAtServer(server, "13800000804"),
                "itemId", "G1001", "cityCode", "北京市", "operateType", "1");
        Activity confirm = ShopRouteTest.confirmPage(server, "13800000804", "G1001", true);
        confirm.findViewById(R.id.tv_guo_bu_new_goto_detail).performClick();
        Shop.settle(1000);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "北京市国家补贴 立减500元"));
        confirm.recreate();
        Shop.settle(3000);
        StartApp.show(confirm);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "北京市国家补贴 立减500元"));
    }

    /**
     * A user holding the two-tablet free-order coupon: order confirm page of two tablets → the
     * coupon, chosen in the coupon list, brings what is paid to 0 → submit → no cashier: the
     * payment-complete page opens, and the order stays unpaid at the server.
     */
    @Test
    public void anOrderTheCouponTakesToNothingOpensThePaymentCompletePage() throws Exception {
        StartApp.post(server, "/mapi/shop/v3/cart/v2/coupon/bind", StartApp.signInAtServer(server, "13800000803"), "salesCouponId", "CP03");
        Activity confirm = ShopRouteTest.confirmPage(server, "13800000803", "G2001", true);
        confirm.findViewById(R.id.rl_coupon_list).performClick();
        Shop.settle(2000);
        View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        coupons.findViewById(R.id.ctv_coupon_check).performClick();
        Shop.settle(3000);
        coupons.findViewById(R.id.tv_confirm).performClick();
        Shop.settle(2000);
        StartApp.show(confirm);
        assertTrue(shows(Shop.decor(confirm), "¥0.00"));
        confirm.findViewById(R.id.tv_submit_order_detail).performClick();
        Shop.settle(4000);
        Activity complete = StartApp.launch(next(confirm, SimpleBackPage.PAYMENT_COMPLETE));
        Shop.settle(2000);
        StartApp.show(complete);
        assertTrue(confirm.isFinishing());
        assertTrue(complete.findViewById(R.id.payment_complete_go_order).isShown());
        String orders = StartApp.post(server, "/mapi/v2/order/get/list", StartApp.signInAtServer(server, "13800000803"));
        assertTrue(orders, orders.contains("\"amountMoney\":{\"amount\":\"0.00\"") && orders.contains("待支付"));
    }

    /** The next screen the activity started: a SimpleBackActivity page, checked to be the given one. */
    private static Intent next(Activity from, SimpleBackPage page) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(page.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", 0));
        return next;
    }
}
