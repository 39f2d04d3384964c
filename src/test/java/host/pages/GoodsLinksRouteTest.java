package host.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.PriceReductionReminderActivity;
import com.lenovo.club.app.page.SingleModeBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import host.StartApp;
import host.mall.Shop;
import host.mall.ShopRouteTest;
import stubserver.StubServer;

/**
 * The goods page's price-drop reminder and compare links. A class of its own (a fresh process),
 * as the goods page routes are: the goods page's calls go to the shop host that Shop.start points
 * at its stand-in, and the app's services keep the address of the process's first stand-in, while
 * PagesRouteTest keeps one port of its own for all its routes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsLinksRouteTest {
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
     * Signed in, classify tab → goods page → 降价通知: the reminder page shows the goods' price; a
     * lower price confirmed sets the watch and closes the page; opened again, it tells the watch.
     * Back on the goods page, the parameters' compare link opens the compare page
     * (SingleModeBackActivity) with the goods' price row.
     */
    @Test
    public void priceDropReminderIsSetAndCompareOpensFromTheGoodsPage() throws Exception {
        Shop.signIn(server, "13800007005");
        Activity goods = ShopRouteTest.goodsPage(Shop.main(), "轻薄笔记本 14英寸");
        View notice = goods.findViewById(R.id.tv_reduce_price_notice);
        if (notice == null || !notice.isShown()) StartApp.show(goods);
        assertTrue("the goods on sale offer the price-drop notice", notice.isShown());
        notice.performClick();
        Shop.settle(1000);
        Intent next = Shadows.shadowOf(goods).getNextStartedActivity();
        assertEquals(PriceReductionReminderActivity.class.getName(), next.getComponent().getClassName());
        Activity reminder = StartApp.launch(next);
        Shop.settle(2000);
        StartApp.show(reminder);
        EditText price = reminder.findViewById(R.id.et_price);
        assertEquals("the goods' price now", "4999.00", price.getText().toString());
        price.setText("4599");
        reminder.findViewById(R.id.btn_sure).performClick();
        Shop.settle(2000);
        assertTrue("the watch set closes the page", reminder.isFinishing());

        Activity again = StartApp.launch(next);
        Shop.settle(2000);
        StartApp.show(again);
        assertEquals("已设置降到¥4599.00时提醒", ((TextView) again.findViewById(R.id.tv_reduce_tip_info)).getText().toString());

        goods.findViewById(R.id.rl_pk).performClick();
        Shop.settle(2000);
        next = Shadows.shadowOf(goods).getNextStartedActivity();
        assertEquals(SingleModeBackActivity.class.getName(), next.getComponent().getClassName());
        Activity compare = StartApp.launch(next);
        Shop.settle(2000);
        StartApp.show(compare);
        assertTrue("the compare page shows the price row", !Shop.shown(Shop.decor(compare), "价格").isEmpty()
                && !Shop.shown(Shop.decor(compare), "¥4999.00").isEmpty());
    }
}
