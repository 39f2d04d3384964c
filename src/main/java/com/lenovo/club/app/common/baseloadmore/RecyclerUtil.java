/*
 * Helpers for the load-more adapter's footer views and staggered grid positions.
 */
package com.lenovo.club.app.common.baseloadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class RecyclerUtil {

    public static View inflate(Context context, int layoutId) {
        // A non-positive layout id gives null, and the footer setters skip a null view.
        if (layoutId <= 0) {
            return null;
        }
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 最大值（StaggeredGridLayoutManager 各列最后可见位置）
     */
    public static int findMax(int[] lastPositions) {
        // An empty array throws here, because the first element is read before the loop.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
}
