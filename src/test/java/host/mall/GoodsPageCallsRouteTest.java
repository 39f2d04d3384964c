package host.mall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static host.mall.GoodsAiLiveRouteTest.await;
import static host.mall.GoodsAiLiveRouteTest.discountLayer;
import static host.mall.GoodsAiLiveRouteTest.ledouButton;
import static host.mall.GoodsAiLiveRouteTest.shownDialog;
import static host.mall.ShopRouteTest.goodsPage;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.dialog.DialogManager;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.service.config.HeaderParamsImpl;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.mall.service.SettlementService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import host.StartApp;
import host.ai.ShadowPageWebView;
import stubserver.StubServer;

/**
 * The goods page's calls behind its layers: the pickup stores near the user's address (the
 * delivery layer's store tab), the price refreshed after a 乐豆 coupon is exchanged, the SN check
 * of a service bought for one device, the choose layer's specs in pictures and its number. A class of its own (a
 * fresh process): the app's services keep the stand-in's address of the process's first route.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPageWebView.class)
public class GoodsPageCallsRouteTest {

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
        DialogManager.INSTANCE.dismissAllDialogs();
        server.stop();
    }

    /**
     * Goods page → its delivery floor → the delivery layer's 到店自提: the store layer lists the
     * shop's stores in the city of the user's address (none of another city), with the goods'
     * stock; one chosen and confirmed is kept: on the goods page opened anew the store layer
     * shows it chosen.
     */
    @Test
    public void pickupStoresNearTheAddressAreListedAndTheChosenOneKept() throws Exception {
        Shop.signIn(server, "13800000041");
        HeaderParamsImpl header = SDKRequestConfig.getInstance().getSdkHederParams();
        new SettlementService().addAddress(header, ShopRouteTest.address("王小明", "13800000041", "北京", "北京市", "海淀区", "中关村大街1号"));
        MainActivity main = Shop.main();
        Activity goods = goodsPage(main, "轻薄笔记本 14英寸");
        View stores = storeLayer(goods);
        assertTrue("stores", await(() -> card(stores, "北京海淀服务中心") != null && card(stores, "北京朝阳服务中心") != null));
        assertTrue(Shop.shown(stores, "上海徐汇服务中心").isEmpty());
        assertFalse(Shop.shown(card(stores, "北京朝阳服务中心"), "有货").isEmpty());
        card(stores, "北京朝阳服务中心").performClick();
        assertTrue(await(() -> chosen(stores, "北京朝阳服务中心")));
        stores.findViewById(R.id.btn_confirm).performClick();
        Shop.settle(1500);

        Activity again = goodsPage(main, "轻薄笔记本 14英寸");
        View kept = storeLayer(again);
        assertTrue("kept", await(() -> chosen(kept, "北京朝阳服务中心") && !chosen(kept, "北京海淀服务中心")));
    }

    /**
     * Goods page whose price the shop has changed since it opened: a 乐豆 coupon exchanged in its
     * discount layer refreshes the page's price, which then shows the shop's new price, with the
     * bottom buttons still there.
     */
    @Test
    public void priceIsRefreshedAfterALedouExchange() throws Exception {
        server.placeLedouCoupon("G1001", "乐豆满1000减50", "50", "1000", 100);
        server.giveLedou("13800000042", 150);
        Shop.signIn(server, "13800000042");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        assertFalse(Shop.shown(Shop.decor(goods), "¥4999.00").isEmpty());
        server.setPrice("G1001", "4799.00");
        View layer = discountLayer(goods);
        assertTrue("ledou coupon", await(() -> ledouButton(layer, "乐豆满1000减50") != null));
        ledouButton(layer, "乐豆满1000减50").performClick();
        Dialog[] confirm = new Dialog[1];
        assertTrue("confirm dialog", await(() -> (confirm[0] = shownDialog(R.id.btn_ledou_confirm)) != null));
        confirm[0].findViewById(R.id.btn_ledou_confirm).performClick();
        assertTrue("exchanged", await(() -> !confirm[0].isShowing()));
        ((DialogFragment) ((FragmentActivity) goods).getSupportFragmentManager().findFragmentByTag("DiscountWithAiDialog")).dismiss();
        assertTrue("new price", await(() -> !Shop.shown(Shop.decor(goods), "¥4799.00").isEmpty()));
        assertFalse(Shop.shown(Shop.decor(goods), "加入购物车").isEmpty());
    }

    /**
     * Goods page → the coupon row's discount layer → its rules tip: the price rule dialog explains
     * the goods' prices, with the goods' price now.
     */
    @Test
    public void discountLayerExplainsThePriceRule() throws Exception {
        Shop.signIn(server, "13800000044");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        // The rules come in a call of their own after the page shows; the tip shows nothing before them.
        assertTrue("rules", await(() -> ((GoodsDetailActivity) goods).getMViewModel().getGoodsRules() != null));
        View layer = discountLayer(goods);
        layer.findViewById(R.id.iv_tips).performClick();
        DialogFragment[] rule = new DialogFragment[1];
        assertTrue("price rule", await(() -> (rule[0] = shownFragment(goods, "DiscountPriceRuleDialog")) != null));
        StartApp.show(goods);
        View window = rule[0].getDialog().getWindow().getDecorView();
        assertTrue(await(() -> !Shop.shown(window, "价格说明").isEmpty()));
        androidx.recyclerview.widget.RecyclerView rows = StartApp.find(window, androidx.recyclerview.widget.RecyclerView.class)
                .stream().map(v -> (androidx.recyclerview.widget.RecyclerView) v).findFirst().orElse(null);
        assertNotNull(rows);
        assertTrue(await(() -> row(rows, "现售价¥4999.00") != null));
    }

    /**
     * Goods sold under the account risk check: bought at once by an account the shop's risk
     * control flagged, the choose layer's buy button is refused with the shop's word and no order
     * confirm page opens; another account passes the check to the confirm page.
     */
    @Test
    public void riskCheckRefusesAFlaggedAccount() throws Exception {
        server.riskControl("G1001");
        server.flagRiskyAccount("13800000045");
        Shop.signIn(server, "13800000045");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        buyAtOnce(goods);
        assertTrue("refused", await(() -> !Shop.shown(Shop.decor(goods), "您的账号存在风险").isEmpty()));
        assertTrue(org.robolectric.Shadows.shadowOf(goods).getNextStartedActivity() == null);

        Shop.signIn(server, "13800000046");
        Activity other = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        buyAtOnce(other);
        android.content.Intent[] next = new android.content.Intent[1];
        assertTrue("confirm page", await(() -> (next[0] = org.robolectric.Shadows.shadowOf(other).getNextStartedActivity()) != null));
        assertNotNull(StartApp.awaitText(StartApp.launch(next[0]), "轻薄笔记本 14英寸"));
    }

    /**
     * Goods bought for one device by its SN (an extended warranty): the goods page's buy button
     * → the choose layer asks the device's SN; one the shop never shipped is refused with the
     * shop's word and the SN dialog stays; the SN of a device the shop shipped the user passes to
     * the order confirm page of the warranty.
     */
    @Test
    public void serviceForADeviceChecksItsSn() throws Exception {
        Shop.signIn(server, "13800000047");
        server.shipDevice("13800000047", "G1002", "PF3A7K2M");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 1);
        android.widget.ListView menu = main.findViewById(R.id.classify_mainlist);
        for (int i = 0; i < menu.getChildCount(); i++) {
            int at = menu.getFirstVisiblePosition() + i;
            if (!Shop.shown(menu.getChildAt(i), "服务").isEmpty()) menu.performItemClick(menu.getChildAt(i), at, menu.getItemIdAtPosition(at));
        }
        List<TextView> item = new java.util.ArrayList<>();
        assertTrue("service goods", await(() -> item.addAll(Shop.shown(main.findViewById(R.id.classify_container), "延长保修服务 1年"))));
        ((View) item.get(0).getParent()).performClick();
        Activity goods = StartApp.launch(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        assertTrue("goods page", await(() -> !Shop.shown(Shop.decor(goods), "立即购买").isEmpty()));
        Shop.shown(Shop.decor(goods), "立即购买").get(0).performClick();
        Dialog[] sn = new Dialog[1];
        assertTrue("SN asked", await(() -> (sn[0] = shownDialog(R.id.et_input)) != null)); // the choose layer asks it at once
        android.widget.EditText input = sn[0].findViewById(R.id.et_input);
        input.setText("PF0000000");
        sn[0].findViewById(R.id.btn_sure).performClick();
        assertTrue("refused", await(() -> !Shop.shown(sn[0].getWindow().getDecorView(), "未查询到该SN对应的设备").isEmpty()));
        assertTrue(sn[0].isShowing());
        assertTrue(org.robolectric.Shadows.shadowOf(goods).getNextStartedActivity() == null);

        input.setText("PF3A7K2M");
        sn[0].findViewById(R.id.btn_sure).performClick();
        android.content.Intent[] next = new android.content.Intent[1];
        assertTrue("confirm page", await(() -> (next[0] = org.robolectric.Shadows.shadowOf(goods).getNextStartedActivity()) != null));
        assertFalse(sn[0].isShowing());
        assertNotNull(StartApp.awaitText(StartApp.launch(next[0]), "延长保修服务 1年"));
    }

    /**
     * Goods whose models the shop offers as its specs: the goods page's buy button → the choose
     * layer lists the models → its 大图 switch shows them in pictures; a model's preview shows
     * that model's picture; another model picked is chosen (the layer shows its price), and its
     * preview shows its own.
     */
    @Test
    public void specsSwitchedToPicturesPreviewEachModelsPicture() throws Exception {
        server.offerSpecs("G1001", "G1002");
        Shop.signIn(server, "13800000048");
        Activity goods = goodsPage(Shop.main(), "游戏笔记本 16英寸");
        Shop.shown(Shop.decor(goods), "立即购买").get(0).performClick();
        Dialog[] layer = new Dialog[1];
        assertTrue("choose layer", await(() -> {
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && !Shop.shown(d.getWindow().getDecorView(), "大图").isEmpty()) layer[0] = d;
            }
            return layer[0] != null;
        }));
        StartApp.clickable(Shop.shown(layer[0].getWindow().getDecorView(), "大图").get(0)).performClick();
        assertTrue("pictures", await(() -> cell(layer[0], "轻薄笔记本 14英寸") != null && cell(layer[0], "游戏笔记本 16英寸") != null));
        assertTrue(preview(goods, layer[0], "游戏笔记本 16英寸").endsWith("/img/goods-G1002.png"));

        cell(layer[0], "轻薄笔记本 14英寸").performClick();
        assertTrue("other model chosen", await(() -> Shop.shown(layer[0].getWindow().getDecorView(), "¥4999.00").stream()
                .anyMatch(price -> price.getId() != R.id.tv_second) && chosen(cell(layer[0], "轻薄笔记本 14英寸")) && !chosen(cell(layer[0], "游戏笔记本 16英寸"))));
        assertTrue(preview(goods, layer[0], "轻薄笔记本 14英寸").endsWith("/img/goods-G1001.png"));
    }

    /** The picture cell of the model's name in the choose layer's specs, scrolled to as a user would; else null. */
    private static View cell(Dialog layer, String name) {
        androidx.recyclerview.widget.RecyclerView pictures = layer.findViewById(R.id.rv_list);
        TextView t = pictures == null ? null : row(pictures, name);
        if (t == null || t.getId() != R.id.tv_first) return null;
        for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() == pictures) return v;
        }
        return null;
    }

    /** Whether the picture cell shows its model chosen. */
    private static boolean chosen(View cell) {
        return cell != null && org.robolectric.Shadows.shadowOf(cell.findViewById(R.id.total_item_bg).getBackground())
                .getCreatedFromResId() == R.drawable.bg_goods_config_item_invoke;
    }

    /** The model's preview button tapped: the preview page opens on the model (its name shown) and its picture. */
    @SuppressWarnings("unchecked")
    private static String preview(Activity goods, Dialog layer, String name) throws Exception {
        cell(layer, name).findViewById(R.id.ll_preview_btn_layout).performClick();
        android.content.Intent[] next = new android.content.Intent[1];
        assertTrue("preview", await(() -> (next[0] = org.robolectric.Shadows.shadowOf(goods).getNextStartedActivity()) != null));
        assertNotNull(StartApp.awaitText(StartApp.launch(next[0]), name));
        List<java.util.Map<String, Object>> pictures = new com.google.gson.Gson().fromJson(next[0].getStringExtra("EXTRA_VIDEO_AND_IMAGES"), List.class);
        return String.valueOf(pictures.get(next[0].getIntExtra("EXTRA_CURRENT_POSITION", -1)).get("url"));
    }

    /** The goods page's buy-at-once button, then the choose layer's. */
    private static void buyAtOnce(Activity goods) throws Exception {
        Shop.shown(Shop.decor(goods), "立即购买").get(0).performClick();
        Dialog[] layer = new Dialog[1];
        assertTrue("choose layer", await(() -> {
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && !Shop.shown(d.getWindow().getDecorView(), "立即购买").isEmpty()) layer[0] = d;
            }
            return layer[0] != null;
        }));
        Shop.shown(layer[0].getWindow().getDecorView(), "立即购买").get(0).performClick();
    }

    /**
     * Goods page → its recommendations floor lists the catalogue's other goods in stock (not the
     * goods itself, not goods sold out); one tapped opens its own goods page.
     */
    @Test
    public void recommendationsListOtherGoodsAndOpenTheirPage() throws Exception {
        server.setStock("G3002", 0);
        Shop.signIn(server, "13800000043");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        View floor = goods.findViewById(R.id.rgvp_recommend);
        assertNotNull("recommendations floor", floor);
        TextView other = shownOn(goods, floor, "游戏笔记本 16英寸");
        assertNotNull("recommended goods", other);
        assertNotNull(shownOn(goods, floor, "无线鼠标"));
        assertTrue(Shop.shown(floor, "蓝牙耳机").isEmpty());
        assertTrue(Shop.shown(floor, "轻薄笔记本 14英寸").isEmpty());
        StartApp.clickable(other).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(goods).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getStringExtra("detailUrl"), next.getStringExtra("detailUrl").endsWith("/product/G1002.html"));
        Activity opened = StartApp.launch(next);
        assertNotNull(StartApp.awaitText(opened, "游戏笔记本 16英寸"));
    }

    /** The text of the floor that starts with the given one, once the page shows it (scrolled into view); else null. */
    private static TextView shownOn(Activity page, View floor, String text) throws Exception {
        TextView[] found = new TextView[1];
        await(() -> {
            floor.getParent().requestChildFocus(floor, floor);
            try {
                StartApp.show(page);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            List<TextView> shown = Shop.shown(floor, text);
            found[0] = shown.isEmpty() ? null : shown.get(0);
            return found[0] != null;
        });
        return found[0];
    }

    /** The goods page's delivery floor tapped, then the delivery layer's 到店自提: the store layer's window. */
    private static View storeLayer(Activity goods) throws Exception {
        assertTrue("delivery floor", await(() -> goods.findViewById(R.id.cl_address_view) != null));
        goods.findViewById(R.id.cl_address_view).performClick();
        DialogFragment[] delivery = new DialogFragment[1];
        assertTrue("delivery layer", await(() -> (delivery[0] = shownFragment(goods, "DeliveryAddressDialog")) != null
                && !Shop.shown(delivery[0].getDialog().getWindow().getDecorView(), "到店自提").isEmpty()));
        StartApp.show(goods);
        TextView pickup = Shop.shown(delivery[0].getDialog().getWindow().getDecorView(), "到店自提").get(0);
        StartApp.clickable(pickup).performClick();
        DialogFragment[] stores = new DialogFragment[1];
        assertTrue("store layer", await(() -> (stores[0] = shownFragment(goods, "AddressStoreDialog")) != null));
        StartApp.show(goods);
        return stores[0].getDialog().getWindow().getDecorView();
    }

    /** The dialog fragment of the tag, while it shows; else null. */
    private static DialogFragment shownFragment(Activity a, String tag) {
        DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f : null;
    }

    /** The store card of the name in the layer's list, scrolled to as a user would; else null. */
    private static View card(View layer, String name) {
        TextView t = row(layer.findViewById(R.id.rv_store_list), name);
        if (t == null || t.getId() != R.id.tv_store_name) return null;
        for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() == layer.findViewById(R.id.rv_store_list)) return v;
        }
        return null;
    }

    /** The text of the list's rows that starts with the given one, scrolled to as a user would; else null. */
    private static TextView row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            List<TextView> shown = Shop.shown(list, text);
            if (!shown.isEmpty()) return shown.get(0);
        }
        return null;
    }

    /** Whether the store card of the name shows itself chosen. */
    private static boolean chosen(View layer, String name) {
        View card = card(layer, name);
        if (card == null) return false;
        View mark = card.findViewById(R.id.tv_store_info_card_selected);
        assertNotNull(mark);
        return mark.getVisibility() == View.VISIBLE;
    }

    /**
     * Goods the shop offers a national subsidy on in the city of the user's address: the goods
     * page's discount layer shows its subsidy row, offered to claim; claimed there, the row tells
     * it claimed (with what it takes off), and so does the layer of the goods page opened anew.
     */
    @Test
    public void nationalSubsidyOfTheAddressCityIsClaimedAndKept() throws Exception {
        server.offerSubsidy("G1001", "500", "北京市");
        Shop.signIn(server, "13800000061");
        subsidyAddress("13800000061", "北京市", "11", "1101", "海淀区");
        MainActivity main = Shop.main();
        Activity goods = goodsPage(main, "轻薄笔记本 14英寸");
        View layer = discountLayer(goods);
        View[] row = new View[1];
        assertTrue("subsidy row", await(() -> (row[0] = subsidyRow(layer)) != null
                && row[0].findViewById(R.id.btn_classification_info_bind).isShown()));
        assertFalse(Shop.shown(row[0], "北京市国家补贴").isEmpty());
        assertFalse(Shop.shown(row[0], "下单立减500元").isEmpty());
        row[0].findViewById(R.id.btn_classification_info_bind).performClick();
        assertTrue("claimed", await(() -> (row[0] = subsidyRow(layer)) != null && !Shop.shown(row[0], "已领取北京市国家补贴，下单立减500元").isEmpty()));
        ((DialogFragment) ((FragmentActivity) goods).getSupportFragmentManager().findFragmentByTag("DiscountWithAiDialog")).dismiss();

        Activity again = goodsPage(main, "轻薄笔记本 14英寸");
        View kept = discountLayer(again);
        assertTrue("kept", await(() -> (row[0] = subsidyRow(kept)) != null && !Shop.shown(row[0], "已领取北京市国家补贴，下单立减500元").isEmpty()));
        assertFalse(row[0].findViewById(R.id.btn_classification_info_bind).isShown());
    }

    /**
     * The same goods for a user whose address lies in a city the subsidy is not offered in: the
     * discount layer tells it (the shop's word) and shows no subsidy row, its price rows still there.
     */
    @Test
    public void noNationalSubsidyRowWhereTheShopOffersNone() throws Exception {
        server.offerSubsidy("G1001", "500", "北京市");
        Shop.signIn(server, "13800000062");
        subsidyAddress("13800000062", "上海市", "31", "3101", "浦东新区");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        View layer = discountLayer(goods);
        assertTrue("told", await(() -> !Shop.shown(layer, "当前收货地址暂不支持国家补贴").isEmpty()));
        assertFalse(Shop.shown(layer, "国补到手价").isEmpty());
        assertTrue(subsidyRow(layer) == null);
    }

    /** The user's address in the city, with the area picker's numbers of its province and city, as the address page saves it. */
    private static void subsidyAddress(String mobile, String city, String provinceNo, String cityNo, String county) throws Exception {
        java.util.HashMap<String, String> a = ShopRouteTest.address("李小红", mobile, city, city, county, "世纪大道100号");
        a.put("provinceNo", provinceNo);
        a.put("cityNo", cityNo);
        new SettlementService().addAddress(SDKRequestConfig.getInstance().getSdkHederParams(), a);
    }

    /** The discount layer's national subsidy row, scrolled to as a user would; else null. */
    private static View subsidyRow(View layer) {
        androidx.recyclerview.widget.RecyclerView list = layer.findViewById(R.id.rv_container);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            View t = list.findViewById(R.id.tv_card_content_address);
            for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getParent() == list) return v;
            }
        }
        return null;
    }

    /**
     * Goods offered by hourly delivery (小时达) from a service centre: the goods page's delivery
     * floor → the delivery layer's 小时达 → its 选择新地址 opens the new-address dialog; an address
     * outside the centre's city is refused with the shop's word and the dialog stays; one in its
     * city is added and listed chosen in the layer; confirmed, the floor shows it with the
     * centre's stock; on the goods page opened anew the floor still does, the layer lists it under
     * 小时达, and the choose layer's plus is refused past the centre's stock (not the shop's).
     */
    @Test
    public void hourlyDeliveryAddressAddedInTheDeliveryLayerIsKept() throws Exception {
        server.offerHourlyDelivery("G1001", "北京海淀服务中心", 1);
        Shop.signIn(server, "13800000071");
        MainActivity main = Shop.main();
        Activity goods = goodsPage(main, "轻薄笔记本 14英寸");
        DialogFragment layer = deliveryLayer(goods);
        View layerView = layer.getDialog().getWindow().getDecorView();
        StartApp.clickable(Shop.shown(layerView, "小时达").get(0)).performClick();
        assertTrue("no hourly address yet", awaitLong(() -> layerView.findViewById(R.id.btn_confirm).isShown()
                && "选择新地址".contentEquals(((TextView) layerView.findViewById(R.id.btn_confirm)).getText())));
        layerView.findViewById(R.id.btn_confirm).performClick();
        DialogFragment[] added = new DialogFragment[1];
        assertTrue("new-address dialog", awaitLong(() -> (added[0] = shownFragment(goods, "ChooseNewAddrDialog")) != null));
        View form = added[0].getDialog().getWindow().getDecorView();
        ((android.widget.EditText) form.findViewById(R.id.et_addr_username)).setText("赵小时");
        ((android.widget.EditText) form.findViewById(R.id.et_addr_phone)).setText("13800000071");
        ((android.widget.EditText) form.findViewById(R.id.et_addr_detail)).setText("世纪大道100号");
        pickAreas(goods, form, "上海市", "上海市", "浦东新区", "陆家嘴街道");
        form.findViewById(R.id.btn_confirm).performClick();
        assertTrue("refused", awaitLong(() -> !Shop.shown(form, "该地址不在北京海淀服务中心小时达配送范围内").isEmpty()));
        assertNotNull(shownFragment(goods, "ChooseNewAddrDialog"));

        pickAreas(goods, form, "北京市", "北京市", "海淀区", "中关村街道");
        ((android.widget.EditText) form.findViewById(R.id.et_addr_detail)).setText("中关村东路18号");
        form.findViewById(R.id.btn_confirm).performClick();
        assertTrue("added and chosen", awaitLong(() -> shownFragment(goods, "ChooseNewAddrDialog") == null
                && chosenAddress(layerView, "中关村东路18号")));
        layerView.findViewById(R.id.btn_confirm).performClick();
        View floor = goods.findViewById(R.id.cl_address_view);
        assertTrue("floor", awaitLong(() -> shownFragment(goods, "DeliveryAddressDialog") == null
                && !Shop.shown(floor, "北京市 北京市 海淀区 中关村街道 中关村东路18号").isEmpty()
                && !Shop.shown(floor, "有货，北京海淀服务中心库存1件").isEmpty()));

        Activity again = goodsPage(main, "轻薄笔记本 14英寸");
        assertTrue("kept", awaitLong(() -> again.findViewById(R.id.cl_address_view) != null));
        View kept = again.findViewById(R.id.cl_address_view);
        assertTrue("kept", awaitLong(() -> !Shop.shown(kept, "北京市 北京市 海淀区 中关村街道 中关村东路18号").isEmpty()
                && !Shop.shown(kept, "有货，北京海淀服务中心库存1件").isEmpty()));
        DialogFragment keptLayer = deliveryLayer(again);
        assertTrue("listed under 小时达", awaitLong(() -> chosenAddress(keptLayer.getDialog().getWindow().getDecorView(), "中关村东路18号")));
        keptLayer.dismiss();

        // The choose layer's count checked against the centre's stock (one), not the shop's (fifty).
        Shop.shown(Shop.decor(again), "加入购物车").get(0).performClick();
        Dialog[] choose = new Dialog[1];
        assertTrue("choose layer", awaitLong(() -> {
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.plus_right) != null) choose[0] = d;
            }
            return choose[0] != null;
        }));
        View plus = shownView(choose[0], R.id.plus_right);
        Shop.settle(1100); // a second tap within a second is taken for a double tap
        if (shownView(choose[0], R.id.current_num).hasFocus()) {
            plus.performClick(); // with the count field focused, a first tap only takes the focus off it
            Shop.settle(1100);
        }
        plus.performClick();
        assertTrue("refused past the centre's stock", awaitLong(() -> !Shop.shown(choose[0].getWindow().getDecorView(), "小时达门店库存不足，最多可购买1件").isEmpty()));
    }

    /**
     * Goods page → add to cart → the choose layer's number typed: past the stock it is refused with
     * the shop's word; 2 is taken, and the page's selected row shows it (and 1, typed lower, then 2
     * again); the layer's add-to-cart
     * then puts 2 in the cart (the cart tab's row shows 2).
     */
    @Test
    public void numberTypedInTheChooseLayerIsTheNumberAddedToTheCart() throws Exception {
        server.setStock("G3002", 3);
        Shop.signIn(server, "13800000075");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 1);
        android.widget.ListView menu = main.findViewById(R.id.classify_mainlist);
        for (int i = 0; i < menu.getChildCount(); i++) {
            int at = menu.getFirstVisiblePosition() + i;
            if (!Shop.shown(menu.getChildAt(i), "配件").isEmpty()) menu.performItemClick(menu.getChildAt(i), at, menu.getItemIdAtPosition(at));
        }
        List<TextView> item = new java.util.ArrayList<>();
        assertTrue("accessories", await(() -> item.addAll(Shop.shown(main.findViewById(R.id.classify_container), "蓝牙耳机"))));
        ((View) item.get(0).getParent()).performClick();
        Activity goods = StartApp.launch(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        assertTrue("selected row", awaitLong(() -> !Shop.shown(Shop.decor(goods), "蓝牙耳机，1件").isEmpty()));
        Shop.shown(Shop.decor(goods), "加入购物车").get(0).performClick();
        Dialog[] choose = new Dialog[1];
        assertTrue("choose layer", awaitLong(() -> (choose[0] = shownDialog(R.id.current_num)) != null));
        typeNumber(choose[0], "5");
        assertTrue("refused", awaitLong(() -> !Shop.shown(choose[0].getWindow().getDecorView(), "库存不足，最多可购买3件").isEmpty()));
        typeNumber(choose[0], "2");
        assertTrue("taken", awaitLong(() -> !Shop.shown(Shop.decor(goods), "蓝牙耳机，2件").isEmpty()));
        typeNumber(choose[0], "1");
        assertTrue("lowered", awaitLong(() -> !Shop.shown(Shop.decor(goods), "蓝牙耳机，1件").isEmpty()));
        typeNumber(choose[0], "2");
        assertTrue("taken again", awaitLong(() -> !Shop.shown(Shop.decor(goods), "蓝牙耳机，2件").isEmpty()));
        Shop.shown(choose[0].getWindow().getDecorView(), "加入购物车").get(0).performClick();
        assertTrue("added", awaitLong(() -> goods.findViewById(R.id.tv_shop_cart).isShown())); // the page's cart badge

        Shop.tapTab(main, 3);
        assertTrue("in the cart", awaitLong(() -> StartApp.text(main.findViewById(R.id.shopcart_goods), "蓝牙耳机") != null
                && "2".contentEquals(((TextView) main.findViewById(R.id.shopcart_goods).findViewById(R.id.tv_amount)).getText())));
    }

    /** The choose layer's number field: focused, the number typed, the focus taken off (which sends it). */
    private static void typeNumber(Dialog layer, String number) {
        android.widget.EditText field = (android.widget.EditText) shownView(layer, R.id.current_num);
        field.requestFocus();
        field.setText(number);
        field.clearFocus();
    }

    /** The goods page's delivery floor tapped: the delivery layer, once it lists its methods. */
    private static DialogFragment deliveryLayer(Activity goods) throws Exception {
        assertTrue("delivery floor", awaitLong(() -> goods.findViewById(R.id.cl_address_view) != null));
        goods.findViewById(R.id.cl_address_view).performClick();
        DialogFragment[] delivery = new DialogFragment[1];
        assertTrue("delivery layer", awaitLong(() -> (delivery[0] = shownFragment(goods, "DeliveryAddressDialog")) != null
                && !Shop.shown(delivery[0].getDialog().getWindow().getDecorView(), "小时达").isEmpty()));
        StartApp.show(goods);
        return delivery[0];
    }

    /** The new-address dialog's area row tapped, and the areas picked level by level in the area dialog; the row then shows them. */
    private static void pickAreas(Activity goods, View form, String... areas) throws Exception {
        form.findViewById(R.id.ll_third).performClick();
        DialogFragment[] picker = new DialogFragment[1];
        assertTrue("area dialog", awaitLong(() -> (picker[0] = shownFragment(goods, "SelectAddressDialog")) != null
                && picker[0].getDialog().getWindow().getDecorView().findViewById(R.id.warehouse_address_edit_rv) != null));
        androidx.recyclerview.widget.RecyclerView list = picker[0].getDialog().getWindow().getDecorView().findViewById(R.id.warehouse_address_edit_rv);
        for (String area : areas) {
            // a pick empties the list at once; the next level's areas then arrive
            TextView[] item = new TextView[1];
            assertTrue("area " + area, awaitLong(() -> (item[0] = areaRow(list, area)) != null));
            StartApp.clickable(item[0]).performClick();
        }
        assertTrue("areas picked", awaitLong(() -> shownFragment(goods, "SelectAddressDialog") == null
                && String.join("", areas).contentEquals(((TextView) form.findViewById(R.id.tv_addr_area)).getText())));
    }

    /** The area dialog's row of that name, scrolled to as a user would (each row as high as a phone's screen); else null. */
    private static TextView areaRow(androidx.recyclerview.widget.RecyclerView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 1920);
            TextView t = StartApp.text(list, name);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Goods the shop offers education coupons on, opened by a user who has asked the assistant for
     * the students' certification: the discount layer's education row tells it in progress (the
     * layer asks the status, the same). The certification passes meanwhile: the layer opened again
     * asks the status, the goods page is refreshed and the row lists the coupons to take; one taken
     * is kept (the goods page opened anew shows it taken, the other still to take).
     */
    @Test
    public void educationCouponIsTakenOnceTheCertificationPasses() throws Exception {
        server.offerEducationCoupon("G1001", "教育优惠满3000减300", "300", "3000");
        server.offerEducationCoupon("G1001", "教育配件满500减50", "50", "500");
        Shop.signIn(server, "13800000051");
        String session = StartApp.signInAtServer(server, "13800000051");
        // The certification sent from the assistant's students' panel, held for review.
        server.holdCertificationsForReview();
        StartApp.post(server, "/mapi/touch/v3/enjoy/addEduApprove", session, "approveRuleId", "1", "approveType", "2",
                "name", "王同学", "idCard", "11010520080101123X", "mobile", "13800000051", "idPhotoUrl", host.ai.AiServicePanelsRouteTest.certificate(server, session));
        MainActivity main = Shop.main();
        Activity goods = goodsPage(main, "轻薄笔记本 14英寸");
        View layer = discountLayer(goods);
        assertTrue("in progress", awaitLong(() -> educationRow(layer, "教育认证进行中") != null));
        assertTrue(Shop.shown(educationRow(layer, "教育认证进行中"), "去认证").isEmpty());
        ((DialogFragment) ((FragmentActivity) goods).getSupportFragmentManager().findFragmentByTag("DiscountWithAiDialog")).dismiss();
        assertTrue("closed", awaitLong(() -> shownFragment(goods, "DiscountWithAiDialog") == null));
        Shop.settle(1000); // the page takes no second tap at once

        server.passCertificationsUnderReview();
        View again = discountLayer(goods);
        View[] row = new View[1];
        assertTrue("certified", awaitLong(() -> (row[0] = educationRow(again, "认证成功")) != null
                && !Shop.shown(row[0], "查看明细").isEmpty()));
        Shop.shown(row[0], "查看明细").get(0).performClick();
        TextView[] take = new TextView[1];
        assertTrue("coupons to take", awaitLong(() -> (take[0] = ledouButton(again, "教育配件满500减50")) != null));
        String toTake = goods.getString(R.string.discount_label_bind_rightnow);
        assertTrue(take[0].getText().toString(), toTake.contentEquals(take[0].getText()));
        take[0].performClick();
        assertTrue("taken", awaitLong(() -> server.educationCouponsTaken("13800000051").equals(List.of("教育配件满500减50"))));

        Activity anew = goodsPage(main, "轻薄笔记本 14英寸");
        View kept = discountLayer(anew);
        View[] shown = new View[1];
        assertTrue("kept", awaitLong(() -> (shown[0] = educationRow(kept, "认证成功")) != null && !Shop.shown(shown[0], "查看明细").isEmpty()));
        Shop.shown(shown[0], "查看明细").get(0).performClick();
        String taken = anew.getString(R.string.discount_coupon_btn_1);
        assertTrue("taken shown", awaitLong(() -> ledouButton(kept, "教育配件满500减50") != null
                && taken.contentEquals(ledouButton(kept, "教育配件满500减50").getText())));
        assertTrue(toTake.contentEquals(ledouButton(kept, "教育优惠满3000减300").getText()));
    }

    /**
     * Goods the shop offers an education coupon on, opened by a user with no education
     * certification: the discount layer's education row offers the certification and no coupon;
     * its button opens the shop's certification page.
     */
    @Test
    public void educationCouponOffersTheCertificationToAnUncertifiedUser() throws Exception {
        server.offerEducationCoupon("G1001", "教育优惠满3000减300", "300", "3000");
        Shop.signIn(server, "13800000052");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        View layer = discountLayer(goods);
        View[] row = new View[1];
        assertTrue("offered", awaitLong(() -> (row[0] = educationRow(layer, "完成教育认证")) != null && !Shop.shown(row[0], "去认证").isEmpty()));
        assertTrue(ledouButton(layer, "教育优惠满3000减300") == null);
        StartApp.clickable(Shop.shown(row[0], "去认证").get(0)).performClick();
        android.content.Intent[] next = new android.content.Intent[1];
        assertTrue("certification page", awaitLong(() -> (next[0] = org.robolectric.Shadows.shadowOf(goods).getNextStartedActivity()) != null));
        assertTrue(String.valueOf(next[0].getExtras()), String.valueOf(next[0].getExtras()).contains("/edu/certification.html"));
    }

    /**
     * Goods whose services the shop offers on their page: the goods page shows its service block;
     * the selected row opens the choose layer, which lists the services; one tapped is
     * chosen: the page's selected row lists it, and the service block still shows.
     */
    @Test
    public void serviceChosenInTheChooseLayerKeepsTheServiceBlock() throws Exception {
        server.offerServicesOnPage("G1001");
        Shop.signIn(server, "13800000081");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        assertTrue("service block", awaitLong(() -> goods.findViewById(R.id.ll_select_server_view) != null
                && !Shop.shown(goods.findViewById(R.id.ll_select_server_view), "服务").isEmpty()));
        View block = goods.findViewById(R.id.ll_select_server_view);
        goods.findViewById(R.id.rl_select_sku).performClick();
        DialogFragment[] layer = new DialogFragment[1];
        assertTrue("choose layer", awaitLong(() -> (layer[0] = shownFragment(goods, "GoodsConfigDialog")) != null
                && !Shop.shown(layer[0].getDialog().getWindow().getDecorView(), "延保2年").isEmpty()));
        View layerView = layer[0].getDialog().getWindow().getDecorView();
        StartApp.clickable(Shop.shown(layerView, "延保2年").get(0)).performClick();
        assertTrue("selected row", awaitLong(() -> !Shop.shown(goods.findViewById(R.id.ll_select_server_container), "延保2年").isEmpty()));
        assertTrue("service block still shown", awaitLong(() -> !Shop.shown(block, "服务").isEmpty()));
    }

    /** Waits for what as await does, three times as long: a goods page refreshed on a busy machine. */
    private static boolean awaitLong(java.util.function.BooleanSupplier what) throws InterruptedException {
        return await(what) || await(what) || await(what);
    }

    /** The discount layer's education row, once its content starts with the given text (scrolled to); else null. */
    private static View educationRow(View layer, String content) {
        androidx.recyclerview.widget.RecyclerView list = layer.findViewById(R.id.rv_container);
        TextView t = row(list, content);
        if (t == null || t.getId() != R.id.tv_content) return null;
        for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() == list) return v;
        }
        return null;
    }

    /** Whether the delivery layer lists the address of that street, marked chosen. */
    private static boolean chosenAddress(View layer, String street) {
        for (TextView t : Shop.shown(layer, street)) {
            if (t.getId() != R.id.tv_address_desc) continue;
            View row = t;
            while (row.findViewById(R.id.iv_address_item) == null && row.getParent() instanceof View) row = (View) row.getParent();
            android.widget.ImageView mark = row.findViewById(R.id.iv_address_item);
            if (mark != null && org.robolectric.Shadows.shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ic_selected_red) return true;
        }
        return false;
    }

    /** The shown view of the id on the dialog. */
    private static View shownView(Dialog dialog, int id) {
        return StartApp.find(dialog.getWindow().getDecorView(), View.class).stream().filter(v -> v.getId() == id && v.isShown()).findFirst().orElseThrow();
    }
}
