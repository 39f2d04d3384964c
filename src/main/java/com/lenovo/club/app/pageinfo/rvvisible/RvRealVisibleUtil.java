/*
 * Reports when registered views first overlap a given screen region. Single views sit in one map,
 * are reported once, then dropped. Containers keep a list of child positions already reported, so
 * each position fires once. calculateRealVisible drives both passes and must be called again after
 * scrolls or layout changes, since nothing here listens for those events. release empties both
 * maps.
 */
package com.lenovo.club.app.pageinfo.rvvisible;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.service.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RvRealVisibleUtil implements RvRealVisibleInterface {
    private static final String TAG = "RvRealVisibleUtil";
    /**
     * Keys are new WeakReference objects, which compare by identity, so registering the same view
     * twice yields two entries; entries whose view was collected are pruned during calculation.
     */
    private HashMap<WeakReference<View>, OnRealVisibleListener> mTotalViewHashMap = new HashMap<>();
    /**
     * Maps each container to the positions already reported for it; the container's listener lives
     * in its tag rather than here.
     */
    private HashMap<WeakReference<View>, ArrayList<Integer>> mTotalParentViewHashMap = new HashMap<>();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RvRealVisibleUtil realVisibleUtil;

    private RvRealVisibleUtil() {

    }

    /**
     * Lazily creates the single shared instance; the lock is only taken while it is still null.
     */
    public static RvRealVisibleUtil getInstance() {
        if (realVisibleUtil == null) {
            synchronized (RvRealVisibleUtil.class) {
                if (realVisibleUtil == null) {
                    realVisibleUtil = new RvRealVisibleUtil();
                }
            }
        }
        return realVisibleUtil;
    }

    public void registerView(View view, OnRealVisibleListener realVisibleListener) {
        if (realVisibleListener != null)
            mTotalViewHashMap.put(new WeakReference<>(view), realVisibleListener);
    }

    public void registerParentView(View view, OnRealVisibleListener realVisibleListener) {
        if (realVisibleListener != null) {
            // The tag is overwritten with the listener, so any earlier tag on the container is
            // lost; the calculate methods cast it back.
            view.setTag(realVisibleListener);
            mTotalParentViewHashMap.put(new WeakReference<>(view), new ArrayList<Integer>());
        }
    }


    /**
     * The first pass fires and removes single views that intersect screenRect. The second
     * dispatches each live container by type, and container types other than the four listed are
     * ignored.
     */
    public void calculateRealVisible(Rect screenRect) {
        Iterator<Map.Entry<WeakReference<View>, OnRealVisibleListener>> iterator = mTotalViewHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<WeakReference<View>, OnRealVisibleListener> next = iterator.next();
            View view = next.getKey().get();
            if (null != view) {
                if (isVisible(view, screenRect)) {
                    // An Integer tag supplies the reported position; any other or missing tag
                    // reports -1.
                    if (view.getTag() != null && view.getTag() instanceof Integer)
                        next.getValue().onRealVisible((Integer) view.getTag());
                    else
                        next.getValue().onRealVisible(-1);

                    // One-shot: once reported, the view is dropped and not reported again unless
                    // registered anew.
                    iterator.remove();
                }
            } else {
                // The view was garbage collected, so its entry is removed.
                iterator.remove();
            }
        }

        for (Map.Entry<WeakReference<View>, ArrayList<Integer>> entry : mTotalParentViewHashMap.entrySet()) {
            View value = entry.getKey().get();
            // Containers whose reference was cleared are skipped but stay in the map until
            // release.
            if (null == value) {
                continue;
            }
            if (value instanceof ListView) {
                calculateListView((ListView) value, entry, screenRect);
            } else if (value instanceof RecyclerView) {
                calculateRecyclerView((RecyclerView) value, entry, screenRect);
            } else if(value instanceof LinearLayout){
                calculateLinearLayout((ViewGroup) value, entry, screenRect);
            }else if(value instanceof RelativeLayout){
                calculateLinearLayout((ViewGroup) value, entry, screenRect);
            }
        }
    }

    /**
     * Positions are the first visible position plus the child index; the list's own visibility is
     * rechecked for every child.
     */
    private void calculateListView(ListView listView, Map.Entry<WeakReference<View>, ArrayList<Integer>> entry, Rect rect) {
        OnRealVisibleListener visibleListener = (OnRealVisibleListener) listView.getTag();
        int firstVisZBiibleItem = listView.getFirstVisiblePosition();
        for (int index = 0; index < listView.getChildCount(); index++) {
            if (isVisible(listView, rect)) {
                if (isVisible(listView.getChildAt(index), rect)) {//子View在父View中暴露出来了
                    if (!entry.getValue().contains(index + firstVisZBiibleItem)) {
                        // With headers, header rows are not reported and other positions are
                        // reported less the header count; the unshifted position is still recorded below.
                        if (listView.getHeaderViewsCount() > 0) {
                            // With one header and first visible position 5, child 2 is position 7
                            // and is reported as 6; position 0 is the header and is recorded
                            // without being reported.
                            if (index + firstVisZBiibleItem >= listView.getHeaderViewsCount()) {
                                visibleListener.onRealVisible(index + firstVisZBiibleItem - listView.getHeaderViewsCount());
                            }
                        } else {
                            visibleListener.onRealVisible(index + firstVisZBiibleItem);
                        }
                        entry.getValue().add(index + firstVisZBiibleItem);
                    }
                }
            }
        }
    }

    /**
     * Only lists whose layout manager is a LinearLayoutManager are handled; others return without
     * reporting anything.
     */
    private void calculateRecyclerView(RecyclerView recyclerView, Map.Entry<WeakReference<View>, ArrayList<Integer>> entry, Rect rect) {
        OnRealVisibleListener visibleListener = (OnRealVisibleListener) recyclerView.getTag();
        LinearLayoutManager linearLayoutManager = null;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        if (linearLayoutManager == null) {
            return;
        }
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        for (int index = 0; index < linearLayoutManager.getChildCount(); index++) {
            // Skips computed positions at or past the adapter's item count.
            if (index + firstVisibleItem < linearLayoutManager.getItemCount()) {
                if (isVisible(recyclerView, rect)) {
                    if (isVisible(linearLayoutManager.getChildAt(index), rect)) {//子View在父View中暴露出来了
                        if (!entry.getValue().contains(index + firstVisibleItem)) {
                            visibleListener.onRealVisible(index + firstVisibleItem);
                            entry.getValue().add(index + firstVisibleItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * For plain ViewGroups the child index itself is both the reported and the recorded position.
     */
    private void calculateLinearLayout(ViewGroup viewGroup, Map.Entry<WeakReference<View>, ArrayList<Integer>> entry, Rect rect) {
        OnRealVisibleListener visibleListener = (OnRealVisibleListener) viewGroup.getTag();
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            if (isVisible(viewGroup, rect)) {
                if (isVisible(viewGroup.getChildAt(index), rect)) {//子View在父View中暴露出来了
                    if (!entry.getValue().contains(index )) {
                        visibleListener.onRealVisible(index );
                        entry.getValue().add(index);
                    }
                }
            }
        }
    }

    /**
     * Returns false when the view has no on-screen area at all; otherwise it tests only vertical
     * overlap with rect.
     */
    private boolean isVisible(View view, Rect rect) {
        Rect status_bar_rect = new Rect();
        if (!view.getGlobalVisibleRect(status_bar_rect)) {
            return false;
        }
        Logger.debug(TAG, "------------区域.top--> " + rect.top);
        Logger.debug(TAG, "------------区域.bottom--> " + rect.bottom);
        Logger.debug(TAG, "----------------------子View.top--> " + status_bar_rect.top);
        Logger.debug(TAG, "----------------------子View.bottom--> " + status_bar_rect.bottom);
        // Strict comparisons: with rect top 100 and bottom 800, a child spanning 790 to 900 counts
        // as visible, while one starting at 800 does not. Horizontal position is ignored.
        if (status_bar_rect.top < rect.bottom && status_bar_rect.bottom > rect.top) {
            Logger.debug(TAG, "v-----------------------显示过---> " + view.getClass().getSimpleName());
            return true;
        }
        Logger.debug(TAG, "v-----------------------没显示过----> " + view.getClass().getSimpleName());
        return false;
    }

    /**
     * Drops all registrations, including the reported-position history; tags set on containers are
     * left in place.
     */
    public void release() {
        mTotalViewHashMap.clear();
        mTotalParentViewHashMap.clear();
    }
}
