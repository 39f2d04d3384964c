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
    static void dump(View v, String ind) {
        System.out.println("TREE" + ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }

    @Test
    public void route() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StubServer server = Shop.start();
        com.lenovo.club.app.service.utils.Logger.isDebug = true;
        com.lenovo.club.app.service.utils.Logger.initLogger();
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
                for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                    List<TextView> add2 = Shop.shown(d.getWindow().getDecorView(), "加入购物车");
                    System.out.println("== dialog add " + add2);
                    dump(d.getWindow().getDecorView(), "");
                    if (!add2.isEmpty()) add2.get(0).performClick();
                }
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
