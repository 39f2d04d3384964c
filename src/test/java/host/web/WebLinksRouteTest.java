package host.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.OnWebViewImageListener;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.postdetail.DetailActivity;
import com.lenovo.club.app.page.goods.GoodsDetailActivity;
import com.lenovo.club.app.page.home.TabHomeFragment;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.StartApp;
import host.ai.ShadowPageWebView;
import host.community.CommunityRouteTest;
import host.mall.Shop;
import host.user.ShadowSnCode;
import stubserver.StubServer;

/**
 * The app's web content and web screens other than the mall web screen of a goods link: the post
 * detail's web content and its listener (mWebViewImageListener), called as the page's script would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPageWebView.class, ShadowSnCode.class})
public class WebLinksRouteTest {

    private StubServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = Shop.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Community page's banner → a PC post (its pictures in its text) on the detail's web content: a
     * picture tapped opens the preview at that picture; its highlighted words open what their type
     * names: another post (0), the goods page (1), the app link's page (2), the search of the word (3).
     */
    @Test
    public void postContentOpensThePreviewAtAPictureAndWhatAWordNames() throws Exception {
        String session = StartApp.signInAtServer(server, "13800000041");
        String other = StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "鼠标选购心得", "content", "看手感");
        String pictures = CommunityRouteTest.uploadPicture(server, session) + "," + CommunityRouteTest.uploadPicture(server, session);
        StartApp.post(server, "/articles/add", session, "forum_id", "101", "subject", "办公好物",
                "content", "无线鼠标很顺手，看过鼠标选购心得，联想说里也有人聊，配件还有不少", "pic_urls", pictures);
        main = Shop.main();
        StartApp.settle(2000);
        Activity detail = openBannerPost("办公好物");
        WebView content = detail.findViewById(R.id.webview);
        String page = Shadows.shadowOf(content).getLastLoadData().data
                .replace("%3f", "?").replace("%27", "'").replace("%23", "#").replace("%25", "%");
        OnWebViewImageListener listener = (OnWebViewImageListener) Shadows.shadowOf(content).getJavascriptInterface("mWebViewImageListener");
        assertNotNull(listener);

        List<String> srcs = all(page, "<img src=\"([^\"]+)\" onClick=\"window.mWebViewImageListener.showImagePreview");
        assertEquals(page, 2, srcs.size());
        listener.showImagePreview(srcs.get(1));
        StartApp.settle(500);
        Intent preview = StartApp.next(detail);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity shown = StartApp.launch(preview);
        StartApp.show(shown, "WebLinks-preview");
        androidx.viewpager.widget.ViewPager pager = shown.findViewById(R.id.hvp_photo_preview_content);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("the picture tapped", 1, pager.getCurrentItem());

        List<String> words = all(page, "type=\"([0-3])\" id=\"(\\S+)\" onClick=\"window.mWebViewImageListener.handleKeyword");
        assertEquals(page, "[0, 1, 2, 3]", new java.util.TreeSet<>(words).toString());
        Matcher word = Pattern.compile("type=\"([0-3])\" id=\"(\\S+)\" onClick").matcher(page);
        while (word.find()) {
            listener.handleKeyword(word.group(1), word.group(2));
            StartApp.settle(500);
            Intent opened = StartApp.next(detail);
            String screen = opened.getComponent().getClassName();
            switch (word.group(1)) {
                case "0":
                    assertEquals(DetailActivity.class.getName(), screen);
                    assertEquals(other.replaceAll("(?s).*?\"id\":([0-9]+).*", "$1"), String.valueOf(opened.getLongExtra("ArticleId", 0)));
                    break;
                case "1":
                    assertEquals(GoodsDetailActivity.class.getName(), screen);
                    assertTrue(word.group(2), word.group(2).endsWith("/product/G3001.html"));
                    break;
                case "2":
                    assertEquals(SimpleBackActivity.class.getName(), screen);
                    assertEquals(SimpleBackPage.LENOVOSAY_HOME.getValue(), opened.getIntExtra("BUNDLE_KEY_PAGE", -1));
                    break;
                default:
                    assertEquals(SimpleBackPage.SEARCH_MALL.getValue(), opened.getIntExtra("BUNDLE_KEY_PAGE", -1));
                    assertEquals("配件", opened.getBundleExtra("BUNDLE_KEY_ARGS").getString("KEY_SEARCH_KEYWORD"));
            }
        }
    }

    /** The first view of the page's first banner that a tap reaches. */
    private static View firstItem(View page) {
        for (View v : StartApp.find(StartApp.find(page, BannerView.class).get(0), View.class)) if (v.hasOnClickListeners()) return v;
        return null;
    }

    /** The first group of each match of the pattern in the text. */
    private static List<String> all(String text, String pattern) {
        List<String> found = new ArrayList<>();
        Matcher m = Pattern.compile(pattern).matcher(text);
        while (m.find()) found.add(m.group(1));
        return found;
    }

    /** Home tab → its top tab 社区 → the newest posts' banner → the post of that subject on its detail. */
    private Activity openBannerPost(String subject) throws Exception {
        TextView tab = StartApp.text(main.getWindow().getDecorView(), "社区");
        for (int i = 0; tab == null && i < 10; i++) {
            StartApp.settle(500);
            tab = StartApp.text(main.getWindow().getDecorView(), "社区");
        }
        ((View) tab.getParent()).performClick();
        StartApp.settle(2400);
        View page = homeTab(main.getSupportFragmentManager().getFragments()).getCurrentFragment().getView();
        Activity detail = StartApp.open(main, firstItem(page));
        StartApp.settle(2000);
        StartApp.show(detail, "WebLinks-post");
        assertNotNull(subject, StartApp.text(detail.getWindow().getDecorView(), subject));
        return detail;
    }

    private static TabHomeFragment homeTab(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof TabHomeFragment) return (TabHomeFragment) f;
            if (f.isAdded()) {
                TabHomeFragment inner = homeTab(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }
}
