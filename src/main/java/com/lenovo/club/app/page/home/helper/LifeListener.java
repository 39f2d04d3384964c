/*
 * Callbacks for fragment-style lifecycle, hidden-state and scroll events, which AbsHomeModule
 * implements so a host can forward them.
 */
package com.lenovo.club.app.page.home.helper;

import android.os.Bundle;

public interface LifeListener {
    void onHiddenChanged(boolean hidden);
    void onCreate(Bundle savedInstanceState);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy() ;
    void onScrollChange();
    void onScrollChangeFromChild();
}
