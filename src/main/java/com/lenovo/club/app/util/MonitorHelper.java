/*
 * Singleton that keeps one monitor TextView per activity and shows the latest monitor entries in
 * it as pretty-printed JSON. An entry goes to the view stored under the hashCode of the activity
 * that AppManager reports as current. That view's tag holds the content TextView, and the content
 * view's tag holds the mutable list of raw entries. notifyDataSetChanged instead writes one text
 * to every stored view.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class MonitorHelper {

    private static MonitorHelper mMonitorHelper;
    int mTouchSlop;
    int _screenHeight;
    int _screenWidth;
    private float mScaledDensity;
    /**
     * Half the screen height in pixels, truncated; for example, 1920 gives 960.
     */
    private int mHeight = (int) (TDevice.getScreenHeight(AppContext.getInstance()) / 2.0f);
    /**
     * Keyed by Activity.hashCode(); each value's tag must be a TextView whose own tag is a
     * List<String>, or addMonitorData fails on its casts.
     */
    private HashMap<Integer, TextView> views = new HashMap<>();
    private HashMap<Integer, TextView> mContentViews = new HashMap<>();


    private MonitorHelper() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized MonitorHelper getInstance() {
        if (mMonitorHelper == null) {
            mMonitorHelper = new MonitorHelper();
        }
        return mMonitorHelper;
    }

    public void registerListener(Activity activity) {
    }

    public void registerListener(Fragment fragment) {
        registerListener(fragment.getActivity());
    }

    public void addMonitorData(String data) {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) return;
        // With no current activity, or no view stored for it, the entry is dropped silently.
        TextView view = views.get(activity.hashCode());
        if (view == null) return;
        TextView content = (TextView) view.getTag();
        List<String> mData = (List<String>) content.getTag();
        // newest entry first, at most 10 kept
        mData.add(0, data);
        // With 10 entries already kept, adding makes 11 and removing index 10 drops the oldest.
        if (mData.size() > 10) {
            mData.remove(10);
        }
        StringBuilder buffer = new StringBuilder();
        for (String s : mData) {
            // Every kept entry is parsed again on each call; an entry Gson cannot parse throws
            // JsonSyntaxException, and the text is then not updated.
            String json = new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(s));
            buffer.append(json).append("\n\n");
        }
        content.setText(buffer.toString());
    }


    public void unRegisterListener(Activity activity) {
    }

    public void unRegisterListener(Fragment fragment) {
        unRegisterListener(fragment.getActivity());
    }

    public void notifyDataSetChanged(String text) {
        Collection<TextView> values = views.values();
        for (TextView value : values) {
            value.setText(text);
        }
    }

}
