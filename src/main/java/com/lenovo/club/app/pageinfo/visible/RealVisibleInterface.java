/*
 * Contract for registering views or containers with a position listener, checking visibility
 * without a supplied rectangle, and clearing visibility tags.
 */
package com.lenovo.club.app.pageinfo.visible;

import android.view.View;

public interface RealVisibleInterface {
    void registerView(View view, OnRealVisibleListener realVisibleListener);

    void registerParentView(View view, OnRealVisibleListener realVisibleListener);

    void calculateRealVisible();

    void clearRealVisibleTag();

    interface OnRealVisibleListener {
        void onRealVisible(int position);
    }
}
