package host.ai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.dialog.AiConfigCompareDialog;
import com.lenovo.club.app.ai.dialog.AiOrderDetailDialog;
import com.lenovo.club.app.ai.dialog.AiOrderListDialog;
import com.lenovo.club.app.ai.dialog.AiPageGoodsDialog;
import com.lenovo.club.app.ai.dialog.AiPageOrderLogisticsDialog;
import com.lenovo.club.app.ai.dialog.DialogManager;
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface;

import org.json.JSONObject;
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

import host.StartApp;
import stubserver.StubServer;

/**
 * The AI assistant's shopping and order panels, opened from the AI tab of MainActivity by the
 * answers to typed questions (the stand-in picks the panel from the question's words).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPageWebView.class)
public class AiShopPanelsRouteTest {

    private static final String MOBILE = "13800005678";
    private static int port;
    private StubServer server;
    private AiRouteTest.AiTab tab;

    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = StubServer.start(port);
        port = server.port();
        StartApp.pointAt(context, server);
    }

    @After
    public void stop() {
        DialogManager.INSTANCE.dismissAllDialogs();
        // The AI tab's page ends with its screen, as a closed app's does: its receivers of the
        // page's calls (LocalBroadcastManager, a process-wide one) no longer take the next test's.
        if (tab != null) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(tab.main);
        server.stop();
    }

    /**
     * Asked about orders, the AI tab opens the order list with the user's orders; asked for an
     * order's detail, the detail of the newest; asked where an order is, its package (unpaid: not
     * shipped).
     */
    @Test
    public void orderPanelsShowTheUsersOrders() throws Exception {
        String session = StartApp.signInAtServer(server, MOBILE);
        StartApp.post(server, "/mall/java/mall/address/add", session, "name", "王小明", "mobile", MOBILE,
                "provinceCode", "北京", "cityCode", "北京市", "countyCode", "海淀区", "address", "中关村大街1号", "type", "SH");
        String mouse = order(session, "G3001");
        String pad = order(session, "G2001");
        tab = AiRouteTest.openAiTabSignedIn(server);

        String list = texts(ask(tab, "我的订单", session, AiOrderListDialog.class));
        assertTrue(list, list.contains("无线鼠标") && list.contains("平板电脑 11英寸") && list.contains("待支付")
                && list.contains("￥1999.0"));

        String detail = texts(ask(tab, "看看订单详情", session, AiOrderDetailDialog.class));
        assertTrue(detail, detail.contains("平板电脑 11英寸") && detail.contains(pad) && detail.contains("中关村大街1号"));
        assertFalse(detail, detail.contains("无线鼠标"));

        String logistics = texts(ask(tab, "订单" + mouse + "的物流到哪了", session, AiPageOrderLogisticsDialog.class));
        assertTrue(logistics, logistics.contains("待付款，未发货") && logistics.contains("待分配"));
    }

    /** An order code of another user, asked for, opens the detail panel, which the server refuses: no order shows. */
    @Test
    public void anotherUsersOrderIsRefused() throws Exception {
        String other = StartApp.signInAtServer(server, "13900002222");
        String theirs = order(other, "G1001");
        String session = StartApp.signInAtServer(server, MOBILE);
        tab = AiRouteTest.openAiTabSignedIn(server);
        AiOrderDetailDialog dialog = ask(tab, "订单详情 " + theirs, session, AiOrderDetailDialog.class);
        String shown = texts(dialog);
        assertFalse(shown, shown.contains("轻薄笔记本") || shown.contains(theirs));
        View error = dialog.getDialog().getWindow().getDecorView().findViewById(R.id.error_layout);
        assertTrue("the failure shows", error.isShown());
    }

    /**
     * Asked which of two goods of one category is better, the AI tab opens the compare card with
     * each goods' price, stock, buyers' score and its category's coupon.
     */
    @Test
    public void compareOfOneCategoryShowsItsCard() throws Exception {
        String session = StartApp.signInAtServer(server, MOBILE);
        tab = AiRouteTest.openAiTabSignedIn(server);
        String card = texts(ask(tab, "无线鼠标和蓝牙耳机哪个好", session, AiConfigCompareDialog.class));
        assertTrue(card, card.contains("无线鼠标") && card.contains("蓝牙耳机") && card.contains("¥99.00")
                && card.contains("¥299.00") && card.contains("500") && card.contains("200") && card.contains("配件满99减10"));
    }

    /** Asked for more goods of a category, the AI tab lists its goods with their prices. */
    @Test
    public void moreGoodsListTheCategorysGoods() throws Exception {
        String session = StartApp.signInAtServer(server, MOBILE);
        tab = AiRouteTest.openAiTabSignedIn(server);
        String list = texts(ask(tab, "还有更多平板和配件吗", session, AiPageGoodsDialog.class));
        assertTrue(list, list.contains("无线鼠标") && list.contains("蓝牙耳机") && list.contains("平板电脑 11英寸")
                && list.contains("299") && !list.contains("笔记本"));
    }

    /** An order placed at the stand-in by the user of the session, of one goods; its code. */
    private String order(String session, String code) throws Exception {
        StartApp.post(server, "/mapi/shop/v3/cart/v2/add/item", session, "gcodes", code);
        String placed = StartApp.post(server, "/mapi/shop/v3/cart/v2/submitOrder", session);
        return placed.replaceAll("(?s).*\"orderCode\":\"?(\\d+).*", "$1");
    }

    /** The panel the answer to the question (AiRouteTest.ask) opens on the AI tab. */
    static <T extends DialogFragment> T ask(AiRouteTest.AiTab tab, String question, String session, Class<T> panel)
            throws Exception {
        DialogManager.INSTANCE.dismissAllDialogs();
        StartApp.settle(600);
        tab.input.findViewById(R.id.tv_text_input).performClick();
        AiRouteTest.ask(tab, question, session);
        T dialog = AiRouteTest.find(tab.fragment.getChildFragmentManager().getFragments(), panel);
        assertNotNull(panel.getSimpleName() + " for " + question, dialog);
        return dialog;
    }

    /** The texts a panel shows, one a line, its lists scrolled row by row. */
    static String texts(DialogFragment dialog) throws Exception {
        View decor = dialog.getDialog().getWindow().getDecorView();
        StringBuilder b = new StringBuilder(shownTexts(decor));
        for (View list : StartApp.find(decor, RecyclerView.class)) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            for (int i = 1; list.isShown() && adapter != null && i < adapter.getItemCount(); i++) {
                ((RecyclerView) list).scrollToPosition(i);
                StartApp.settle(300);
                b.append(shownTexts(decor));
            }
        }
        return b.toString();
    }

    private static String shownTexts(View root) {
        StringBuilder b = new StringBuilder();
        for (View v : StartApp.find(root, TextView.class)) {
            if (v.isShown()) b.append(((TextView) v).getText()).append('\n');
        }
        return b.toString();
    }
}
