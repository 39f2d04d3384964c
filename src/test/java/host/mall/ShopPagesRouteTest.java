package host.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static host.mall.ShopRouteTest.shows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.page.goods.GoodsWapDetailFragment;
import com.lenovo.club.app.page.mallweb.BrowseModeDetailFragment;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.mall.service.MallService;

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
import com.lenovo.club.app.service.config.HeaderParamsImpl;
import com.lenovo.club.mall.service.SettlementService;
import host.mall.ShopRouteTest;
import stubserver.StubServer;

/**
 * The shop's partner routes: the partner (C2C) pages that the home title bar's act:c2c link opens,
 * a partner floor's page on the goods page's web fragment, the cart's service description, and
 * the browse mode's goods page. A class of its own (a fresh process) with one stand-in port, as
 * the app's shop services keep the host of the process's first route.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopPagesRouteTest {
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
     * Home tab → the title bar's activity picture (act:c2c) → the partner home with its entries
     * and a floor per category; its 个人中心 entry opens the partner centre with the signed-in
     * user's level and entries, its 分享活动 entry the share activities.
     */
    @Test
    public void actC2cLinkOpensThePartnerHomeCentreAndActivities() throws Exception {
        Shop.signIn(server, "13800000071");
        MainActivity main = Shop.main();
        Activity home = partnerHome(main);
        assertTrue(shows(Shop.decor(home), "个人中心"));
        assertTrue(shows(Shop.decor(home), "笔记本分享赚"));

        StartApp.clickable(Shop.shown(Shop.decor(home), "个人中心").get(0)).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SimpleBackPage.C2CUSERCENTER.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", 0));
        Activity centre = StartApp.launch(next);
        Shop.settle(3000);
        StartApp.show(centre);
        assertTrue(shows(Shop.decor(centre), "见习合伙人"));
        assertTrue(shows(Shop.decor(centre), "我的订单"));

        StartApp.clickable(Shop.shown(Shop.decor(home), "分享活动").get(0)).performClick();
        next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SimpleBackPage.C2CACITIVITIES.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", 0));
        Activity activities = StartApp.launch(next);
        Shop.settle(3000);
        StartApp.show(activities);
        assertTrue(shows(Shop.decor(activities), "平板分享赚"));
    }

    /**
     * Partner home → a floor's more link → the goods page, which opens the floor's page (no goods
     * code, no goods address) on its web fragment.
     */
    @Test
    public void partnerFloorMoreOpensTheGoodsPageWebFragment() throws Exception {
        Activity home = partnerHome(Shop.main());
        home.findViewById(R.id.c2c_floor_rl).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity goods = (FragmentActivity) StartApp.launch(next);
        Shop.settle(3000);
        StartApp.show(goods);
        assertTrue(goods.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof GoodsWapDetailFragment);
        List<View> web = StartApp.find(Shop.decor(goods), WebView.class);
        assertFalse(web.isEmpty());
        String loaded = Shadows.shadowOf((WebView) web.get(0)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.baseUrl() + "/c2c/floor/1.html"));
    }

    /**
     * Cart tab → a notebook's choose-service button → the service layer lists the goods'
     * services by group; the group's describe mark opens the service description, whose rows
     * give each service's price and, opened, its description from the server.
     */
    @Test
    public void cartServiceLayerOpensTheServiceDescription() throws Exception {
        Shop.signIn(server, "13800000072");
        new MallService().addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G1001", 1, "");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 3);
        View choose = main.findViewById(R.id.tv_choose_service);
        assertEquals(View.VISIBLE, choose.getVisibility());
        choose.performClick();
        Shop.settle(3000);
        View layer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StartApp.show(main);
        assertTrue(shows(layer, "延长保修"));
        layer.findViewById(R.id.shopcart_dialog_service_item_tag).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackPage.MALL_SERVICE_DESCRIBE.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", 0));

        Activity describe = StartApp.launch(next);
        Shop.settle(2000);
        StartApp.show(describe);
        View page = Shop.decor(describe);
        assertTrue(shows(page, "意外保护"));
        assertTrue(shows(page, "延保2年"));
        assertTrue(shows(page, "449.91"));
        describe.findViewById(R.id.service_btn_checkbox_layout).performClick();
        CompoundButton open = describe.findViewById(R.id.service_btn_checkbox);
        for (int i = 0; i < 10 && !open.isChecked(); i++) Shop.settle(500);
        WebView detail = (WebView) StartApp.find(describe.findViewById(R.id.fl_describe_detail), WebView.class).get(0);
        assertTrue(Shadows.shadowOf(detail).getLastLoadData().data.contains("非人为故障免费维修"));
    }

    /**
     * Cart tab → the title's location bar → the warehouse layer lists the user's addresses, the
     * ones the goods page's delivery floor picks from.
     */
    @Test
    public void cartLocationBarOpensTheWarehouseLayer() throws Exception {
        Shop.signIn(server, "13800000073");
        HeaderParamsImpl header = SDKRequestConfig.getInstance().getSdkHederParams();
        new MallService().addItem(header, 0, "G3001", 1, "");
        new SettlementService().addAddress(header, ShopRouteTest.address("王小明", "13800000073", "北京", "北京市", "海淀区", "中关村大街1号"));
        MainActivity main = Shop.main();
        Shop.tapTab(main, 3);
        main.findViewById(R.id.shopcart_title_location_layout).performClick();
        Shop.settle(3000);
        View layer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        StartApp.show(main);
        assertTrue(shows(layer, "中关村大街1号"));
    }

    /**
     * A user who chose to browse only (the start's browse choice, kept) → home tab's feed →
     * goods open on the browse mode's page, fetched by the goods' numeric id.
     */
    @Test
    public void browseModeFeedGoodsOpenOnTheBrowsePage() throws Exception {
        AppContext.set("KEY_BROWSE_AGREEMENT", true);
        MainActivity main = Shop.main();
        Shop.settle(2000);
        List<TextView> item = Shop.shown(Shop.decor(main), "游戏笔记本 16英寸");
        if (item.isEmpty()) StartApp.show(main);
        StartApp.clickable(item.get(0)).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("1002", next.getStringExtra("goodsCode"));
        FragmentActivity goods = (FragmentActivity) StartApp.launch(next);
        Shop.settle(3000);
        StartApp.show(goods);
        assertTrue(goods.getSupportFragmentManager().findFragmentByTag(BrowseModeDetailFragment.FRAGMENT_TAG) != null);
        assertEquals("游戏笔记本 16英寸", ((TextView) goods.findViewById(R.id.tv_detail_title)).getText().toString());
        assertTrue(((TextView) goods.findViewById(R.id.tv_detail_price)).getText().toString().contains("7999"));
    }

    /** The partner home, opened from the home tab's title bar activity picture. */
    private static Activity partnerHome(MainActivity main) throws Exception {
        Shop.settle(2000);
        View act = main.findViewById(R.id.img_act_tab);
        if (act == null || act.getVisibility() != View.VISIBLE) act = main.findViewById(R.id.img_act);
        if (act.getVisibility() != View.VISIBLE) StartApp.show(main);
        assertEquals(View.VISIBLE, act.getVisibility());
        act.performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackPage.C2CHOME.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", 0));
        Activity home = StartApp.launch(next);
        Shop.settle(3000);
        StartApp.show(home);
        return home;
    }
}
