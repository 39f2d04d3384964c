package host.mall4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static host.mall4.ShopRouteTest.goodsPage;
import static host.mall4.ShopRouteTest.shows;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.customize.pagea.PrivateAActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import java.util.List;

import host.StartApp;
import host.mall3.Shop;
import stubserver.StubServer;

/**
 * A goods page's customization page (page/customize). A class of its own (a fresh process): the
 * app's services keep the stand-in's address of the process's first route.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomizationRouteTest {
    /** One port for every test of the JVM: the app's request clients keep their first host. */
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
     * Signed in, the goods page of goods that take an engraving shows the customization block;
     * its entry opens the customization page (page/customize PrivateAActivity) with its pages,
     * which list the goods' engraving positions with their prices (personalPosition) and the
     * first position's patterns by category (personalPiclist).
     */
    @Test
    public void goodsCustomizationOpensThePersonalisePage() throws Exception {
        Shop.signIn(server, "13800004326");
        Activity goods = goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        List<TextView> entry = Shop.shown(Shop.decor(goods), "个性镭雕");
        if (entry.isEmpty()) StartApp.show(goods);
        assertTrue("shows 个性镭雕", !entry.isEmpty());
        StartApp.clickable(entry.get(0)).performClick();
        Shop.settle(1000);
        Intent next = Shadows.shadowOf(goods).getNextStartedActivity();
        assertEquals(PrivateAActivity.class.getName(), next.getComponent().getClassName());
        Activity custom = StartApp.launch(next);
        Shop.settle(2000);
        StartApp.show(custom);
        assertTrue("the page's customization pages show", custom.findViewById(R.id.vp_fragment).isShown());
        assertEquals("the goods' two engraving positions", 2,
                ((androidx.recyclerview.widget.RecyclerView) custom.findViewById(R.id.rv_price)).getAdapter().getItemCount());
        assertTrue("the first position's price", !Shop.shown(Shop.decor(custom), "¥99.00").isEmpty());
        assertEquals("the first position's pattern categories", 2,
                ((androidx.recyclerview.widget.RecyclerView) custom.findViewById(R.id.rv_cate)).getAdapter().getItemCount());
        assertEquals("the first category's patterns", 2,
                ((androidx.recyclerview.widget.RecyclerView) custom.findViewById(R.id.rv_pic)).getAdapter().getItemCount());
    }

    /**
     * The goods page of goods that take a C-face lettering shows its entry (type 2) in the
     * customization block; it opens the lettering page (shopcart PrivateCustomCFragment through
     * SimpleBackPage.PRIVATE_CUSTOM_C) with the goods' C-face price (personalPosition).
     */
    @Test
    public void goodsLetteringOpensThePrivateCustomCPage() throws Exception {
        Activity goods = goodsPage(Shop.main(), "游戏笔记本 16英寸");
        TextView entry = StartApp.awaitText(goods, "C面刻字");
        if (entry == null) StartApp.show(goods);
        assertTrue("shows C面刻字", entry != null);
        StartApp.clickable(entry).performClick();
        Shop.settle(1000);
        Activity page = StartApp.launch(StartApp.next(goods));
        Shop.settle(2000);
        StartApp.show(page);
        boolean shown = false;
        for (Object f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            shown |= f instanceof com.lenovo.club.app.page.shopcart.PrivateCustomCFragment;
        }
        assertTrue("the lettering page", shown);
        assertEquals("the C face's price", "59", ((TextView) page.findViewById(R.id.tv_actual_price)).getText().toString());
    }
}
