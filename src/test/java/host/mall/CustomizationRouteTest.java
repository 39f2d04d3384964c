package host.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static host.mall.ShopRouteTest.goodsPage;
import static host.mall.ShopRouteTest.shows;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.mall.order.detail.widgets.OrderDetailProductCTOView;
import com.lenovo.club.app.page.mall.order.list.OrderListItemProductView;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.mall.service.SettlementService;
import com.lenovo.club.app.page.customize.pagec.PrivateCustomPhoneHingeFragment;
import com.lenovo.club.app.page.customize.pagea.PrivateAActivity;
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

    /**
     * Signed in, the words typed on the goods page's lettering page (C面刻字) come back to the goods
     * page and go with the goods into the cart; the cart's row of the lettering offers 重新选择,
     * which opens the lettering edit page (customize PrivateCustomPhoneHingeFragment through
     * SimpleBackPage.PRIVATE_CUSTOM_PHONE_HINGE) with the cart item's words; changed and confirmed
     * there (the cart item's modify, opsType 4), the cart shows the new words.
     */
    @Test
    public void cartLetteringOpensTheHingePageWhoseChangeTheCartShows() throws Exception {
        MainActivity main = letteringInTheCart("13800004327", "星河");
        Shop.tapTab(main, 3);
        StartApp.show(main, "CartWithLettering");
        assertTrue("the cart's row of the lettering", shows(main.findViewById(R.id.shopcart_goods), "星河"));
        Activity hinge = StartApp.open(main, StartApp.text(main.findViewById(R.id.shopcart_goods), "重新选择"));
        StartApp.show(hinge, "CustomizationHinge");
        boolean shown = false;
        for (Object f : ((androidx.fragment.app.FragmentActivity) hinge).getSupportFragmentManager().getFragments()) {
            shown |= f instanceof PrivateCustomPhoneHingeFragment;
        }
        assertTrue("the lettering edit page", shown);
        EditText words = hinge.findViewById(R.id.edit_content);
        assertEquals("the cart item's words", "星河", words.getText().toString());
        assertEquals("on the machine's picture", "星河", ((TextView) hinge.findViewById(R.id.tv_black)).getText().toString());

        words.requestFocus();
        words.setText("月光");
        words.clearFocus();
        Shop.settle(1500);
        hinge.findViewById(R.id.btn_confirm).performClick();
        Shop.settle(3000);
        StartApp.show(hinge, "CustomizationHingeChanged");
        assertTrue("the edit page closes", hinge.isFinishing());
        StartApp.show(main, "CartWithChangedLettering");
        assertTrue("the cart shows the new words", shows(main.findViewById(R.id.shopcart_goods), "月光"));
    }

    /**
     * Goods with a C-face lettering, ordered from the cart (order confirm page → submit; the
     * cashier is never paid): Me tab → all orders → the order's detail lists the lettering under
     * its goods (OrderDetailProductCTOView, from the order item's thinkRemark) with the words. Its
     * 重新选择 (to the lettering edit page) stays hidden: the detail offers it only for words the
     * review refused (appOrderStatus 13/15), and the review follows payment.
     */
    @Test
    public void orderedLetteringShowsOnTheOrderDetail() throws Exception {
        MainActivity main = letteringInTheCart("13800004328", "山海");
        new SettlementService().addAddress(SDKRequestConfig.getInstance().getSdkHederParams(),
                ShopRouteTest.address("王小明", "13800004328", "北京", "北京市", "海淀区", "中关村大街1号"));
        Shop.tapTab(main, 3);
        main.findViewById(R.id.shopcart_balance_tv).performClick();
        Shop.settle(3000);
        Activity confirm = StartApp.launch(StartApp.next(main));
        Shop.settle(5000);
        confirm.findViewById(R.id.tv_submit_order_detail).performClick();
        Shop.settle(4000);
        StartApp.next(confirm); // the cashier, where nothing is ever paid

        Shop.tapTab(main, 4);
        Activity orders = StartApp.open(main, R.id.personal_mall_more_name);
        Shop.settle(2000);
        StartApp.show(orders, "OrdersWithLettering");
        StartApp.find(orders.findViewById(R.id.recyclerView), OrderListItemProductView.class).get(0).performClick();
        Activity detail = StartApp.opened(orders);
        Shop.settle(2000);
        StartApp.show(detail, "OrderDetailWithLettering");
        List<View> rows = StartApp.find(Shop.decor(detail), OrderDetailProductCTOView.class);
        assertEquals("one lettering row", 1, rows.size());
        assertTrue("laid out under its goods", rows.get(0).getHeight() > 0);
        assertTrue("the order's words", shows(rows.get(0), "山海"));
        assertFalse("no change while the order is unpaid", rows.get(0).findViewById(R.id.tv_re_choose).isShown());
    }

    /**
     * Signed in, the customization page of goods whose shop code the AI picture takes (digits)
     * shows the AI tab (personalPosition's aiStatus and machinePics): there, the text tab lists the
     * keywords and frame types (getBaiDuApiKeywordsAndFrameType); a keyword picked fills the words,
     * the words typed and a frame type picked are sent to make a picture (createImage), which is
     * fetched (getBaiduAiPic) and shows in the picture slot: the plain picture of those words;
     * taken (使用此图, the terms agreed), its forms are uploaded (uploadPic) and the goods page shows it.
     */
    @Test
    public void aiTabMakesAPictureOfTheWordsTyped() throws Exception {
        Shop.signIn(server, "13800004329");
        Activity goods = goodsPage(Shop.main(), "刻绘定制笔记本 13英寸");
        StartApp.clickable(StartApp.awaitText(goods, "个性镭雕")).performClick();
        Shop.settle(1000);
        Intent started = StartApp.next(goods);
        Activity custom = StartApp.launch(started);
        TextView aiTab = StartApp.awaitText(custom, custom.getString(R.string.private_custom_baiduai));
        assertTrue("the AI tab", aiTab != null);
        StartApp.clickable(aiTab).performClick();
        Shop.settle(500);
        custom.findViewById(R.id.tab_text_img_tv).performClick();
        View text = custom.findViewById(R.id.baidu_ai_text_image_layout);
        TextView keyword = StartApp.awaitText(custom, "动物");
        assertTrue("the keywords", keyword != null);
        StartApp.clickable(keyword).performClick();
        EditText words = text.findViewById(R.id.baidu_ai_et);
        assertEquals("the keyword's words", "猫和狗", words.getText().toString());
        words.setText("竹林里的熊猫");
        TextView frame = StartApp.awaitText(custom, "素描");
        StartApp.show(custom, "CustomizationAiWords");
        assertTrue("the frame types", frame != null);
        StartApp.clickable(frame).performClick();
        text.findViewById(R.id.baidu_ai_confirm).performClick();

        View slot = custom.findViewById(R.id.baidu_ai_handle_layout);
        android.widget.ImageView picture = null;
        View making = custom.findViewById(R.id.baidu_ai_loading);
        for (int i = 0; i < 40 && (picture == null || picture.getDrawable() == null || making.isShown()); i++) {
            Shop.settle(500);
            picture = slot.isShown() ? slot.findViewById(R.id.baidu_ai_pic) : null;
        }
        StartApp.show(custom, "CustomizationAiPicture");
        assertTrue("the picture made shows", picture != null && picture.getDrawable() != null);
        assertFalse("no longer being made", slot.findViewById(R.id.baidu_ai_pic_layer_layout).isShown() || making.isShown());
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap();
        int colour = 0x404040 | ("竹林里的熊猫，素描".hashCode() & 0xBFBFBF);
        assertEquals("the plain picture of the words and frame type sent", colour, shown.getPixel(1, 1) & 0xFFFFFF);

        // The terms agreed (their dialog's button counts down first), 使用此图 puts the picture on the
        // machine's A face: its cut and composed pictures uploaded, the goods page takes it (AI创作).
        slot.findViewById(R.id.fl_baidu_ai_agreement_cb).performClick();
        View agree = null;
        for (int i = 0; i < 30 && (agree == null || !agree.isEnabled()); i++) {
            Shop.settle(500);
            Dialog terms = ShadowDialog.getLatestDialog();
            agree = terms == null ? null : terms.findViewById(R.id.tv_btn_read);
        }
        assertTrue("the terms' button", agree != null && agree.isEnabled());
        agree.performClick();
        Shop.settle(500);
        slot.findViewById(R.id.baidu_ai_confirm).performClick();
        for (int i = 0; i < 40 && !custom.isFinishing(); i++) Shop.settle(500);
        StartApp.show(custom, "CustomizationAiPictureUsed");
        assertTrue("the page closes with the picture", custom.isFinishing());
        String kept = Shadows.shadowOf(custom).getResultIntent().getStringExtra("CUSTOMIZE_KEY");
        assertTrue(kept, kept.contains("/img/pic/") && kept.contains("竹林里的熊猫"));
        Shadows.shadowOf(goods).receiveResult(started, Shadows.shadowOf(custom).getResultCode(),
                Shadows.shadowOf(custom).getResultIntent());
        Shop.settle(2000);
        StartApp.show(goods, "GoodsWithAiPicture");
        assertTrue("the goods page shows the AI picture taken", shows(Shop.decor(goods), "AI创作"));
    }

    /**
     * Signed in as the given user, the words typed on the goods page's lettering page (C面刻字) come
     * back to the goods page and go with the goods into the cart; the main screen.
     */
    private MainActivity letteringInTheCart(String mobile, String words) throws Exception {
        Shop.signIn(server, mobile);
        MainActivity main = Shop.main();
        Activity goods = goodsPage(main, "游戏笔记本 16英寸");
        StartApp.clickable(StartApp.awaitText(goods, "C面刻字")).performClick();
        Shop.settle(1000);
        Intent started = StartApp.next(goods);
        Activity lettering = StartApp.launch(started);
        Shop.settle(2000);
        ((EditText) lettering.findViewById(R.id.edit_content)).setText(words);
        Shop.settle(1500);
        lettering.findViewById(R.id.btn_confirm).performClick();
        Shop.settle(500);
        StartApp.show(lettering, "CustomizationLettering");
        assertTrue("the lettering page closes with its words", lettering.isFinishing());
        Shadows.shadowOf(goods).receiveResult(started, Shadows.shadowOf(lettering).getResultCode(),
                Shadows.shadowOf(lettering).getResultIntent());
        Shop.settle(2000);
        StartApp.show(goods);
        assertTrue("the goods page shows the lettering", shows(Shop.decor(goods), words));
        Shop.shown(Shop.decor(goods), "加入购物车").get(0).performClick();
        Shop.settle(3000);
        for (Dialog layer : ShadowDialog.getShownDialogs()) {
            List<TextView> add = Shop.shown(layer.getWindow().getDecorView(), "加入购物车");
            if (layer.isShowing() && !add.isEmpty()) add.get(0).performClick();
        }
        Shop.settle(3000);
        return main;
    }
}
