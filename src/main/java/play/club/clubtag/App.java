package play.club.clubtag;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The photo tag module's hold on the application: set up once by initAppCamera when the app
 * starts, then gives the application context and the screen width that tag positions are
 * measured against.
 */
public class App {

    private static App sApp;

    private final Context mContext;

    private App(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void initAppCamera(Context context) {
        sApp = new App(context);
    }

    public static App getApp() {
        return sApp;
    }

    public static Context getApplication() {
        return sApp.mContext;
    }

    public int getScreenWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
