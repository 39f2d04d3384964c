package host.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static host.mall.ShopRouteTest.shows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.goods.GoodsLCodeFragment;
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
import stubserver.StubServer;

/**
 * The shop's pages past the cart's items and the goods sold on an L code: the collect page of a
 * cart coupon, the similar goods of sold-out cart goods, the L code page. A class of its own (a
 * fresh process), as host/mall/GoodsPageRouteTest's routes fill one: seen there, from the fifth
 * goods or cart route of one process on, the goods page's data no longer arrived.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartPagesRouteTest {
    /** One port for every test of the class: the app's goods services keep the host of the process's first route. */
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
     * Cart tab → a mouse's coupon button → take the accessories' coupon → its go-collect button
     * opens the collect page: the goods the coupon is for (no notebooks) and the cart's standing
     * against the coupon's threshold.
     */
    @Test
    public void takenCartCouponOpensTheCollectPageWithItsGoods() throws Exception {
        Shop.signIn(server, "13800000019");
        new MallService().addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G3001", 1, "");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 3);
        main.findViewById(R.id.tv_get_coupon).performClick();
        Shop.settle(3000);
        View layer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layer.findViewById(R.id.tv_hangout_or_getcoupon).performClick();
        Shop.settle(3000);
        layer.findViewById(R.id.tv_hangout_or_getcoupon).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackPage.MALL_GO_COLLECT_PAGE.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", 0));

        Activity collect = StartApp.launch(next);
        Shop.settle(3000);
        StartApp.show(collect);
        // The list sits between the page's filters and its cart bar; laid out at the page's size
        // it shows all that the server listed.
        View page = Shop.decor(collect);
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(page.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(page.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, page.getWidth(), page.getHeight());
        assertTrue(shows(list, "蓝牙耳机"));
        assertFalse(shows(list, "轻薄笔记本"));
        assertEquals("已满足用券条件", ((TextView) collect.findViewById(R.id.tv_stip)).getText().toString());
    }

    /**
     * Classify tab → goods sold on an L code open on the L code page (with its captcha); the
     * signed-in user's code with the captcha's text, confirmed, opens the goods page itself.
     */
    @Test
    public void lCodeGoodsOpenOnTheLCodePageAndAValidCodeOpensTheGoods() throws Exception {
        Shop.signIn(server, "13800000020");
        MainActivity main = Shop.main();
        Shop.tapTab(main, 1);
        List<TextView> item = Shop.shown(main.findViewById(R.id.classify_container), "员工专享笔记本");
        ((View) item.get(0).getParent()).performClick();
        FragmentActivity goods = (FragmentActivity) StartApp.launch(Shadows.shadowOf(main).getNextStartedActivity());
        Shop.settle(3000);
        StartApp.show(goods);
        assertTrue(goods.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof GoodsLCodeFragment);
        ((EditText) goods.findViewById(R.id.edit_l_code)).setText("LC1003A");
        ((EditText) goods.findViewById(R.id.edit_captcha)).setText(server.lastCaptcha());
        goods.findViewById(R.id.tv_check).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        for (int i = 0; i < 30 && goods.findViewById(R.id.iv_goods_image) == null; i++) Shop.settle(500);
        StartApp.show(goods);
        assertTrue(shows(Shop.decor(goods), "¥3999.00"));
    }

    /**
     * Cart tab → goods sold out since they went in the cart show as invalid; their find-similar
     * button opens the similar goods page with the category's goods still in stock.
     */
    @Test
    public void soldOutCartGoodsOpenTheirSimilarGoods() throws Exception {
        Shop.signIn(server, "13800000021");
        new MallService().addItem(SDKRequestConfig.getInstance().getSdkHederParams(), 0, "G3002", 1, "");
        server.setStock("G3002", 0);
        MainActivity main = Shop.main();
        Shop.tapTab(main, 3);
        View similar = main.findViewById(R.id.tv_lookup_similar_invalid);
        assertEquals(View.VISIBLE, similar.getVisibility());
        similar.performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleBackPage.MALL_RECOMM_PAGE.getValue(), next.getIntExtra("BUNDLE_KEY_PAGE", 0));
        Activity similarGoods = StartApp.launch(next);
        Shop.settle(3000);
        StartApp.show(similarGoods);
        assertTrue(shows(Shop.decor(similarGoods), "无线鼠标"));
    }
}
