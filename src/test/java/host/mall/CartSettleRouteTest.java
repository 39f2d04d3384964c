package host.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.home.module.CollectCouponsModule;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.mall.service.SettlementService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import host.StartApp;
import stubserver.StubServer;

/**
 * The order confirm page's invoices and addresses, and the address pages of the settings: what the
 * user chooses, types and saves there is kept at the stand-in and shows when the screens open anew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartSettleRouteTest {

    /** One port for the class's servers: the app's network client keeps the address it was given first. */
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
     * Order confirm page → the invoice row → the invoice dialog: a company head typed with its tax
     * number is saved and shows on the page; opened again, the head is renamed, which updates it
     * (the server's list of the user's heads holds the new name only); the VAT invoice, with no
     * audited VAT profile, is refused with the dialog's notice.
     */
    @Test
    public void confirmPageInvoiceHeadSavedUpdatedAndVatRefused() throws Exception {
        Activity confirm = ShopRouteTest.confirmPage(server, "13800003301");
        View dialog = invoiceDialog(confirm);
        dialog.findViewById(R.id.rb_invoice_head_company).performClick();
        ((EditText) dialog.findViewById(R.id.et_invoice_head_name_company_digital)).setText("北京小明科技有限公司");
        ((EditText) dialog.findViewById(R.id.et_invoice_tax_code)).setText("91110108MA01ABCD3X");
        dialog.findViewById(R.id.tv_confirm_invoice).performClick();
        assertNotNull(await(confirm, "北京小明科技有限公司"));

        dialog = invoiceDialog(confirm);
        EditText name = dialog.findViewById(R.id.et_invoice_head_name_company_digital);
        assertEquals("北京小明科技有限公司", name.getText().toString());
        name.setText("北京小明科技股份有限公司");
        dialog.findViewById(R.id.tv_confirm_invoice).performClick();
        assertNotNull(await(confirm, "北京小明科技股份有限公司"));
        String heads = StartApp.post(server, "/mapi/v2/settlement/invoice/index", StartApp.signInAtServer(server, "13800003301"));
        assertTrue(heads, heads.contains("北京小明科技股份有限公司") && heads.contains("91110108MA01ABCD3X"));
        assertFalse(heads, heads.contains("北京小明科技有限公司"));

        dialog = invoiceDialog(confirm);
        dialog.findViewById(R.id.rb_invoice_type_vat).performClick();
        StartApp.settle(500);
        assertTrue(dialog.findViewById(R.id.vat_invoice_invalid_text).isShown());
        ((EditText) dialog.findViewById(R.id.et_invoice_phone)).setText("13800003301");
        dialog.findViewById(R.id.tv_confirm_invoice).performClick();
        assertNotNull(await(dialog, confirm.getString(R.string.settlement_invoice_invalid_vat_toast)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Order confirm page → its address row → the address choice → the edit button of the address:
     * the edit page shows it from the server; the street changed and saved closes the page, and
     * the choice, and the confirm page once it is picked, show the new street; the edit page opened
     * anew shows it too.
     */
    @Test
    public void confirmPageAddressEditedFromTheAddressChoice() throws Exception {
        String mobile = "13800003302";
        Shop.signIn(server, mobile);
        new SettlementService().addAddress(SDKRequestConfig.getInstance().getSdkHederParams(),
                fullAddress("王小明", mobile, "中关村大街1号"));
        Activity confirm = ShopRouteTest.confirmPage(server, mobile, "G3001", false);
        assertNotNull(await(confirm, "中关村大街1号"));
        Activity choice = openOnceTaken(confirm, R.id.settlement_address_item_bg);
        StartApp.show(choice);
        Activity edit = StartApp.open(choice, awaitView(choice, R.id.settlement_address_edit_iv));
        EditText street = edit.findViewById(R.id.edit_settlement_address_detail);
        awaitValue(street, "中关村大街1号");
        assertEquals("北京市北京市海淀区中关村街道", ((TextView) edit.findViewById(R.id.tv_settlement_address_area)).getText().toString());
        street.setText("中关村大街27号");
        edit.findViewById(R.id.settlement_address_save).performClick();
        assertNotNull(await(edit.getString(R.string.settlement_updateaddress_success), choice, edit));
        assertTrue(edit.isFinishing());

        TextView row = await(choice, "中关村大街27号");
        assertNotNull(row);
        StartApp.clickable(row).performClick();
        assertNotNull(await(confirm, "中关村大街27号"));

        Activity again = StartApp.open(choice, awaitView(choice, R.id.settlement_address_edit_iv));
        awaitValue(again.findViewById(R.id.edit_settlement_address_detail), "中关村大街27号");
    }

    /**
     * Me tab → settings → the address page: a new address added there (name, phone, the area
     * picked province → city → county → town, the street) shows in the list and reads back on its
     * edit page; another user's update of it is refused and changes nothing; deleted from its edit
     * page, it is gone from the list, and its edit page, still open on another screen, can no
     * longer save it: the page shows the server's refusal.
     */
    @Test
    public void settingsAddressPagesAddShowAndDelete() throws Exception {
        Shop.signIn(server, "13800003303");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 4);
        Activity settings = StartApp.open(main, R.id.img_personal_toolbar_setting);
        Activity list = StartApp.open(settings, R.id.address_page_rl);
        Activity add = StartApp.open(list, R.id.settlement_address_add);
        ((EditText) add.findViewById(R.id.edit_settlement_address_name)).setText("李小红");
        ((EditText) add.findViewById(R.id.edit_settlement_address_phone)).setText("13800003304");
        add.findViewById(R.id.settlement_address_area_layout).performClick();
        StartApp.settle(1000);
        for (String area : new String[]{"北京市", "北京市", "朝阳区", "建外街道"}) pickArea(area);
        assertEquals("北京市北京市朝阳区建外街道", ((TextView) add.findViewById(R.id.tv_settlement_address_area)).getText().toString());
        ((EditText) add.findViewById(R.id.edit_settlement_address_detail)).setText("建国门外大街8号");
        add.findViewById(R.id.settlement_address_save).performClick();
        assertNotNull(await(add.getString(R.string.settlement_addaddress_success), list, add));
        assertTrue(add.isFinishing());

        TextView row = await(list, "建国门外大街8号");
        assertNotNull(row);
        Activity edit = StartApp.open(list, awaitView(list, R.id.settlement_address_edit_iv));
        awaitValue(edit.findViewById(R.id.edit_settlement_address_name), "李小红");

        String id = latestAddressId("13800003303");
        String other = StartApp.post(server, "/mapi/shop/v3/mall/address/update", StartApp.signInAtServer(server, "13800003305"),
                "id", id, "type", "SH", "address", "别人的地址");
        assertTrue(other, other.contains("\"status\":1"));

        Activity stale = StartApp.open(list, awaitView(list, R.id.settlement_address_edit_iv));
        awaitValue(stale.findViewById(R.id.edit_settlement_address_detail), "建国门外大街8号");
        edit.findViewById(R.id.tv_titleBar_text_right).performClick();
        StartApp.settle(800);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.settlement_delete_tv).performClick();
        assertNotNull(await(edit.getString(R.string.settlement_deleteaddress_success), stale, edit, list));
        assertTrue(edit.isFinishing());
        for (int i = 0; i < 30 && StartApp.text(Shop.decor(list), "建国门外大街8号") != null; i++) StartApp.settle(300);
        assertNull(StartApp.text(Shop.decor(list), "建国门外大街8号"));

        ((EditText) stale.findViewById(R.id.edit_settlement_address_detail)).setText("建国门外大街9号");
        StartApp.settle(1000);
        stale.findViewById(R.id.settlement_address_save).performClick();
        View loading = stale.findViewById(R.id.loading_layout);
        for (int i = 0; i < 30 && (i == 0 || loading.isShown()); i++) StartApp.settle(300);
        assertFalse(loading.isShown());
        assertFalse(stale.isFinishing());
        assertNull(await(stale.getString(R.string.settlement_updateaddress_success), stale, list));
        assertNull(StartApp.text(Shop.decor(list), "建国门外大街9号"));
    }

    /**
     * Cart tab → the restock reminder of goods sold out since they went in the cart: subscribed,
     * and asked again, told it is kept; a long press on other goods → their favourite button →
     * confirmed: they leave the cart, and their goods page shows them collected.
     */
    @Test
    public void cartRemindsOfRestockAndMovesGoodsToTheFavourites() throws Exception {
        Shop.signIn(server, "13800003306");
        com.lenovo.club.mall.service.MallService cart = new com.lenovo.club.mall.service.MallService();
        cart.addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G1001", 1, "");
        cart.addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G3002", 1, "");
        server.setStock("G3002", 0);
        MainActivity main = Shop.main();
        Shop.tapTab(main, 3);
        View remind = main.findViewById(R.id.tv_product_reminder_invalid);
        assertTrue(remind.isShown());
        remind.performClick();
        assertNotNull(await(main, "订阅成功，蓝牙耳机到货后将通知您"));
        StartApp.settle(1200);
        remind.performClick();
        assertNotNull(await(main, "您已订阅该商品"));

        TextView title = await(main, "轻薄笔记本 14英寸");
        View row = main.findViewById(R.id.shopcart_goods);
        for (View t : StartApp.find(row, TextView.class)) {
            if (t.getId() == R.id.tv_product_title && "轻薄笔记本 14英寸".contentEquals(((TextView) t).getText())) title = (TextView) t;
        }
        assertEquals(R.id.tv_product_title, title.getId());
        title.performLongClick();
        StartApp.settle(300);
        View sku = title;
        while (sku.findViewById(R.id.tv_action_favorite) == null) sku = (View) sku.getParent();
        sku.findViewById(R.id.tv_action_favorite).performClick();
        StartApp.settle(500);
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.shopcart_common_dialog_right_tv).performClick();
        for (int i = 0; i < 30 && StartApp.text(main.findViewById(R.id.shopcart_goods), "轻薄笔记本 14英寸") != null; i++) StartApp.settle(300);
        assertNull(StartApp.text(main.findViewById(R.id.shopcart_goods), "轻薄笔记本 14英寸"));
        assertNotNull(StartApp.text(main.findViewById(R.id.shopcart_goods), "蓝牙耳机"));

        Activity goods = ShopRouteTest.goodsPage(main, "轻薄笔记本 14英寸");
        for (int i = 0; i < 20 && !goods.findViewById(R.id.iv_favorite).isSelected(); i++) StartApp.settle(300);
        assertTrue(goods.findViewById(R.id.iv_favorite).isSelected());
    }

    /**
     * Classify tab → a goods page → buy at once → the choose layer's buy button: the order confirm
     * page opens with those goods alone (their price is the total: the cart's goods are not on
     * it); submitted, the cashier
     * shows the order's amount unpaid, and the cart still holds its goods.
     */
    @Test
    public void goodsBoughtAtOnceSettleApartFromTheCart() throws Exception {
        String mobile = "13800003307";
        Shop.signIn(server, mobile);
        new com.lenovo.club.mall.service.MallService().addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G3001", 1, "");
        new SettlementService().addAddress(SDKRequestConfig.getInstance().getSdkHederParams(),
                fullAddress("王小明", mobile, "中关村大街1号"));
        MainActivity main = Shop.main();
        Activity goods = ShopRouteTest.goodsPage(main, "轻薄笔记本 14英寸");
        Shop.shown(Shop.decor(goods), "立即购买").get(0).performClick();
        StartApp.settle(2000);
        for (Dialog layer : ShadowDialog.getShownDialogs()) {
            java.util.List<TextView> buy = Shop.shown(layer.getWindow().getDecorView(), "立即购买");
            if (!buy.isEmpty()) buy.get(0).performClick();
        }
        Activity confirm = StartApp.opened(goods);
        assertNotNull(await(confirm, "轻薄笔记本 14英寸"));
        assertNotNull(await(confirm, "商品总额 ¥4999.00"));

        confirm.findViewById(R.id.tv_submit_order_detail).performClick();
        Activity cashier = StartApp.opened(confirm);
        TextView amount = cashier.findViewById(R.id.tv_cashier_order_amount);
        for (int i = 0; i < 20 && !amount.getText().toString().endsWith("4999.00"); i++) StartApp.settle(300);
        assertTrue(amount.getText().toString(), amount.getText().toString().endsWith("4999.00"));
        Shop.tapTab(main, 3);
        assertNotNull(await(main, "无线鼠标"));
        java.util.List<String> inCart = new java.util.ArrayList<>();
        for (View t : StartApp.find(main.findViewById(R.id.shopcart_goods), TextView.class)) {
            if (t.getId() == R.id.tv_product_title) inCart.add(((TextView) t).getText().toString());
        }
        assertEquals("[无线鼠标]", inCart.toString());
    }

    /**
     * Classify tab → the goods page of goods with a seckill running: it shows the seckill's tag and
     * price → buy at once → the choose layer's buy button: the order confirm page opens with the
     * goods at the seckill price; submitted, the cashier shows that amount unpaid. The goods page
     * opened anew still offers the seckill.
     */
    @Test
    public void seckillGoodsBoughtAtTheirSeckillPrice() throws Exception {
        String mobile = "13800003308";
        Shop.signIn(server, mobile);
        server.placeSeckill("G1002", "6999.00", 0, 60);
        new SettlementService().addAddress(SDKRequestConfig.getInstance().getSdkHederParams(),
                fullAddress("王小明", mobile, "中关村大街1号"));
        MainActivity main = Shop.main();
        Activity goods = ShopRouteTest.goodsPage(main, "游戏笔记本 16英寸");
        assertNotNull(await(goods, "限时秒杀"));
        assertNotNull(await(goods, "6999"));
        Shop.shown(Shop.decor(goods), "立即购买").get(0).performClick();
        StartApp.settle(2000);
        for (Dialog layer : ShadowDialog.getShownDialogs()) {
            java.util.List<TextView> buy = Shop.shown(layer.getWindow().getDecorView(), "立即购买");
            if (!buy.isEmpty()) buy.get(0).performClick();
        }
        Activity confirm = StartApp.opened(goods);
        assertNotNull(await(confirm, "游戏笔记本 16英寸"));
        assertNotNull(await(confirm, "商品总额 ¥6999.00"));

        confirm.findViewById(R.id.tv_submit_order_detail).performClick();
        Activity cashier = StartApp.opened(confirm);
        TextView amount = cashier.findViewById(R.id.tv_cashier_order_amount);
        for (int i = 0; i < 20 && !amount.getText().toString().endsWith("6999.00"); i++) StartApp.settle(300);
        assertTrue(amount.getText().toString(), amount.getText().toString().endsWith("6999.00"));

        Activity again = ShopRouteTest.goodsPage(main, "游戏笔记本 16英寸");
        assertNotNull(await(again, "限时秒杀"));
    }

    /**
     * Home tab → 推荐 → the coupon module (领券) → the accessories' coupon tapped: taken, the page
     * says so; the cart's coupon button for a mouse then lists that coupon as held (no take button).
     */
    @Test
    public void homeCouponTakenShowsHeldInTheCart() throws Exception {
        Shop.signIn(server, "13800003309");
        MainActivity main = Shop.main();
        StartApp.settle(2000);
        StartApp.clickable(StartApp.text(main.getWindow().getDecorView(), "推荐")).performClick();
        StartApp.settle(3000);
        StartApp.show(main);
        androidx.recyclerview.widget.RecyclerView coupons = null;
        String seen = "";
        for (int i = 0; i < 40 && coupons == null; i++) {
            for (View v : StartApp.find(main.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class)) {
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
                if (!(list.getAdapter() instanceof CollectCouponsModule.CollectCouponsAdapter)) continue;
                seen = list.getAdapter().getItemCount() + " coupons, " + list.getChildCount() + " shown, " + list.getWidth() + "x" + list.getHeight() + " " + list.isShown();
                // The coupons are pictures only: a list whose pictures have not come yet has no
                // height, so it is given the height a loaded picture gives it.
                if (list.getChildCount() == 0 && list.getAdapter().getItemCount() > 1 && list.getWidth() > 0) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 200);
                }
                if (list.getChildCount() > 1) coupons = list;
            }
            if (coupons == null) StartApp.settle(300);
        }
        assertNotNull("the coupon module shows its coupons: " + seen, coupons);
        coupons.getChildAt(1).performClick();
        assertNotNull(await(main, "领取成功"));

        new com.lenovo.club.mall.service.MallService().addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G3001", 1, "");
        Shop.tapTab(main, 3);
        main.findViewById(R.id.tv_get_coupon).performClick();
        StartApp.settle(1000);
        View layer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(await(layer, "配件满99减10"));
        TextView take = layer.findViewById(R.id.tv_hangout_or_getcoupon);
        assertFalse(take.getText().toString(), main.getString(R.string.shopcart_bind_coupon_right_now).contentEquals(take.getText()));
    }

    /**
     * Cart tab → a mouse's coupon button → the coupon dialog: the accessories' coupon lists the
     * cart's mouse, ticked and enough for it; the mouse tapped there is unticked and the coupon says
     * how much is lacking; the dialog opened anew shows it still unticked.
     */
    @Test
    public void cartCouponDialogUnticksGoodsForACoupon() throws Exception {
        Shop.signIn(server, "13800003310");
        new com.lenovo.club.mall.service.MallService().addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G3001", 1, "");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 3);
        View layer = couponDialog(main);
        assertNotNull(await(layer, "已满足用券条件"));
        View row = layer.findViewById(R.id.ll_goods_root);
        assertTrue(layer.findViewById(R.id.cb_check_to_avail_coupon).isSelected());
        row.performClick();
        assertNotNull(await(layer, "还差¥99.00可用券"));

        ShadowDialog.getLatestDialog().dismiss();
        layer = couponDialog(main);
        assertNotNull(await(layer, "还差¥99.00可用券"));
        assertFalse(layer.findViewById(R.id.cb_check_to_avail_coupon).isSelected());
    }

    /**
     * Cart tab → a notebook's option button → the option dialog: the accessories sold with it are
     * listed; the mouse ticked and confirmed, the cart shows it under the notebook and the button
     * offers to change the options; the cart opened anew still has it, and its total counts it.
     */
    @Test
    public void cartOptionDialogAddsAnOptionToTheGoods() throws Exception {
        Shop.signIn(server, "13800003311");
        new com.lenovo.club.mall.service.MallService().addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G1001", 1, "");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 3);
        TextView choose = (TextView) awaitView(main, R.id.tv_choose_option);
        assertEquals(main.getString(R.string.shopcart_choose_options), choose.getText().toString());
        choose.performClick();
        StartApp.settle(1000);
        View layer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView mouse = await(layer, "无线鼠标");
        assertNotNull(mouse);
        ((View) mouse.getParent()).findViewById(R.id.item_option_checkbox).performClick();
        layer.findViewById(R.id.dialog_shopcart_option_submit).performClick();
        assertNotNull(await(main, "无线鼠标"));
        for (int i = 0; i < 30 && !main.getString(R.string.shopcart_modify_options).contentEquals(
                ((TextView) main.findViewById(R.id.tv_choose_option)).getText()); i++) StartApp.settle(300);
        assertEquals(main.getString(R.string.shopcart_modify_options), ((TextView) main.findViewById(R.id.tv_choose_option)).getText().toString());

        MainActivity again = Shop.main();
        Shop.tapTab(again, 3);
        assertNotNull(await(again, "无线鼠标"));
        assertNotNull("the total counts the option", await(again, "5098.00"));
    }

    /** Taps the first cart goods' coupon button; the coupon dialog's view once its goods are listed. */
    private static View couponDialog(MainActivity main) throws InterruptedException {
        awaitView(main, R.id.tv_get_coupon).performClick();
        StartApp.settle(1000);
        View layer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < 30 && layer.findViewById(R.id.ll_goods_root) == null; i++) StartApp.settle(300);
        assertNotNull("the coupon lists the cart's goods", layer.findViewById(R.id.ll_goods_root));
        return layer;
    }

    /** The address sent as the edit pages send one, with its whole area (Beijing, Haidian, Zhongguancun). */
    private static HashMap<String, String> fullAddress(String name, String mobile, String street) {
        HashMap<String, String> a = ShopRouteTest.address(name, mobile, "北京市", "北京市", "海淀区", street);
        a.put("townshipCode", "中关村街道");
        a.put("provinceNo", "11");
        a.put("cityNo", "1101");
        a.put("countyNo", "110108");
        a.put("townshipNo", "110108001");
        return a;
    }

    /** The id of the user's newest address, as the address page's list gives it. */
    private String latestAddressId(String mobile) throws Exception {
        String page = StartApp.post(server, "/mapi/shop/v3/mall/address/getAddressByPage",
                StartApp.signInAtServer(server, mobile), "shopId", "1", "type", "SH", "pageNum", "1", "pageSize", "20");
        return page.replaceAll("(?s).*\"id\":\"([0-9]+)\".*", "$1");
    }

    /** Taps the area of that name in the area dialog's current list; the next level's list arrives. */
    private static void pickArea(String name) throws Exception {
        TextView item = null;
        for (int i = 0; i < 30 && item == null; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            item = StartApp.text(d.getWindow().getDecorView().findViewById(R.id.settlement_address_edit_rv), name);
            if (item == null) StartApp.settle(200);
        }
        assertNotNull("the area dialog lists " + name, item);
        StartApp.clickable(item).performClick();
        StartApp.settle(600);
    }

    /** The confirm page's invoice row tapped; the invoice dialog's view once its index has come. */
    private static View invoiceDialog(Activity confirm) throws Exception {
        confirm.findViewById(R.id.rl_invoice).performClick();
        StartApp.settle(1500);
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < 20 && view.findViewById(R.id.rl_loading).isShown(); i++) StartApp.settle(200);
        return view;
    }

    /** Waits until the screen shows a text containing s (on the page, or in a bar shown on it); that text view, or null. */
    private static TextView await(Activity a, String s) throws InterruptedException {
        return await(Shop.decor(a), s);
    }

    /** As await(Activity, s), in the given window's view. */
    private static TextView await(View root, String s) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            for (TextView t : Shop.shown(root, "")) if (t.getText().toString().contains(s)) return t;
            StartApp.settle(300);
        }
        return null;
    }

    /**
     * Waits until one of the screens shows a text containing s (a bar the app shows on the screen
     * behind a closing one, or on the closing one when that is gone); that text view, or null.
     */
    private static TextView await(String s, Activity... screens) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            for (Activity a : screens) {
                for (TextView t : Shop.shown(Shop.decor(a), "")) if (t.getText().toString().contains(s)) return t;
            }
            StartApp.settle(300);
        }
        return null;
    }

    /**
     * Taps the view of that id until the page takes the tap (it takes none while its data is being
     * fetched anew); the screen the tap opened, launched.
     */
    private static Activity openOnceTaken(Activity from, int id) throws Exception {
        for (int i = 0; i < 20; i++) {
            from.findViewById(id).performClick();
            StartApp.settle(300);
            android.content.Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
            if (next != null) {
                Activity shown = StartApp.launch(next);
                StartApp.settle(1500);
                return shown;
            }
        }
        throw new AssertionError("the tap opens a screen from " + from.getClass().getSimpleName());
    }

    /** Waits until the screen holds a view of that id (its list has come); the view. */
    private static View awaitView(Activity a, int id) throws InterruptedException {
        for (int i = 0; i < 30 && a.findViewById(id) == null; i++) StartApp.settle(300);
        return a.findViewById(id);
    }

    /** Waits until the field holds the value (the page's data has come), and checks it. */
    private static void awaitValue(EditText field, String value) throws InterruptedException {
        for (int i = 0; i < 30 && !value.contentEquals(field.getText()); i++) StartApp.settle(300);
        assertEquals(value, field.getText().toString());
    }
}
