package host.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static host.mall.ShopRouteTest.goodsPage;
import static host.mall.ShopRouteTest.shows;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.customize.pagea.PrivateAActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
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
import java.util.List;

import host.StartApp;
import host.mall.Shop;
import stubserver.StubServer;

/**
 * The goods page's floors past its price: comments, parameters, coupons and the delivery address;
 * its more menu, share and collect buttons. A class of its own (a fresh process): the app's
 * services keep the stand-in's address of the process's first route.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsPageRouteTest {
    /**
     * One port for every test of the class: the app's goods services keep the host of the
     * process's first route.
     */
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
     * Classify tab → goods page: its buyers' comments (with their tab) and the goods' parameters on
     * their floors; the coupon row opens the discount layer, which shows the category's coupon and
     * takes it for the signed-in user; the comment floor opens the goods' comment page.
     */
    @Test
    public void goodsPageShowsCommentsAndParamsAndItsCouponRowTakesTheCoupon() throws Exception {
        Shop.signIn(server, "13800000006");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        StartApp.show(goods);
        View page = Shop.decor(goods);
        assertTrue(shows(page, "轻薄好带，续航够一天"));
        assertTrue(shows(page, "好评率100%"));
        assertTrue(shows(page, "G1001"));
        assertTrue(shows(page, goods.getString(R.string.tv_goods_detail_tab_commit)));
        goods.findViewById(R.id.ll_promotion_coupon_view).performClick();
        Shop.settle(4000);
        StartApp.show(goods);
        DialogFragment layer = (DialogFragment) ((FragmentActivity) goods).getSupportFragmentManager()
                .findFragmentByTag("DiscountWithAiDialog");
        assertNotNull(layer);
        assertTrue(shows(layer.getDialog().getWindow().getDecorView(), "笔记本满4000减200"));
        String held = StartApp.post(server, "/mapi/touch/v3/goods/resource/getCouponList",
                StartApp.signInAtServer(server, "13800000006"), "faId", "G1001");
        assertTrue(held, held.contains("\"has\":true"));

        layer.dismiss();
        ((View) goods.findViewById(R.id.view_comment).getParent()).performClick();
        Intent next = Shadows.shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("detailUrl").endsWith("/comment/G1001.html"));
    }

    /**
     * Goods page → its delivery floor shows the user's default address; a tap opens the address
     * layer listing the user's addresses; picking another and confirming puts that one on the floor.
     */
    @Test
    public void deliveryFloorOpensTheAddressLayerAndShowsThePickedAddress() throws Exception {
        Shop.signIn(server, "13800000016");
        HeaderParamsImpl header = SDKRequestConfig.getInstance().getSdkHederParams();
        new SettlementService().addAddress(header, ShopRouteTest.address("王小明", "13800000016", "北京", "北京市", "海淀区", "中关村大街1号"));
        new SettlementService().addAddress(header, ShopRouteTest.address("李小红", "13800000016", "上海", "上海市", "浦东新区", "世纪大道2号"));
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        View floor = goods.findViewById(R.id.cl_address_view);
        assertTrue(shows(floor, "中关村大街1号"));
        floor.performClick();
        Shop.settle(3000);
        StartApp.show(goods);
        DialogFragment layer = (DialogFragment) ((FragmentActivity) goods).getSupportFragmentManager()
                .findFragmentByTag("DeliveryAddressDialog");
        View list = layer.getDialog().getWindow().getDecorView();
        assertTrue(shows(list, "中关村大街1号"));
        List<TextView> other = Shop.shown(list, "世纪大道2号");
        assertFalse(other.isEmpty());
        ((View) other.get(0).getParent()).performClick();
        list.findViewById(R.id.btn_confirm).performClick();
        Shop.settle(3000);
        StartApp.show(goods);
        assertTrue(shows(goods.findViewById(R.id.cl_address_view), "世纪大道2号"));
    }

    /**
     * Goods page → the title bar's more button lists the shop's menu (home, message, cart; no price
     * notice while the goods are not reduced): message opens the message centre, cart the cart
     * page with the user's goods, home the main screen's first tab; the share button's layer copies
     * the goods' link.
     */
    @Test
    public void moreMenuLeadsToMessageCartAndHomeAndShareCopiesTheLink() throws Exception {
        Shop.signIn(server, "13800000017");
        new MallService().addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G3001", 1, "");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        goods.findViewById(R.id.rl_menu).performClick();
        Shop.settle(2000);
        StartApp.show(goods);
        DialogFragment more = (DialogFragment) ((FragmentActivity) goods).getSupportFragmentManager()
                .findFragmentByTag("GoodsDetailMoreDialog");
        View menu = more.getDialog().getWindow().getDecorView();
        assertFalse(shows(menu, "降价通知"));

        ((View) Shop.shown(menu, "消息").get(0).getParent()).performClick();
        Intent next = Shadows.shadowOf(goods).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SimpleBackPage.MESSAGE_CENTER_FRAGMENT_V2.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", 0));

        ((View) Shop.shown(menu, "购物车").get(0).getParent()).performClick();
        next = Shadows.shadowOf(goods).getNextStartedActivity();
        assertEquals(SimpleBackPage.SHOPCART.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", 0));
        Activity cart = StartApp.launch(next);
        Shop.settle(3000);
        StartApp.show(cart);
        assertFalse(Shop.shown(Shop.decor(cart), "无线鼠标").isEmpty());

        ((View) Shop.shown(menu, "首页").get(0).getParent()).performClick();
        next = Shadows.shadowOf(goods).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getBundleExtra("BUNDLE_KEY_REDIRECT_TYPE").getInt(MainActivity.BUNDLE_PARAMS_KEY, -1));

        more.dismiss();
        goods.findViewById(R.id.rl_share).performClick();
        Shop.settle(1000);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.ly_copy_link).performClick();
        ClipboardManager board = (ClipboardManager) goods.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(board.getPrimaryClip().getItemAt(0).getText().toString().contains("/product/G1001.html"));
    }

    /**
     * Goods page → the collect button collects the goods for the signed-in user: the button turns
     * on, and the goods page opened again shows them collected (the server keeps it).
     */
    @Test
    public void collectButtonCollectsTheGoodsAndTheServerKeepsIt() throws Exception {
        Shop.signIn(server, "13800000018");
        MainActivity main = Shop.main();
        Activity goods = goodsPage(main, "轻薄笔记本 14英寸");
        assertFalse(goods.findViewById(R.id.iv_favorite).isSelected());
        goods.findViewById(R.id.ll_favorite).performClick();
        Shop.settle(2000);
        assertTrue(goods.findViewById(R.id.iv_favorite).isSelected());
        Activity again = goodsPage(main, "轻薄笔记本 14英寸");
        StartApp.show(again);
        assertTrue(again.findViewById(R.id.iv_favorite).isSelected());
    }

}
