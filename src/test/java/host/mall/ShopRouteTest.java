package host.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.page.goods.preview.GoodsDetailPreviewActivity;
import com.lenovo.club.app.page.mallweb.CommonWebClientActivity;
import com.lenovo.club.app.service.config.HeaderParamsImpl;
import com.lenovo.club.app.service.config.SDKRequestConfig;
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
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import host.StartApp;
import host.mall.Shop;
import stubserver.StubServer;

/** The shop's screens past the goods page and the cart: the picture preview, the order confirm page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopRouteTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Shop.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Classify tab → goods page → a tap on its picture opens the picture preview. */
    @Test
    public void goodsPictureOpensThePreview() throws Exception {
        MainActivity main = Shop.main();
        Activity goods = goodsPage(main, "轻薄笔记本 14英寸");
        View picture = goods.findViewById(R.id.iv_goods_image);
        assertNotNull(picture);
        ((View) picture.getParent()).performClick();
        Intent next = Shadows.shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsDetailPreviewActivity.class.getName(), next.getComponent().getClassName());
        Activity preview = StartApp.launch(next);
        Shop.settle(2000);
        StartApp.show(preview);
        ViewPager pictures = preview.findViewById(R.id.vp_goods_detail_preview);
        assertEquals(1, pictures.getAdapter().getCount());
    }

    /**
     * Cart tab → settle → the order confirm page (checkout on the app's own page, as the server's
     * switch says) with the checked goods and the user's default address from the server.
     */
    @Test
    public void cartSettlesToTheOrderConfirmPageWithTheDefaultAddress() throws Exception {
        View page = Shop.decor(confirmPage());
        assertTrue(shows(page, "王小明"));
        assertTrue(shows(page, "中关村大街1号"));
        assertFalse(Shop.shown(page, "无线鼠标").isEmpty());
        assertTrue(shows(page, "¥198.00"));
    }

    /**
     * Order confirm page → submit → the cashier with the unpaid order's amount; paying there
     * completes nothing (the server never reports a payment).
     */
    @Test
    public void submittedOrderOpensTheCashierAndStaysUnpaid() throws Exception {
        Activity confirm = confirmPage();
        confirm.findViewById(R.id.tv_submit_order_detail).performClick();
        Shop.settle(4000);
        Intent next = Shadows.shadowOf(confirm).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(SimpleBackActivity.class.getName(), next.getComponent().getClassName());

        Activity cashier = StartApp.launch(next);
        Shop.settle(3000);
        StartApp.show(cashier);
        String amount = ((TextView) cashier.findViewById(R.id.tv_cashier_order_amount)).getText().toString();
        assertTrue(amount, amount.endsWith("198.00"));
        cashier.findViewById(R.id.tv_cashier_checkout).performClick();
        Shop.settle(3000);
        StartApp.show(cashier);
        assertNull(Shadows.shadowOf(cashier).getNextStartedActivity());
        assertFalse(cashier.isFinishing());
    }

    /**
     * Order confirm page → its address row → the address choice lists the user's addresses; a tap
     * on another one closes it and puts that address on the order.
     */
    @Test
    public void addressRowOpensTheAddressChoiceAndTheChosenAddressGoesOnTheOrder() throws Exception {
        Activity confirm = confirmPage();
        new SettlementService().addAddress(SDKRequestConfig.getInstance().getSdkHederParams(),
                address("李小红", "13800000005", "上海", "上海市", "浦东新区", "世纪大道2号"));
        confirm.findViewById(R.id.settlement_address_item_bg).performClick();
        Intent next = Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), next.getComponent().getClassName());

        Activity choice = StartApp.launch(next);
        Shop.settle(3000);
        StartApp.show(choice);
        assertFalse(Shop.shown(Shop.decor(choice), "王小明").isEmpty());
        List<TextView> other = Shop.shown(Shop.decor(choice), "李小红");
        assertFalse(other.isEmpty());
        ((View) other.get(0).getParent()).performClick();
        Shop.settle(4000);
        assertTrue(choice.isFinishing());
        assertTrue(shows(Shop.decor(confirm), "世纪大道2号"));
    }

    /**
     * Cart tab → the coupon button of a mouse → the cart's coupon dialog lists the accessories'
     * coupon; taking it there gives it to the user.
     */
    @Test
    public void cartItemCouponButtonListsItsCouponsAndTakesOne() throws Exception {
        Shop.signIn(server, "13800000007");
        new MallService().addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G3001", 1, "");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 3);
        View button = main.findViewById(R.id.tv_get_coupon);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Shop.settle(3000);
        StartApp.show(main);
        View layer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ShadowToast.getTextOfLatestToast(), shows(layer, "配件满99减10"));
        layer.findViewById(R.id.tv_hangout_or_getcoupon).performClick();
        Shop.settle(3000);
        StartApp.show(main);
        String held = StartApp.post(server, "/mapi/touch/v3/goods/resource/getCouponList",
                StartApp.signInAtServer(server, "13800000007"), "faId", "G3001");
        assertTrue(held, held.contains("\"has\":true"));
    }

    /**
     * Cart tab → a mouse's coupon button → the coupon dialog lists the accessories' coupon to take
     * above coupons of another use scope that the user holds; scrolled down and back, its take
     * button still shows and takes it.
     */
    @Test
    public void cartCouponDialogScrolledBackStillTakesTheCoupon() throws Exception {
        Shop.signIn(server, "13800000008");
        new MallService().addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G3001", 1, "");
        String session = StartApp.signInAtServer(server, "13800000008");
        for (int i = 1; i <= 6; i++) {
            StartApp.post(server, "/cart/v2/coupon/bind", session, "salesCouponId", server.offerCoupon("配件", "配件券" + i, "5.00", "50.00", 1));
        }
        MainActivity main = Shop.main();
        Shop.tapTab(main, 3);
        main.findViewById(R.id.tv_get_coupon).performClick();
        Shop.settle(3000);
        View layer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = layer.findViewById(R.id.rv_coupon_list);
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, 200);
            Shop.settle(100);
        }
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, -200);
            Shop.settle(100);
        }
        StartApp.show(main);
        View row = Shop.shown(layer, "配件满99减10").get(0);
        while (row.getParent() != list) row = (View) row.getParent();
        TextView take = row.findViewById(R.id.tv_hangout_or_getcoupon);
        assertTrue(take.isShown());
        assertEquals(main.getString(R.string.shopcart_bind_coupon_right_now), take.getText().toString());
        take.performClick();
        Shop.settle(3000);
        String held = StartApp.post(server, "/mapi/touch/v3/goods/resource/getCouponList", session, "faId", "G3001");
        assertFalse(held, held.contains("\"has\":false"));
    }

    /** A signed-in user with two mice in the cart and an address, on the order confirm page opened from the cart tab. */
    private Activity confirmPage() throws Exception {
        return confirmPage(server, "13800000004");
    }

    /** As confirmPage(), for the user of the given mobile. */
    public static Activity confirmPage(StubServer server, String mobile) throws Exception {
        return confirmPage(server, mobile, "G3001", true);
    }

    /** As confirmPage(), with two of the given goods in the cart, and the address or none. */
    public static Activity confirmPage(StubServer server, String mobile, String goods, boolean withAddress) throws Exception {
        Shop.signIn(server, mobile);
        HeaderParamsImpl header = SDKRequestConfig.getInstance().getSdkHederParams();
        new MallService().addItem(header, 0, goods, 2, "");
        if (withAddress) {
            new SettlementService().addAddress(header, address("王小明", mobile, "北京", "北京市", "海淀区", "中关村大街1号"));
        }

        MainActivity main = Shop.main();
        Shop.tapTab(main, 3);
        assertFalse(Shop.shown(main.findViewById(R.id.shopcart_goods), "").isEmpty());
        main.findViewById(R.id.shopcart_balance_tv).performClick();
        Shop.settle(3000);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(SimpleBackActivity.class.getName(), next.getComponent().getClassName());

        Activity confirm = StartApp.launch(next);
        Shop.settle(5000);
        StartApp.show(confirm);
        return confirm;
    }

    /**
     * With the server's wap switch on, goods open on the mall web screen: classify tab → an item
     * → CommonWebClientActivity loads the goods' page with the app's script interface in place.
     */
    @Test
    public void withTheWapSwitchGoodsOpenOnTheMallWebScreen() throws Exception {
        server.setSwitch("wapOpenStatus", 1);
        MainActivity main = Shop.main();
        Shop.tapTab(main, 1);
        List<TextView> item = Shop.shown(main.findViewById(R.id.classify_container), "轻薄笔记本 14英寸");
        ((View) item.get(0).getParent()).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebClientActivity.class.getName(), next.getComponent().getClassName());

        Activity web = StartApp.launch(next);
        Shop.settle(2000);
        StartApp.show(web);
        WebView view = web.findViewById(R.id.id_common_webview);
        assertEquals(server.baseUrl() + "/m.store.example/product/G1001.html", Shadows.shadowOf(view).getLastLoadedUrl());
        assertNotNull(Shadows.shadowOf(view).getJavascriptInterface("HomeIntent"));
    }

    /** An address as the address edit page sends it. */
    public static HashMap<String, String> address(String name, String mobile, String province, String city,
                                                   String county, String street) {
        HashMap<String, String> address = new HashMap<>();
        address.put("name", name);
        address.put("mobile", mobile);
        address.put("provinceCode", province);
        address.put("cityCode", city);
        address.put("countyCode", county);
        address.put("address", street);
        address.put("type", "SH");
        return address;
    }

    public static boolean shows(View view, String text) {
        for (TextView shown : Shop.shown(view, "")) {
            if (shown.getText().toString().contains(text)) return true;
        }
        return false;
    }

    public static Activity goodsPage(MainActivity main, String name) throws Exception {
        Shop.tapTab(main, 1);
        List<TextView> item = Shop.shown(main.findViewById(R.id.classify_container), name);
        ((View) item.get(0).getParent()).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity goods = StartApp.launch(next);
        // The page's data comes from the server; on a busy machine it may take a while.
        for (int i = 0; i < 30 && goods.findViewById(R.id.iv_goods_image) == null; i++) Shop.settle(500);
        Shop.settle(1000);
        return goods;
    }
}
