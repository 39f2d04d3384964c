/*
 * Contract for registering single views or containers with a position listener and checking,
 * against a supplied screen rectangle, which to report.
 */
package com.lenovo.club.app.pageinfo.rvvisible;

import android.graphics.Rect;
import android.view.View;

public interface RvRealVisibleInterface {

    void registerView(View view, OnRealVisibleListener realVisibleListener);

    void registerParentView(View view, OnRealVisibleListener realVisibleListener);

    void calculateRealVisible(Rect rect);

    interface OnRealVisibleListener {
        void onRealVisible(int position);
    }
}
