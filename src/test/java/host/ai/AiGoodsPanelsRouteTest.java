package host.ai;

import static host.ai.AiShopPanelsRouteTest.ask;
import static host.ai.AiShopPanelsRouteTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.dialog.AiFreeGoodsDialog;
import com.lenovo.club.app.ai.dialog.AiGoodsSampleDetailDialog;
import com.lenovo.club.app.ai.dialog.AiOrderFixDialog;
import com.lenovo.club.app.ai.dialog.AiPageAllRelateConfigDialog;
import com.lenovo.club.app.ai.dialog.AiPageCouponDetailExplainDialog;
import com.lenovo.club.app.ai.dialog.AiPageGoodsDialog2;
import com.lenovo.club.app.ai.dialog.AiPageLeDouBuyDialog;
import com.lenovo.club.app.ai.dialog.AiPageMatchDialog;
import com.lenovo.club.app.ai.dialog.AiPageOmoSelectDialog;
import com.lenovo.club.app.ai.dialog.AiPageShareDialog;
import com.lenovo.club.app.ai.dialog.AiPriceDetailDialog;
import com.lenovo.club.app.ai.dialog.DialogManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.util.function.BooleanSupplier;

import host.StartApp;
import stubserver.StubServer;

/**
 * The AI assistant's goods, checkout and share panels, opened from the AI tab of MainActivity by
 * the answers to typed questions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPageWebView.class)
public class AiGoodsPanelsRouteTest {

    private static final String MOBILE = "13800005678";
    private static int port;
    private StubServer server;
    private AiRouteTest.AiTab tab;

    @Before
    public void start() throws Exception {
        server = StubServer.start(port);
        port = server.port();
        StartApp.pointAt(RuntimeEnvironment.getApplication(), server);
    }

    @After
    public void stop() {
        DialogManager.INSTANCE.dismissAllDialogs();
        if (tab != null) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(tab.main);
        server.stop();
    }

    /**
     * Asked about goods, the AI tab opens each goods panel on the catalogue: a goods' whole
     * configuration, its match to the budget asked, its gifts (one opens its goods page), its
     * pictures, its price less the coupon the user holds, the goods recommended by category, and a
     * coupon's detail.
     */
    @Test
    public void goodsPanelsShowTheCatalogue() throws Exception {
        String session = StartApp.signInAtServer(server, MOBILE);
        StartApp.post(server, "/mapi/touch/v3/enjoy/mall/bindCoupon", session, "couponId", "CP01");
        tab = AiRouteTest.openAiTabSignedIn(server);

        String config = texts(ask(tab, "游戏笔记本有哪些配置", session, AiPageAllRelateConfigDialog.class));
        assertTrue(config, config.contains("游戏笔记本 16英寸") && config.contains("config: 5")
                && config.contains("蓝牙耳机，官方正品") && !config.contains("轻薄笔记本 14英寸，官方正品"));

        String match = texts(ask(tab, "轻薄笔记本5000元以内适合我吗", session, AiPageMatchDialog.class));
        assertTrue(match, match.contains("轻薄笔记本 14英寸") && match.contains("预算5000元以内") && match.contains("库存50件")
                && match.contains("4.5 分") && match.contains("笔记本满4000减200"));

        AiFreeGoodsDialog gifts = ask(tab, "游戏笔记本送什么赠品", session, AiFreeGoodsDialog.class);
        String given = texts(gifts);
        assertTrue(given, given.contains("无线鼠标") && given.contains("蓝牙耳机") && given.contains("x1"));
        Activity page = StartApp.open(tab.main, StartApp.clickable(StartApp.text(gifts.getDialog().getWindow().getDecorView(), "蓝牙耳机")));
        assertNotNull("the gift's goods page", StartApp.awaitText(page, "蓝牙耳机"));

        AiGoodsSampleDetailDialog pictures = ask(tab, "平板电脑的商品详图", session, AiGoodsSampleDetailDialog.class);
        RecyclerView list = pictures.getDialog().getWindow().getDecorView().findViewById(R.id.rv_detail_list);
        assertEquals("the goods' one picture", 1, list.getAdapter().getItemCount());

        String price = texts(ask(tab, "轻薄笔记本多少钱", session, AiPriceDetailDialog.class));
        assertTrue(price, price.contains("¥4999.00") && price.contains("-¥200.00") && price.contains("¥4799.00"));

        String recommended = texts(ask(tab, "推荐几款配件", session, AiPageGoodsDialog2.class));
        assertTrue(recommended, recommended.contains("无线鼠标") && recommended.contains("蓝牙耳机") && !recommended.contains("平板"));

        String coupon = texts(ask(tab, "配件优惠券怎么用", session, AiPageCouponDetailExplainDialog.class));
        assertTrue(coupon, coupon.contains("配件满99减10") && coupon.contains("配件商品满99.00元减10.00元"));
    }

    /**
     * Asked to place an order, the AI tab opens the order fix panel on the user's checkout: the
     * goods' models, the address, the pay way; another model chosen and confirmed is kept (with
     * its category's coupon taken), so the next ask's price detail shows it. Asked what points buy,
     * it lists the goods with their cash and 乐豆 prices.
     */
    @Test
    public void orderFixKeepsTheChangeAndPointsBuyGoods() throws Exception {
        String session = StartApp.signInAtServer(server, MOBILE);
        StartApp.post(server, "/mall/java/mall/address/add", session, "name", "王小明", "mobile", MOBILE,
                "provinceCode", "北京", "cityCode", "北京市", "countyCode", "海淀区", "address", "中关村大街1号", "type", "SH");
        tab = AiRouteTest.openAiTabSignedIn(server);

        AiOrderFixDialog fix = ask(tab, "帮我下单轻薄笔记本", session, AiOrderFixDialog.class);
        String shown = texts(fix);
        assertTrue(shown, shown.contains("王小明") && shown.contains("中关村大街1号") && shown.contains("轻薄笔记本 14英寸")
                && shown.contains("游戏笔记本 16英寸") && shown.contains("在线支付"));
        View decor = fix.getDialog().getWindow().getDecorView();
        StartApp.clickable(StartApp.text(decor, "游戏笔记本 16英寸")).performClick();
        StartApp.settle(2400);
        decor.findViewById(R.id.tv_bottom_btn).performClick();
        StartApp.settle(2400);
        String price = texts(ask(tab, "看看价格明细", session, AiPriceDetailDialog.class));
        assertTrue(price, price.contains("¥7999.00") && price.contains("-¥200.00") && price.contains("¥7799.00"));

        String points = texts(ask(tab, "乐豆能买哪些配件", session, AiPageLeDouBuyDialog.class));
        assertTrue(points, points.contains("无线鼠标") && points.contains("89.10+990") && points.contains("蓝牙耳机")
                && points.contains("269.10+2990") && !points.contains("笔记本"));
    }

    /**
     * Asked to share the chat, the AI tab offers to make its picture (the page is asked for it);
     * the picture made opens the share panel with it, whose link copied is the chat's page.
     */
    @Test
    public void shareOffersAndShowsThePictureOfTheChat() throws Exception {
        String session = StartApp.signInAtServer(server, MOBILE);
        tab = AiRouteTest.openAiTabSignedIn(server);
        tab.input.findViewById(R.id.tv_text_input).performClick();
        AiRouteTest.ask(tab, "分享这段对话", session);
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the share offer shows", pop != null && pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_bottom_gen_share_img).performClick();
        StartApp.settle(600);
        ShadowPageWebView web = Shadow.extract(tab.web);
        assertTrue(web.scripts.toString(), web.scripts.get(web.scripts.size() - 1).startsWith("javascript:sendDataToAppCli("));

        AiPageShareDialog share = ask(tab, "生成分享图", session, AiPageShareDialog.class);
        View decor = share.getDialog().getWindow().getDecorView();
        ImageView picture = decor.findViewById(R.id.img_share);
        assertTrue("the chat's picture", picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 120);
        decor.findViewById(R.id.iv_share_copy_link).performClick();
        ClipboardManager board = (ClipboardManager) tab.main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(tab.web.getUrl(), board.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Goods the shop offers for pickup at its stores: asked to place an order, the AI tab's order
     * fix panel shows the store row (the store with the goods in the city of the user's address);
     * the row opens the stores with the goods near where the device is: none while the store there
     * is sold out, that store once the shop restocks it. The store chosen there, with who picks the
     * goods up, shows on the row and, confirmed, is kept: the next ask's panel shows them.
     */
    @Test
    public void orderFixOffersStorePickupAndKeepsTheStoreChosen() throws Exception {
        server.offerAtStores("G1001", true, 0, 2);
        String session = StartApp.signInAtServer(server, MOBILE);
        StartApp.post(server, "/mall/java/mall/address/add", session, "name", "王小明", "mobile", MOBILE,
                "provinceCode", "北京", "cityCode", "北京市", "countyCode", "海淀区", "address", "中关村大街1号", "type", "SH");
        // The device is in Haidian, a few hundred metres from its service centre.
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.986);
        here.setLongitude(116.320);
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        tab = AiRouteTest.openAiTabSignedIn(server);

        AiOrderFixDialog fix = ask(tab, "帮我下单轻薄笔记本", session, AiOrderFixDialog.class);
        View decor = fix.getDialog().getWindow().getDecorView();
        assertTrue("the store row", await(() -> StartApp.text(decor, "北京朝阳服务中心") != null));
        String shown = texts(fix);
        assertTrue(shown, shown.contains("北京朝阳区建国路2号") && shown.contains("王小明") && shown.contains(MOBILE)
                && shown.contains("轻薄笔记本 14英寸"));

        // Near the device only the Haidian centre, sold out there: no store listed.
        AiPageOmoSelectDialog stores = openStores(fix, "北京朝阳服务中心");
        View list = stores.getDialog().getWindow().getDecorView();
        assertTrue("no store near with the goods", await(() -> list.findViewById(R.id.rv_store_list).getVisibility() == View.GONE
                && list.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE));
        list.findViewById(R.id.iv_top_close).performClick();
        assertTrue(await(() -> !stores.isAdded()));

        server.offerAtStores("G1001", true, 3, 2);
        AiPageOmoSelectDialog restocked = openStores(fix, "北京朝阳服务中心");
        View near = restocked.getDialog().getWindow().getDecorView();
        assertTrue("the restocked store near", await(() -> StartApp.text(near, "北京海淀服务中心") != null));
        assertNotNull("its distance", StartApp.text(near, "距离 0.5km"));
        assertTrue("the other store is 15 km off", StartApp.text(near, "北京朝阳服务中心") == null);
        StartApp.clickable(StartApp.text(near, "北京海淀服务中心")).performClick();
        StartApp.settle(300);
        ((EditText) near.findViewById(R.id.et_omo_consignee_name)).setText("李雷");
        near.findViewById(R.id.tv_bottom_sure).performClick();
        assertTrue("the store chosen shows on the row", await(() -> StartApp.text(decor, "北京海淀服务中心") != null
                && StartApp.text(decor, "李雷") != null));

        decor.findViewById(R.id.tv_bottom_btn).performClick();
        assertTrue("confirmed", await(() -> !fix.isAdded()));
        AiOrderFixDialog again = ask(tab, "帮我下单轻薄笔记本", session, AiOrderFixDialog.class);
        View kept = again.getDialog().getWindow().getDecorView();
        assertTrue("the store and who picks up kept", await(() -> StartApp.text(kept, "北京海淀服务中心") != null
                && StartApp.text(kept, "李雷") != null && StartApp.text(kept, "北京海淀区中关村大街1号") != null));
    }

    /** The store list the fix panel's store row (showing the store) opens. */
    private static AiPageOmoSelectDialog openStores(AiOrderFixDialog fix, String store) throws Exception {
        View decor = fix.getDialog().getWindow().getDecorView();
        ((RecyclerView) decor.findViewById(R.id.rv_goods_list)).scrollToPosition(0);
        assertTrue("the store row", await(() -> StartApp.text(decor, store) != null));
        StartApp.clickable(StartApp.text(decor, store)).performClick();
        AiPageOmoSelectDialog[] shown = new AiPageOmoSelectDialog[1];
        assertTrue("the store list opens", await(() -> (shown[0] = AiRouteTest.find(fix.getChildFragmentManager().getFragments(),
                AiPageOmoSelectDialog.class)) != null && shown[0].getDialog() != null && shown[0].getDialog().isShowing()));
        return shown[0];
    }

    /** Whether what is awaited comes within 30 s while the app's calls come back. */
    private static boolean await(BooleanSupplier what) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (what.getAsBoolean()) return true;
            StartApp.settle(300);
        }
        return what.getAsBoolean();
    }
}
