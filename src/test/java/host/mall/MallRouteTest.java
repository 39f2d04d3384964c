/*
 * Robolectric tests drive the main screen's bottom tabs against a local server that is started
 * before each test and stopped after it. The first test checks that the classify tab lists the
 * categories and a goods item. The second signs in, opens a goods page from the classify tab, adds
 * the item to the cart, and then checks that the cart tab lists it and that a refresh pulled
 * without a network ends. Tab index 1 is the classify tab and index 3 the cart tab, as the
 * fragment checks assert.
 */
package host.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.page.mall.MallClassifyFragment;
import com.lenovo.club.app.page.shopcart.ShopCartFragmentNew;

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
import stubserver.StubServer;

/** The shop's route from the main screen: classify tab, goods page, add to cart, cart tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallRouteTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        // Shop.start also turns the wap switch off, so the item opens the native goods page that
        // the second test expects.
        server = Shop.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void classifyTabShowsTheCategoriesAndTheirGoods() throws Exception {
        MainActivity main = Shop.main();
        Shop.tapTab(main, 1);
        assertTrue(main.getCurrentFragment() instanceof MallClassifyFragment);
        View menu = main.findViewById(R.id.classify_mainlist);
        for (String category : new String[]{"笔记本", "平板", "配件"}) {
            assertFalse(category, Shop.shown(menu, category).isEmpty());
        }
        assertFalse(Shop.shown(main.findViewById(R.id.classify_container), "轻薄笔记本 14英寸").isEmpty());
    }

    @Test
    public void goodsAddedOnTheirPageFromTheClassifyTabShowInTheCartTab() throws Exception {
        // Signing in first stores the token and session in the SDK config, so the add-to-cart and
        // cart requests below are made as this user.
        Shop.signIn(server, "13800000002");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 1);
        List<TextView> item = Shop.shown(main.findViewById(R.id.classify_container), "轻薄笔记本 14英寸");
        ((View) item.get(0).getParent()).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity goods = StartApp.launch(next);
        Shop.settle(6000);
        assertFalse(Shop.shown(Shop.decor(goods), "¥4999.00").isEmpty());
        Shop.shown(Shop.decor(goods), "加入购物车").get(0).performClick();
        Shop.settle(3000);
        // The first tap may open a layer with its own add button; tapping it in any shown dialog
        // that has one confirms the add, and with no such dialog the loop does nothing.
        for (Dialog layer : ShadowDialog.getShownDialogs()) {
            List<TextView> add = Shop.shown(layer.getWindow().getDecorView(), "加入购物车");
            if (!add.isEmpty()) add.get(0).performClick();
        }
        Shop.settle(3000);

        Shop.tapTab(main, 3);
        assertTrue(main.getCurrentFragment() instanceof ShopCartFragmentNew);
        View cart = main.findViewById(R.id.shopcart_goods);
        assertFalse(Shop.shown(cart, "轻薄笔记本 14英寸").isEmpty());
        StartApp.show(main);

        // Without a network a pull shows the error layout and ends.
        ShopCartFragmentNew shopCart = (ShopCartFragmentNew) main.getCurrentFragment();
        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null network info makes the app see no connection when the refresh runs.
        Shadows.shadowOf(net).setActiveNetworkInfo(null);
        shopCart.onRefresh();
        Shop.settle(1000);
        SwipeRefreshLayout pull = shopCart.getView().findViewById(R.id.shopcart_swiperefreshlayout);
        assertFalse("the pull ends", pull.isRefreshing());
    }
}
