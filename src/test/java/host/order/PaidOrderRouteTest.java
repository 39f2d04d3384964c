package host.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static host.mall.ShopRouteTest.shows;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.mall.CancelOrderReasonItem;
import com.lenovo.club.app.page.mall.order.detail.widgets.OrderDetailProductView;
import com.lenovo.club.app.page.mall.order.dialog.OrderServiceDialog;
import com.lenovo.club.app.page.mall.order.list.OrderListItemProductView;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.order.OrderMoney;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.lenovo.club.mall.service.SettlementService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import host.StartApp;
import host.mall.Shop;
import host.mall.ShopRouteTest;
import stubserver.StubServer;

/**
 * An order after its payment. The cashier never pays (payment is an outside service whose
 * stand-in refuses), so the order is submitted through the app and then marked paid by the
 * shop's operator (StubServer.payOrder), as the shop does once a payment comes in; then, from the
 * order's detail (Me tab → all orders): its receipt confirmed, its warranty received and the SN
 * bound to the user's devices; a refund applied for and its state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaidOrderRouteTest {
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
     * Cart → order confirm → submit: the cashier shows the order's number, and paying there is
     * refused; the operator marks the order paid. Its detail shows it shipped (待收货) → 查看物流:
     * the package's courier, number and steps; 确认收货, confirmed in the prompt: the receipt page opens, and the detail opened anew shows
     * it received (已收货) → 质保延保: the warranty's goods listed, the warranty received → the
     * SN of the device bound: the user's device page lists the device; 领取质保: the extended
     * warranty's pop, claimed (确认领取): granted to the device, and not offered again. The receipt
     * page's 晒单 opens the comment page of the goods received.
     */
    @Test
    public void aPaidOrderIsReceivedAndItsWarrantyBound() throws Exception {
        Activity confirm = ShopRouteTest.confirmPage(server, "13800003410");
        confirm.findViewById(R.id.tv_submit_order_detail).performClick();
        Activity cashier = StartApp.opened(confirm);
        TextView serial = cashier.findViewById(R.id.tv_cashier_order_serial_num);
        assertTrue("the cashier shows the order's number", await(() -> serial.getText().toString().matches(".*[0-9]{6,}.*")));
        String code = serial.getText().toString().replaceAll("[^0-9]", "");
        cashier.findViewById(R.id.tv_cashier_checkout).performClick();
        Shop.settle(1000);
        assertFalse("paying is refused: the cashier stays", cashier.isFinishing());
        cashier.finish();
        confirm.finish();
        assertTrue("the operator marks the order paid", server.payOrder(code));

        MainActivity main = Shop.main();
        Activity[] orders = new Activity[1];
        Activity detail = detail(main, orders, "待收货");
        StartApp.show(detail, "PaidOrderShipped");
        Activity logistics = StartApp.open(detail, bottom(detail, "查看物流"));
        assertTrue("the package's courier and number", await(() -> shows(Shop.decor(logistics), "SF" + code)));
        assertTrue("its steps", shows(Shop.decor(logistics), "您的订单已交由顺丰速运揽收"));
        StartApp.show(logistics, "PaidOrderLogistics");
        logistics.finish();
        bottom(detail, "确认收货").performClick();
        assertTrue("the receipt prompt", await(() -> latest() != null && latest().isShowing()
                && latest().findViewById(R.id.order_common_dialog_right_tv) != null));
        latest().findViewById(R.id.order_common_dialog_right_tv).performClick();
        Activity receipt = StartApp.opened(detail);
        StartApp.show(receipt, "OrderReceipt");
        Activity comment = StartApp.open(receipt, receipt.findViewById(R.id.tv_shaidan));
        assertTrue("the comment page of the goods received", Uri.decode(comment.getIntent().toUri(0)).contains("/comment/G3001.html"));
        comment.finish();
        receipt.finish();
        detail.finish();
        orders[0].finish();

        Activity again = detail(main, orders, "已收货");
        StartApp.show(again, "PaidOrderReceived");
        bottom(again, "质保延保").performClick();
        assertTrue("the warranty's goods", await(() -> latest() != null && latest().findViewById(R.id.order_warranty_product_rv) != null
                && shows(latest().findViewById(R.id.order_warranty_product_rv), "无线鼠标")));
        latest().findViewById(R.id.order_warranty_layout_confirm).performClick();
        assertTrue("the warranty received, the SN to bind", await(() -> latest() != null && latest().isShowing()
                && latest().findViewById(R.id.warranty_dialog_bind_tv) != null && latest().findViewById(R.id.warranty_dialog_bind_tv).isShown()));
        latest().findViewById(R.id.warranty_dialog_bind_tv).performClick();
        Activity devices = StartApp.opened(again);
        assertTrue("the device page lists the bound device", await(() -> shows(Shop.decor(devices), "无线鼠标")));
        StartApp.show(devices, "WarrantyDeviceBound");
        devices.finish();

        bottom(again, "领取质保").performClick();
        assertTrue("the extended warranty to claim", await(() -> latest() != null && latest().isShowing()
                && shows(latest().getWindow().getDecorView(), "领取一年延保")));
        latest().findViewById(R.id.tv_go).performClick();
        assertTrue("granted to the device", await(() -> latest() != null && latest().isShowing()
                && shows(latest().getWindow().getDecorView(), "延保领取成功")));
        StartApp.show(again, "ExtendedWarrantyGranted");
        latest().dismiss();
        bottom(again, "领取质保").performClick();
        Shop.settle(2000);
        assertFalse("claimed once: nothing left to claim", latest().isShowing());
    }

    /**
     * A paid order's detail → 申请退款: the refund page lists the reasons; one picked, the words
     * typed and committed: the page closes, the detail opened anew shows the order being refunded
     * (退款中) → 查看退款: the refund's progress with the words sent.
     */
    @Test
    public void aRefundAppliedForShowsItsProgress() throws Exception {
        Shop.signIn(server, "13800003411");
        String session = StartApp.signInAtServer(server, "13800003411");
        StartApp.post(server, "/mall/java/mall/cart/addItem", session, "gcodes", "G3001", "icount", "1", "itemtype", "0");
        String placed = StartApp.post(server, "/mapi/shop/v3/cart/v2/submitOrder", session);
        String code = placed.replaceAll("(?s).*\"orderCode\":\"?([0-9]+).*", "$1");
        assertTrue(placed, server.payOrder(code));

        MainActivity main = Shop.main();
        Activity[] orders = new Activity[1];
        Activity detail = detail(main, orders, "待收货");
        bottom(detail, "申请退款").performClick();
        Activity refund = StartApp.opened(detail);
        assertTrue("the refund's reasons", await(() -> shows(refund.findViewById(R.id.ll_category_container), "不想买了")));
        for (View item : StartApp.find(refund.findViewById(R.id.ll_category_container), CancelOrderReasonItem.class)) {
            if (shows(item, "不想买了")) item.findViewById(R.id.cancel_order_reason_check).performClick();
        }
        ((EditText) refund.findViewById(R.id.et_content)).setText("颜色买错了");
        StartApp.show(refund, "RefundApplied");
        refund.findViewById(R.id.tv_commit).performClick();
        assertTrue("the refund page closes", await(refund::isFinishing));
        detail.finish();
        orders[0].finish();

        Activity again = detail(main, orders, "退款中");
        StartApp.show(again, "PaidOrderRefunding");
        Activity progress = StartApp.open(again, bottom(again, "查看退款"));
        assertTrue("the refund's state", await(() -> shows(Shop.decor(progress), "退款处理中")));
        StartApp.show(progress, "RefundProgress");
        assertTrue("with the words sent", shows(Shop.decor(progress), "颜色买错了"));
    }

    /**
     * A paid notebook's detail → its item's 立即购买 (the services of the device by its SN): the
     * dialog lists the device's services; a serial not of the user's orders is refused there; one
     * picked and bought at once (去结算): the settlement shows the service, submitted: the cashier
     * shows the new order's number (paying stays refused), and the order list's unpaid tab lists
     * the service's order.
     */
    @Test
    public void aServiceOfTheShippedDeviceIsBoughtAtOnce() throws Exception {
        Shop.signIn(server, "13800003412");
        String session = StartApp.signInAtServer(server, "13800003412");
        StartApp.post(server, "/mall/java/mall/cart/addItem", session, "gcodes", "G1001", "icount", "1", "itemtype", "0");
        String placed = StartApp.post(server, "/mapi/shop/v3/cart/v2/submitOrder", session);
        String code = placed.replaceAll("(?s).*\"orderCode\":\"?([0-9]+).*", "$1");
        assertTrue(placed, server.payOrder(code));
        new SettlementService().addAddress(SDKRequestConfig.getInstance().getSdkHederParams(),
                ShopRouteTest.address("王小明", "13800003412", "北京", "北京市", "海淀区", "中关村大街1号"));

        MainActivity main = Shop.main();
        Activity[] orders = new Activity[1];
        Activity detail = detail(main, orders, "待收货", "轻薄笔记本");
        OrderDetailProductView item = (OrderDetailProductView) StartApp.find(Shop.decor(detail), OrderDetailProductView.class).get(0);
        item.findViewById(R.id.tv_purchase_right_now).performClick();
        assertTrue("the device's services", await(() -> latest() instanceof OrderServiceDialog
                && shows(latest().findViewById(R.id.rv_service_list), "延保1年")));
        OrderServiceDialog dialog = (OrderServiceDialog) latest();
        StartApp.show(detail, "DeviceServices");
        OrderProduct other = new OrderProduct();
        other.setProductCode("G1001");
        other.setProductPhoto("");
        other.setProductPay(new OrderMoney());
        other.getProductPay().setAmount("4999.00");
        OrderServiceDialog refused = new OrderServiceDialog(detail);
        refused.setData(other, "PF0000000000000000");
        assertTrue("a serial not of the user's orders is refused", await(() ->
                ((EmptyLayout) refused.findViewById(R.id.el_loading)).getErrorState() == EmptyLayout.NETWORK_ERROR));
        for (View service : Shop.shown(dialog.findViewById(R.id.rv_service_list), "延保1年")) {
            StartApp.clickable(service).performClick();
        }
        dialog.findViewById(R.id.tv_go_to_checkout).performClick();
        Activity settlement = StartApp.opened(detail);
        assertTrue("the settlement shows the service", await(() -> shows(Shop.decor(settlement), "延保1年")));
        StartApp.show(settlement, "ServiceSettlement");
        settlement.findViewById(R.id.tv_submit_order_detail).performClick();
        Activity cashier = StartApp.opened(settlement);
        TextView serial = cashier.findViewById(R.id.tv_cashier_order_serial_num);
        assertTrue("the cashier shows the service's order", await(() -> serial.getText().toString().matches(".*[0-9]{6,}.*")
                && !serial.getText().toString().contains(code)));
        cashier.findViewById(R.id.tv_cashier_checkout).performClick();
        Shop.settle(1000);
        assertFalse("paying is refused: the cashier stays", cashier.isFinishing());
        cashier.finish();
        settlement.finish();

        Activity list = orders[0];
        list.finish();
        detail.finish();
        Activity again = StartApp.open(main, R.id.personal_mall_more_name);
        assertTrue("the order list lists the service's order, unpaid", await(() -> shows(again.findViewById(R.id.recyclerView), "延保1年")
                && shows(again.findViewById(R.id.recyclerView), "待支付")));
        StartApp.show(again, "ServiceOrderListed");
    }

    /** Me tab → all orders → the first order's detail, once it shows the state. */
    private Activity detail(MainActivity main, Activity[] orders, String state) throws Exception {
        return detail(main, orders, state, "无线鼠标");
    }

    /** Me tab → all orders → the first order (of those goods) → its detail, once it shows the state. */
    private Activity detail(MainActivity main, Activity[] orders, String state, String goods) throws Exception {
        Shop.tapTab(main, 4);
        orders[0] = StartApp.open(main, R.id.personal_mall_more_name);
        Activity list = orders[0];
        assertTrue("the order center lists the order", await(() -> shows(list.findViewById(R.id.recyclerView), goods)));
        StartApp.find(list.findViewById(R.id.recyclerView), OrderListItemProductView.class).get(0).performClick();
        Activity detail = StartApp.opened(list);
        assertTrue("the detail shows " + state, await(() -> shows(Shop.decor(detail), state)));
        return detail;
    }

    /** The detail's bottom button of those words. */
    private static TextView bottom(Activity detail, String words) {
        return Shop.shown(detail.findViewById(R.id.ll_order_detail_bottom), words).get(0);
    }

    /** The dialog shown last, or null. */
    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits (up to 15 s) until the check holds, letting the app's calls come back. */
    private static boolean await(BooleanSupplier check) throws InterruptedException {
        return OrdersAfterRouteTest.await(check);
    }
}
