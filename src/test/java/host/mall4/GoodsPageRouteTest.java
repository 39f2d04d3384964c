package host.mall4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static host.mall4.ShopRouteTest.goodsPage;
import static host.mall4.ShopRouteTest.shows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import host.StartApp;
import host.mall3.Shop;
import stubserver.StubServer;

/**
 * The goods page's floors past its price: comments, parameters and coupons. A class of its own (a
 * fresh process): the app's services keep the stand-in's address of the process's first route.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsPageRouteTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Shop.start();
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
}
