package host.mall3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.page.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import host.StartApp;
import stubserver.StubServer;

/** Throwaway: the route from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Route {
    @Test
    public void route() throws Exception {
        StubServer server = Shop.start();
        try {
            Shop.signIn(server, "13800000002");
            MainActivity main = Shop.main();
            Shop.tapTab(main, 1);
            System.out.println("== tab " + main.getCurrentFragment());
            StartApp.show(main);
            List<TextView> items = Shop.shown(Shop.decor(main), "轻薄笔记本");
            System.out.println("== items " + items.size());
            ((View) items.get(0).getParent()).performClick();
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            System.out.println("== started " + next);
            Activity goods = StartApp.launch(next);
            Shop.settle(6000);
            StartApp.show(goods);
            List<TextView> add = Shop.shown(Shop.decor(goods), "加入购物车");
            System.out.println("== add " + add);
            if (!add.isEmpty()) {
                add.get(0).performClick();
                Shop.settle(3000);
                StartApp.show(goods);
                List<TextView> add2 = Shop.shown(Shop.decor(goods), "加入购物车");
                if (!add2.isEmpty()) ((View) add2.get(0).getParent()).performClick();
                Shop.settle(3000);
                StartApp.show(goods);
            }
            Shop.tapTab(main, 3);
            System.out.println("== tab " + main.getCurrentFragment());
            StartApp.show(main);
        } finally {
            server.stop();
        }
    }
}
