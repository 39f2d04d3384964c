package host.order7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static host.mall4.ShopRouteTest.shows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.mall.order.list.OrderListItemProductView;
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

import host.StartApp;
import host.mall3.Shop;
import host.mall4.ShopRouteTest;
import stubserver.StubServer;

/** The order pages' routes: the order center's lists, an order's detail and address, the order search. */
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
     * the order's detail.
     */
    @Test
    public void orderCenterListsTheOrderAndItsRowOpensTheDetail() throws Exception {
        Shop.signIn(server, "13800000701");
        HeaderParamsImpl header = SDKRequestConfig.getInstance().getSdkHederParams();
        new MallService().addItem(header, 0, "G3001", 1, "");
        new SettlementService().addAddress(header, ShopRouteTest.address("王小明", "13800000701", "北京", "北京市", "海淀区", "中关村大街1号"));
        StartApp.post(server, "/mapi/shop/v3/cart/v2/submitOrder", StartApp.signInAtServer(server, "13800000701"));
        MainActivity main = Shop.main();
        Shop.tapTab(main, 4);
        main.findViewById(R.id.personal_mall_more_name).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackPage.MY_ORDER.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", 0));
        Activity orders = StartApp.launch(next);
        Shop.settle(3000);
        StartApp.show(orders);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("row " + i + " h=" + list.getChildAt(i).getHeight() + " list h=" + list.getHeight());
        dump(list, "");
        StartApp.find(list, OrderListItemProductView.class).get(0).performClick();
        Intent detailIntent = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(SimpleBackPage.ORDER_DETAIL.getValue(), detailIntent.getIntExtra("BUNDLE_KEY_PAGE", 0));
        Activity detail = StartApp.launch(detailIntent);
        Shop.settle(3000);
        StartApp.show(detail);
        dump(Shop.decor(detail), "");
        java.util.List<android.widget.TextView> change = Shop.shown(Shop.decor(detail), "修改地址");
        change.get(change.size() - 1).performClick();
        Shop.settle(1000);
        Intent addressIntent = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(SimpleBackPage.ORDER_ADDRESS_FRAGMENT.getValue(), addressIntent.getIntExtra("BUNDLE_KEY_PAGE", 0));
        Activity address = StartApp.launch(addressIntent);
        Shop.settle(2000);
        StartApp.show(address);
        assertTrue(shows(list, "无线鼠标"));
    }

    static void dump(View v, String in) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("D " + in + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "' c=" + Integer.toHexString(((android.widget.TextView) v).getCurrentTextColor()) : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), in + " ");
    }
}
